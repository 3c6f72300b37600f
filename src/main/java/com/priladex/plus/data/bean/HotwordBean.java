/*
 * Holds a plain list of strings under data.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.List;

public class HotwordBean implements Serializable {
    public List<String> data;
}
