/*
 * Outer holder with no fields; its nested class holds one subtitle language, its display label and
 * the isSclect selection flag.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class SubtitleBean implements Serializable {
    public static class MovieSubittleInfoBean2 implements Serializable {
        public String lang;
        public String l_display;
        public boolean isSclect;
    }
}
