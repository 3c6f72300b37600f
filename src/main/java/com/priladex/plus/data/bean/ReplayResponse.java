/*
 * Serializable three-level reply: a list of ReplayDDTO, each with an int type and an ep_list of
 * ReplayListDTO entries that hold only an id. Nothing has accessors, so everything is read as
 * public fields, and any of the lists may be null.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.List;

public class ReplayResponse implements Serializable {
    public List<ReplayDDTO> data;

    public static class ReplayDDTO implements Serializable {
        public int type;
        public List<ReplayListDTO> ep_list;

        public static class ReplayListDTO implements Serializable {
            public String id;
        }
    }
}
