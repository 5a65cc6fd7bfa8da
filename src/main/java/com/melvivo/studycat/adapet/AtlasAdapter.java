/*
 * Renders each atlas entry as a titled card with six rows, and each row shows up to two tappable
 * labels with a divider view between them. convert reads the entry's value list as a list of rows,
 * and row indices 0 to 5 feed the tvLieN_1, viewLieN and tvLieN_2 views of the matching number. It
 * passes every label it shows to setSubViewStatus, which sets the label's text, text color and
 * rounded background. Label taps are registered with the view holder, so the screen that owns this
 * adapter receives them through the base adapter's item-child click listener, keyed by the label's
 * view id. All six row blocks use the same three-way choice on the row's size: two or more values,
 * exactly one, or none.
 */
package com.melvivo.studycat.adapet;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.TotaltwoInfo;

import java.util.List;

public class AtlasAdapter extends BaseQuickAdapter<TotaltwoInfo.DataBean.AtlasMidVoListBean, BaseViewHolder> {

    public AtlasAdapter(List<TotaltwoInfo.DataBean.AtlasMidVoListBean> data) {
        super(R.layout.item_retaltwo, data);
    }
    /**
     * Styles one label from one value. A value whose isUnlock is 1 gets gray text and any other
     * value gets white text. The background is a new rectangle with 9-pixel corners, filled with
     * the value's color string. Each call builds its own drawable, so no two labels share a
     * background that a later call could recolor.
     */
    private void setSubViewStatus(TextView textView, TotaltwoInfo.DataBean.AtlasMidVoListBean.ValueBean valueBean) {
        if (valueBean.getIsUnlock() == 1) {
            textView.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        textView.setText(valueBean.getName());
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(9);
        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for other forms, and that exception propagates out of convert.
        gradientDrawable.setColor(Color.parseColor(valueBean.getColer()));
        textView.setBackground(gradientDrawable);

    }

    /**
     * Each call sets the visibility of every label and divider explicitly, because the holder may
     * have been recycled from a card with a different row layout. The value list must hold at
     * least six row lists, since indices 0 to 5 are read unconditionally and a shorter list throws
     * IndexOutOfBoundsException. A non-empty row must also expose its first value at index 0.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, TotaltwoInfo.DataBean.AtlasMidVoListBean midVoListBean) {
        baseViewHolder.setText(R.id.tv_tile, midVoListBean.getKey());
        // The twelve labels and six dividers are all looked up first, so each row block below only
        // sets text, style and visibility.
        TextView tvLie11 = baseViewHolder.getView(R.id.tv_lie1_1);
        View viewLie1 = baseViewHolder.getView(R.id.view_lie1);
        TextView tvLie12 = baseViewHolder.getView(R.id.tv_lie1_2);
        TextView tvLie21 = baseViewHolder.getView(R.id.tv_lie2_1);
        View viewLie2 = baseViewHolder.getView(R.id.view_lie2);
        TextView tvLie22 = baseViewHolder.getView(R.id.tv_lie2_2);
        TextView tvLie31 = baseViewHolder.getView(R.id.tv_lie3_1);
        View viewLie3 = baseViewHolder.getView(R.id.view_lie3);
        TextView tvLie32 = baseViewHolder.getView(R.id.tv_lie3_2);
        TextView tvLie41 = baseViewHolder.getView(R.id.tv_lie4_1);
        View viewLie4 = baseViewHolder.getView(R.id.view_lie4);
        TextView tvLie42 = baseViewHolder.getView(R.id.tv_lie4_2);
        TextView tvLie51 = baseViewHolder.getView(R.id.tv_lie5_1);
        View viewLie5 = baseViewHolder.getView(R.id.view_lie5);
        TextView tvLie52 = baseViewHolder.getView(R.id.tv_lie5_2);
        TextView tvLie61 = baseViewHolder.getView(R.id.tv_lie6_1);
        View viewLie6 = baseViewHolder.getView(R.id.view_lie6);
        TextView tvLie62 = baseViewHolder.getView(R.id.tv_lie6_2);
        // All twelve labels are registered on every bind, whether or not they end up shown, so a
        // recycled holder always has the same click wiring. A label set to GONE takes no part in
        // layout and receives no touches.
        baseViewHolder.addOnClickListener(R.id.tv_lie1_1);
        baseViewHolder.addOnClickListener(R.id.tv_lie1_2);
        baseViewHolder.addOnClickListener(R.id.tv_lie2_1);
        baseViewHolder.addOnClickListener(R.id.tv_lie2_2);
        baseViewHolder.addOnClickListener(R.id.tv_lie3_1);
        baseViewHolder.addOnClickListener(R.id.tv_lie3_2);
        baseViewHolder.addOnClickListener(R.id.tv_lie4_1);
        baseViewHolder.addOnClickListener(R.id.tv_lie4_2);
        baseViewHolder.addOnClickListener(R.id.tv_lie5_1);
        baseViewHolder.addOnClickListener(R.id.tv_lie5_2);
        baseViewHolder.addOnClickListener(R.id.tv_lie6_1);
        baseViewHolder.addOnClickListener(R.id.tv_lie6_2);
        /****************************第1行***************************************************************************/
        if (!midVoListBean.getValue().get(0).isEmpty()) {
            // With two or more values, the row shows its first two values in the two labels, with
            // the divider between them. Values past the second are not shown: a row holding [A, B,
            // C] displays only A and B.
            if (midVoListBean.getValue().get(0).size() >= 2) {
                TotaltwoInfo.DataBean.AtlasMidVoListBean.ValueBean valueBean = midVoListBean.getValue().get(0).get(0);
                TotaltwoInfo.DataBean.AtlasMidVoListBean.ValueBean valueBean2 = midVoListBean.getValue().get(0).get(1);
                setSubViewStatus(tvLie11, valueBean);
                setSubViewStatus(tvLie12, valueBean2);
                tvLie11.setVisibility(View.VISIBLE);
                tvLie12.setVisibility(View.VISIBLE);
                viewLie1.setVisibility(View.VISIBLE);
            } else {
                // With exactly one value, only the first label is shown, and the second label and
                // the divider are both hidden.
                TotaltwoInfo.DataBean.AtlasMidVoListBean.ValueBean valueBean = midVoListBean.getValue().get(0).get(0);
                setSubViewStatus(tvLie11, valueBean);
                tvLie11.setVisibility(View.VISIBLE);
                tvLie12.setVisibility(View.GONE);
                viewLie1.setVisibility(View.GONE);
            }
        } else {
            // An empty row hides both labels but leaves the divider view visible.
            tvLie11.setVisibility(View.GONE);
            tvLie12.setVisibility(View.GONE);
            viewLie1.setVisibility(View.VISIBLE);
        }
        /****************************第2行***************************************************************************/
        if (!midVoListBean.getValue().get(1).isEmpty()) {
            // Rows 2 to 6 repeat the row-1 logic on value indices 1 to 5, each with its own views.
            // A change to the rules of one row has to be made in all six blocks to keep the rows
            // alike.
            if (midVoListBean.getValue().get(1).size() >= 2) {
                TotaltwoInfo.DataBean.AtlasMidVoListBean.ValueBean valueBean = midVoListBean.getValue().get(1).get(0);
                TotaltwoInfo.DataBean.AtlasMidVoListBean.ValueBean valueBean2 = midVoListBean.getValue().get(1).get(1);
                setSubViewStatus(tvLie21, valueBean);
                setSubViewStatus(tvLie22, valueBean2);
                tvLie21.setVisibility(View.VISIBLE);
                tvLie22.setVisibility(View.VISIBLE);
                viewLie2.setVisibility(View.VISIBLE);
            } else {
                TotaltwoInfo.DataBean.AtlasMidVoListBean.ValueBean valueBean = midVoListBean.getValue().get(1).get(0);
                setSubViewStatus(tvLie21, valueBean);
                tvLie21.setVisibility(View.VISIBLE);
                tvLie22.setVisibility(View.GONE);
                viewLie2.setVisibility(View.GONE);
            }
        } else {
            tvLie21.setVisibility(View.GONE);
            tvLie22.setVisibility(View.GONE);
            viewLie2.setVisibility(View.VISIBLE);
        }
        /****************************第3行***************************************************************************/
        if (!midVoListBean.getValue().get(2).isEmpty()) {
            // Row 3 reads index 2. As in every block, get(0) in the single-value branch relies on
            // the isEmpty check above to exclude the empty list.
            if (midVoListBean.getValue().get(2).size() >= 2) {
                TotaltwoInfo.DataBean.AtlasMidVoListBean.ValueBean valueBean = midVoListBean.getValue().get(2).get(0);
                TotaltwoInfo.DataBean.AtlasMidVoListBean.ValueBean valueBean2 = midVoListBean.getValue().get(2).get(1);
                setSubViewStatus(tvLie31, valueBean);
                setSubViewStatus(tvLie32, valueBean2);
                tvLie31.setVisibility(View.VISIBLE);
                tvLie32.setVisibility(View.VISIBLE);
                viewLie3.setVisibility(View.VISIBLE);
            } else {
                TotaltwoInfo.DataBean.AtlasMidVoListBean.ValueBean valueBean = midVoListBean.getValue().get(2).get(0);
                setSubViewStatus(tvLie31, valueBean);
                tvLie31.setVisibility(View.VISIBLE);
                tvLie32.setVisibility(View.GONE);
                viewLie3.setVisibility(View.GONE);
            }
        } else {
            tvLie31.setVisibility(View.GONE);
            tvLie32.setVisibility(View.GONE);
            viewLie3.setVisibility(View.VISIBLE);
        }
        /****************************第4行***************************************************************************/
        if (!midVoListBean.getValue().get(3).isEmpty()) {
            if (midVoListBean.getValue().get(3).size() >= 2) {
                TotaltwoInfo.DataBean.AtlasMidVoListBean.ValueBean valueBean = midVoListBean.getValue().get(3).get(0);
                TotaltwoInfo.DataBean.AtlasMidVoListBean.ValueBean valueBean2 = midVoListBean.getValue().get(3).get(1);
                setSubViewStatus(tvLie41, valueBean);
                setSubViewStatus(tvLie42, valueBean2);
                tvLie41.setVisibility(View.VISIBLE);
                tvLie42.setVisibility(View.VISIBLE);
                viewLie4.setVisibility(View.VISIBLE);
            } else {
                TotaltwoInfo.DataBean.AtlasMidVoListBean.ValueBean valueBean = midVoListBean.getValue().get(3).get(0);
                setSubViewStatus(tvLie41, valueBean);
                tvLie41.setVisibility(View.VISIBLE);
                tvLie42.setVisibility(View.GONE);
                viewLie4.setVisibility(View.GONE);
            }
        } else {
            tvLie41.setVisibility(View.GONE);
            tvLie42.setVisibility(View.GONE);
            viewLie4.setVisibility(View.VISIBLE);
        }
        /****************************第5行***************************************************************************/
        if (!midVoListBean.getValue().get(4).isEmpty()) {
            // Row 5 reads index 4, so a value list with only four rows already fails at this
            // point.
            if (midVoListBean.getValue().get(4).size() >= 2) {
                TotaltwoInfo.DataBean.AtlasMidVoListBean.ValueBean valueBean = midVoListBean.getValue().get(4).get(0);
                TotaltwoInfo.DataBean.AtlasMidVoListBean.ValueBean valueBean2 = midVoListBean.getValue().get(4).get(1);
                setSubViewStatus(tvLie51, valueBean);
                setSubViewStatus(tvLie52, valueBean2);
                tvLie51.setVisibility(View.VISIBLE);
                tvLie52.setVisibility(View.VISIBLE);
                viewLie5.setVisibility(View.VISIBLE);
            } else {
                TotaltwoInfo.DataBean.AtlasMidVoListBean.ValueBean valueBean = midVoListBean.getValue().get(4).get(0);
                setSubViewStatus(tvLie51, valueBean);
                tvLie51.setVisibility(View.VISIBLE);
                tvLie52.setVisibility(View.GONE);
                viewLie5.setVisibility(View.GONE);
            }
        } else {
            tvLie51.setVisibility(View.GONE);
            tvLie52.setVisibility(View.GONE);
            viewLie5.setVisibility(View.VISIBLE);
        }
        /****************************第6行***************************************************************************/
        if (!midVoListBean.getValue().get(5).isEmpty()) {
            // Row 6 reads index 5, the highest index convert touches. Any row lists beyond the
            // sixth are never displayed.
            if (midVoListBean.getValue().get(5).size() >= 2) {
                TotaltwoInfo.DataBean.AtlasMidVoListBean.ValueBean valueBean = midVoListBean.getValue().get(5).get(0);
                TotaltwoInfo.DataBean.AtlasMidVoListBean.ValueBean valueBean2 = midVoListBean.getValue().get(5).get(1);
                setSubViewStatus(tvLie61, valueBean);
                setSubViewStatus(tvLie62, valueBean2);
                tvLie61.setVisibility(View.VISIBLE);
                tvLie62.setVisibility(View.VISIBLE);
                viewLie6.setVisibility(View.VISIBLE);
            } else {
                TotaltwoInfo.DataBean.AtlasMidVoListBean.ValueBean valueBean = midVoListBean.getValue().get(5).get(0);
                setSubViewStatus(tvLie61, valueBean);
                tvLie61.setVisibility(View.VISIBLE);
                tvLie62.setVisibility(View.GONE);
                viewLie6.setVisibility(View.GONE);
            }
        } else {
            tvLie61.setVisibility(View.GONE);
            tvLie62.setVisibility(View.GONE);
            viewLie6.setVisibility(View.VISIBLE);
        }
    }

    public interface OnClickListener {
        public void OnClickListener(View v, int position, String tile, String title, int size);
    }

    private OnClickListener mClickListener;

    public void setOnClickListener(OnClickListener clickListener) {
        mClickListener = clickListener;
    }
}
