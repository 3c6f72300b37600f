/*
 * Outer holder whose only member is Episode, a set of episode strings. Episode is not static, so
 * each one needs an enclosing DataTypeBean instance.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class DataTypeBean implements Serializable {
    public class Episode implements Serializable {
        public String sid;
        public String num;
        public String link;
        public String lock;
        public String cover;
        public String sDtitle;
        public String sDdesc;
        public String type;
    }
}
