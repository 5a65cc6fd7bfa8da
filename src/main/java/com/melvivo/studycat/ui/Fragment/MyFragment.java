/*
 * Shows the user's profile header and a three-entry menu on the personal screen. initView sets up
 * the status bar and fills the menu list; the entry order must match the positions the click
 * handler maps to the exchange code, feedback and settings activities. refreshView reads the name,
 * avatar URL and creation time from SpUtil and works out the account age. It runs from both
 * initData and onResume, so values saved while another screen was in front appear when the user
 * returns. The fragment implements MyView for MyPresenter, but its callbacks are empty and the
 * screen's data comes from SpUtil.
 */
package com.melvivo.studycat.ui.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvivo.studycat.R;
import com.melvivo.studycat.adapter.MyAdapter;
import com.melvivo.studycat.base.BaseFragment;
import com.melvivo.studycat.presenter.MyPresenter;
import com.melvivo.studycat.ui.activity.ExchangeCodeActivity;
import com.melvivo.studycat.ui.activity.FeedbackActivity;
import com.melvivo.studycat.ui.activity.MyInfoActivity;
import com.melvivo.studycat.ui.activity.SettingActivity;
import com.melvivo.studycat.util.ActivityUtils;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.util.StatusBarUtils;
import com.melvivo.studycat.util.TimeUtils;
import com.melvivo.studycat.view.MyView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFragment extends BaseFragment<MyView, MyPresenter> implements MyView {


    /**
     * Each entry holds an "icon" mipmap id and a "title". MyAdapter receives this list in
     * initView.
     */
    List<Map<String, Object>> list = new ArrayList<>();

    @BindView(R.id.my_recycle)
    RecyclerView myRecycleView;

    @BindView(R.id.my_nickname_tv)
    TextView nickNameTv;

    @BindView(R.id.my_header_iv)
    ImageView headerIV;

    @BindView(R.id.age_tv)
    TextView ageTv;
    MyAdapter myAdapter;

    @Override
    protected MyPresenter initPresenter() {
        return new MyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView() {
        super.initView();
        StatusBarUtils.setPaddingSmart(getActivity(), view);
        StatusBarUtils.immersive(getActivity());
        StatusBarUtils.darkMode(getActivity());
        Map<String, Object> map = new HashMap<>();
        int resId = R.mipmap.ic_my_course;
        map.put("icon", resId);
        map.put("title", "兑换");
        // This is position 0 in the click handler, so it must stay the first entry.
        list.add(map);

        Map<String, Object> map3 = new HashMap<>();
        int resId3 = R.mipmap.ic_my_feedback;
        map3.put("icon", resId3);
        map3.put("title", "反馈意见");
        list.add(map3);


        Map<String, Object> map4 = new HashMap<>();
        int resId4 = R.mipmap.ic_my_set;
        map4.put("icon", resId4);
        map4.put("title", "设置");
        list.add(map4);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        myRecycleView.setLayoutManager(layoutManager);

        myAdapter = new MyAdapter(list);
        myRecycleView.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow list order: 0 opens exchange, 1 opens feedback and 2 opens
                // settings. Any other position does nothing.
                if (position == 0) {
                    ActivityUtils.startActivity(getActivity(),
                            ExchangeCodeActivity.class);
                } else if (position == 1) {
                    ActivityUtils.startActivity(getActivity(),
                            FeedbackActivity.class);
                } else if (position == 2) {
                    ActivityUtils.startActivity(getActivity(),
                            SettingActivity.class);
                }
            }
        });
    }

    @OnClick({R.id.my_header})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.my_header) {
            ActivityUtils.startActivity(getActivity(), MyInfoActivity.class);
        }
    }

    public void refreshView() {
        String userName = (String) SpUtil.getParam("username", "");
        String userHeader = (String) SpUtil.getParam("userheader", "");

        // With no saved avatar, a local drawable is loaded instead; both paths apply the same
        // circular crop.
        if (!userHeader.isEmpty()) {
            Glide.with(this).load(userHeader).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(headerIV);
        } else {
            Glide.with(this).load(R.drawable.bg_fdc450)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(headerIV);
        }


        // With no saved name, the TextView keeps whatever text it already had, from the layout or
        // an earlier refresh.
        if (!userName.isEmpty()) {
            nickNameTv.setText(userName);
        }

        try {
            Date createTime = TimeUtils.getDateByFormatterAndDateString("yyyy-MM-dd HH:mm:ss", (String) SpUtil.getParam("createtime", ""));
            Date nowDate = new Date();
            // Whole days from account creation to now, as computed by TimeUtils.
            int days = TimeUtils.differentDaysByDates(createTime, nowDate);
            // An account created today still shows 1 day.
            if (days == 0) {
                ageTv.setText("猫龄：1天");
            } else if (days < 30) {
                ageTv.setText("猫龄：" + days + "天");
            } else if (days < 360) {
                int month = days / 30;
                ageTv.setText("猫龄：" + month + "个月");
            } else {
                int year = days / 360;
                int month = days % 360 / 30;
                ageTv.setText("猫龄：" + year + "年" + month + "月");

            }
        } catch (ParseException e) {
            // If the saved creation time cannot be parsed, a fixed 1-day text is shown.
            ageTv.setText("猫龄 1天");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading on resume picks up name or avatar changes saved while another screen was in
        // front.
        refreshView();
    }

    @Override
    protected void initData() {
        super.initData();
        refreshView();

    }

    /**
     * The MyView callbacks below are all empty; this fragment does not act on presenter results.
     */
    @Override
    public void getUserInfoByToken(String bean) {

    }

    @Override
    public void codeLogin(String bean) {

    }

    @Override
    public void updateUserInfo(String bean) {

    }

    @Override
    public void sendCode(String bean) {

    }


    @Override
    public void getMaxUserEdition(String bean) {

    }

    @Override
    public void logout(String bean) {

    }

    @Override
    public void cancellation(String bean) {

    }

    @Override
    public void saveUserFeedbackData(String bean) {

    }

    @Override
    public void getOneLoginData(String bean) {

    }

    @Override
    public void verificationCode(String bean) {

    }
}
