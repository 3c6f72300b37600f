/*
 * Static helpers over DatabaseHolder's database that look up records of one class by a single
 * column equal to a string value. find, exists and put all build on findAll and delete. A null
 * value matches nothing: lookups return an empty list or null, and delete removes nothing.
 */
package com.priladex.plus.dservice.mservice;

import com.priladex.plus.database.orm.DatabaseHolder;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.util.ArrayList;

/**
 * Reads and writes the local records of the download managers in the app's database, one row per key.
 */
final class RecordStore {
    private RecordStore() {
    }

    static <T> ArrayList<T> all(Class<T> type) {
        return DatabaseHolder.getDatabase().query(type);
    }

    static <T> ArrayList<T> findAll(Class<T> type, String column, String value) {
        if (value == null) {
            return new ArrayList<>();
        }
        return DatabaseHolder.getDatabase().query(QueryBuilder.create(type).whereIn(column, value));
    }

    static <T> T find(Class<T> type, String column, String value) {
        ArrayList<T> list = findAll(type, column, value);
        // Returns the first of possibly several matches, in whatever order the query gives them.
        return list.isEmpty() ? null : list.get(0);
    }

    static boolean exists(Class<?> type, String column, String value) {
        return find(type, column, value) != null;
    }

    /** Stores the record as the only one under its key. */
    static void put(Object record, String column, String value) {
        // Deleting every matching row first leaves the new record as the only row with this value.
        // With a null value nothing is deleted, so put only inserts.
        delete(record.getClass(), column, value);
        DatabaseHolder.getDatabase().insert(record, ConflictAlgorithm.Replace);
    }

    static int delete(Class<?> type, String column, String value) {
        if (value == null) {
            return 0;
        }
        // The value is bound as a parameter, but column is pasted into the clause, so it must be a
        // real column name supplied by code.
        return DatabaseHolder.getDatabase().delete(new WhereBuilder(type, column + "=?", new String[]{value}));
    }
}
