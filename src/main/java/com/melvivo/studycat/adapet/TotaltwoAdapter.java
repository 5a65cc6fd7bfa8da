/*
 * Binds each atlas entry into an item_retaltwo row with a title and six columns, each holding up
 * to two name labels with a divider view beside them. item.getValue() supplies one list per
 * column, read by index 0 to 5, and every column follows the same rule based on its list's size.
 * The twelve labels are registered as child-click targets on each bind. setOnClickListener
 * separately stores a callback of the nested OnClickListener type in mClickListener.
 */
package com.melvivo.studycat.adapet;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.TotaltwoInfo;

import java.util.List;

public class TotaltwoAdapter extends BaseQuickAdapter<TotaltwoInfo.DataBean.AtlasMidVoListBean, BaseViewHolder> {
    /**
     * Holds the callback passed to setOnClickListener; it stays null until that method is called.
     */
    private OnClickListener mClickListener;

    public TotaltwoAdapter(List<TotaltwoInfo.DataBean.AtlasMidVoListBean> data) {
        super(R.layout.item_retaltwo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TotaltwoInfo.DataBean.AtlasMidVoListBean item) {
        // The row title is the entry's key.
        helper.setText(R.id.tv_tile, item.getKey());
        TextView tv_lie1_1 = helper.getView(R.id.tv_lie1_1);
        View view_lie1 = helper.getView(R.id.view_lie1);
        TextView tv_lie1_2 = helper.getView(R.id.tv_lie1_2);
        TextView tv_lie2_1 = helper.getView(R.id.tv_lie2_1);
        View view_lie2 = helper.getView(R.id.view_lie2);
        TextView tv_lie2_2 = helper.getView(R.id.tv_lie2_2);
        TextView tv_lie3_1 = helper.getView(R.id.tv_lie3_1);
        View view_lie3 = helper.getView(R.id.view_lie3);
        TextView tv_lie3_2 = helper.getView(R.id.tv_lie3_2);
        TextView tv_lie4_1 = helper.getView(R.id.tv_lie4_1);
        View view_lie4 = helper.getView(R.id.view_lie4);
        TextView tv_lie4_2 = helper.getView(R.id.tv_lie4_2);
        TextView tv_lie5_1 = helper.getView(R.id.tv_lie5_1);
        View view_lie5 = helper.getView(R.id.view_lie5);
        TextView tv_lie5_2 = helper.getView(R.id.tv_lie5_2);
        TextView tv_lie6_1 = helper.getView(R.id.tv_lie6_1);
        View view_lie6 = helper.getView(R.id.view_lie6);
        TextView tv_lie6_2 = helper.getView(R.id.tv_lie6_2);
        // Each label becomes its own child-click target, so a tap is reported with that label's
        // view id and the row position rather than as a click on the whole row.
        helper.addOnClickListener(R.id.tv_lie1_1);
        helper.addOnClickListener(R.id.tv_lie1_2);
        helper.addOnClickListener(R.id.tv_lie2_1);
        helper.addOnClickListener(R.id.tv_lie2_2);
        helper.addOnClickListener(R.id.tv_lie3_1);
        helper.addOnClickListener(R.id.tv_lie3_2);
        helper.addOnClickListener(R.id.tv_lie4_1);
        helper.addOnClickListener(R.id.tv_lie4_2);
        helper.addOnClickListener(R.id.tv_lie5_1);
        helper.addOnClickListener(R.id.tv_lie5_2);
        helper.addOnClickListener(R.id.tv_lie6_1);
        helper.addOnClickListener(R.id.tv_lie6_2);

        // Precondition: getValue() must hold at least six lists and none may be null, since
        // indexes 0 to 5 are read without checks; fewer lists throw IndexOutOfBoundsException.
        // Each column follows this rule. An empty list hides both labels but shows the divider.
        // One entry shows only the first label and hides the second label and the divider. Two or
        // more entries show the first two names; for example, a list of three names shows names 0
        // and 1, and the third is never displayed.
        if (!item.getValue().get(0).isEmpty()){
            if (item.getValue().get(0).size()>=2){
                //两个数据
                tv_lie1_1.setText(item.getValue().get(0).get(0).getName());
                tv_lie1_2.setText(item.getValue().get(0).get(1).getName());
                tv_lie1_1.setVisibility(View.VISIBLE);
                tv_lie1_2.setVisibility(View.VISIBLE);
                view_lie1.setVisibility(View.VISIBLE);
            }else {
                //只有一个数据
                tv_lie1_1.setText(item.getValue().get(0).get(0).getName());
                tv_lie1_1.setVisibility(View.VISIBLE);
                tv_lie1_2.setVisibility(View.GONE);
                view_lie1.setVisibility(View.GONE);
            }
        }else {
            // Both labels are only hidden here and keep any earlier text, while the divider is
            // explicitly made visible.
            tv_lie1_1.setVisibility(View.GONE);
            tv_lie1_2.setVisibility(View.GONE);
            view_lie1.setVisibility(View.VISIBLE);
        }
        // The second column applies the same rule to list 1 and its own labels and divider.
        if (!item.getValue().get(1).isEmpty()){
            if (item.getValue().get(1).size()>=2){
                //两个数据
                List<TotaltwoInfo.DataBean.AtlasMidVoListBean.ValueBean> list = item.getValue().get(1);
                Log.e(TAG, "convert: "+ list.toArray());
                tv_lie2_1.setText(item.getValue().get(1).get(0).getName());
                tv_lie2_2.setText(item.getValue().get(1).get(1).getName());
                tv_lie2_1.setVisibility(View.VISIBLE);
                tv_lie2_2.setVisibility(View.VISIBLE);
                view_lie2.setVisibility(View.VISIBLE);
            }else {
                //只有一个数据
                tv_lie2_1.setText(item.getValue().get(1).get(0).getName());
                tv_lie2_1.setVisibility(View.VISIBLE);
                tv_lie2_2.setVisibility(View.GONE);
                view_lie2.setVisibility(View.GONE);
            }
        }else {
            tv_lie2_1.setVisibility(View.GONE);
            tv_lie2_2.setVisibility(View.GONE);
            view_lie2.setVisibility(View.VISIBLE);
        }
        // The third column applies the same rule to list 2.
        if (!item.getValue().get(2).isEmpty()){
            if (item.getValue().get(2).size()>=2){
                //两个数据
                tv_lie3_1.setText(item.getValue().get(2).get(0).getName());
                tv_lie3_2.setText(item.getValue().get(2).get(1).getName());
                tv_lie3_1.setVisibility(View.VISIBLE);
                tv_lie3_2.setVisibility(View.VISIBLE);
                view_lie3.setVisibility(View.VISIBLE);
            }else {
                //只有一个数据
                tv_lie3_1.setText(item.getValue().get(2).get(0).getName());
                tv_lie3_1.setVisibility(View.VISIBLE);
                tv_lie3_2.setVisibility(View.GONE);
                view_lie3.setVisibility(View.GONE);
            }
        }else {
            tv_lie3_1.setVisibility(View.GONE);
            tv_lie3_2.setVisibility(View.GONE);
            view_lie3.setVisibility(View.VISIBLE);
        }
        // The fourth column applies the same rule to list 3.
        if (!item.getValue().get(3).isEmpty()){
            if (item.getValue().get(3).size()>=2){
                //两个数据
                tv_lie4_1.setText(item.getValue().get(3).get(0).getName());
                tv_lie4_2.setText(item.getValue().get(3).get(1).getName());
                tv_lie4_1.setVisibility(View.VISIBLE);
                tv_lie4_2.setVisibility(View.VISIBLE);
                view_lie4.setVisibility(View.VISIBLE);
            }else {
                //只有一个数据
                tv_lie4_1.setText(item.getValue().get(3).get(0).getName());
                tv_lie4_1.setVisibility(View.VISIBLE);
                tv_lie4_2.setVisibility(View.GONE);
                view_lie4.setVisibility(View.GONE);
            }
        }else {
            tv_lie4_1.setVisibility(View.GONE);
            tv_lie4_2.setVisibility(View.GONE);
            view_lie4.setVisibility(View.VISIBLE);
        }
        // The fifth column applies the same rule to list 4.
        if (!item.getValue().get(4).isEmpty()){
            if (item.getValue().get(4).size()>=2){
                //两个数据
                tv_lie5_1.setText(item.getValue().get(4).get(0).getName());
                tv_lie5_2.setText(item.getValue().get(4).get(1).getName());
                tv_lie5_1.setVisibility(View.VISIBLE);
                tv_lie5_2.setVisibility(View.VISIBLE);
                view_lie5.setVisibility(View.VISIBLE);
            }else {
                //只有一个数据
                tv_lie5_1.setText(item.getValue().get(4).get(0).getName());
                tv_lie5_1.setVisibility(View.VISIBLE);
                tv_lie5_2.setVisibility(View.GONE);
                view_lie5.setVisibility(View.GONE);
            }
        }else {
            tv_lie5_1.setVisibility(View.GONE);
            tv_lie5_2.setVisibility(View.GONE);
            view_lie5.setVisibility(View.VISIBLE);
        }
        // The sixth column reads list 5, the highest index, which sets the minimum of six lists.
        if (!item.getValue().get(5).isEmpty()){
            if (item.getValue().get(5).size()>=2){
                //两个数据
                tv_lie6_1.setText(item.getValue().get(5).get(0).getName());
                tv_lie6_2.setText(item.getValue().get(5).get(1).getName());
                tv_lie6_1.setVisibility(View.VISIBLE);
                tv_lie6_2.setVisibility(View.VISIBLE);
                view_lie6.setVisibility(View.VISIBLE);
            }else {
                //只有一个数据
                tv_lie6_1.setText(item.getValue().get(5).get(0).getName());
                tv_lie6_1.setVisibility(View.VISIBLE);
                tv_lie6_2.setVisibility(View.GONE);
                view_lie6.setVisibility(View.GONE);
            }
        }else {
            tv_lie6_1.setVisibility(View.GONE);
            tv_lie6_2.setVisibility(View.GONE);
            view_lie6.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A later call replaces any earlier callback, and passing null clears it.
     */
    public void setOnClickListener(OnClickListener listener){
        mClickListener = listener;
    }

    /**
     * Callback for a label tap: it receives the tapped view, the row position, a name and an id as
     * strings, and an int question id.
     */
    public interface OnClickListener{
        public void OnClickListener(View view, int position,String textname,String textid,int questionId);
    }

}
