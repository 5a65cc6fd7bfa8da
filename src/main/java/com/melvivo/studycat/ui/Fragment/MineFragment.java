/*
 * Shows the user's profile page. It takes the avatar, the name and the account age from values
 * stored in SpUtil, and fetches atlas counters and a study-report list through MinePresenter.
 * initData sends both requests with the stored token and builds the list. onResume repeats only
 * the atlas request, so the counters refresh each time the page returns. The raw JSON replies
 * arrive in getMyAtlasData and getMyReportData, which keep the parsed objects in myAtlasInfo and
 * myReportInfo for onViewClicked to pass to the screens it opens by view id.
 */
package com.melvivo.studycat.ui.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvivo.studycat.R;
import com.melvivo.studycat.adapet.MyReportdapter;
import com.melvivo.studycat.base.BaseFragment;
import com.melvivo.studycat.bean.MyAtlasInfo;
import com.melvivo.studycat.bean.MyReportInfo;
import com.melvivo.studycat.presenter.MinePresenter;
import com.melvivo.studycat.ui.activity.AllCourseActivity;
import com.melvivo.studycat.ui.activity.CompassActivity;
import com.melvivo.studycat.ui.activity.LogActivity;
import com.melvivo.studycat.ui.activity.RouteActivity;
import com.melvivo.studycat.ui.activity.SettingActivity;
import com.melvivo.studycat.ui.activity.StudyActivity;
import com.melvivo.studycat.ui.activity.TotalReportActivity;
import com.melvivo.studycat.ui.activity.WronglyActivity;
import com.melvivo.studycat.util.ActivityUtils;
import com.melvivo.studycat.util.GsonUtils;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.util.TimeUtils;
import com.melvivo.studycat.view.MineView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements MineView so the presenter can call back into the page; only getMyAtlasData and
 * getMyReportData change what is shown, and the other callbacks have empty bodies.
 */
