package com.priladex.plus.database.orm;

import com.priladex.plus.base.App;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBase;

/**
 * Holds the app's one local database (LiteOrm over SQLite), opened on first use.
 */
public class DatabaseHolder {
    public static final String DB_NAME = "priladex.db";
    private static volatile LiteOrm liteOrm;

    private DatabaseHolder() {
    }

    public static LiteOrm getLiteOrm() {
        if (liteOrm == null) {
            synchronized (DatabaseHolder.class) {
                if (liteOrm == null) {
                    liteOrm = LiteOrm.newSingleInstance(App.getContext(), DB_NAME);
                }
            }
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
