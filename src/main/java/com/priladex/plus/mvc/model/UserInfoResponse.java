/*
 * A response wrapper pairing a status code and message with one UserInfo payload.
 */
package com.priladex.plus.mvc.model;

import java.io.Serializable;

public class UserInfoResponse implements Serializable {
    public int status;
    public String msg;
    public UserInfo data;
}
