/*
 * Stores user records in a SQLite table named user: user id, account, pwd, avatar and a time
 * string. getInstance returns one lazily made helper, and the open-helper lifecycle then creates
 * the table or recreates it after a version bump.
 */
package com.soltezo.fix.server.DBUtil;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.soltezo.fix.server.utils.Logutils;

public class SqliteUserHelper extends SQLiteOpenHelper {

    /**
     * 表的名参数
     **/
    public static final String TB_NAME = "user";


    private static SqliteUserHelper sqliteUserHelper;


    public SqliteUserHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }


    /**
     * 保证整个APP只有一个SQLiteOpenHelper
     */
    public static synchronized SqliteUserHelper getInstance(Context context) {
        // The first call fixes the Context and the DataUserHelper name and version for the rest of
        // the process. Later calls return that same helper whatever Context they pass.
        if (sqliteUserHelper == null) {
            sqliteUserHelper = new SqliteUserHelper(context, DataUserHelper.DB_NAME, null, DataUserHelper.DB_VERSION);
        }
        return sqliteUserHelper;
    }

    /**
     * All columns except _id are varchar, which gives them text affinity, so numbers written here
     * come back as strings.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //参数表
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TB_NAME + "(" +
                "_id integer primary key," +
                "userId varchar" + "," +
                "account varchar" + "," +
                "pwd varchar" + "," +
                "avatar varchar" + "," +
                "time varchar" + ")");
        Logutils.e("Database+onCreate");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade deletes every stored user row instead of migrating it.
        db.execSQL("DROP TABLE IF EXISTS " + TB_NAME);
        onCreate(db);
        Logutils.e("Database+onUpgrade");
    }


    /**
     * 更新表的字段
     */
    public void updateColumn(SQLiteDatabase db, String oldColumn, String newColumn,
                             String typeColumn) {
        try {
            // Any SQL error from the rename is caught and printed rather than passed to the
            // caller.
            db.execSQL("ALTER TABLE " + TB_NAME + " RENAME COLUMN " + oldColumn + " TO " +
                    newColumn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
