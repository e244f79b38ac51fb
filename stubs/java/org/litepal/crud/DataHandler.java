// Stand-in for the LitePal library (not served): only the members this app calls.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.util.BaseUtility;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Maps model classes to tables by reflection: one table per class (lower-case simple name), an
 * "id" integer primary key, and one column per non-static field of a supported type.
 */
public class DataHandler {
    private static final Set<String> created = new HashSet<>();
    private static SQLiteDatabase createdIn;

    /** Creates the class's table if this process has not yet done so; returns the table name. */
    public static String ensureTable(SQLiteDatabase db, Class<?> modelClass) {
        String table = BaseUtility.changeCase(modelClass.getSimpleName());
        synchronized (created) {
            if (createdIn != db) {
                created.clear();
                createdIn = db;
            }
            if (!created.contains(table)) {
                StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                        .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
                for (Field f : fields(modelClass)) {
                    sql.append(", ").append(column(f)).append(' ').append(sqlType(f.getType()));
                }
                db.execSQL(sql.append(')').toString());
                created.add(table);
            }
        }
        return table;
    }

    static List<Field> fields(Class<?> modelClass) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || sqlType(f.getType()) == null
                        || "id".equalsIgnoreCase(f.getName())) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static String column(Field f) {
        return BaseUtility.changeCase(f.getName());
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class
                || t == Boolean.class || t == java.util.Date.class) return "INTEGER";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t == byte[].class) return "BLOB";
        return null;
    }

    static ContentValues toValues(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(model.getClass())) {
                Object v = f.get(model);
                String key = column(f);
                if (v == null) values.putNull(key);
                else if (v instanceof Boolean) values.put(key, (Boolean) v ? 1 : 0);
                else if (v instanceof java.util.Date) values.put(key, ((java.util.Date) v).getTime());
                else if (v instanceof byte[]) values.put(key, (byte[]) v);
                else if (v instanceof Float || v instanceof Double) values.put(key, ((Number) v).doubleValue());
                else if (v instanceof Number) values.put(key, ((Number) v).longValue());
                else values.put(key, String.valueOf(v));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    static void setId(LitePalSupport model, long id) {
        model.baseObjId = id;
        for (Class<?> c = model.getClass(); c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField("id");
                f.setAccessible(true);
                if (f.getType() == int.class || f.getType() == Integer.class) f.set(model, (int) id);
                else if (f.getType() == long.class || f.getType() == Long.class) f.set(model, id);
                return;
            } catch (NoSuchFieldException ignored) {
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the query on the class's table and builds one model object per row. */
    public static <T> List<T> find(SQLiteDatabase db, Class<T> modelClass, String[] columns, String selection,
                                   String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        String table = ensureTable(db, modelClass);
        List<T> result = new ArrayList<>();
        List<Field> fields = fields(modelClass);
        try (Cursor cursor = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit)) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            int idIndex = cursor.getColumnIndex("id");
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                for (Field f : fields) {
                    int i = cursor.getColumnIndex(column(f));
                    if (i >= 0 && !cursor.isNull(i)) f.set(model, read(cursor, i, f.getType()));
                }
                if (idIndex >= 0 && model instanceof LitePalSupport) setId((LitePalSupport) model, cursor.getLong(idIndex));
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == String.class) return c.getString(i);
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        if (t == char.class || t == Character.class) return c.getString(i).isEmpty() ? '\0' : c.getString(i).charAt(0);
        if (t == java.util.Date.class) return new java.util.Date(c.getLong(i));
        return c.getBlob(i);
    }

    public static String getWhereClause(String... conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    public static String[] getWhereArgs(String... conditions) {
        if (conditions == null || conditions.length <= 1) return null;
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return args;
    }
}