public class MineFragment extends BaseFragment<MineView, MinePresenter> implements MineView {

    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_shezhi)
    ImageView imgShezhi;
    @BindView(R.id.iv_hand)
    ImageView ivHand;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.line_sum)
    LinearLayout lineSum;
    @BindView(R.id.rl_hand)
    RelativeLayout rlHand;
    @BindView(R.id.linear_lujing)
    LinearLayout linearLujing;
    @BindView(R.id.linear_zhinan)
    LinearLayout linearZhinan;
    @BindView(R.id.linear_cuotiben)
    LinearLayout linearCuotiben;
    @BindView(R.id.linear_rizhi)
    LinearLayout linearRizhi;
    @BindView(R.id.rela_xueqing)
    RelativeLayout relaXueqing;
    @BindView(R.id.tv_tiansum)
    TextView tvTiansum;
    @BindView(R.id.tv_tupusum)
    TextView tvTupusum;
    @BindView(R.id.tv_fensum)
    TextView tvFensum;
    @BindView(R.id.recycler_myReport)
    RecyclerView mrecyclerMyReport;

    /**
     * Token read from SpUtil under "token", with an empty string as the default; both presenter
     * requests send it.
     */
    private String mtoken;
    /**
     * Backing list handed to the report adapter when it is built; rows from replies are added to
     * the adapter, not set here directly.
     */
    private ArrayList<MyReportInfo.DataBean> mList;
    private MyReportdapter mAdapet;
    private List<MyReportInfo.DataBean> mdata;
    /**
     * Last report reply parsed after its code was 1000; it stays null until then and is handed
     * as-is to StudyActivity.
     */
    private MyReportInfo myReportInfo;
    /**
     * Last atlas reply parsed after its code was 1000; the route row reads its score, so that row
     * needs this set first.
     */
    MyAtlasInfo myAtlasInfo;
    @BindView(R.id.allCouse)
    TextView allCouse;


    @Override
    protected MinePresenter initPresenter() {
        return new MinePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {
        // The token is read before the requests because both calls send it.
        mtoken = (String) SpUtil.getParam("token", "");
        Log.e("iniData", "iniData");
        // Replies to these two requests come back through getMyAtlasData and getMyReportData.
        mPresenter.setMyAtlas("api/business/my/totalAtlas", mtoken);
        mPresenter.setMyReport("api/business/studyReport/getStudyReport", mtoken);
        // getMyReportData calls mAdapet.addData, so the adapter must be set by the time a report
        // reply is delivered.
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mrecyclerMyReport.setLayoutManager(manager);
        mAdapet = new MyReportdapter(mList);
        mrecyclerMyReport.setAdapter(mAdapet);
        // Every row opens TotalReportActivity with isFrom=1; position is not used, so which report
        // was tapped is not passed on.
        mAdapet.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("isFrom", 1);
                ActivityUtils.startActivity(TotalReportActivity.class, bundle);
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // The token is re-read so a value saved while the page was hidden is used. Only the atlas
        // counters are refetched here; the report request is not repeated, because each accepted
        // report reply appends rows.
        mtoken = (String) SpUtil.getParam("token", "");
        Log.e("iniData", "iniData");
        mPresenter.setMyAtlas("api/business/my/totalAtlas", mtoken);
    }

    @Override
    protected void initView() {
        String username = (String) SpUtil.getParam("username", "");
        String createtime = (String) SpUtil.getParam("createtime", "");
        String userheader = (String) SpUtil.getParam("userheader", "");
        // A stored avatar URL is loaded with a circle crop; with no URL, the fixed drawable gets
        // the same crop.
        if (!userheader.isEmpty()) {
            Glide.with(this).load(userheader).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHand);
        } else {
            Glide.with(this)
                    .load(R.drawable.bg_fdc450)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(ivHand);
        }
        // An empty stored name leaves the layout's own text in place.
        if (!username.isEmpty()) {
            tvName.setText(username);
        }
        // Account age is the day count TimeUtils gives between the stored createtime, parsed as
        // yyyy-MM-dd HH:mm:ss, and now; months count as 30 days and years as 360.
        try {
            int days = TimeUtils.differentDaysByDates(TimeUtils.getDateByFormatterAndDateString("yyyy-MM-dd HH:mm:ss", (String) SpUtil.getParam("createtime", "")), new Date());
            // 0 days still shows one day; under 30 it shows days; under 360 whole months (45 gives
            // 1); beyond that years plus leftover months, so 400 gives 400/360 = 1 year and (400 %
            // 360)/30 = 40/30 = 1 month.
            if (days == 0) {
                tvAccountBalance.setText("猫龄：1天");
            } else if (days < 30) {
                tvAccountBalance.setText("猫龄：" + days + "天");
            } else if (days<360) {
                tvAccountBalance.setText("猫龄：" + days / 30 + "个月");
            }else {
                tvAccountBalance.setText("猫龄：" + days/360+"年"+ (days%360) / 30 + "月");
            }
        } catch (ParseException e) {
            // A createtime that fails to parse falls back to a fixed one-day label.
            tvAccountBalance.setText("猫龄 1天");
        }

    }


    @Override
    public void getAnalysisData(String json) {

    }

    @Override
    public void getBaseUrlData(String json) {

    }

    @Override
    public void getSelectChapterData(String json) {

    }

    @Override
    public void getStudyData(String json) {

    }

    @Override
    public void getLittleReportData(String json) {

    }

    @Override
    public void getfeedbackData(String json) {

    }

    @Override
    public void logout(String json) {

    }

    @Override
    public void getMyAtlasData(String json) {
        // The code is read with fastjson first, and only a code of 1000 leads to a full parse with
        // GsonUtils.
        JSONObject object = JSON.parseObject(json);
        Integer code1 = object.getInteger("code");
        object.getString("message");
        if (code1 == 1000) {
            myAtlasInfo = GsonUtils.fromJson(json, MyAtlasInfo.class);
            // The counters change only when the parsed flag is true and its code is 1000;
            // otherwise the old text stays, though myAtlasInfo has already been replaced by this
            // reply.
            if (myAtlasInfo.isFlag()) {
                if (myAtlasInfo.getCode() == 1000) {
                    if (myAtlasInfo != null) {
                        int myAtlasScore = myAtlasInfo.getData().getMyAtlasScore();
                        int days = myAtlasInfo.getData().getDays();
                        int myAtlasSkilledTotal = myAtlasInfo.getData().getMyAtlasSkilledTotal();
                        int myAtlasTotal = myAtlasInfo.getData().getMyAtlasTotal();
                        int myTimeExam = myAtlasInfo.getData().getMyTimeExam();
                        // Worked case: myTimeExam 5 and days 12 give "5/12"; 30 skilled out of 80
                        // gives "30/80"; the score is shown alone.
                        tvTiansum.setText(myTimeExam + "/" + days);
                        tvTupusum.setText(myAtlasSkilledTotal + "/" + myAtlasTotal);
                        tvFensum.setText("" + myAtlasScore);
                    }
                }
            }
        }
    }

    @Override
    public void getMyReportData(String json) {
        // The same code, flag and code gate as the atlas reply decides whether rows are added.
        JSONObject object = JSON.parseObject(json);
        Integer code = object.getInteger("code");
        if (code == 1000) {
            myReportInfo = GsonUtils.fromJson(json, MyReportInfo.class);
            if (myReportInfo.isFlag()) {
                if (myReportInfo.getCode() == 1000) {
                    if (myReportInfo != null) {
                        // Rows are appended, not replaced, so each accepted reply adds to what the
                        // list already shows.
                        mdata = myReportInfo.getData();
                        mAdapet.addData(mdata);
                    }
                }
            }
        }
    }

    @Override
    public void getCopleBeData(String json) {

    }

    @Override
    public void getCopleNewData(String json) {

    }

    @Override
    public void getCopleGraspData(String json) {

    }

    @Override
    public void getFeedbackPopData(String json) {

    }

    @Override
    public void getVipTimeAndUrl(String json) {

    }
    @Override
    public void noNet() {

    }

    /**
     * Every listed id reaches this handler, but only seven have a case; relative, title, the
     * avatar, name, account age, rl_hand and line_sum fall through the switch and do nothing.
     */
    @OnClick({R.id.relative, R.id.allCouse,R.id.img_shezhi, R.id.linear_cuotiben, R.id.linear_lujing, R.id.linear_rizhi, R.id.linear_zhinan, R.id.rela_xueqing, R.id.iv_hand, R.id.title, R.id.tv_name, R.id.tv_account_balance, R.id.rl_hand, R.id.line_sum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_shezhi:
                ActivityUtils.startActivity(SettingActivity.class);
                break;
            case R.id.linear_lujing:
                // Reads myAtlasInfo directly, so this row depends on an atlas reply having been
                // stored before the tap; until then the field is null and the tap does nothing.
                if (myAtlasInfo == null) {
                    break;
                }
                // Passes the atlas score to RouteActivity under "score".
                Bundle bundle9 = new Bundle();
                bundle9.putInt("score",myAtlasInfo.getData().getMyAtlasScore());
                ActivityUtils.startActivity(RouteActivity.class,bundle9);
                break;
            case R.id.linear_zhinan:
                // Opens CompassActivity with a fixed page address under "url" and a fixed heading
                // under "title".
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.guideapp.example/guide/explore_guide.html");
                bundle.putString("title", "学探指南");
                ActivityUtils.startActivity(CompassActivity.class, bundle);
                break;
            case R.id.linear_cuotiben:
                ActivityUtils.startActivity(WronglyActivity.class);
                break;
            case R.id.linear_rizhi:
                ActivityUtils.startActivity(LogActivity.class);
                break;
            case R.id.rela_xueqing:
                // Puts myReportInfo under "data" as a Serializable; if no report reply has been
                // accepted yet, the value put is null.
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("data", myReportInfo);
                ActivityUtils.startActivity(StudyActivity.class,bundle1);
                break;
            case R.id.allCouse:
                ActivityUtils.startActivity(AllCourseActivity.class);
                break;
        }
    }
}
