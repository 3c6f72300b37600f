/*
 * Notice list response: an int status, plus a data part whose list holds ActionBean.DataBean
 * entries; the getters return null until the fields are set.
 */
package com.priladex.plus.data.bean.comment;

import com.priladex.plus.data.bean.ActionBean;
import java.io.Serializable;
import java.util.List;

public class NoticeListResponse implements Serializable {
    public int status;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public List<ActionBean.DataBean> list;

        public List<ActionBean.DataBean> getList() {
            return list;
        }
    }
}
