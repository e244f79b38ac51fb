/*
 * Stores and reads local user records in a SQLite table named user, whose columns hold a user id,
 * account, pwd, avatar and time. The constructor opens one writable database handle, and every
 * method shares it until Close is called, so Close must be the last call on an instance.
 * SaveUserInfo is an upsert: it calls HaveUserInfo first and then either updates the existing row
 * or inserts a new one. The three Update methods each change one column. GetUserListByUserId
 * returns rows with the newest time first.
 */
package com.soltezo.fix.server.DBUtil;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.soltezo.fix.server.bean.entity.UserBean;
import com.soltezo.fix.server.utils.Logutils;

import java.util.ArrayList;
import java.util.List;

public class DataUserHelper {

    /**
     * These two values are read only when SqliteUserHelper.getInstance returns null and a helper
     * has to be built here.
     */
    public static String DB_NAME = "user.db"; //保存的数据库文件名
    public static int DB_VERSION = 2; //数据库版本
    private SQLiteDatabase db;
    private SqliteUserHelper dbHelper;

    public DataUserHelper(Context context) {

        // The shared helper is preferred, and a new one is made only as a fallback. Both paths end
        // with dbHelper set before getWritableDatabase is called.
        dbHelper = SqliteUserHelper.getInstance(context);
        if (dbHelper == null) {
            dbHelper = new SqliteUserHelper(context, DB_NAME, null, DB_VERSION);
        }
        db = dbHelper.getWritableDatabase();
    }

    public void Close() {
        db.close();
        dbHelper.close();
    }

    /**
     * Columns are read by position: 1 is the user id, 2 the account, 3 pwd and 4 the avatar.
     * Column 0 and the time column are not copied into the bean.
     */
    public List<UserBean> GetUserListByUserId(Boolean isUserId) {
        List<UserBean> bls = new ArrayList<UserBean>();
        Cursor cr = db.query("user", null, null, null, null, null, "time DESC");
        cr.moveToFirst();
        while (!cr.isAfterLast()) {

            // The loop ends at the first row whose user id is null, so any rows after it are not
            // returned even when they hold data.
            if (cr.getString(1) == null) {
                break;
            } else {
                UserBean userBean = new UserBean();
                userBean.setUser_id(cr.getString(1));
                userBean.setMy_account(cr.getString(2));
                userBean.setPwd(cr.getString(3));
                userBean.setAvatar(cr.getString(4));
                bls.add(userBean);
                cr.moveToNext();
            }

        }
        cr.close();
        return bls;

    }

    public Boolean HaveUserInfo(String userId) {
        Boolean ret = false;
        Cursor cr = db.query("user", null, "userId=?", new String[]{userId}, null, null, null);
        // moveToFirst is false on an empty cursor, so the result is true exactly when at least one
        // row has this userId.
        ret = cr.moveToFirst();
        Logutils.e("HaveUserInfo  +" + ret.toString());
        cr.close();
        return ret;
    }

    public int UpdateUserAccountInfo(String account, String user_id) {
        ContentValues values = new ContentValues();
        values.put("account", account);
        // The result is the number of rows changed. When no row has this user id it is 0, and
        // nothing is inserted.
        int id_updata = db.update("user", values, "userId=?", new String[]{user_id});
        Logutils.e("UpdateUserInfo2  +" + id_updata);
        return id_updata;
    }

    public int UpdateUserPwdInfo(String pwd, String user_id) {
        ContentValues values = new ContentValues();
        values.put("pwd", pwd);
        int id_updata = db.update("user", values, "userId=?", new String[]{user_id});
        Logutils.e("UpdateUserInfo2  +" + id_updata);
        return id_updata;
    }

    public int UpdateUserAvatarInfo(String avatar, String user_id) {
        ContentValues values = new ContentValues();
        values.put("avatar", avatar);
        int id_updata = db.update("user", values, "userId=?", new String[]{user_id});
        Logutils.e("UpdateUserInfo2  +" + id_updata);
        return id_updata;
    }

    /**
     * The Long result depends on the path. It is -1 for a null bean, an update row count for a
     * known user, or a new row id for a new user, which is -1 if the insert fails.
     */
    public Long SaveUserInfo(UserBean userBean) {
        ContentValues values = new ContentValues();

        if (userBean == null) {
            return Long.valueOf(-1);
        }

        if (HaveUserInfo(userBean.getUser_id())) {
            // On update, time is always overwritten, but pwd, avatar and account change only when
            // non-empty. For example, a bean with an empty pwd keeps the stored pwd.
            values.put("time", userBean.getTime());

            if (!TextUtils.isEmpty(userBean.getPwd())) {
                values.put("pwd", userBean.getPwd());
            }

            if (!TextUtils.isEmpty(userBean.getAvatar())) {
                values.put("avatar", userBean.getAvatar());
            }

            if (!TextUtils.isEmpty(userBean.getMy_account())) {
                values.put("account", userBean.getMy_account());
            }

            int id_updata = db.update("user", values, "userId=?", new String[]{userBean.getUser_id()});
            Logutils.e("SaveUserInfo  + id_update  +" + id_updata);
            return Long.valueOf(id_updata);
        } else {
            values.put("userId", userBean.getUser_id());
            values.put("account", userBean.getMy_account());
            values.put("pwd", userBean.getPwd());
            values.put("avatar", userBean.getAvatar());
            values.put("time", userBean.getTime());

            // _id is given as the null-column hack, so the insert still succeeds if every value in
            // the ContentValues is null.
            long id = db.insert("user", "_id", values);   //返回id
            Logutils.e("SaveUserInfo  +" + id);
            return id;
        }
    }


    public int DelUserInfo(String userId) {
        // Returns how many rows were removed, which is 0 for an unknown user id.
        int id_del = db.delete("user", "userId=?", new String[]{userId});
        Logutils.e("DelUserInfo  +" + id_del);
        return id_del;
    }


}
