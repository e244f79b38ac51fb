/*
 * Keeps a history of entered trouble texts in the describle_temp table. Each row holds an id,
 * userId, trouble text and time at positions 0 to 3, and a type column at position 4 is read when
 * the database version is 3. The constructor opens one writable handle and keeps the Context so
 * UserUtils.getUserId can supply the current user. SaveDescrible either refreshes the time of an
 * existing entry for that user or inserts a new one. The two lookup methods return at most five
 * trouble strings, newest first: one matches a substring across all users, the other lists the
 * current user's entries.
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

public class DescribleDataHelp {

    /**
     * These values are used only when SqliteHelper_Describle.getInstance returns null.
     */
    public static String DB_NAME = "describle_temp.db"; // 保存的数据库文件名
    public static int DB_VERSION = 2; // 数据库版本
    private SQLiteDatabase db;
    private SqliteHelper_Describle dbHelper;
    private Context context;
    public DescribleDataHelp(Context context) {
        dbHelper = SqliteHelper_Describle.getInstance(context);
        if (dbHelper == null) {
            dbHelper = new SqliteHelper_Describle(context, DB_NAME, null,
                    DB_VERSION);
        }
        this.db = dbHelper.getWritableDatabase();
        this.context=context;
    }

    public void Close() {
        db.close();
        dbHelper.close();
    }

    /**
     * Matches the exact trouble text for any user, unlike SaveDescrible, which also filters by the
     * current user.
     */
    public Boolean HaveDescribleInfo(String trouble) {
        Boolean ret = false;
        Cursor cr = db.query("describle_temp", null, "trouble=?", new String[]{trouble}, null, null, null);
        ret = cr.moveToFirst();
        Logutils.e("HaveUserInfo  +" + ret.toString());
        cr.close();
        return ret;
    }

    public List<String> GetDescribleBeanByDescrible(String trouble) {
        // The input is wrapped in % wildcards, so "pump" matches "water pump leak". A % or _
        // inside the input also acts as a wildcard. Rows from every user are searched.
        Cursor cr = db.query("describle_temp", null, "trouble LIKE ?", new String[]{"%"+trouble+"%"}, null, null, "time DESC");
        cr.moveToFirst();
        List<String> dbDescribleBen = new ArrayList<String>();
        while (!cr.isAfterLast()) {
            // Reading stops at the first row with a null userId, and later rows are skipped.
            if (cr.getString(1) == null) {
                break;
            } else {
                // The bean is filled from the row, but only its trouble text is added to the
                // result list.
                DBDescribleBean dbDescribleBeann = new DBDescribleBean();
                dbDescribleBeann.setId(cr.getString(0));
                dbDescribleBeann.setUserId(cr.getString(1));
                dbDescribleBeann.setTrouble(cr.getString(2));
                dbDescribleBeann.setTime(cr.getString(3));
                dbDescribleBen.add(dbDescribleBeann.getTrouble());
                cr.moveToNext();
            }
        }
        cr.close();
        // Results are cut to the first five. For example, eight matches sorted by time DESC return
        // the five newest, while five or fewer are returned unchanged.
        if (dbDescribleBen.size() > 5) {
            List<String> dbDescribleBeanTrouble = new ArrayList<String>();
            dbDescribleBeanTrouble.add(dbDescribleBen.get(0));
            dbDescribleBeanTrouble.add(dbDescribleBen.get(1));
            dbDescribleBeanTrouble.add(dbDescribleBen.get(2));
            dbDescribleBeanTrouble.add(dbDescribleBen.get(3));
            dbDescribleBeanTrouble.add(dbDescribleBen.get(4));
            return dbDescribleBeanTrouble;
        } else {
            return dbDescribleBen;
        }

    }
    /**
     * Same reading and five-item cap as the substring search, restricted to rows of the user id
     * taken from UserUtils.
     */
    public List<String> GetDescribleBeanBynull() {
        String userID = UserUtils.getUserId(context);
        Cursor cr = db.query("describle_temp", null, "userId =?", new String[]{userID}, null, null, "time DESC");
        cr.moveToFirst();
        List<String> dbDescribleBen = new ArrayList<String>();
        while (!cr.isAfterLast()) {
            if (cr.getString(1) == null) {
                break;
            } else {
                DBDescribleBean dbDescribleBeann = new DBDescribleBean();
                dbDescribleBeann.setId(cr.getString(0));
                dbDescribleBeann.setUserId(cr.getString(1));
                dbDescribleBeann.setTrouble(cr.getString(2));
                dbDescribleBeann.setTime(cr.getString(3));
                dbDescribleBen.add(dbDescribleBeann.getTrouble());
                cr.moveToNext();
            }
        }
        cr.close();
        if (dbDescribleBen.size() > 5) {
            List<String> dbDescribleBeanTrouble = new ArrayList<String>();
            dbDescribleBeanTrouble.add(dbDescribleBen.get(0));
            dbDescribleBeanTrouble.add(dbDescribleBen.get(1));
            dbDescribleBeanTrouble.add(dbDescribleBen.get(2));
            dbDescribleBeanTrouble.add(dbDescribleBen.get(3));
            dbDescribleBeanTrouble.add(dbDescribleBen.get(4));
            return dbDescribleBeanTrouble;
        } else {
            return dbDescribleBen;
        }

    }

    /**
     * When the current user already has this trouble text, only its time is refreshed and the
     * updated row count is returned. Otherwise a row is inserted for the current user.
     */
    public long SaveDescrible(String trouble, String time) {
        long cr_count;
        boolean cr_null;
        // The existence check filters by both the trouble text and the current user, so the same
        // text saved by another user does not count.
        Cursor cr = db.query("describle_temp", null, "trouble=? and userId=?", new String[]{trouble, UserUtils.getUserId(context)}, null, null, null);
        cr_null = cr.moveToFirst();
        cr_count = cr.getCount();
        cr.close();
        ContentValues values = new ContentValues();
        // If a matching row exists, only its time changes and the updated row count is returned.
        // Otherwise a new row id is returned, or -1 on failure. Callers cannot tell a count of 1
        // from row id 1.
        if (cr_null) {
            values.put("time", time);
            int id_updata = db.update("describle_temp", values, "trouble=? and userId=?", new String[]{trouble, UserUtils.getUserId(context)});
            Logutils.e("SaveUserInfo  + id_update  +" + id_updata);
            return id_updata;
        } else {
            if (cr_count >= 100) {
                db.delete("describle_temp", "_id=?", new String[]{"1"});
            }
            // Empty trouble text is refused on the insert path only and returns -1. An existing
            // empty-text row would still have its time updated above.
            if (TextUtils.isEmpty(trouble)) {
                return Long.valueOf(-1);
            }
            values.put("userId", UserUtils.getUserId(context));
            values.put("trouble", trouble);
            values.put("time", time);
            long id = db.insert("describle_temp", "_id", values);
            Logutils.e("SaveUserInfo  + id_insert  +" + id);
            return id;
        }
    }

    public List<DBDescribleBean> GetAllDescrible() {
        List<DBDescribleBean> bls = new ArrayList<DBDescribleBean>();
        // The whole table is read across all users, ordered by time ascending, which is the
        // reverse of the lookup methods.
        Cursor cr = db.query("describle_temp", null, null, null, null, null,
                "time");
        cr.moveToFirst();
        int version = db.getVersion();
        Logutils.e(version +"");
        while (!cr.isAfterLast()) {
            if (cr.getString(1) == null) {
                break;
            } else {
                DBDescribleBean describleBean = new DBDescribleBean();
                describleBean.setId(cr.getString(0));
                describleBean.setUserId(cr.getString(1));
                describleBean.setTrouble(cr.getString(2));
                describleBean.setTime(cr.getString(3));
                // The type column at index 4 is read only when the open database reports version
                // 3. Otherwise the bean keeps its default type.
                if (db.getVersion() == 3){
                    describleBean.setType(cr.getInt(4));
                }
                bls.add(describleBean);
                cr.moveToNext();
            }
        }
        cr.close();
        return bls;
    }
}
