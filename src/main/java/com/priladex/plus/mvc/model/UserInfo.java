/*
 * A serializable holder of a user's profile and account fields, all public and mostly strings,
 * including expires_date_ms. It has no logic, so parsing, defaults and conversions are left to the
 * code that fills or reads it.
 */
package com.priladex.plus.mvc.model;

import java.io.Serializable;

public class UserInfo implements Serializable {
    public String uid;
    public String user_name;
    public String user_face;
    public String user_gender;
    public String user_birth;
    public String email;
    public String phone;
    public String fid;
    public String master;
    public String pid;
    public String pn;
    public String logtype;
    public String msync;
    public String sub;
    public String app_id;
    public String app_os;
    public String shelf;
    public String brand_uid;
    public String brand_mail;
    public String app_name;
    public String expires_date_ms;
    public int val;
    public boolean bb;
    public boolean tbu;
    public boolean ubt;
}
