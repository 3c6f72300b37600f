/*
 * Serializable pair of id and title strings with no accessors, read as public fields.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class PromoBean implements Serializable {
    public String id;
    public String title;
}
