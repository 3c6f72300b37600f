/*
 * Carries membership status in three parts: a list of Data records, a single Data2, and a Data3
 * holding two BackBean entries. Every class exposes read-only getters over public fields, and each
 * getter returns its field unchanged, with no parsing or defaults. Time-like values such as
 * expires_date_ms, startTimeMillis and startTime are kept as strings, so a caller comparing them
 * to the clock must parse them first and handle failure.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.List;

public class MemberStatusBean implements Serializable {
    /**
     * data is a list, so a response can report several records; it stays null until assigned, not
     * empty.
     */
    public List<Data> data;
    public Data2 data2;
    public Data3 data3;

    public Data2 getData2() {
        return data2;
    }

    public Data3 getData3() {
        return data3;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * Holds one record's identifying strings, its flags and its counters; val and value are two
     * separate ints, each with its own getter.
     */
    public static class Data implements Serializable {
        public String app_id;
        public String app_name;
        public String app_os;
        public String c1;
        public String c2;
        public String c3;
        /**
         * expires_date_ms is text, and Long.parseLong on it throws NumberFormatException when it
         * is null or not numeric.
         */
        public String expires_date_ms;
        public String fid;
        public String mail;
        public String master;
        public String pid;
        public String shelf;
        public String startTimeMillis;
        public String sub;
        public String uid;
        /**
         * logout, val and value default to 0 and the three booleans to false when not set.
         */
        public int logout;
        public int val;
        public int value;
        public boolean bb;
        /**
         * This tbu is a boolean, distinct from Data3.tbu, which is a BackBean.
         */
        public boolean tbu;
        public boolean ubt;

        public String getApp_id() {
            return app_id;
        }

        public String getApp_name() {
            return app_name;
        }

        public String getApp_os() {
            return app_os;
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

        public String getExpires_date_ms() {
            return expires_date_ms;
        }

        public String getFid() {
            return fid;
        }

        public int getLogout() {
            return logout;
        }

        public String getMail() {
            return mail;
        }

        public String getMaster() {
            return master;
        }

        public String getPid() {
            return pid;
        }

        public String getShelf() {
            return shelf;
        }

        public String getStartTimeMillis() {
            return startTimeMillis;
        }

        public String getSub() {
            return sub;
        }

        public String getUid() {
            return uid;
        }

        public int getValue() {
            return value;
        }

        public int getVal() {
            return val;
        }

        public boolean isBb() {
            return bb;
        }

        public boolean isTbu() {
            return tbu;
        }

        public boolean isUbt() {
            return ubt;
        }
    }

    /**
     * Holds f1, f2, pid, startTime and t1 strings plus an int value that defaults to 0.
     */
    public static class Data2 implements Serializable {
        public String f1;
        public String f2;
        public String pid;
        public String startTime;
        public String t1;
        public int value;

        public String getF1() {
            return f1;
        }

        public String getF2() {
            return f2;
        }

        public String getPid() {
            return pid;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getT1() {
            return t1;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Holds two BackBean entries, back and tbu, and either getter may return null.
     */
    public static class Data3 implements Serializable {
        public BackBean back;
        public BackBean tbu;

        public BackBean getBack() {
            return back;
        }

        public BackBean getTbu() {
            return tbu;
        }
    }

    /**
     * Holds the two strings k1 and f1; both Data3 slots use this same shape.
     */
    public static class BackBean implements Serializable {
        public String k1;
        public String f1;

        public String getF1() {
            return f1;
        }

        public String getK1() {
            return k1;
        }
    }
}
