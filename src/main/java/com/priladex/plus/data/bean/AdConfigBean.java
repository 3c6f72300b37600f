/*
 * Serializable holder for one ad configuration: strings for type, link1, app_name, cId, tab_id,
 * partid, icon1 and text1 to text4, an int guide_type and a list of bgcovers, with no methods.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.List;

public class AdConfigBean implements Serializable {
    public String type;
    public String link1;
    public String app_name;
    public String cId;
    public String tab_id;
    public String repaly_name;
    public String partid;
    public String icon1;
    public String text1;
    public String text2;
    public String text3;
    public String text4;
    public int guide_type;
    public List<String> bgcovers;
}
