// Stand-in for xUtils' entry point org.xutils.x (the library is not served): x.http() gives the HTTP manager.
package org.xutils;

public final class x {
    private static final HttpManager HTTP = new HttpManager();

    private x() {
    }

    public static HttpManager http() {
        return HTTP;
    }
}
