/*
 * A serializable response shape for a family member list: a remain count plus a list of Data
 * entries. Each entry holds uid, name, mail, face, master and signup as strings. All getters
 * return the public fields unchanged, so data is null unless the parser set it.
 */
package com.priladex.plus.mvc.model;

import java.io.Serializable;
import java.util.List;

public class FamilyListResponse implements Serializable {
    public int remain;
    public List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public int getRemain() {
        return remain;
    }

    public static class Data implements Serializable {
        public String uid;
        public String name;
        public String mail;
        public String face;
        public String master;
        public String signup;

        public String getFace() {
            return face;
        }

        public String getMail() {
            return mail;
        }

        public String getMaster() {
            return master;
        }

        public String getName() {
            return name;
        }

        public String getSignup() {
            return signup;
        }

        public String getUid() {
            return uid;
        }
    }
}
