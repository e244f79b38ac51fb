/*
 * Records the current user's part searches in one SQLite table, where each entry is a history text
 * tagged with a historytype and carrying an addtime and a time. The constructor opens a writable
 * database that every method shares until Close ends it, so Close must be called last. Saving a
 * history and type pair the user already has refreshes only its time; a new pair is inserted with
 * the user id from UserUtils. Reads build DBPartHistoryBean objects from columns in table order,
 * newest time first, and the per-user lists are capped at five, either across all types or within
 * one historytype.
 */
package com.soltezo.fix.server.DBUtil;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.soltezo.fix.server.bean.entity.DBPartHistoryBean;
import com.soltezo.fix.server.utils.Logutils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchPartsHistroyDataHelp {
    /**
     * Held so each call reads the current user id from UserUtils instead of fixing it when the
     * object is built.
     */
    private Context context;

    public static String DB_NAME = "search_parts_history_temp.db";
    /**
     * Used only when getInstance returns null and the helper is constructed here.
     */
    public static int DB_VERSION = 2;
    private SqliteHelper_SearchPartsHistroy dbHelper;
    private SQLiteDatabase db;

    public SearchPartsHistroyDataHelp(Context context) {
        // A helper is built here with DB_NAME and DB_VERSION only if getInstance returns null.
        dbHelper = SqliteHelper_SearchPartsHistroy.getInstance(context);
        if (dbHelper == null)
            dbHelper = new SqliteHelper_SearchPartsHistroy(context, DB_NAME, null, DB_VERSION);
        // Opening may create or upgrade the database through the helper, and it throws if the file
        // cannot be opened.
        db = dbHelper.getWritableDatabase();
        this.context = context;
    }


    public void Close() {
        // After this neither db nor the helper can be used by this instance.
        db.close();
        dbHelper.close();
    }

    /**
     * 查询是否已有该类型的搜索记录
     *
     * @param history
     * @return
     */
    public Boolean HaveSearchHistroyInfo(String history, String historytype) {
        Boolean aBoolean = false;
        // A row counts only if both history and historytype match exactly; the userId is not
        // checked, so any user's row qualifies.
        Cursor cursor = db.query(SqliteHelper_SearchPartsHistroy.TB_NAME_PARTHISTORY, null, "history=? and historytype=?", new String[]{history, historytype}, null, null, null);
        aBoolean = cursor.moveToFirst();
        Logutils.e("HaveUserInfo  +" + aBoolean.toString());
        cursor.close();
        return aBoolean;
    }

    public List<DBPartHistoryBean> GetSearchHistroyBeanByHistory(String history) {
        // Matches the history text anywhere inside the stored value through LIKE, so % and _ in
        // the argument behave as wildcards; all types and all users are searched, latest time
        // first.
        Cursor cursor = db.query(SqliteHelper_SearchPartsHistroy.TB_NAME_PARTHISTORY, null, "history LIKE ?"
                , new String[]{"%" + history + "%"}, null, null, "time DESC");
        cursor.moveToFirst();
        List list = new ArrayList<DBPartHistoryBean>();

        // Columns are read by position: 0 _id, 1 userId, 2 history, 3 historytype, 4 addtime, 5
        // time. The loop ends at the first row with a null userId, and an empty result gives an
        // empty list.
        while (!cursor.isAfterLast() && (cursor.getString(1) != null)) {
            DBPartHistoryBean bean = new DBPartHistoryBean();
            bean.setId(cursor.getString(0));
            bean.setUserId(cursor.getString(1));
            bean.setHistory(cursor.getString(2));
            bean.setHistorytype(cursor.getString(3));
            bean.setAddtime(cursor.getString(4));
            bean.setTime(cursor.getString(5));
            list.add(bean);
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    public List<DBPartHistoryBean> GetDBPartHistoryBeanBynull() {

        String userid = UserUtils.getUserId(context);

        // Reads every historytype of the current user together, newest first.
        Cursor cursor = db.query(SqliteHelper_SearchPartsHistroy.TB_NAME_PARTHISTORY, null, "userId =?", new String[]{userid}, null, null, "time DESC");
        cursor.moveToFirst();
        List list = new ArrayList<DBPartHistoryBean>();
        List listdata = new ArrayList<DBPartHistoryBean>();

        while (!cursor.isAfterLast() && (cursor.getString(1) != null)) {
            DBPartHistoryBean bean = new DBPartHistoryBean();
            bean.setId(cursor.getString(0));
            bean.setUserId(cursor.getString(1));
            bean.setHistory(cursor.getString(2));
            bean.setHistorytype(cursor.getString(3));
            bean.setAddtime(cursor.getString(4));
            bean.setTime(cursor.getString(5));
            list.add(bean);
            cursor.moveToNext();
        }
        cursor.close();
        // Above five rows only the first five are kept; for example 8 rows return rows 0 to 4,
        // while exactly 5 rows come back unchanged.
        if (list.size() > 5) {
            listdata.add(list.get(0));
            listdata.add(list.get(1));
            listdata.add(list.get(2));
            listdata.add(list.get(3));
            listdata.add(list.get(4));
            return listdata;
        }

        return list;
    }



    public List<DBPartHistoryBean> GetDBPartHistoryBeanByType(String historytype) {

        String userid = UserUtils.getUserId(context);

        // Like GetDBPartHistoryBeanBynull, but restricted to one historytype of the current user.
        Cursor cursor = db.query(SqliteHelper_SearchPartsHistroy.TB_NAME_PARTHISTORY, null, "userId =?and historytype =?", new String[]{userid, historytype}, null, null, "time DESC");
        cursor.moveToFirst();
        List list = new ArrayList<DBPartHistoryBean>();
        List listdata = new ArrayList<DBPartHistoryBean>();

        while (!cursor.isAfterLast() && (cursor.getString(1) != null)) {
            DBPartHistoryBean bean = new DBPartHistoryBean();
            bean.setId(cursor.getString(0));
            bean.setUserId(cursor.getString(1));
            bean.setHistory(cursor.getString(2));
            bean.setHistorytype(cursor.getString(3));
            bean.setAddtime(cursor.getString(4));
            bean.setTime(cursor.getString(5));
            list.add(bean);
            cursor.moveToNext();
        }
        cursor.close();
        // Each historytype has its own five-entry cut, so a user with two types can get five rows
        // from each call.
        if (list.size() > 5) {
            listdata.add(list.get(0));
            listdata.add(list.get(1));
            listdata.add(list.get(2));
            listdata.add(list.get(3));
            listdata.add(list.get(4));
            return listdata;
        }

        return list;
    }


    /**
     * 保存搜索记录，已有记录时更新时间
     *
     * @param history
     * @param time
     * @return
     */

    public long SaveSearchHistroy(String history, String historytype, String addtime, String time, boolean Modify) {
        // The count is of the current user's rows matching this history and type pair, not of
        // the whole table.
        Cursor cursor = db.query(SqliteHelper_SearchPartsHistroy.TB_NAME_PARTHISTORY, null, "history=? and historytype=? and userId=?", new String[]{history, historytype, UserUtils.getUserId(context)}, null, null, null);
        // 游标对象至上而下第一个数据,成功返回true
        Boolean aBoolean = cursor.moveToFirst();
        long RecordsNum = cursor.getCount();
        cursor.close();
        ContentValues values = new ContentValues();
        //判断是否有重复  有
        if (aBoolean) {
            // Unlike the other history helpers, there is no Modify switch here: an existing pair
            // always goes through the update below.
            long id_update = -1;
            if (true) {
                values.put("time", time);
                // Only time changes, so addtime keeps the value given when the pair was first
                // inserted; the return value is the number of rows updated.
                id_update = db.update(SqliteHelper_SearchPartsHistroy.TB_NAME_PARTHISTORY, values, "history=? and historytype=? and userId=?", new String[]{history, historytype, UserUtils.getUserId(context)});
                Logutils.e("SaveUserInfo  + id_update  +" + id_update);
            }
            return id_update;
        }
        //没有重复的话 超过5条则删掉第一条数据
        if (RecordsNum > 5) {
            db.delete(SqliteHelper_SearchPartsHistroy.TB_NAME_PARTHISTORY, "_id=?", new String[]{
                    "1"
            });
        }
        // Null or empty history returns -1 without inserting, after the duplicate check has
        // already run.
        if (TextUtils.isEmpty(history)) {
            return -1;
        }
        values.put("userId", UserUtils.getUserId(context));
        values.put("history", history);
        values.put("historytype", historytype);
        values.put("addtime", addtime);
        values.put("time", time);
        // Returns the new row id, or -1 if SQLite rejects the insert.
        long id_insert = db.insert(SqliteHelper_SearchPartsHistroy.TB_NAME_PARTHISTORY, "_id", values);
        Logutils.e("SaveUserInfo  + id_insert  +" + id_insert);
        return id_insert;
    }

    /**
     * 删除当前用户的全部搜索记录
     */
    public int DelHistroyInfo() {
        String userid = UserUtils.getUserId(context);
        // Deletes all of the current user's rows of every historytype and returns how many went.
        int id = db.delete(SqliteHelper_SearchPartsHistroy.TB_NAME_PARTHISTORY, "userId =?", new String[]{
                userid
        });
        Logutils.e("DelUserInfo  +" + id);
        return id;
    }

    public List<DBPartHistoryBean> DelHistroyInfoById(String id,String historytype) {
        // The row is deleted by _id alone, whoever owns it; an unknown id deletes nothing.
        db.delete(SqliteHelper_SearchPartsHistroy.TB_NAME_PARTHISTORY, "_id =?", new String[]{
                id
        });

        String userid = UserUtils.getUserId(context);

        // The list returned afterwards covers only the given historytype for the current user,
        // newest first.
        Cursor cursor = db.query(SqliteHelper_SearchPartsHistroy.TB_NAME_PARTHISTORY, null, "userId =? and historytype=?", new String[]{userid,historytype}, null, null, "time DESC");
        cursor.moveToFirst();
        List list = new ArrayList<DBPartHistoryBean>();
        List listdata = new ArrayList<DBPartHistoryBean>();

        while (!cursor.isAfterLast() && (cursor.getString(1) != null)) {
            DBPartHistoryBean bean = new DBPartHistoryBean();
            bean.setId(cursor.getString(0));
            bean.setUserId(cursor.getString(1));
            bean.setHistory(cursor.getString(2));
            bean.setHistorytype(cursor.getString(3));
            bean.setAddtime(cursor.getString(4));
            bean.setTime(cursor.getString(5));
            list.add(bean);
            cursor.moveToNext();
        }
        cursor.close();
        // The same five-entry cut as in GetDBPartHistoryBeanByType applies to the list after the
        // delete.
        if (list.size() > 5) {
            listdata.add(list.get(0));
            listdata.add(list.get(1));
            listdata.add(list.get(2));
            listdata.add(list.get(3));
            listdata.add(list.get(4));
            return listdata;
        }

        return list;
    }
}
