// Stand-in for xUtils' org.xutils.http.RequestParams (the library is not served): the URL, the string
// parameters in the order added, the connect timeout and, for a download, the file to save to.
package org.xutils.http;

import org.xutils.common.util.KeyValue;

import java.util.ArrayList;
import java.util.List;

public class RequestParams {
    private final String uri;
    private final List<KeyValue> stringParams = new ArrayList<>();
    private String saveFilePath;
    private int connectTimeout = 15000;

    public RequestParams(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    /**
     * Every value is kept as a string parameter and later sent through toString, whereas xUtils
     * sends a File or stream value as a file or body part.
     */
    public void addParameter(String name, Object value) {
        stringParams.add(new KeyValue(name, value));
    }

    public List<KeyValue> getStringParams() {
        return stringParams;
    }

    public void setSaveFilePath(String saveFilePath) {
        this.saveFilePath = saveFilePath;
    }

    public String getSaveFilePath() {
        return saveFilePath;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }
}
