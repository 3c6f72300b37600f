/*
 * Holds one ad record as plain string fields plus four nested groups: app details, background and
 * duration settings, a two-button popup text set and a preference prompt text set. The outer class
 * and every nested class implement Serializable, so a whole record, nested objects included, can
 * travel as an Intent extra, which TransparentDialogActivity.start writes and its onCreate reads
 * back. Getters come in two kinds: some return the stored value as it is, possibly null, while
 * others turn null or empty into "" so callers can use the result without a null check. No getter
 * or setter validates or copies its value.
 */
package com.galrotix.oads.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class WAdBean implements Serializable {

    /**
     * Only the getters for cid, k2, k3 and m3u8 map a null or empty value to ""; this and the
     * other top-level string getters return null when the field was never set.
     */
    private String age;

    private String appid;
    private String cid;
    private String id;
    private String atype;
    /**
     * Reached through getGid and setGid rather than accessors named after the field, so callers
     * use those names.
     */
    private String group_id;
    private String sl;
    private String skip;
    private String k2;
    private String k3;
    private String m3u8;
    private String title;
    private String c1;
    private String c2;
    private String v1;
    private String v2;

    /**
     * The nested parts stay null until set, and getApp, getConf, getPop_conf and getPrefer return
     * them unchecked, so a caller must check for null before reading their fields.
     */
    private WApp_info app;
    private WLive_info conf;

    /**
     * Read and written through getPop_conf and setPop_conf; showPopupDialog takes its title, two
     * text lines and two button labels from it.
     */
    private WPop_conf pop;
    /**
     * showPreferDialog fills its title, body text, three option labels and confirm button from
     * this part.
     */
    private WPop_prefer prefer;

    public String getAge() {
        return age;
    }

    public WApp_info getApp() {
        return app;
    }

    public String getAppid() {
        return appid;
    }

    public String getAtype() {
        return atype;
    }

    public String getC1() {
        return c1;
    }

    public String getC2() {
        return c2;
    }

    /**
     * TextUtils.isEmpty is true for both null and a zero-length string, so an unset value and an
     * empty one both come back as "".
     */
    public String getCid() {
        return TextUtils.isEmpty(cid) ? "" : cid;
    }

    public WLive_info getConf() {
        return conf;
    }

    public String getGid() {
        return group_id;
    }

    public String getId() {
        return id;
    }

    public String getK2() {
        return TextUtils.isEmpty(k2) ? "" : k2;
    }

    public String getK3() {
        return TextUtils.isEmpty(k3) ? "" : k3;
    }

    public String getM3u8() {
        return TextUtils.isEmpty(m3u8) ? "" : m3u8;
    }

    public WPop_conf getPop_conf() {
        return pop;
    }

    public WPop_prefer getPrefer() {
        return prefer;
    }

    public String getSkip() {
        return skip;
    }

    public String getSl() {
        return sl;
    }

    public String getTitle() {
        return title;
    }

    public String getV1() {
        return v1;
    }

    public String getV2() {
        return v2;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setApp(WApp_info app) {
        this.app = app;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setAtype(String atype) {
        this.atype = atype;
    }

    public void setC1(String c1) {
        this.c1 = c1;
    }

    public void setC2(String c2) {
        this.c2 = c2;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setConf(WLive_info conf) {
        this.conf = conf;
    }

    public void setGid(String group_id) {
        this.group_id = group_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setK2(String k2) {
        this.k2 = k2;
    }

    public void setK3(String k3) {
        this.k3 = k3;
    }

    public void setM3u8(String m3u8) {
        this.m3u8 = m3u8;
    }

    public void setPop_conf(WPop_conf pop) {
        this.pop = pop;
    }

    public void setPrefer(WPop_prefer prefer) {
        this.prefer = prefer;
    }

    public void setSkip(String skip) {
        this.skip = skip;
    }

    public void setSl(String sl) {
        this.sl = sl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setV1(String v1) {
        this.v1 = v1;
    }

    public void setV2(String v2) {
        this.v2 = v2;
    }

    /**
     * Plain text for the preference bottom sheet; every getter returns its field unchanged, so any
     * of them may be null.
     */
    public static class WPop_prefer implements Serializable {
        private String btn;
        private String op1;
        private String op2;
        private String op3;
        private String text;
        private String title;

        public String getBtn() {
            return btn;
        }

        public String getOp1() {
            return op1;
        }

        public String getOp2() {
            return op2;
        }

        public String getOp3() {
            return op3;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        public void setBtn(String btn) {
            this.btn = btn;
        }

        public void setOp1(String op1) {
            this.op1 = op1;
        }

        public void setOp2(String op2) {
            this.op2 = op2;
        }

        public void setOp3(String op3) {
            this.op3 = op3;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Every getter here maps null or empty to "". duration is kept as a string, so any numeric
     * parsing is left to the caller.
     */
    public static class WLive_info implements Serializable{
        private String bgh;
        private String bgv;
        private String duration;

        public String getBgh() {
            return TextUtils.isEmpty(bgh) ? "" : bgh;
        }

        public String getBgv() {
            return TextUtils.isEmpty(bgv) ? "" : bgv;
        }

        public String getDuration() {
            return TextUtils.isEmpty(duration) ? "" : duration;
        }

        public void setBgh(String bgh) {
            this.bgh = bgh;
        }

        public void setBgv(String bgv) {
            this.bgv = bgv;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }
    }

    /**
     * Every getter maps null or empty to "". This id is a separate field from the outer record's
     * id and appid.
     */
    public static class WApp_info implements Serializable{

        private String id;
        private String logo;
        private String name;

        public String getId() {
            return TextUtils.isEmpty(id) ? "" : id;
        }

        public String getLogo() {
            return TextUtils.isEmpty(logo) ? "" : logo;
        }

        public String getName() {
            return TextUtils.isEmpty(name) ? "" : name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Getters here return fields unchanged. In showPopupDialog, btn1 labels the later button and
     * btn2 the install button, while text1 goes to tv2 and text2 to tv3.
     */
    public static class WPop_conf implements Serializable{
        private String btn1;
        private String btn2;
        private String k1;
        private String text1;
        private String text2;
        private String title;

        public String getBtn1() {
            return btn1;
        }

        public String getBtn2() {
            return btn2;
        }

        public String getK1() {
            return k1;
        }

        public String getText1() {
            return text1;
        }

        public String getText2() {
            return text2;
        }

        public String getTitle() {
            return title;
        }

        public void setBtn1(String btn1) {
            this.btn1 = btn1;
        }

        public void setBtn2(String btn2) {
            this.btn2 = btn2;
        }

        public void setK1(String k1) {
            this.k1 = k1;
        }

        public void setText1(String text1) {
            this.text1 = text1;
        }

        public void setText2(String text2) {
            this.text2 = text2;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
