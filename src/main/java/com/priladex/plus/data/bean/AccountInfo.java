/*
 * Plain serializable holder for one account's strings: name, bundleid, host, path, l2, l3, token
 * and userId, with no logic.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class AccountInfo implements Serializable {
    public String name;
    public String bundleid;
    public String host;
    public String path;
    public String l2;
    public String l3;
    public String token;
    public String userId;
}
