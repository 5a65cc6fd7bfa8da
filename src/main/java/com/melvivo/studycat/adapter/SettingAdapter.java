/*
 * Shows one settings row per title string. Only the row whose title equals the customer-service
 * literal shows its subtitle and hides its arrow. Every other row shows the arrow and hides the
 * subtitle.
 */
package com.melvivo.studycat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvivo.studycat.R;

import java.util.List;

public class SettingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SettingAdapter(List<String> data) {
        super(R.layout.adapter_setting, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.setting_adapter_title, item);
        // Both views are set on every bind, so a recycled row never keeps the other case's
        // visibility.
        if ("联系客服".equals(item)) {
            helper.setVisible(R.id.setting_adapter_arrow, false);
            helper.setVisible(R.id.tvSubTitle, true);
        } else {
            helper.setVisible(R.id.setting_adapter_arrow, true);
            helper.setVisible(R.id.tvSubTitle, false);
        }
    }
}
