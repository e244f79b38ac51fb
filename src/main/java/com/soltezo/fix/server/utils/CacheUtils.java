/*
 * Static wrapper over a single private SharedPreferences file named "config". It reads and writes
 * boolean, string, int and long values by key.
 */
package com.soltezo.fix.server.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class CacheUtils {
    private static final String CACHE_FILE="config";
    /**
     * The handle is created lazily from whichever Context reaches a method first and is then
     * reused, so later contexts are ignored.
     */
    private static SharedPreferences sp;
    private CacheUtils(){}
    public static void putBoolean(Context context, String key, boolean value){
        if (sp==null) sp=context.getSharedPreferences(CACHE_FILE,Context.MODE_PRIVATE);
        // commit writes the change synchronously before returning, and its success flag is
        // discarded. The other put methods follow the same pattern.
        sp.edit().putBoolean(key,value).commit();
    }
    public static boolean getBoolean(Context context, String key,boolean defValue){
        if (sp==null) sp=context.getSharedPreferences(CACHE_FILE,Context.MODE_PRIVATE);
        return sp.getBoolean(key,defValue);
    }
    public static void putString(Context context, String key, String value){
        if (sp==null) sp=context.getSharedPreferences(CACHE_FILE,Context.MODE_PRIVATE);
        sp.edit().putString(key,value).commit();
    }
    /**
     * A null or empty value is skipped entirely, so any string already stored under the key stays.
     * putString would overwrite it instead.
     */
    public static void putStringEmpty(Context context, String key, String value){
        if (!TextUtils.isEmpty(value)){
            if (sp==null) sp=context.getSharedPreferences(CACHE_FILE,Context.MODE_PRIVATE);
            sp.edit().putString(key,value).commit();
        }
    }
    /**
     * Getters return defValue when the key is absent. Reading a key that was stored as another
     * type throws ClassCastException.
     */
    public static String getString(Context context, String key,String defValue){
        if (sp==null) sp=context.getSharedPreferences(CACHE_FILE,Context.MODE_PRIVATE);
        return sp.getString(key,defValue);
    }
    public static void putInt(Context context, String key, int value){
        if (sp==null) sp=context.getSharedPreferences(CACHE_FILE,Context.MODE_PRIVATE);
        sp.edit().putInt(key,value).commit();
    }
    public static int getInt(Context context, String key,int defValue){
        if (sp==null) sp=context.getSharedPreferences(CACHE_FILE,Context.MODE_PRIVATE);
        return sp.getInt(key,defValue);
    }
    public static void putLong(Context context, String key, long value){
        if (sp==null) sp=context.getSharedPreferences(CACHE_FILE,Context.MODE_PRIVATE);
        sp.edit().putLong(key,value).commit();
    }
    public static long getLong(Context context, String key,long defValue){
        if (sp==null) sp=context.getSharedPreferences(CACHE_FILE,Context.MODE_PRIVATE);
        return sp.getLong(key,defValue);
    }
}
