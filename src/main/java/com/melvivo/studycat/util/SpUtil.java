/*
 * Reads and writes settings in the private SharedPreferences file FILE_NAME; overloads take
 * another file name. setParam and getParam choose the typed put or get call from the runtime class
 * of the value or default (String, Integer, Boolean, Float or Long), and obtain preferences from
 * BaseApp.getInstance(). The other methods use the Context passed in. setParam writes
 * synchronously with commit, while remove and clear go through SharedPreferencesCompat, which
 * calls Editor.apply by reflection and falls back to commit.
 */
package com.melvivo.studycat.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.melvivo.studycat.base.BaseApp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * SharedPreferences 工具类
 */
public class SpUtil {
    private static final String FILE_NAME = "share_date";

    /**
     * 保存数据，根据数据的具体类型调用相对的put方法
     */
    public static void setParam(String key, Object object) {

        // object must be non-null. A type outside the five leaves the editor empty, so the commit
        // below writes nothing.
        String type = object.getClass().getSimpleName();
        SharedPreferences sharedPreferences =BaseApp.getInstance().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }
        // commit blocks until the write finishes. Its success flag is not checked.
        editor.commit();
    }

    /**
     * 得到保存数据的的方法，根据默认值得到保存的数据的具体类型，然后调用相对的get方法获取值
     */
    public static Object getParam(String key, Object defaultObject) {
        // The default's class picks the getter. A stored value of another type makes
        // SharedPreferences throw ClassCastException, and a null default fails here.
        String type = defaultObject.getClass().getSimpleName();
        SharedPreferences sharedPreferences = BaseApp.getInstance().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        if ("String".equals(type)) {
            String defaultStr= (String) defaultObject;
            // Reads twice. A null result becomes the empty string; otherwise the stored value, or
            // the default when the key is absent, is returned.
            if(sharedPreferences.getString(key, defaultStr)!=null){
                return sharedPreferences.getString(key, defaultStr);
            }
            return "";

        } else if ("Integer".equals(type)) {
            return sharedPreferences.getInt(key, (Integer) defaultObject);
        } else if ("Boolean".equals(type)) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultObject);
        } else if ("Float".equals(type)) {
            return sharedPreferences.getFloat(key, (Float) defaultObject);
        } else if ("Long".equals(type)) {
            return sharedPreferences.getLong(key, (Long) defaultObject);
        }
        // A default of any other type yields null without reading.
        return null;
    }

    /**
     * 移除指定 key的值
     */
    public static void remove(Context context, String key) {
        remove(context, FILE_NAME, key);
    }

    public static void remove(Context context, String spName, String key) {
        SharedPreferences sp = context.getSharedPreferences(spName,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        // The in-memory preferences change at once; with apply, the disk write happens later in
        // the background.
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 清空 文件下面的所以数据
     */
    public static void clear(Context context) {
        clear(context, FILE_NAME);
    }

    public static void clear(Context context, String spName) {
        SharedPreferences sp = context.getSharedPreferences(spName,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 查询 是否包含某个字段
     */
    public static boolean contains(Context context, String key) {
        return contains(context, FILE_NAME, key);
    }

    public static boolean contains(Context context, String spName, String key) {
        SharedPreferences sp = context.getSharedPreferences(spName,
                Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * 返回所有的键值对
     */
    public static Map<String, ?> getAll(Context context) {
        return getAll(context, FILE_NAME);
    }

    public static Map<String, ?> getAll(Context context, String spName) {
        SharedPreferences sp = context.getSharedPreferences(spName,
                Context.MODE_PRIVATE);
        return sp.getAll();
    }

    /**
     * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
     */
    private static class SharedPreferencesCompat {
        /**
         * Resolved once, when this nested class is first used, and reused by every apply call.
         */
        private static final Method sApplyMethod = findApplyMethod();

        /**
         * 反射查找apply的方法
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                // Looks for a public no-argument apply on Editor. If there is none, the method
                // stays null and commit is used.
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }

            return null;
        }

        /**
         * 如果找到则使用apply执行，否则使用commit
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    // Returns only after a successful call. Any of the exceptions caught below
                    // falls through to commit.
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            // Reached when apply is unavailable or its reflective call threw.
            editor.commit();
        }
    }

}
