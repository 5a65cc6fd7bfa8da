/*
 * Stores a list of strings as one JSON string under a tag in a private SharedPreferences file
 * named by the caller, and reads it back through Gson.
 */
package com.melvivo.studycat.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:sharedPreferences存储List.
 */
public class ListDataSave {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public ListDataSave(Context mContext, String preferenceName) {
        preferences = mContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public void setDataList(String tag, List<String> datalist) {
        if (null == datalist || datalist.size() <= 0)
            return;
        Gson gson = new Gson();
        String strJson = gson.toJson(datalist);
        // Clearing wipes every other tag in this preference file, so only the latest list
        // survives; a null or empty list returned above leaves stored data as it was.
        editor.clear();
        editor.putString(tag, strJson);
        editor.commit();
    }
 
    public List<String> getDataList(String tag) {
        List<String> datalist = new ArrayList<String>();
        String strJson = preferences.getString(tag, null);
        // A tag that was never saved gives a new empty list instead of null.
        if(strJson==null){
        	return datalist;
        }
        Gson gson = new Gson();
        datalist = gson.fromJson(strJson, new TypeToken<List<String>>() {
        }.getType());
        return datalist;
 
    }

}
