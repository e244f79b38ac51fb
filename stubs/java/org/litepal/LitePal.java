// Stand-in for the LitePal library (not served): only the members this app calls.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.DataHandler;
import org.litepal.crud.LitePalSupport;
import org.litepal.tablemanager.Connector;
import org.litepal.util.BaseUtility;

/** Entry point: where(...).find/count, deleteAll and updateAll on a model class's table. */
public class LitePal {
    private static Context context;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        BaseUtility.checkConditionsCorrect(conditions);
        synchronized (LitePalSupport.class) {
            SQLiteDatabase db = Connector.getDatabase();
            return db.delete(DataHandler.ensureTable(db, modelClass), DataHandler.getWhereClause(conditions),
                    DataHandler.getWhereArgs(conditions));
        }
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        BaseUtility.checkConditionsCorrect(conditions);
        synchronized (LitePalSupport.class) {
            SQLiteDatabase db = Connector.getDatabase();
            return db.update(DataHandler.ensureTable(db, modelClass), values, DataHandler.getWhereClause(conditions),
                    DataHandler.getWhereArgs(conditions));
        }
    }
}
