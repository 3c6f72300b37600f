package com.priladex.plus.data.bean;

import java.io.Serializable;

public class ConfigBean implements Serializable {
    public static class DataBean implements Serializable {
        public static class Tab9Bean implements Serializable {
            public String HLS;
            public String resolution;
            public String resolution_tmp;
            public String resolution_tmp_tt;
        }
    }
}
