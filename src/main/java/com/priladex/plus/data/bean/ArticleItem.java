/*
 * Flat serializable record for one listing; all eight fields are strings, including total, and it
 * has no methods.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class ArticleItem implements Serializable {
    public String movieId;
    public String title;
    public String desc;
    public String postUrl;
    public String browser;
    public String total;
    public String info_type_2;
    public String data_type;
}
