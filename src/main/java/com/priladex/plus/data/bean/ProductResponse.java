/*
 * Serializable server reply made of a text status and one DataBean. DataBean carries many link and
 * text pairs, an int load1 and three nested beans. One of those nested types, GdNstllBean, serves
 * both the gd_nstll and upgrade fields. The outer class and DataBean expose getters only, the
 * nested beans mix getters with a few setters, and every field is public. No class declares
 * serialVersionUID, so changing any field list alters the computed value and breaks reading of
 * earlier serialized copies.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class ProductResponse implements Serializable {
    /**
     * Status here is a String, unlike the int status in the nested beans and in RecommendResponse,
     * so comparisons must use equals rather than ==.
     */
    public String status;
    /**
     * Null until assigned, and getData returns it as is, so callers must null-check before reading
     * any DataBean value.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Fields are public and have getters but no setters, so the object is filled by direct field
     * assignment.
     */
    public static class DataBean implements Serializable {
        public String app7_link;
        public String app7_text;
        public String app_link;
        public String app_text;
        public String appm7_link;
        public String appm7_text;
        public String appm_link;
        public String appm_text;
        public String c1;
        public String c2;
        public String c3;
        public String l1;
        public String l3;
        public String load2;
        public String mlink;
        public String mlocklink;
        public String mtext;
        public String region_tag;
        public String song_link;
        public String song_text;
        public String topic_link;
        public String topic_text;
        public String ttlink;
        public String ttlocklink;
        public String tttext;
        public String mlockText1;
        public String ttlockText2;
        /**
         * The only int among the top-level values; it defaults to 0 until set, so 0 also covers
         * the case where it was never filled.
         */
        public int load1;
        public D1Bean d1;
        public D2Bean d2;
        /**
         * gd_nstll and upgrade share the GdNstllBean type, so the same reading code can serve
         * either field.
         */
        public GdNstllBean gd_nstll;
        public GdNstllBean upgrade;

        public String getApp7_link() {
            return app7_link;
        }

        public String getApp7_text() {
            return app7_text;
        }

        public String getApp_link() {
            return app_link;
        }

        public String getApp_text() {
            return app_text;
        }

        public String getAppm7_link() {
            return appm7_link;
        }

        public String getAppm7_text() {
            return appm7_text;
        }

        public String getAppm_link() {
            return appm_link;
        }

        public String getAppm_text() {
            return appm_text;
        }

        public String getC1() {
            return c1;
        }

        public String getC2() {
            return c2;
        }

        public String getC3() {
            return c3;
        }

        public D1Bean getD1() {
            return d1;
        }

        public D2Bean getD2() {
            return d2;
        }

        public GdNstllBean getGd_nstll() {
            return gd_nstll;
        }

        public String getL1() {
            return l1;
        }

        public String getL3() {
            return l3;
        }

        public int getLoad1() {
            return load1;
        }

        public String getLoad2() {
            return load2;
        }

        public String getMlink() {
            return mlink;
        }

        public String getMlocklink() {
            return mlocklink;
        }

        public String getMtext() {
            return mtext;
        }

        public String getRegion_tag() {
            return region_tag;
        }

        public String getSong_link() {
            return song_link;
        }

        public String getSong_text() {
            return song_text;
        }

        public String getTopic_link() {
            return topic_link;
        }

        public String getTopic_text() {
            return topic_text;
        }

        public String getTtlink() {
            return ttlink;
        }

        public String getTtlocklink() {
            return ttlocklink;
        }

        public String getTttext() {
            return tttext;
        }

        public GdNstllBean getUpgrade() {
            return upgrade;
        }

        /**
         * These two accessor names keep the field's lowercase first letter, so a search for
         * getMlockText1 or getTtlockText2 finds nothing.
         */
        public String getmlockText1() {
            return mlockText1;
        }

        public String getttlockText2() {
            return ttlockText2;
        }

        /**
         * Getters cover a1, cancel, l3, status, t3, t4 and update. l1 and title have setters but
         * no getters, so they are read through their public fields.
         */
        public static class D1Bean implements Serializable {
            public String a1;
            public String cancel;
            public String l1;
            public String l3;
            public String t3;
            public String t4;
            public String title;
            public String update;
            /**
             * Defaults to 0 until set, so a zero status cannot be told apart from an unset one.
             */
            public int status;

            public String getA1() {
                return a1;
            }

            public String getCancel() {
                return cancel;
            }

            public String getL3() {
                return l3;
            }

            public int getStatus() {
                return status;
            }

            public String getT3() {
                return t3;
            }

            public String getT4() {
                return t4;
            }

            public String getUpdate() {
                return update;
            }

            public void setA1(String a1) {
                this.a1 = a1;
            }

            public void setCancel(String cancel) {
                this.cancel = cancel;
            }

            public void setL1(String l1) {
                this.l1 = l1;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUpdate(String update) {
                this.update = update;
            }
        }

        /**
         * Every field has a getter and none has a setter, so values come in only by direct field
         * assignment.
         */
        public static class D2Bean implements Serializable {
            public String a1;
            public String b1;
            public String b2;
            public String k1;
            public String l3;
            public String s1;
            public String t1;
            public String t2;
            public String t3;
            public int status;

            public String getA1() {
                return a1;
            }

            public String getB1() {
                return b1;
            }

            public String getB2() {
                return b2;
            }

            public String getK1() {
                return k1;
            }

            public String getL3() {
                return l3;
            }

            public String getS1() {
                return s1;
            }

            public int getStatus() {
                return status;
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

        /**
         * The widest nested bean, reused for both gd_nstll and upgrade. Every one of its fourteen
         * fields has a getter.
         */
        public static class GdNstllBean implements Serializable {
            public String a1;
            public String cancel;
            public String k1;
            public String l1;
            public String l3;
            public String link;
            public String t3;
            public String t4;
            public String text;
            public String title;
            public String u_product;
            public String u_status;
            public String update;
            /**
             * Like the other status fields, it defaults to 0 until set, so zero also means never
             * filled.
             */
            public int status;

            public String getA1() {
                return a1;
            }

            public String getCancel() {
                return cancel;
            }

            public String getK1() {
                return k1;
            }

            public String getL1() {
                return l1;
            }

            public String getL3() {
                return l3;
            }

            public String getLink() {
                return link;
            }

            public int getStatus() {
                return status;
            }

            public String getT3() {
                return t3;
            }

            public String getT4() {
                return t4;
            }

            public String getText() {
                return text;
            }

            public String getTitle() {
                return title;
            }

            public String getU_product() {
                return u_product;
            }

            public String getU_status() {
                return u_status;
            }

            public String getUpdate() {
                return update;
            }

            /**
             * u_product and u_status are the only fields with setters, yet all fields are public,
             * so these setters are not the only way to change this bean.
             */
            public void setU_product(String u_product) {
                this.u_product = u_product;
            }

            public void setU_status(String u_status) {
                this.u_status = u_status;
            }
        }
    }
}
