/*
 * Response holder whose only field is an int status.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class StatusBean implements Serializable {
    public int status;
}
