/*
 * Category page answer: a DataBean with title, cover, desc, total and a list of items, each an id,
 * link, lock and num string.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.List;

public class CategoryResponse implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public String title;
        public String cover;
        public String desc;
        public String total;
        public List<CategoryGroup.CategoryItem> list;
    }

    /**
     * Has no fields; it only scopes the nested CategoryItem, which is referred to as
     * CategoryGroup.CategoryItem.
     */
    public static class CategoryGroup implements Serializable {
        public static class CategoryItem implements Serializable {
            public String id;
            public String link;
            public String lock;
            public String num;
        }
    }
}
