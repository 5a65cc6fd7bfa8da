/*
 * Shows a paged list of the user's past exam papers, filtered by a time value and an exam type
 * chosen from two spinners. Loading is chained: initData asks the presenter for the time options,
 * getLogtimeData fills the time spinner and then requests the type dictionary, and getLogtypeData
 * fills the type spinner and issues the first list request through initLog. getLogData merges each
 * returned page into mListArray, which the adapter displays. The shared page counter, mtime and
 * mtype are changed by the spinners and the pull-to-refresh layout, and each change calls initLog
 * again.
 */
package com.melvivo.studycat.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvivo.studycat.R;
import com.melvivo.studycat.adapet.LogAdapter;
import com.melvivo.studycat.base.BaseActivity;
import com.melvivo.studycat.bean.LogInfo;
import com.melvivo.studycat.bean.LogtimeInfo;
import com.melvivo.studycat.bean.LogtypeInfo;
import com.melvivo.studycat.presenter.GrowupPresenter;
import com.melvivo.studycat.util.ActivityUtils;
import com.melvivo.studycat.util.GsonUtils;
import com.melvivo.studycat.util.LoadingUtils;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.util.ToastUtils;
import com.melvivo.studycat.view.GrowupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;

public class LogActivity extends BaseActivity<GrowupView, GrowupPresenter> implements GrowupView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_log)
    RecyclerView mrecyclerlog;
    @BindView(R.id.nice_spinner_type)
    NiceSpinner niceSpinnertype;
    @BindView(R.id.nice_spinner_time)
    NiceSpinner niceSpinnertime;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Display names for the type spinner, built in the same order as mdata so a spinner position
     * is also an index into mdata.
     */
    private List<String> mlisttype;
    private List<LogtypeInfo.DataBean> mdata;
    /**
     * Index of the selected type in mdata; it starts at 0, so the first dictionary entry is the
     * default filter.
     */
    private int mtype=0;
    /**
     * Time filter sent as examCreateTime; this initial value is used until an item of the time
     * spinner is chosen.
     */
    private String mtime="全部时间";
    private String mtoken;
    private LogAdapter mAdapet;
    /**
     * Backing list handed to LogAdapter; pages are appended to it and it is cleared when paging
     * restarts at 1.
     */
    private List<LogInfo.DataBean.RecordsBean> mListArray;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_log;
    }

    @Override
    protected GrowupPresenter initPresenter() {
        return new GrowupPresenter();
    }

    @Override
    protected void initView() {
        // On API 23 and up the layout is drawn under a transparent status bar; the second
        // setSystemUiVisibility call replaces the first, leaving light status bar icons with a
        // fullscreen layout.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        initSpinner();
    }
    private  void initSpinner() {
    }

    @Override
    protected void initData() {
        // The stored token is read first because every presenter request below and in initLog
        // sends it.
        mtoken = (String) SpUtil.getParam("token","");
        mPresenter.setLogtimeUrlbody("api/business/examPaper/getTimeByExamPaperHisListByTime",mtoken);
        mListArray = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mrecyclerlog.setLayoutManager(manager);
        mAdapet = new LogAdapter(mListArray);

        mrecyclerlog.setAdapter(mAdapet);
        refresh.setEnableRefresh(true);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances to the next page of 10, e.g. from page 1 to 2, keeping the current
                // filters; getLogData appends rather than clears because page is no longer 1.
                page+=1;
                initLog(mtime,mtype);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh empties the list at once and restarts from page 1 with the
                // current filters.
                mListArray.clear();
                mAdapet.notifyDataSetChanged();
                page=1;
                initLog(mtime,mtype);
            }
        });

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityUtils.finish(this);
                break;
        }
    }


    @Override
    public void getBaseUrlData(String json) {

    }

    @Override
    public void getBaseUrlTokenData(String json) {

    }

    @Override
    public void getCodeUrlData(String json) {

    }

    @Override
    public void getKnowledgepointData(String json) {

    }
    /**
     * One-based page number shared by both refresh listeners, both spinner listeners and initLog;
     * getLogData clears the list only when it is 1.
     */
    int page=1;
    @Override
    public void getSkillInfoData(String json) {

    }

    @Override
    public void getQuestionData(String json) {

    }

    @Override
    public void getEvaluationData(String json) {

    }

    @Override
    public void getBeginNewChapterSection(String json) {

    }

    @Override
    public void getNewChapterData(String json) {

    }

    @Override
    public void getSelectChapterData(String json) {

    }

    @Override
    public void getSelectGradeData(String json) {

    }

    /**
     * Handles the type dictionary response: code 1000 fills mdata and the type spinner, 10009
     * sends the user back to login, and any other code shows the server message as a toast.
     */
    @Override
    public void getLogtypeData(String json) {
        JSONObject jb = JSON.parseObject(json);
        Integer code = jb.getInteger("code");
        String msg = jb.getString("message");
        if (code==1000){
            if (refresh!=null){
                refresh.finishLoadMore();
                refresh.finishRefresh();
            }
            LogtypeInfo logtypeInfo = GsonUtils.fromJson(json, LogtypeInfo.class);
            if (logtypeInfo.isFlag()&&logtypeInfo.getCode()==1000&&logtypeInfo!=null&&logtypeInfo.getData().size()>0) {
                mlisttype = new ArrayList<>();
                 mdata = logtypeInfo.getData();
                for (int i = 0; i <mdata.size() ; i++) {
                    mlisttype.add(mdata.get(i).getDictName());
                }
                // mdata is set just above, so this first call gets past initLog's null guard and
                // requests the list for the default type and the current time filter.
                initLog(mtime,mtype);
                niceSpinnertype.attachDataSource(mlisttype);
                niceSpinnertype.setBackgroundResource(R.drawable.shape_nicespinner);
                niceSpinnertype.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
                    @Override
                    public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                        mtype=position;
                        page=1;
                        initLog(mtime,mtype);
                    }
                });
            }

        }else if (code==10009){
            // token expired: clear login state and restart from the login screen
            mquickLogin.clearScripCache(LogActivity.this);
            SpUtil.remove(this,"token");
            Intent intent = new Intent(this, OnekeyLoginActivity.class);
            // CLEAR_TASK together with NEW_TASK removes the existing task, so Back from the login
            // screen does not return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }else {
            ToastUtils.showToast(msg);
        }

    }
    /**
     * Handles the time options response; only a successful, non-empty one fills the time spinner
     * and chains the type dictionary request, so the type list and the exam list load only after
     * time options arrive.
     */
    @Override
    public void getLogtimeData(String json) {
        LogtimeInfo logtimeInfo = GsonUtils.fromJson(json, LogtimeInfo.class);
        if (logtimeInfo.isFlag()&&logtimeInfo.getCode()==1000&&logtimeInfo!=null&&logtimeInfo.getData().size()>0){
            List<String> data = logtimeInfo.getData();
                niceSpinnertime.attachDataSource(data);
                niceSpinnertime.setBackgroundResource(R.drawable.shape_nicespinner);
                Map<String, Object> maps = new HashMap<>();
                // The dictionary request filters by this typeCode; its entries become mdata in
                // getLogtypeData.
                maps.put("typeCode", "0001");
                String jsonmap = GsonUtils.mapToJson(maps);
                RequestBody bodyR = RequestBody.create(MediaType.parse("application/json"), jsonmap);
                mPresenter.setLogtypeUrlbody("api/business/dict/getDictByType",mtoken,bodyR);
                niceSpinnertime.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
                    @Override
                    public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                        mtime = data.get(position);
                        page=1;
                        initLog(mtime,mtype);
                    }
                });

        }

    }
    /**
     * Builds the JSON body for one page of exam history and sends it; the response arrives in
     * getLogData. For example page 2 with type index 1 sends currentPage 2, numPerPage 10,
     * examCreateTime set to mtime and examType set to mdata.get(1).getDictCode().
     */
    private void initLog(String time,int type) {
        // Resetting page and finishing both indicators here keeps a pull or load-more gesture made
        // before the dictionary arrives from leaving the layout spinning.
        if (mdata == null) {
            page=1;
            if (refresh!=null){
                refresh.finishLoadMore();
                refresh.finishRefresh();
            }
            return;
        }
        LoadingUtils.showDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", page);
        map.put("numPerPage", 10);
        map.put("examCreateTime", time);
        // examType comes from the dictionary list loaded by getLogtypeData, so initLog returns
        // above until mdata is set; the spinner position doubles as the index into mdata, which
        // holds because mlisttype is built from mdata in the same order.
        map.put("examType", mdata.get(type).getDictCode());
        String mapjson = GsonUtils.mapToJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), mapjson);
        mPresenter.setLogbody("api/business/examPaper/getExamPaperHisListByTime",mtoken,body);
    }

    /**
     * Merges one page into mListArray when the response has flag set and code 1000: page 1
     * replaces the rows, later pages append, and the adapter is refreshed.
     */
    @Override
    public void  getLogData(String json) {
        LogInfo LogInfo = GsonUtils.fromJson(json, LogInfo.class);
        // The loading dialog opened in initLog is stopped before the status check, so it also
        // closes for failed responses.
        LoadingUtils.stop();
        if (LogInfo.isFlag()&&LogInfo.getCode()==1000) {
            if (refresh!=null){
                refresh.finishLoadMore();
                refresh.finishRefresh();
            }
            if (page==1){
                mListArray.clear();
            }
            if (LogInfo!=null&&LogInfo.getData().getRecords().size()>0) {
                List<LogInfo.DataBean.RecordsBean> records = LogInfo.getData().getRecords();
                mListArray.addAll(records);
                // The handler reads mListArray at click time, so the position maps to the rows
                // currently shown, and opens LittleReportActivity with the exam id, the exam name
                // and a title built from that name.
                mAdapet.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String id = mListArray.get(position).getId();
                        Bundle bundle = new Bundle();
                        bundle.putString("examId",id);
                        bundle.putString("exploreTitle",mListArray.get(position).getExamName());
                        bundle.putString("title",mListArray.get(position).getExamName()+"学探报告");
                        bundle.putInt("isFrom",1);
                        ActivityUtils.startActivity(LittleReportActivity.class,bundle);
                    }
                });
            }
            // setNewData receives the same list the adapter already holds, and the adapter is
            // reattached only if the RecyclerView shows a different one.
            mAdapet.setNewData(mListArray);
            if (mrecyclerlog.getAdapter() != mAdapet) {
                mrecyclerlog.setAdapter(mAdapet);
            }
            mAdapet.notifyDataSetChanged();
        }
    }
}
