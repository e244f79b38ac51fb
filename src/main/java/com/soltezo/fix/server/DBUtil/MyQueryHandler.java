/*
 * Extends LitePal's QueryHandler with a grouped find and a grouped count. onFindGroup normalises
 * the WHERE and ORDER BY clauses and then calls the inherited query with the groupby value.
 * onCount runs count(msg_num) through mathQuery, which reads the first column of the first row by
 * reflection, using a Cursor getter name built by genGetColumnMethod. mDatabase keeps its own
 * reference to the database because mathQuery queries it directly.
 */
package com.soltezo.fix.server.DBUtil;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Method;
import java.util.List;

import org.litepal.crud.QueryHandler;
import org.litepal.util.BaseUtility;
import org.litepal.util.DBUtility;

public class MyQueryHandler extends QueryHandler {

    private SQLiteDatabase mDatabase;

    public MyQueryHandler(SQLiteDatabase db) {
        super(db);
        this.mDatabase = db;
    }

    public <T> List<T> onFindGroup(Class<T> modelClass, String[] ids, String[] conditions, String groupby,
                                   String orderBy, String limit, boolean isEager) {
        BaseUtility.checkConditionsCorrect(conditions);
        if (conditions != null && conditions.length > 0) {
            // conditions[0] is rewritten in place, so the caller's array holds the converted
            // clause after the call.
            conditions[0] = DBUtility.convertWhereClauseToColumnName(conditions[0]);
        }
        orderBy = DBUtility.convertOrderByClauseToValidName(orderBy);

        List<T> result = query(modelClass, ids, getWhereClause(conditions), getWhereArgs(conditions),
                groupby, null, orderBy, limit, getForeignKeyAssociations(modelClass.getName(), isEager));
        return result;
    }

    public int onCount(String tableName, String[] conditions, String groupby) {
        BaseUtility.checkConditionsCorrect(conditions);
        if (conditions != null && conditions.length > 0) {
            conditions[0] = DBUtility.convertWhereClauseToColumnName(conditions[0]);
        }
        // count(msg_num) counts only non-null msg_num values. With a groupby set, the cursor has
        // one row per group and only the first group's count is returned.
        Integer count = mathQuery(tableName, new String[] { "count(msg_num)" }, conditions, groupby,
                int.class);
        // A null count means there was no row or the reflective read failed, and it is reported as
        // 0.
        return count == null ? 0 : count.intValue();
    }

    protected <T> T mathQuery(String tableName, String[] columnNames, String[] conditions,
                              String groupby, Class<T> returnType) {
        BaseUtility.checkConditionsCorrect(conditions);
        T count = null;
        Cursor cursor = null;
        try {
            cursor = mDatabase.query(tableName, columnNames, getWhereClause(conditions),
                    getWhereArgs(conditions), groupby, null, null);
            // When the cursor is empty, count stays null and null is returned.
            if (cursor.moveToFirst()) {
                cursor.getInt(0);
                String genGetColumnMethod = genGetColumnMethod(returnType);
                // For int.class the name is "getInt", so Cursor.getInt(int) is invoked and its
                // result is boxed into T.
                Method method = cursor.getClass().getMethod(genGetColumnMethod, int.class);
                count = (T) method.invoke(cursor, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    private String genGetColumnMethod(Class<?> columnType) {
        String methodName = "get";
        // Primitive types use their capitalised name, so int gives "getInt". Boxed types use the
        // simple name, so Integer gives "getInteger", which is remapped below.
        if (columnType.isPrimitive()) {
            methodName = methodName + BaseUtility.capitalize(columnType.getName());
        } else {
            methodName = methodName + columnType.getSimpleName();
        }

        // The name is mapped to a real Cursor getter. Boolean and Integer read as getInt, char and
        // Character as getString, and Date as getLong. byte[] produces "getbyte[]", which becomes
        // getBlob.
        if ("getBoolean".equals(methodName) || "getInteger".equals(methodName)) {
            methodName = "getInt";
        } else if ("getChar".equals(methodName) || "getCharacter".equals(methodName)) {
            methodName = "getString";
        } else if ("getDate".equals(methodName)) {
            methodName = "getLong";
        } else if ("getbyte[]".equalsIgnoreCase(methodName)) {
            methodName = "getBlob";
        }
        return methodName;
    }
}
