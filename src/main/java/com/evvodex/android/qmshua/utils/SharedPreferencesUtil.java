/*
 * Keeps one SharedPreferences file, "QuizGameSP", behind a lazily built singleton. getInstance
 * creates it on first use through SSApplication.getContext(). Every put method writes through one
 * shared Editor and commits at once. The getters read the same file and return the caller's
 * default, or an empty string from getString, when a key is absent.
 */
package com.evvodex.android.qmshua.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evvodex.android.qmshua.SSApplication;

public class SharedPreferencesUtil {
    public static final String CONFIG_LOOK_CLAUSE = "config_look_clause";

    private SharedPreferences sharedReadable;
    private SharedPreferences.Editor sharedWritable;

    private static SharedPreferencesUtil sInstance;


    private SharedPreferencesUtil() {
        sharedReadable = SSApplication.getContext().getSharedPreferences("QuizGameSP", Context.MODE_MULTI_PROCESS);
        sharedWritable = sharedReadable.edit();
    }

    private SharedPreferencesUtil(Context context) {
        sharedReadable = context.getSharedPreferences("QuizGameSP", Context.MODE_MULTI_PROCESS);
        sharedWritable = sharedReadable.edit();
    }

    public static SharedPreferencesUtil getInstance(){
        // The outer check skips locking once the instance exists; the inner check, under the class
        // lock, stops two threads that both saw null from each creating one.
        if (sInstance == null) {
            synchronized (SharedPreferencesUtil.class) {
                if (sInstance == null) {
                    sInstance = new SharedPreferencesUtil();
                }
            }
        }
        return sInstance;
    }

    public String getString(String key) {
        return sharedReadable.getString(key, "");
    }

    public void putString(String key, String value) {
        sharedWritable.putString(key, value);
        // commit writes synchronously on the calling thread, and its success flag is not passed
        // back to callers.
        sharedWritable.commit();
    }

    public void putInt(String key, int value) {
        sharedWritable.putInt(key, value);
        sharedWritable.commit();
    }

    public void putLong(String key, long value) {
        sharedWritable.putLong(key, value);
        sharedWritable.commit();
    }

    public void putFloat(String key, float value) {
        sharedWritable.putFloat(key, value);
        sharedWritable.commit();
    }

    public void putBoolean(String key, boolean value) {
        sharedWritable.putBoolean(key, value);
        sharedWritable.commit();
    }


    public int getInt(String key, int defValue) {
        return sharedReadable.getInt(key, defValue);
    }

    public Long getLong(String key, long defValue) {
        // The primitive value is autoboxed, so the returned Long is never null.
        return sharedReadable.getLong(key, defValue);
    }

    public float getFloat(String key, float defValue) {
        return sharedReadable.getFloat(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sharedReadable.getBoolean(key, defValue);
    }

    public void delete(String key) {
        sharedWritable.remove(key);
        sharedWritable.commit();
    }
}
