/*
 * Shows a knowledge atlas screen with an overall mastery summary and a list of rows of tappable
 * knowledge-point cells. initData reads the saved token, asks the presenter for the atlas data,
 * and creates the empty list and adapter. The presenter answers through getToTALTwoData, which
 * fills the summary texts and the score ring, appends the rows, and registers a cell-click
 * listener. A cell click goes through initBundle, which looks up that cell in the stored rows and
 * opens KnowledgepointDetailActivity. An expired-login code clears the token and restarts at the
 * login screen.
 */
package com.melvivo.studycat.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvivo.studycat.R;
import com.melvivo.studycat.adapet.AtlasAdapter;
import com.melvivo.studycat.base.BaseActivity;
import com.melvivo.studycat.bean.StatisticsBean;
import com.melvivo.studycat.bean.TotaltwoInfo;
import com.melvivo.studycat.presenter.TotalReportPresenter;
import com.melvivo.studycat.util.ActivityUtils;
import com.melvivo.studycat.util.GsonUtils;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.util.ToastUtils;
import com.melvivo.studycat.view.TotalReportView;
import com.melvivo.studycat.widght.CircleProgressAtlasView;

import java.util.ArrayList;
import java.util.List;

/**
 * It implements every TotalReportView callback, but only getToTALTwoData does any work here. The
 * other callbacks are left empty.
 */
public class AtlasActivity extends BaseActivity<TotalReportView, TotalReportPresenter> implements TotalReportView {

