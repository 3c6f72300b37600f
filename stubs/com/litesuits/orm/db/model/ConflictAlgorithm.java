// Stand-in for LiteOrm's ConflictAlgorithm (the library is not served): the SQLite "OR ..." clause of an
// insert or update.
package com.litesuits.orm.db.model;

/**
 * Only Abort and Replace are defined here, while LiteOrm's enum also covers SQLite's other
 * conflict clauses, such as OR IGNORE and OR FAIL.
 */
public enum ConflictAlgorithm {
    Abort(" OR ABORT "),
    Replace(" OR REPLACE ");

    private final String sql;

    ConflictAlgorithm(String sql) {
        this.sql = sql;
    }

    public String getSql() {
        return sql;
    }
}
