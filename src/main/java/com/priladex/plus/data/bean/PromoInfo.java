/*
 * Adds five text fields to AdConfigBean; it declares no interface itself, so it is serializable
 * only if AdConfigBean is.
 */
package com.priladex.plus.data.bean;

public class PromoInfo extends AdConfigBean {
    public String bttext2;
    public String k4;
    public String text9;
    public String text10;
    public String text11;
}
