/*
 * Serializable page settings with two text values and a nested CategoryData, all public fields
 * with no accessors.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class PageConfig implements Serializable {
    public String glink;
    public String wbtn1;
    public CategoryData cldata;
}
