/*
 * String record of icon, klink, apk and t1 to t3, with getters only; ConfigBean keeps one as
 * promoApp.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class CategoryInfo implements Serializable {
    public String icon;
    public String klink;
    public String apk;
    public String t1;
    public String t2;
    public String t3;

    public String getApk() {
        return apk;
    }

    public String getIcon() {
        return icon;
    }

    public String getKlink() {
        return klink;
    }

    public String getT1() {
        return t1;
    }

    public String getT2() {
        return t2;
    }

    public String getT3() {
        return t3;
    }
}
