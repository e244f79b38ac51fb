/*
 * Keeps a per-user history of searched trouble strings in one SQLite table, reached through the
 * shared SqliteHelper_CusSearchHistroy instance. The constructor opens a writable database once,
 * every method works on that one handle, and Close releases it, so Close has to be the last call.
 * Saves tag each row with the current user id from UserUtils, and a repeated trouble can refresh
 * its time instead of adding a row. Reads turn each row into a DBDescribleBean, newest time first,
 * and the per-user lists are cut to nine entries.
 */
package com.soltezo.fix.server.DBUtil;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.soltezo.fix.server.bean.DBDescribleBean;
import com.soltezo.fix.server.utils.Logutils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchCusHistroyDataHelp {
    /**
     * Kept so UserUtils.getUserId is asked on every call, so a change of user after construction
     * is picked up by the next save, read or delete.
     */
    private Context context;

    public static String DB_NAME = "searchcushistroy_temp.db";
    /**
     * SqliteHelper_CusSearchHistroy.getInstance opens the file with this number, and its onUpgrade
     * drops and recreates the table, so raising it wipes all stored history.
     */
    public static int DB_VERSION = 2;
    private SqliteHelper_CusSearchHistroy dbHelper;
    private SQLiteDatabase db;

    public SearchCusHistroyDataHelp(Context context) {
        // getInstance hands back one helper shared by every instance of this class, so they all
        // end up with the same database object.
        dbHelper = SqliteHelper_CusSearchHistroy.getInstance(context);
        if (dbHelper == null)
            dbHelper = new SqliteHelper_CusSearchHistroy(context, DB_NAME, null, DB_VERSION);
        // The first open of the file runs the helper's onCreate or onUpgrade, and it throws if the
        // database cannot be opened.
        db = dbHelper.getWritableDatabase();
        this.context = context;
    }


    public void Close() {
        // Closing the shared helper also closes the database that other instances got from it, so
        // no instance may use db after this.
        db.close();
        dbHelper.close();
    }

    /**
     * 查询是否已有该搜索记录
     * @param trouble
     * @return
     */
    public Boolean HaveSearchHistroyInfo(String trouble) {
        Boolean aBoolean = false;
        // Matches the trouble text exactly and ignores userId, so a row saved by any user counts.
        Cursor cursor = db.query(SqliteHelper_CusSearchHistroy.TB_NAME_DESCIBLE, null, "trouble=?", new String[]{trouble}, null, null, null);
        aBoolean = cursor.moveToFirst();
        Logutils.e("HaveUserInfo  +" + aBoolean.toString());
        cursor.close();
        return aBoolean;
    }

    public List<DBDescribleBean> GetDescribleBeanByDescrible(String describle) {
        // The text goes into a LIKE pattern, so any % or _ inside it also acts as a wildcard; rows
        // of every user match, ordered by the time strings compared as text.
        Cursor cursor = db.query(SqliteHelper_CusSearchHistroy.TB_NAME_DESCIBLE, null, "trouble LIKE ?"
                , new String[]{"%" + describle + "%"}, null, null, "time DESC");
        cursor.moveToFirst();
        List list = new ArrayList<DBDescribleBean>();

        // Column indexes follow the CREATE TABLE order (_id, userId, trouble, time). The loop
        // stops at the first row whose userId is null, and an empty cursor counts as after-last,
        // so no rows gives an empty list.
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

    public List<DBDescribleBean> GetDescribleBeanBynull() {

        String userid = UserUtils.getUserId(context);

        // Only the current user's rows are read, newest time first.
        Cursor cursor = db.query(SqliteHelper_CusSearchHistroy.TB_NAME_DESCIBLE, null, "userId =?", new String[]{userid}, null, null, "time DESC");
        cursor.moveToFirst();
        List list = new ArrayList<DBDescribleBean>();
        List listdata = new ArrayList<DBDescribleBean>();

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
        // With more than nine rows only the first nine, the newest, are returned; for example 12
        // rows give rows 0 to 8, while exactly 9 rows come back whole.
        if (list.size() > 9) {
            listdata.add(list.get(0));
            listdata.add(list.get(1));
            listdata.add(list.get(2));
            listdata.add(list.get(3));
            listdata.add(list.get(4));
            listdata.add(list.get(5));
            listdata.add(list.get(6));
            listdata.add(list.get(7));
            listdata.add(list.get(8));
            return listdata;
        }

        return list;
    }


    /**
     * 保存搜索记录，已有记录时按需更新时间
     *
     * @param trouble
     * @param time
     * @return
     */

    public long SaveSearchHistroy(String trouble, String time, boolean Modify) {
        // The count comes from the current user's rows matching this trouble, not from the size
        // of the whole table.
        Cursor cursor = db.query(SqliteHelper_CusSearchHistroy.TB_NAME_DESCIBLE, null, "trouble=? and userId=?", new String[]{trouble, UserUtils.getUserId(context)}, null, null, null);
        // 游标对象至上而下第一个数据,成功返回true
        Boolean aBoolean = cursor.moveToFirst();
        long RecordsNum = cursor.getCount();
        cursor.close();
        ContentValues values = new ContentValues();
        //判断是否有重复  有
        if (aBoolean) {
            // Stays -1 when Modify is false, so -1 here means a matching row exists and was left
            // as it was.
            long id_update = -1;
            if (Modify) {
                values.put("time", time);
                // The number of changed rows is returned rather than an id.
                id_update = db.update(SqliteHelper_CusSearchHistroy.TB_NAME_DESCIBLE, values, "trouble=? and userId=?", new String[]{trouble, UserUtils.getUserId(context)});
                Logutils.e("SaveUserInfo  + id_update  +" + id_update);
            }
            return id_update;
        }
        //没有重复的话 超过9条则删掉第一条数据
        if (RecordsNum > 9) {
            db.delete(SqliteHelper_CusSearchHistroy.TB_NAME_DESCIBLE, "_id=?", new String[]{
                    "1"
            });
        }
        // Null and empty trouble are both rejected with -1; this runs after the duplicate check,
        // so an existing empty row can still have its time updated above.
        if (TextUtils.isEmpty(trouble)) {
            return -1;
        }
        values.put("userId", UserUtils.getUserId(context));
        values.put("trouble", trouble);
        values.put("time", time);
        // Returns the new row id, which equals _id because _id is an integer primary key, or -1 if
        // the insert fails.
        long id_insert = db.insert(SqliteHelper_CusSearchHistroy.TB_NAME_DESCIBLE, "_id", values);
        Logutils.e("SaveUserInfo  + id_insert  +" + id_insert);
        return id_insert;
    }

    /**
     * 删除当前用户的全部搜索记录
     */
    public int DelHistroyInfo() {
        String userid = UserUtils.getUserId(context);
        // Returns how many rows were removed, 0 when the user had none.
        int id = db.delete(SqliteHelper_CusSearchHistroy.TB_NAME_DESCIBLE, "userId =?", new String[]{
                userid
        });
        Logutils.e("DelUserInfo  +" + id);
        return id;
    }

    public List<DBDescribleBean> DelHistroyInfoById(String id) {
        // Deletes by _id alone without checking userId; an id with no row deletes nothing and the
        // list below is still returned.
        db.delete(SqliteHelper_CusSearchHistroy.TB_NAME_DESCIBLE, "_id =?", new String[]{
                id
        });

        String userid = UserUtils.getUserId(context);

        // The remaining rows are read back the same way as in GetDescribleBeanBynull, so the
        // caller gets a list that already reflects the delete.
        Cursor cursor = db.query(SqliteHelper_CusSearchHistroy.TB_NAME_DESCIBLE, null, "userId =?", new String[]{userid}, null, null, "time DESC");
        cursor.moveToFirst();
        List list = new ArrayList<DBDescribleBean>();
        List listdata = new ArrayList<DBDescribleBean>();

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
        // Same nine-entry cut as GetDescribleBeanBynull, keeping the newest rows.
        if (list.size() > 9) {
            listdata.add(list.get(0));
            listdata.add(list.get(1));
            listdata.add(list.get(2));
            listdata.add(list.get(3));
            listdata.add(list.get(4));
            listdata.add(list.get(5));
            listdata.add(list.get(6));
            listdata.add(list.get(7));
            listdata.add(list.get(8));
            return listdata;
        }

        return list;
    }
}
