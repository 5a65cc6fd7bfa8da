/*
 * Stores a list as one JSON string under a tag in a private SharedPreferences file and reads it
 * back with Gson. The constructor opens the file and keeps a single editor that every save reuses.
 * setDataList wipes the whole file before writing, so only the most recently saved tag stays
 * stored. getDataList rebuilds the list from the stored JSON using the element class.
 */
package com.melvivo.studycat.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/** 处理List<todobackBean> **/
public class ListTodoDataSave {

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    /**
     * @param contexts 上下文
     * @param name 存储文件名
     */
    public ListTodoDataSave(Context contexts, String name) {

        preferences = contexts.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * 存储
     */
    public <TodoBackbean> void setDataList(String tag, List<TodoBackbean> datalist) {
        // A null or empty list returns early, so the previously stored value is left as it was.
        if (null ==  datalist || datalist.size() <= 0) {
            return;
        }
        //转换成json数据，再保存
        String strJson = new Gson().toJson(datalist);
        // clear() removes every key in this file, not just tag, before the new value is written.
        editor.clear();
        editor.putString(tag, strJson);
        editor.commit();
    }

    /**
     * 获取保存的数据
     *
     * @param cls the element class, which the erased type variable can't give Gson
     */
    public <TodoBackbean> List<TodoBackbean> getDataList(String tag, Class<TodoBackbean> cls) {
        List<TodoBackbean> datalist = new ArrayList< >();
        String strJson = preferences.getString(tag, null);
        // A tag that was never saved yields a new empty list instead of a parse attempt.
        if (null == strJson) {
            return datalist;
        }
        Gson gson = new Gson();
        datalist = gson.fromJson(strJson, TypeToken.getParameterized(List.class, cls).getType());
        return datalist;
    }
}
