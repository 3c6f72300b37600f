/*
 * Its only content is the nested Data3, a read-only id and title pair; the outer class holds
 * nothing.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class ChannelResponse implements Serializable {
    public static class Data3 implements Serializable {
        public String id;
        public String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
