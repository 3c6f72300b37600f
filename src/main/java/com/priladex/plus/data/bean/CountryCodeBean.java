/*
 * Holds rows of strings as a list of lists; no row length is fixed.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.List;

public class CountryCodeBean implements Serializable {
    public List<List<String>> data;
}
