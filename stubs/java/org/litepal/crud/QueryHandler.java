// Stand-in for the LitePal library (not served): only the members this app calls.
package org.litepal.crud;

import android.database.sqlite.SQLiteDatabase;

import java.util.Collections;
import java.util.List;

/** Reads rows of a model class's table into model objects. */
public class QueryHandler {
    private final SQLiteDatabase database;

    public QueryHandler(SQLiteDatabase db) {
        database = db;
    }

    protected <T> List<T> query(Class<T> modelClass, String[] columns, String selection, String[] selectionArgs,
                                String groupBy, String having, String orderBy, String limit, List<?> foreignKeyAssociations) {
        return DataHandler.find(database, modelClass, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    protected String getWhereClause(String... conditions) {
        return DataHandler.getWhereClause(conditions);
    }

    protected String[] getWhereArgs(String... conditions) {
        return DataHandler.getWhereArgs(conditions);
    }

    /** The app's models have no associations to other models. */
    protected List<?> getForeignKeyAssociations(String className, boolean isEager) {
        return Collections.emptyList();
    }
}
