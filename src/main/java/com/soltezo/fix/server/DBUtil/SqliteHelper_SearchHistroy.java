/*
 * Keeps the search history in one SQLite table, with each row holding a user id, a trouble text
 * and a time string. Callers share a single helper obtained from getInstance. The open-helper
 * lifecycle then runs onCreate when the database file is first made and onUpgrade when the version
 * number rises.
 */
package com.soltezo.fix.server.DBUtil;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.soltezo.fix.server.utils.Logutils;

public class SqliteHelper_SearchHistroy extends SQLiteOpenHelper {


    /**
     * 表的名参数
     */
    public static final String TB_NAME_DESCIBLE = "searchhistroy_temp";


    private static SqliteHelper_SearchHistroy SqliteHelper_Describle;


    public SqliteHelper_SearchHistroy(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }


    /**
     * 保证整个APP只有一个SqliteHelper_Describle
     */
    public static synchronized SqliteHelper_SearchHistroy getInstance(Context context) {
        // The helper is built lazily on the first call and keeps that call's Context. Because the
        // method is synchronized, two threads cannot create two helpers.
        if (SqliteHelper_Describle == null) {
            SqliteHelper_Describle = new SqliteHelper_SearchHistroy(context, SearchHistroyDataHelp.DB_NAME, null,
                    SearchHistroyDataHelp.DB_VERSION);
        }
        return SqliteHelper_Describle;
    }

    /**
     * IF NOT EXISTS lets onUpgrade call this again without failing. The _id integer primary key is
     * filled in by SQLite when an insert leaves it out.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //参数表
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TB_NAME_DESCIBLE + "(" +
                "_id integer primary key," +
                "userId varchar" + "," +
                "trouble varchar" + "," +
                "time varchar" + ")");
        Logutils.e("Database+onCreate");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade does not migrate the old rows: it drops every stored history row and then
        // rebuilds an empty table through onCreate.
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
            // Renames one column in place. If the rename fails, for example because the column
            // name is unknown, the error is caught and printed, so the caller gets no exception.
            db.execSQL("ALTER TABLE " + TB_NAME_DESCIBLE + " RENAME COLUMN " + oldColumn + " TO " +
                    newColumn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
