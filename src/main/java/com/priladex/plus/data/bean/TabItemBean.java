/*
 * Holder of four string fields and the img2 string list; each getter returns its field unchanged,
 * and the class computes nothing.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.List;

public class TabItemBean implements Serializable {
    public String api1;
    public String dp;
    public String resolution;
    public String sword;
    public List<String> img2;

    public String getApi1() {
        return api1;
    }

    public String getDp() {
        return dp;
    }

    public List<String> getImg2() {
        return img2;
    }

    public String getResolution() {
        return resolution;
    }

    public String getSword() {
        return sword;
    }
}
