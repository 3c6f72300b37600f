/*
 * Reads download records from the ORM database and orders them for display. getDownloads runs the
 * query, and processDownloads sorts the returned list in place.
 */
package com.priladex.plus.core.db;

import com.litesuits.orm.db.DataBase;
import com.priladex.plus.data.bean.DownloadItemBean;
import com.priladex.plus.database.orm.DatabaseHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The downloads kept in the local database.
 */
public class LocalCache {

    /** All download records; read on a background thread. */
    public static List<DownloadItemBean> getDownloads() {
        DataBase db = DatabaseHolder.getDatabase();
        // With no database open the query is skipped, and a null result becomes a new empty list,
        // so callers never get null.
        List<DownloadItemBean> list = db == null ? null : db.query(DownloadItemBean.class);
        return list == null ? new ArrayList<DownloadItemBean>() : list;
    }

    /** Puts the newest downloads first. */
    public static void processDownloads(List<DownloadItemBean> downloads) {
        if (downloads == null) {
            return;
        }
        Collections.sort(downloads, new Comparator<DownloadItemBean>() {
            @Override
            public int compare(DownloadItemBean a, DownloadItemBean b) {
                // Reversed arguments give descending id order, e.g. ids 3, 7, 5 become 7, 5, 3;
                // Long.compare avoids the overflow a subtraction could cause.
                return Long.compare(b.id, a.id);
            }
        });
    }
}
