// Part of the LiteOrm stand-in (the library is not served): the table of one class, made from its fields.
// Stored: every field of the class and its superclasses that is not static, transient or @Ignore and has a
// type SQLite can hold (numbers, booleans, text, byte[], Date, enums; other Serializable values as a blob).
// The key is the @PrimaryKey field, else a field named "id" or "_id".
package com.litesuits.orm;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class EntityTable {
    final Class<?> claxx;
    final String name;
    final Map<String, Field> columns = new LinkedHashMap<>();
    Field key;
    String keyColumn;
    boolean autoIncrement;

    EntityTable(Class<?> claxx) {
        this.claxx = claxx;
        Table table = claxx.getAnnotation(Table.class);
        this.name = table != null ? table.value() : claxx.getName().replace('.', '_').replace('$', '_');
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = claxx; c != null && c != Object.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        for (Class<?> c : chain) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || f.isAnnotationPresent(Ignore.class) || sqlType(f.getType()) == null) {
                    continue;
                }
                f.setAccessible(true);
                Column column = f.getAnnotation(Column.class);
                String col = column != null ? column.value() : f.getName();
                columns.put(col, f);
                PrimaryKey pk = f.getAnnotation(PrimaryKey.class);
                if (pk != null) {
                    key = f;
                    keyColumn = col;
                    autoIncrement = pk.value() == AssignType.AUTO_INCREMENT && isInteger(f.getType());
                }
            }
        }
        if (key == null) {
            for (String col : new String[]{"id", "_id"}) {
                Field f = columns.get(col);
                if (f != null) {
                    key = f;
                    keyColumn = col;
                    autoIncrement = isInteger(f.getType());
                    break;
                }
            }
        }
    }

    String createSql() {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(name)).append(" (");
        boolean first = true;
        for (Map.Entry<String, Field> e : columns.entrySet()) {
            if (!first) {
                sb.append(", ");
            }
            first = false;
            sb.append(quote(e.getKey())).append(' ').append(sqlType(e.getValue().getType()));
            if (e.getValue() == key) {
                sb.append(autoIncrement ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
        }
        return sb.append(")").toString();
    }

    Field requireKey() {
        if (key == null) {
            throw new IllegalStateException("no primary key in " + claxx.getName());
        }
        return key;
    }

    /** True when the key is left to SQLite: auto increment and no value set yet. */
    boolean keyUnset(Object entity) throws IllegalAccessException {
        if (!autoIncrement) {
            return false;
        }
        Object v = key.get(entity);
        return v == null || ((Number) v).longValue() == 0;
    }

    void setKey(Object entity, long rowId) throws IllegalAccessException {
        Class<?> t = key.getType();
        if (t == int.class || t == Integer.class) {
            key.set(entity, (int) rowId);
        } else if (t == long.class || t == Long.class) {
            key.set(entity, rowId);
        } else if (t == short.class || t == Short.class) {
            key.set(entity, (short) rowId);
        } else if (t == byte.class || t == Byte.class) {
            key.set(entity, (byte) rowId);
        }
    }

    Object newInstance() throws Exception {
        Constructor<?> c = claxx.getDeclaredConstructor();
        c.setAccessible(true);
        return c.newInstance();
    }

    void read(Cursor cursor, Object entity) throws Exception {
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            Field f = columns.get(cursor.getColumnName(i));
            if (f == null || cursor.isNull(i)) {
                continue;
            }
            Class<?> t = f.getType();
            Object v;
            if (t == String.class) {
                v = cursor.getString(i);
            } else if (t == int.class || t == Integer.class) {
                v = cursor.getInt(i);
            } else if (t == long.class || t == Long.class) {
                v = cursor.getLong(i);
            } else if (t == short.class || t == Short.class) {
                v = cursor.getShort(i);
            } else if (t == byte.class || t == Byte.class) {
                v = (byte) cursor.getInt(i);
            } else if (t == boolean.class || t == Boolean.class) {
                v = cursor.getInt(i) != 0;
            } else if (t == float.class || t == Float.class) {
                v = cursor.getFloat(i);
            } else if (t == double.class || t == Double.class) {
                v = cursor.getDouble(i);
            } else if (t == char.class || t == Character.class) {
                String s = cursor.getString(i);
                v = s.isEmpty() ? null : s.charAt(0);
            } else if (t == byte[].class) {
                v = cursor.getBlob(i);
            } else if (t == Date.class) {
                v = new Date(cursor.getLong(i));
            } else if (t.isEnum()) {
                v = enumValue(t, cursor.getString(i));
            } else {
                try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(cursor.getBlob(i)))) {
                    v = in.readObject();
                }
            }
            if (v != null) {
                f.set(entity, v);
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object enumValue(Class<?> t, String name) {
        return Enum.valueOf((Class) t, name);
    }

    static void bind(SQLiteStatement st, int index, Object v) throws IOException {
        if (v == null) {
            st.bindNull(index);
        } else if (v instanceof String) {
            st.bindString(index, (String) v);
        } else if (v instanceof Float || v instanceof Double) {
            st.bindDouble(index, ((Number) v).doubleValue());
        } else if (v instanceof Number) {
            st.bindLong(index, ((Number) v).longValue());
        } else if (v instanceof Boolean) {
            st.bindLong(index, ((Boolean) v) ? 1 : 0);
        } else if (v instanceof Character) {
            st.bindString(index, v.toString());
        } else if (v instanceof byte[]) {
            st.bindBlob(index, (byte[]) v);
        } else if (v instanceof Date) {
            st.bindLong(index, ((Date) v).getTime());
        } else if (v instanceof Enum) {
            st.bindString(index, ((Enum<?>) v).name());
        } else {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(v);
            } catch (NotSerializableException e) {
                // a value inside cannot be written: the column stays empty
                st.bindNull(index);
                return;
            }
            st.bindBlob(index, bytes.toByteArray());
        }
    }

    static String quote(String identifier) {
        return "\"" + identifier.replace("\"", "\"\"") + "\"";
    }

    private static boolean isInteger(Class<?> t) {
        return t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class || t.isEnum()) {
            return "TEXT";
        }
        if (isInteger(t) || t == boolean.class || t == Boolean.class || t == Date.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        if (t == byte[].class || (!t.isPrimitive() && Serializable.class.isAssignableFrom(t))) {
            return "BLOB";
        }
        return null;
    }
}
