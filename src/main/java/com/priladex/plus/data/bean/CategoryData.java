/*
 * Read-only string record: logo, title1, title2, ibtn, ebtn, cbtn, glink and text5, each with a
 * getter and no setter, so values come from deserialization or direct field writes.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class CategoryData implements Serializable {
    public String logo;
    public String title1;
    public String title2;
    public String ibtn;
    public String ebtn;
    public String cbtn;
    public String glink;
    public String text5;

    public String getCbtn() {
        return cbtn;
    }

    public String getEbtn() {
        return ebtn;
    }

    public String getGlink() {
        return glink;
    }

    public String getIbtn() {
        return ibtn;
    }

    public String getLogo() {
        return logo;
    }

    public String getText5() {
        return text5;
    }

    public String getTitle1() {
        return title1;
    }

    public String getTitle2() {
        return title2;
    }
}
