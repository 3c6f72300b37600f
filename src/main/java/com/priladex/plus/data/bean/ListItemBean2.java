/*
 * Holds an int type plus three optional payloads: a LocalVideoBean, a CollectionItem and an
 * ArticleItem.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class ListItemBean2 implements Serializable {
    public int type;
    public LocalVideoBean favoriteBean;
    public CollectionItem subscribeBean;
    public ArticleItem topicBean;
}
