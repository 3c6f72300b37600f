/*
 * Plain holder of a short video's id, title and cover.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class ShortVideoBean implements Serializable {
    public String id;
    public String title;
    public String cover;
}