    /**
     * Login token read from SpUtil in initData, with an empty string if none is saved, and sent
     * with the atlas request.
     */
    private String mtoken;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_shulian)
    TextView tvShulian;
    @BindView(R.id.tv_jiben)
    TextView tvJiben;
    @BindView(R.id.sum1)
    LinearLayout sum1;
    @BindView(R.id.tv_wei)
    TextView tvWei;
    @BindView(R.id.tv_weijiesuo)
    TextView tvWeijiesuo;
    @BindView(R.id.progress)
    CircleProgressAtlasView progress;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.recycler_totaltwo)
    RecyclerView mrecyclerTotaltwo;
    private AtlasAdapter mAdapet;
    /**
     * Backing list handed to the adapter. Each successful response clears it before new rows are
     * appended.
     */
    private ArrayList<TotaltwoInfo.DataBean.AtlasMidVoListBean> mList;

    @Override
    protected TotalReportPresenter initPresenter() {
        return new TotalReportPresenter();
    }

    @Override
    protected void initView() {
        // LIGHT_STATUS_BAR needs API 23, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            // This call replaces the flags set two lines above, so the final state is
            // LAYOUT_FULLSCREEN with LIGHT_STATUS_BAR: content draws under the transparent bar,
            // and the bar has dark icons.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back icon is bound to this handler, but the id is still checked before
        // finishing.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_atlas;
    }

    @Override
    protected void initData() {

        mtoken = (String) SpUtil.getParam("token","");
        // The response handler uses mList and mAdapet, so both must exist by the time the
        // presenter delivers the result.
        mPresenter.setToTALTwo("api/business/atlas/getKnowledge",mtoken);
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mrecyclerTotaltwo.setLayoutManager(manager);
        mAdapet = new AtlasAdapter(mList);
        mrecyclerTotaltwo.setAdapter(mAdapet);

    }
    /**
     * Rows from the last non-empty response, which initBundle reads. The click listener is set in
     * the same branch that assigns this field, so it is never null when a cell is tapped.
     */
    private List<TotaltwoInfo.DataBean.AtlasMidVoListBean> matlasMidVoList;
    @Override
    public void getToTALTwoData(String totaltwo) {
        // The body is read loosely with fastjson first, just for code and message, before any
        // typed parsing.
        JSONObject object = JSON.parseObject(totaltwo);
        Integer code = object.getInteger("code");
        String message = object.getString("message");
        // 1000 means success, 10009 means the login has expired, and any other code shows the
        // server's message as a toast.
        if (code == 1000){
            // On success the same string is parsed again with Gson into the typed bean.
            TotaltwoInfo info = GsonUtils.fromJson(totaltwo, TotaltwoInfo.class);
            mList.clear();
            // A success also requires flag to be true and the bean's own code to be 1000.
            if (info.isFlag() && info.getCode() == 1000 && info != null){
                // With an empty row list, nothing on screen is updated, including the summary
                // texts.
                if (info.getData().getAtlasMidVoList().size() > 0){
                    matlasMidVoList = info.getData().getAtlasMidVoList();
                    //获取整体数据
                    StatisticsBean statistics = info.getData().getStatistics();
                    // The total is shown as returned. The four counts below are cast to int, which
                    // drops any fraction.
                    tvTotal.setText("初中数学知识点总数为"+statistics.getTotal()+"个");
                    tvJiben.setText("基本掌握"+(int) statistics.getBaseTotal()+"个");
                    tvShulian.setText("熟练掌握"+(int) statistics.getShulianTotal()+"个");
                    tvWei.setText("还未掌握"+(int) statistics.getChaTotal()+"个");
                    tvWeijiesuo.setText("还未解锁"+(int) statistics.getNotStartTotal()+"个");
                    // The ring and its label both use the score truncated to int, so a score of
                    // 87.6 shows as 87.
                    progress.startAnimProgress((int) statistics.getScoreDou(),500);
                    tvProgress.setText((int) statistics.getScoreDou()+"分");
                    //为列表填充数据
                    mAdapet.addData(matlasMidVoList);
                    //设置点击监听
                    mAdapet.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            int id = view.getId();
                            Log.e("", "onItemChildClick: "+id );
                            // Each of the twelve cell ids maps to a column index from 0 to 5 and a
                            // slot from 0 to 1. For example, tapping tv_lie3_2 in row 4 calls
                            // initBundle(4, 2, 1).
                            switch(id){
                                case R.id.tv_lie1_1:
                                    //第一列数据
                                    initBundle(position,0,0);
                                    break;
                                case R.id.tv_lie1_2:
                                    initBundle(position,0,1);
                                    break;
                                case R.id.tv_lie2_1:
                                    initBundle(position,1,0);
                                    break;
                                case R.id.tv_lie2_2:
                                    initBundle(position,1,1);
                                    break;
                                case R.id.tv_lie3_1:
                                    initBundle(position,2,0);
                                    break;
                                case R.id.tv_lie3_2:
                                    initBundle(position,2,1);
                                    break;
                                case  R.id.tv_lie4_1:
                                    initBundle(position,3,0);
                                    break;
                                case R.id.tv_lie4_2:
                                    initBundle(position,3,1);
                                    break;
                                case R.id.tv_lie5_1:
                                    initBundle(position,4,0);
                                    break;
                                case R.id.tv_lie5_2:
                                    initBundle(position,4,1);
                                    break;
                                case R.id.tv_lie6_1:
                                    initBundle(position,5,0);
                                    break;
                                case R.id.tv_lie6_2:
                                    initBundle(position,5,1);
                                    break;
                                default:
                                    break;

                            }

                        }
                    });
                }

            }
        }else if (code == 10009){
            // Expired login: clearScripCache runs on mquickLogin and the stored token is removed
            // before the login screen opens.
            mquickLogin.clearScripCache(this);
            SpUtil.remove(this,"token");
            Intent intent_Login = new Intent(this, OnekeyLoginActivity.class);
            // setFlags replaces any existing flags. CLEAR_TASK combined with NEW_TASK then starts
            // login in a fresh task, so Back cannot return to this screen.
            intent_Login.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent_Login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent_Login);
            finish();
        }else{
            // Shows the server's message for any code other than 1000 or 10009.
            ToastUtils.showToast(message);
        }
    }

    private void initBundle(int position, int value, int position1) {
        Log.e("", "initBundle: "+position+"value"+value+"position"+position1 );
        // Reads the cell from row position, column value and slot position1. If the data has fewer
        // columns or slots than the tapped view implies, get throws IndexOutOfBoundsException.
        String name = matlasMidVoList.get(position).getValue().get(value).get(position1).getName();
        String id = matlasMidVoList.get(position).getValue().get(value).get(position1).getId();
        int isUnlock = matlasMidVoList.get(position).getValue().get(value).get(position1).getIsUnlock();
        // The keys name, id and isUnlock are what the detail screen receives.
        Bundle bundle =new Bundle();
        bundle.putString("name",name);
        bundle.putString("id",id);
        bundle.putInt("isUnlock",isUnlock);
        ActivityUtils.startActivity(KnowledgepointDetailActivity.class,bundle);
    }

    /**
     * Empty, like every remaining TotalReportView callback, because this screen only requests the
     * atlas data.
     */
    @Override
    public void getToTALOneData(String totalone) {

    }

    @Override
    public void getToTALThreeData(String totalthree) {

    }

    @Override
    public void getToTALfourData(String totalfour) {

    }

    @Override
    public void getToTALfiveData(String totalfive) {

    }

    @Override
    public void getToTALSixData(String totalsix) {

    }

    @Override
    public void getToTALSevenData(String totalseven) {

    }

    @Override
    public void getToTALEightData(String totaleight) {

    }

    @Override
    public void getToTALnineData(String totalnine) {

    }

    @Override
    public void getToTALtenData(String totalten) {

    }

    @Override
    public void getCodeUrlData(String geturlToCode) {

    }

    @Override
    public void getBaseUrlData(String geturlTobase) {

    }

    @Override
    public void getBaseUrlTokenData(String geturlToToken) {

    }

    @Override
    public void getQuestionData(String seltData) {
    }

    @Override
    public void getLogData(String logdata) {

    }

    @Override
    public void getSelectGradeData(String selgrade) {

    }

    @Override
    public void getLogtypeData(String logtype) {

    }

    @Override
    public void getLogtimeData(String logtime) {

    }

    @Override
    public void getSkillInfoData(String skilldata) {

    }

    @Override
    public void getKnowledgepointData(String Knowledgepoint) {

    }

}
