/*
 * Holds the parts search history in one SQLite table, storing a history text, its type, an add
 * time and a time for each user id. As with the other helpers, getInstance hands out one shared
 * instance, and the open-helper lifecycle creates the table or rebuilds it on a version change.
 */
package com.soltezo.fix.server.DBUtil;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.soltezo.fix.server.utils.Logutils;

public class SqliteHelper_SearchPartsHistroy extends SQLiteOpenHelper {


    /**
     * 表的名参数
     */
    public static final String TB_NAME_DESCIBLE = "search_parts_history_temp";
    /**
     * This is a second name for the same table string, so code using either constant reads and
     * writes one table.
     */
    public static final String TB_NAME_PARTHISTORY = TB_NAME_DESCIBLE;


    private static SqliteHelper_SearchPartsHistroy sqliteHelper_searchPartsHistroy;


    public SqliteHelper_SearchPartsHistroy(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }


    /**
     * 保证整个APP只有一个SqliteHelper_SearchPartsHistroy
     */
    public static synchronized SqliteHelper_SearchPartsHistroy getInstance(Context context) {
        if (sqliteHelper_searchPartsHistroy == null) {
            // The database name comes from the parts-history helper, but the version comes from
            // SearchHistroyDataHelp. Raising that one constant therefore also triggers onUpgrade
            // here and wipes this table.
            sqliteHelper_searchPartsHistroy = new SqliteHelper_SearchPartsHistroy(context,
                    SearchPartsHistroyDataHelp.DB_NAME, null, SearchHistroyDataHelp.DB_VERSION);
        }
        return sqliteHelper_searchPartsHistroy;
    }

    /**
     * Runs only when the database file is first created, and again from onUpgrade. The _id column
     * aliases SQLite's rowid, so inserts may omit it.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //参数表
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TB_NAME_DESCIBLE + "(" +
                "_id integer primary key," +
                "userId varchar" + "," +
                "history varchar" + "," +
                "historytype varchar" + "," +
                "addtime varchar" + "," +
                "time varchar" + ")");
        Logutils.e("Database+onCreate");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table loses all parts history rows before onCreate makes a fresh, empty
        // one.
        db.execSQL("DROP TABLE IF EXISTS " + TB_NAME_DESCIBLE);
        onCreate(db);
        Logutils.e("Database+onUpgrade");
    }


    /**
     * 更新表的字段
     */
    public void updateColumn(SQLiteDatabase db, String oldColumn, String newColumn,
                             String typeColumn) {
        try {
            // A failed rename, for example because the old column does not exist, is only printed.
            // Callers cannot tell it failed.
            db.execSQL("ALTER TABLE " + TB_NAME_DESCIBLE + " RENAME COLUMN " + oldColumn + " TO " +
                    newColumn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
