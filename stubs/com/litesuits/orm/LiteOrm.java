// Stand-in for LiteOrm (com.litesuits.orm.LiteOrm; the library is not served): stores objects for real in
// Android's SQLite through SQLiteOpenHelper. Each class gets its table on first use (see EntityTable); every
// statement is new SQL with the values bound as parameters. An insert that breaks a constraint under
// ConflictAlgorithm.Abort (or none) stores nothing and answers -1. As in LiteOrm, a query or a delete by
// condition that SQLite refuses (e.g. a condition without a column) is logged and answers nothing / -1.
package com.litesuits.orm;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiteOrm implements DataBase {
    private final SQLiteOpenHelper helper;
    private final Map<Class<?>, EntityTable> tables = new HashMap<>();

    protected LiteOrm(Context context, String dbName) {
        this.helper = new SQLiteOpenHelper(context.getApplicationContext(), dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static LiteOrm newSingleInstance(Context context, String dbName) {
        return new LiteOrm(context, dbName);
    }

    private synchronized EntityTable table(Class<?> claxx) {
        EntityTable table = tables.get(claxx);
        if (table == null) {
            table = new EntityTable(claxx);
            // CREATE TABLE IF NOT EXISTS leaves an existing table as it is, so a field added to
            // the class later gets no column here; LiteOrm itself adds missing columns to an
            // existing table.
            helper.getWritableDatabase().execSQL(table.createSql());
            tables.put(claxx, table);
        }
        return table;
    }

    @Override
    public long insert(Object entity) {
        return insert(entity, null);
    }

    @Override
    public long insert(Object entity, ConflictAlgorithm conflictAlgorithm) {
        if (entity == null) {
            return -1;
        }
        EntityTable table = table(entity.getClass());
        try {
            boolean skipKey = table.keyUnset(entity);
            List<Object> values = new ArrayList<>();
            StringBuilder cols = new StringBuilder();
            StringBuilder marks = new StringBuilder();
            for (Map.Entry<String, Field> e : table.columns.entrySet()) {
                if (skipKey && e.getValue() == table.key) {
                    continue;
                }
                if (values.size() > 0) {
                    cols.append(',');
                    marks.append(',');
                }
                cols.append(EntityTable.quote(e.getKey()));
                marks.append('?');
                values.add(e.getValue().get(entity));
            }
            String sql = "INSERT" + (conflictAlgorithm == null ? " " : conflictAlgorithm.getSql())
                    + "INTO " + EntityTable.quote(table.name)
                    + (values.isEmpty() ? " DEFAULT VALUES" : " (" + cols + ") VALUES (" + marks + ")");
            long rowId;
            try (SQLiteStatement st = compile(sql, values)) {
                rowId = st.executeInsert();
            } catch (SQLiteConstraintException e) {
                return -1;
            }
            if (skipKey && rowId != -1) {
                table.setKey(entity, rowId);
            }
            return rowId;
        } catch (IllegalAccessException | java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public <T> int insert(Collection<T> collection, ConflictAlgorithm conflictAlgorithm) {
        int count = 0;
        if (collection != null) {
            for (T entity : collection) {
                if (insert(entity, conflictAlgorithm) != -1) {
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public int update(Object entity) {
        return update(entity, null);
    }

    @Override
    public int update(Object entity, ConflictAlgorithm conflictAlgorithm) {
        if (entity == null) {
            return 0;
        }
        EntityTable table = table(entity.getClass());
        try {
            Field key = table.requireKey();
            List<Object> values = new ArrayList<>();
            StringBuilder set = new StringBuilder();
            for (Map.Entry<String, Field> e : table.columns.entrySet()) {
                if (e.getValue() == key) {
                    continue;
                }
                if (values.size() > 0) {
                    set.append(',');
                }
                set.append(EntityTable.quote(e.getKey())).append("=?");
                values.add(e.getValue().get(entity));
            }
            if (values.isEmpty()) {
                return 0;
            }
            values.add(key.get(entity));
            String sql = "UPDATE" + (conflictAlgorithm == null ? " " : conflictAlgorithm.getSql())
                    + EntityTable.quote(table.name) + " SET " + set
                    + " WHERE " + EntityTable.quote(table.keyColumn) + "=?";
            try (SQLiteStatement st = compile(sql, values)) {
                return st.executeUpdateDelete();
            }
        } catch (IllegalAccessException | java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public <T> int update(Collection<T> collection, ConflictAlgorithm conflictAlgorithm) {
        int count = 0;
        if (collection != null) {
            for (T entity : collection) {
                count += update(entity, conflictAlgorithm);
            }
        }
        return count;
    }

    @Override
    public int delete(Object entity) {
        if (entity == null) {
            return 0;
        }
        EntityTable table = table(entity.getClass());
        try {
            Object keyValue = table.requireKey().get(entity);
            List<Object> values = new ArrayList<>();
            values.add(keyValue);
            String sql = "DELETE FROM " + EntityTable.quote(table.name)
                    + " WHERE " + EntityTable.quote(table.keyColumn) + "=?";
            try (SQLiteStatement st = compile(sql, values)) {
                return st.executeUpdateDelete();
            }
        } catch (IllegalAccessException | java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int delete(WhereBuilder where) {
        EntityTable table = table(where.getTableClass());
        List<Object> values = new ArrayList<>();
        if (where.getWhereArgs() != null) {
            for (Object arg : where.getWhereArgs()) {
                values.add(arg);
            }
        }
        String sql = "DELETE FROM " + EntityTable.quote(table.name) + " WHERE " + where.getWhere();
        try (SQLiteStatement st = compile(sql, values)) {
            return st.executeUpdateDelete();
        } catch (SQLiteException e) {
            // As LiteOrm: a delete that SQLite refuses is logged and answers -1.
            e.printStackTrace();
            return -1;
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public <T> int deleteAll(Class<T> claxx) {
        EntityTable table = table(claxx);
        try (SQLiteStatement st = helper.getWritableDatabase().compileStatement("DELETE FROM " + EntityTable.quote(table.name))) {
            return st.executeUpdateDelete();
        }
    }

    @Override
    public <T> ArrayList<T> query(Class<T> claxx) {
        return query(QueryBuilder.create(claxx));
    }

    @Override
    public <T> ArrayList<T> query(QueryBuilder<T> qb) {
        EntityTable table = table(qb.getQueryClass());
        String sql = "SELECT * FROM " + EntityTable.quote(table.name)
                + (qb.getWhere() == null ? "" : " WHERE " + qb.getWhere());
        String[] args = null;
        if (qb.getWhereArgs() != null) {
            args = new String[qb.getWhereArgs().length];
            for (int i = 0; i < args.length; i++) {
                Object v = qb.getWhereArgs()[i];
                args[i] = v == null ? null : (v instanceof Boolean ? (((Boolean) v) ? "1" : "0") : v.toString());
            }
        }
        ArrayList<T> list = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                Object entity = table.newInstance();
                table.read(cursor, entity);
                list.add(qb.getQueryClass().cast(entity));
            }
        } catch (SQLiteException e) {
            // As LiteOrm: a query that SQLite refuses is logged and answers an empty list.
            e.printStackTrace();
            return new ArrayList<>();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    private SQLiteStatement compile(String sql, List<Object> values) throws java.io.IOException {
        SQLiteStatement st = helper.getWritableDatabase().compileStatement(sql);
        for (int i = 0; i < values.size(); i++) {
            EntityTable.bind(st, i + 1, values.get(i));
        }
        return st;
    }
}
