/*
 * Unwraps three levels: the response holds gossip, gossip holds results, and each result holds one
 * key string. Each getter returns its field unchanged, so any level can be null when it was never
 * set.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.List;

public class GossipResponse implements Serializable {
    public GossipBean gossip;

    public GossipBean getGossip() {
        return gossip;
    }

    public static class GossipBean implements Serializable {
        public List<ResultsBean> results;

        /**
         * Returns the list itself, so callers share it with this bean.
         */
        public List<ResultsBean> getResults() {
            return results;
        }

        public static class ResultsBean implements Serializable {
            public String key;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }
        }
    }
}
