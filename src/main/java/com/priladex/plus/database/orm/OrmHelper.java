/*
 * Static accessor with no state; each call goes to DatabaseHolder, which opens the database on
 * first use.
 */
package com.priladex.plus.database.orm;

import com.litesuits.orm.db.DataBase;

/**
 * Hands out the app's local database (the one DatabaseHolder opens).
 */
public class OrmHelper {
    private OrmHelper() {
    }

    public static DataBase getInstance() {
        return DatabaseHolder.getDatabase();
    }
}
