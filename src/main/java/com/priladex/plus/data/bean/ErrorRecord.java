/*
 * Records one request's url, request parameters, result and error message, with start and end
 * times kept as strings.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class ErrorRecord implements Serializable {
    public String url;
    public String requestParam;
    public String result;
    public String errorMsg;
    public String startTime;
    public String endTime;
}
