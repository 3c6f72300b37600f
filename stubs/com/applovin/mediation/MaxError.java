// Stand-in for AppLovin MAX's error (com.applovin.mediation.MaxError; the SDK is an outside ad service):
// what a failed load reports.
package com.applovin.mediation;

public class MaxError {
    /** No ad could be had: the stand-in serves none. */
    public static final int NO_FILL = 204;

    /**
     * No getCode or getMessage here, unlike the SDK's MaxError.
     */
    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "MaxError{code=" + code + ", message=" + message + "}";
    }
}
