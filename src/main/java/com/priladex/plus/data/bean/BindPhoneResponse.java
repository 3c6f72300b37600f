/*
 * Server answer carrying status, msg and a UserInfo in data.
 */
package com.priladex.plus.data.bean;

import com.priladex.plus.mvc.model.UserInfo;
import java.io.Serializable;

public class BindPhoneResponse implements Serializable {
    public int status;
    public String msg;
    public UserInfo data;
}
