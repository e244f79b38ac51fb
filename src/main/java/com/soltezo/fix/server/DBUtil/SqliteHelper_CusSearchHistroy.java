package com.soltezo.fix.server.DBUtil;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.soltezo.fix.server.utils.Logutils;

/**
 * The open helper for the customer search history database; one shared instance is kept per
 * process.
 */
public class SqliteHelper_CusSearchHistroy extends SQLiteOpenHelper {
    private static SqliteHelper_CusSearchHistroy SqliteHelper_Describle;

    public static final String TB_NAME_DESCIBLE = "searchcushistroy_temp";


    /**
     * 构造一个 创建数据库表的类
     *
     * @param context 传入一个 上下文环境
     * @param name    数据库名称
     * @param factory
     * @param version 版本号
     */
    public SqliteHelper_CusSearchHistroy(Context context, String name, SQLiteDatabase.CursorFactory factory,
                                         int version) {
        super(context, name, factory, version);
    }

    /**
     * 单例当前类 获取实例
     *
     * @param context
     * @return
     */
    public static synchronized SqliteHelper_CusSearchHistroy getInstance(Context context) {
        // The first context passed in is the one held for the process; later contexts are ignored.
        if (SqliteHelper_Describle == null) {
            SqliteHelper_Describle = new SqliteHelper_CusSearchHistroy(context, SearchCusHistroyDataHelp.DB_NAME, null, SearchCusHistroyDataHelp.DB_VERSION);
        }
        return SqliteHelper_Describle;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        //创建搜索记录表
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TB_NAME_DESCIBLE
                + "(_id integer primary key,userId varchar,trouble varchar,time varchar)");
        Logutils.e("Database+onCreate");
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the table and rebuilds it, so all saved history is lost whatever the
        // old version was.
        db.execSQL("DROP TABLE IF EXISTS " + TB_NAME_DESCIBLE);
        onCreate(db);
        Logutils.e("Database+onUpgrade");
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
