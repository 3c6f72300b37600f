/*
 * Home banner answer: BannerBean holds a DataBean, which groups a flag, flex sections, gi_lst big
 * cards and a push list of PUshBean entries. Each FlexBean carries its api, bgcolor, dp_type, flow
 * and an ordered list of key1/val1 Params, plus a select flag set from outside. The nested types
 * are static, so each can be built and serialized on its own.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BannerBean implements Serializable {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String flag;
        public List<FlexBean> flex;
        public List<BigCardBean> gi_lst;
        /**
         * Has no getter, unlike the other lists here; readers use the field directly.
         */
        public List<BannerBean.PUshBean> push;

        public String getFlag() {
            return flag;
        }

        public List<FlexBean> getFlex() {
            return flex;
        }

        public List<BigCardBean> getGi_lst() {
            return gi_lst;
        }

        public static class FlexBean implements Serializable {
            public String id;
            public String title;
            public String api;
            public String bgcolor;
            public String dp_type;
            public String flow;
            /**
             * Declared as ArrayList, so a value assigned here must be that class or a subclass,
             * not any List.
             */
            public ArrayList<BannerBean.Params> params;
            /**
             * Starts false; setSelect writes it, and with no getter it is read as a field.
             */
            public boolean select;

            public String getApi() {
                return api;
            }

            public String getBgcolor() {
                return bgcolor;
            }

            public String getDp_type() {
                return dp_type;
            }

            public String getFlow() {
                return flow;
            }

            public String getId() {
                return id;
            }

            public ArrayList<BannerBean.Params> getParams() {
                return params;
            }

            public String getTitle() {
                return title;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }

    public static class PUshBean implements Serializable {
        public String id;
        public String name;
        public String cover;
        public String type;
    }

    public static class Params implements Serializable {
        public String key1;
        public String val1;

        public String getKey1() {
            return key1;
        }

        public String getVal1() {
            return val1;
        }
    }
}
