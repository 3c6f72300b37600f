/*
 * Comment list response: an int status, plus a data part with len, the ListItem entries and a word
 * string list.
 */
package com.priladex.plus.data.bean.comment;

import com.priladex.plus.data.bean.ListItem;
import java.io.Serializable;
import java.util.List;

public class CommentListResponse implements Serializable {
    public int status;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * len is a string, so it must be parsed before comparing it with listData's size.
         */
        public String len;
        public List<ListItem> listData;
        public List<String> word;

        public String getLen() {
            return len;
        }

        public List<ListItem> getListData() {
            return listData;
        }

        public List<String> getWord() {
            return word;
        }
    }
}
