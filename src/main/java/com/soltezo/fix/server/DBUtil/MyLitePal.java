/*
 * Adds static find and count methods to LitePal that accept a GROUP BY clause, delegating the work
 * to MyQueryHandler on the connector's database. Each call holds the LitePalSupport.class monitor
 * while it builds a new handler and runs the query, so these calls are serialised with any other
 * code that locks that class.
 */
package com.soltezo.fix.server.DBUtil;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;
import org.litepal.tablemanager.Connector;
import org.litepal.util.BaseUtility;

public class MyLitePal extends LitePal {

    /**
     * 重写litePal的find方法
     *
     * @param groupby    分组字段
     */
    public static <T> List<T> find(Class<T> modelClass, String[] ids,
                                   String[] conditions, String groupby, String orderBy, String limit,
                                   boolean isEager) {

        synchronized (LitePalSupport.class) {
            MyQueryHandler queryHandler = new MyQueryHandler(Connector.getDatabase());
            // ids, conditions, orderBy and limit are passed through unchanged. Only the grouping
            // is added on top of a normal LitePal find.
            return queryHandler.onFindGroup(modelClass, ids, conditions, groupby, orderBy, limit, isEager);
        }
    }

    public static int count(Class<?> modelClass, String[] conditions, String groupby) {
        synchronized (LitePalSupport.class) {
            MyQueryHandler queryHandler = new MyQueryHandler(Connector.getDatabase());
            // The table name comes from the model class's simple name, converted with LitePal's
            // own case rule, so it matches the table LitePal created for that model.
            String tableName = BaseUtility.changeCase(modelClass.getSimpleName());
            return queryHandler.onCount(tableName, conditions, groupby);
        }
    }
}
