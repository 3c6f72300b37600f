/*
 * Scans every stored feedback record for ones flagged with the red point and passes the one with
 * the greatest update time to the caller's callback. The scan and the callback run together inside
 * one task handed to ThreadUtils.runInBackground. Nothing is called when no record is flagged, the
 * database is missing, or callback is null.
 */
package com.priladex.plus.core.feedback;

import com.litesuits.orm.db.DataBase;
import com.priladex.plus.core.thread.ThreadUtils;
import com.priladex.plus.data.bean.FeedbackEntity;
import com.priladex.plus.database.orm.DatabaseHolder;

import java.util.List;

/**
 * Finds feedback of the user that got a reply not yet seen (marked with a red point), in the local
 * database.
 */
public class FeedbackManager {

    public interface ReplyCallback {
        void onReply(FeedbackEntity feedback);
    }

    private static final FeedbackManager INSTANCE = new FeedbackManager();

    public static FeedbackManager getInstance() {
        return INSTANCE;
    }

    /** On a background thread, hands the most recently updated unseen reply to callback, if any. */
    public void checkReply(final ReplyCallback callback) {
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                DataBase db = DatabaseHolder.getDatabase();
                List<FeedbackEntity> all = db == null ? null : db.query(FeedbackEntity.class);
                FeedbackEntity latest = null;
                if (all != null) {
                    for (FeedbackEntity entity : all) {
                        // Strict greater-than keeps the first record seen when two share the same
                        // update time.
                        if (entity.isShowRedPoint && (latest == null || compare(entity.update_time, latest.update_time) > 0)) {
                            latest = entity;
                        }
                    }
                }
                if (latest != null && callback != null) {
                    callback.onReply(latest);
                }
            }
        });
    }

    /**
     * Compares update times as numbers when both parse, since plain text order would put "900"
     * after "1700". If either is null or not a whole number, it falls back to text order.
     */
    private static int compare(String a, String b) {
        try {
            return Long.compare(Long.parseLong(a), Long.parseLong(b));
        } catch (NumberFormatException | NullPointerException e) {
            return String.valueOf(a).compareTo(String.valueOf(b));
        }
    }
}
