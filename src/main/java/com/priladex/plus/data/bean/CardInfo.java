/*
 * Wraps a list of ProductResponse D1Bean entries under data.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.List;

public class CardInfo implements Serializable {
    public List<ProductResponse.DataBean.D1Bean> data;
}
