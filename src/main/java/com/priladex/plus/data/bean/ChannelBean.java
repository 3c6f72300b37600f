/*
 * List of channels, each a DataDTO with id, title, cover and desc strings; no methods.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.List;

public class ChannelBean implements Serializable {
    public List<DataDTO> data;

    public static class DataDTO implements Serializable {
        public String id;
        public String title;
        public String cover;
        public String desc;
    }
}
