/*
 * Carries a feedback thread: a status code, the first entry fb and a reply list, all typed
 * ReplyDTO with content and viewType.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.List;

public class FeedbackDetailResponse implements Serializable {
    public int status;
    public DataDTO data;

    public static class DataDTO implements Serializable {
        public ReplyDTO fb;
        public List<ReplyDTO> reply;

        public static class ReplyDTO implements Serializable {
            public String content;
            /**
             * viewType is a plain int with no constants defined here.
             */
            public int viewType;
        }
    }
}
