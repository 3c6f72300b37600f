/*
 * Response holder whose nested data carries one string, ymainpage.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class YoutubeBaseUrlBean implements Serializable {
    public YoutuebBaseUrlBean1 data;

    public static class YoutuebBaseUrlBean1 implements Serializable {
        public String ymainpage;
    }
}
