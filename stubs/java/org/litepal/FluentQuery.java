// Stand-in for the LitePal library (not served): only the members this app calls.
package org.litepal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.DataHandler;
import org.litepal.crud.LitePalSupport;
import org.litepal.tablemanager.Connector;
import org.litepal.util.BaseUtility;

import java.util.List;

/** A query built by LitePal.where(conditions): conditions[0] is the clause, the rest its arguments. */
public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        BaseUtility.checkConditionsCorrect(conditions);
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        synchronized (LitePalSupport.class) {
            return DataHandler.find(Connector.getDatabase(), modelClass, null, DataHandler.getWhereClause(conditions),
                    DataHandler.getWhereArgs(conditions), null, null, null, null);
        }
    }

    public int count(Class<?> modelClass) {
        synchronized (LitePalSupport.class) {
            SQLiteDatabase db = Connector.getDatabase();
            String table = DataHandler.ensureTable(db, modelClass);
            try (Cursor cursor = db.query(table, new String[]{"count(1)"}, DataHandler.getWhereClause(conditions),
                    DataHandler.getWhereArgs(conditions), null, null, null)) {
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            }
        }
    }
}
