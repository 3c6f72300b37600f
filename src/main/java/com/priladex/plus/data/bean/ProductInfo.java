package com.priladex.plus.data.bean;

import java.io.Serializable;

public class ProductInfo implements Serializable {
    public String productId;

    public String getProductId() {
        return productId;
    }
}
