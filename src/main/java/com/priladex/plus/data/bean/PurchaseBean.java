/*
 * Empty serializable type with no fields or methods, so its instances carry no data.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class PurchaseBean implements Serializable {
}
