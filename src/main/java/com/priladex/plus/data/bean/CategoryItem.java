/*
 * Holds a name, a url and an int cover; not the same type as
 * CategoryResponse.CategoryGroup.CategoryItem.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class CategoryItem implements Serializable {
    public String name;
    public String url;
    public int cover;
}
