/*
 * Static holder that opens the LiteOrm database lazily and hands out that one instance, typed
 * either as LiteOrm or as DataBase; every accessor goes through the synchronized getLiteOrm.
 */
package com.priladex.plus.database.orm;

import android.content.Context;

import com.priladex.plus.base.App;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBase;

/**
 * Holds the app's one local database (LiteOrm over SQLite), opened on first use.
 */
public class DatabaseHolder {
    public static final String DB_NAME = "priladex.db";
    private static LiteOrm liteOrm;
    private static Context openedFor;

    private DatabaseHolder() {
    }

    /** The database of the running application (opened again when the application is a new one). */
    public static synchronized LiteOrm getLiteOrm() {
        Context context = App.getContext();
        // The Context is compared by identity, so the database is opened again whenever
        // App.getContext returns a different object from the one it was opened for.
        if (liteOrm == null || openedFor != context) {
            liteOrm = LiteOrm.newSingleInstance(context, DB_NAME);
            openedFor = context;
        }
        return liteOrm;
    }

    public static DataBase getDatabase() {
        return getLiteOrm();
    }

    public static DataBase getDao() {
        return getLiteOrm();
    }
}
