/*
 * Shows a list of maps, each giving one row an icon and a title.
 */
package com.melvivo.studycat.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvivo.studycat.R;

import java.util.List;
import java.util.Map;

public class MyAdapter extends BaseQuickAdapter<Map<String,Object>, BaseViewHolder> {
    public MyAdapter(List<Map<String,Object>> data) {
        super(R.layout.adapter_my, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        ImageView imageView = helper.<ImageView>getView(R.id.adapter_my_icon);
        // The "icon" value must be an Integer resource id. A missing key yields null, and unboxing
        // that throws.
        imageView.setImageResource((Integer) item.get("icon"));
        helper.setText(R.id.adapter_my_title, (String) item.get("title"));
    }
}
