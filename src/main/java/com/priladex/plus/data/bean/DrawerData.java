/*
 * Holds two title strings, atitle and mtitle, and two string lists, als and mls, as public fields.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.List;

public class DrawerData implements Serializable {
    public String atitle;
    public String mtitle;
    public List<String> als;
    public List<String> mls;
}
