/*
 * Opens the SQLite database that holds the describle_temp table, with one shared helper instance
 * made by getInstance from the name and version in DescribleDataHelp. onCreate builds the table
 * with _id, userId, trouble and time columns. onUpgrade hands off to updata, which has an empty
 * body, so a version bump keeps the existing table and rows as they are. updateColumn renames a
 * column in place.
 */
package com.soltezo.fix.server.DBUtil;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.soltezo.fix.server.bean.DBDescribleBean;
import com.soltezo.fix.server.utils.Logutils;

import java.util.ArrayList;
import java.util.List;

public class SqliteHelper_Describle extends SQLiteOpenHelper {
    /**
     * The single helper returned by getInstance, created on its first call and kept for the life
     * of the process.
     */
    private static SqliteHelper_Describle SqliteHelper_Describle;

    public static final String TB_NAME_DESCIBLE = "describle_temp";


    /**
     * 构造一个 创建数据库表的类
     *
     * @param context 传入一个 上下文环境
     * @param name    数据库名称
     * @param factory
     * @param version 版本号
     */
    public SqliteHelper_Describle(Context context, String name, SQLiteDatabase.CursorFactory factory,
                                  int version) {
        super(context, name, factory, version);
    }

    /**
     * 单例当前类 获取实例
     *
     * @param context
     * @return
     */
    public static synchronized SqliteHelper_Describle getInstance(Context context) {
        // The synchronized method stops two threads from each building a helper; the Context
        // passed on the first call is the one the helper keeps.
        if (SqliteHelper_Describle == null) {
            SqliteHelper_Describle = new SqliteHelper_Describle(context, DescribleDataHelp.DB_NAME, null, DescribleDataHelp.DB_VERSION);
        }
        return SqliteHelper_Describle;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        //创建描述记录表
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TB_NAME_DESCIBLE
                + "(_id integer primary key,userId varchar,trouble varchar,time varchar)");
        Logutils.e("Database+onCreate");
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int currentVersion) {

        // updata has an empty body, so upgrading leaves the table, its columns and its rows
        // untouched.
        updata(db, oldVersion);

    }


    // 升级时不做任何处理
    private void updata(final SQLiteDatabase db, final int oldversion) {
    }

    private void dropTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS " + TB_NAME_DESCIBLE);
    }

    private void install(SQLiteDatabase db, List<DBDescribleBean> datas) {

        ContentValues values = null;
        for (DBDescribleBean dataVersion2 : datas) {
            values = new ContentValues();

            values.put("userId", dataVersion2.getUserId());
            values.put("trouble", dataVersion2.getTrouble());
            values.put("time", dataVersion2.getTime());
            values.put("type", 1);

            db.insert(TB_NAME_DESCIBLE, "_id", values);
        }
    }

    private List<DBDescribleBean> getAllDataInVersion2(SQLiteDatabase db) {

        // Reads every user's rows, sorted by the time strings in ascending text order.
        Cursor cursor = db.query(TB_NAME_DESCIBLE, null, null, null, null, null, "time");
        cursor.moveToFirst();
        List list = new ArrayList<DBDescribleBean>();


        // Reads columns by position in CREATE TABLE order and stops at the first row whose userId
        // is null.
        while (!cursor.isAfterLast() && (cursor.getString(1) != null)) {
            DBDescribleBean bean = new DBDescribleBean();
            bean.setId(cursor.getString(0));
            bean.setUserId(cursor.getString(1));
            bean.setTrouble(cursor.getString(2));
            bean.setTime(cursor.getString(3));
            list.add(bean);
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    /**
     * 修改表的字段
     *
     * @param db
     * @param oldColumn 旧的字段名
     * @param newColumn 新的字段名
     * @param type      字段类型
     */
    public void updateColumn(SQLiteDatabase db, String oldColumn, String newColumn, String type) {
        // The column is renamed in place and keeps its declared type; any exception is caught and
        // only printed.
        try {
            db.execSQL("ALTER TABLE " + TB_NAME_DESCIBLE + " RENAME COLUMN " + oldColumn + " TO " + newColumn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
