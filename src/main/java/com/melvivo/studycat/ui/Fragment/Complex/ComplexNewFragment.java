/*
 * Shows a paged question list for one of three categories chosen by the "position" argument,
 * posting a page request through MinePresenter and rendering each JSON reply in getCopleNewData.
 * initView asks for page 1 and then calls initAdapet, which wires the RecyclerView and the refresh
 * layout's pull-to-refresh and load-more listeners. The listeners move page, the reply handler
 * fills data and sets totalPage, and it reads page to choose between replacing and appending.
 * Tapping a row with an id opens AnalysisActivity for that question.
 */
package com.melvivo.studycat.ui.Fragment.Complex;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvivo.studycat.R;
import com.melvivo.studycat.adapet.ComplexNewAdapter;
import com.melvivo.studycat.base.BaseFragment;
import com.melvivo.studycat.bean.ComplexNewInfo;
import com.melvivo.studycat.presenter.MinePresenter;
import com.melvivo.studycat.ui.activity.AnalysisActivity;
import com.melvivo.studycat.util.ActivityUtils;
import com.melvivo.studycat.util.GsonUtils;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.util.ToastUtils;
import com.melvivo.studycat.view.MineView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ComplexNewFragment extends BaseFragment<MineView, MinePresenter> implements MineView {
    /**
     * Page last requested, starting at 1; load-more raises it before asking and refresh resets it.
     */
    int page = 1;
    @BindView(R.id.new_recycler)
    RecyclerView mnewRecycler;
    private ComplexNewAdapter mcomplexNewAdapter;
    private int mposition;
    private String mtoken;
    /**
     * Backing list for the adapter; each reply clears or appends in place and then passes it to
     * setNewData.
     */
    private List<ComplexNewInfo.DataBean> data = new ArrayList<>();
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * The page after the last one that came back full (10 rows); load-more asks for pages below it.
     */
    int totalPage;
    public List<ComplexNewInfo.DataBean> getData() {
        return data;
    }

    public void setData(List<ComplexNewInfo.DataBean> data) {
        this.data = data;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_complex_new;
    }

    @Override
    protected MinePresenter initPresenter() {
        return new MinePresenter();
    }

    @Override
    protected void initView() {
        mtoken =(String) SpUtil.getParam("token","");
        // Page 1 is requested before initAdapet runs, yet the reply handler uses
        // mcomplexNewAdapter, so this relies on the reply arriving after initAdapet has set it.
        getNewList(page);
        initAdapet();
    }



    private void getNewList(int page) {
        // Needs non-null arguments; getInt yields 0 when "position" is absent, which selects the
        // first endpoint.
        mposition = getArguments().getInt("position");
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", page);
        map.put("numPerPage", 10);
        // Example: page 3 becomes JSON with currentPage 3 and numPerPage 10; the 10 must match the
        // full-page test in getCopleNewData.
        String s = GsonUtils.mapToJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), s);
            // A position other than 0, 1 or 2 sends nothing, so no reply comes to stop a refresh
            // or load-more spinner.
            if (mposition==0){
                mPresenter.setCopleNew("api/business/examPaper/getExamPaperWrongQuestion", mtoken, body);
            }else  if (mposition==1){
                mPresenter.setCopleNew("api/business/examPaper/getExamPaperIsPracticeQuestion", mtoken, body);
            }else  if (mposition==2){
                mPresenter.setCopleNew("api/business/examPaper/getExamPaperIsMasterQuestion", mtoken, body);
            }



    }

    private void initAdapet() {
        mnewRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mcomplexNewAdapter = new ComplexNewAdapter(data);
        mnewRecycler.setAdapter(mcomplexNewAdapter);
        refresh.setEnableRefresh(true);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: page 1 returned 10 rows, so totalPage is 2 and page 2 is requested; if
                // it holds 7 rows totalPage stays 2 and the next pull ends in the else branch.
                if (page < totalPage) {
                    page++;
                    getNewList(page);
                } else {
                    // No request goes out here, so the footer must be finished now instead of by
                    // the reply handler.
                    refreshLayout.finishLoadMore();
                    refreshLayout.setNoMoreData(false);
        }
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1, whose reply replaces the list.
                page = 1;
                getNewList(page);
        }
        });
    }

    @Override
    public void getSelectChapterData(String data) {

    }

    @Override
    public void getStudyData(String data) {

    }

    @Override
    public void getMyAtlasData(String data) {

    }

    @Override
    public void getLittleReportData(String data) {

    }

    @Override
    public void getFeedbackPopData(String data) {

    }

    @Override
    public void getCopleGraspData(String data) {

    }

    @Override
    public void getAnalysisData(String data) {

    }

    @Override
    public void getMyReportData(String data) {

    }

    @Override
    public void getCopleBeData(String data) {

    }

    @Override
    public void getCopleNewData(String s) {
        JSONObject jsonObject = JSON.parseObject(s);
        Integer code = jsonObject.getInteger("code");
        String message = jsonObject.getString("message");
        // Only code 1000 counts as success; other codes show the server message as a toast, and
        // both branches stop both spinners.
        if (code== 1000){
            // refresh becomes null when the binding is unbound, so a late reply skips the spinner
            // calls.
            if(refresh!=null){
                refresh.finishLoadMore();
                refresh.finishRefresh();
            }
            ComplexNewInfo info = GsonUtils.fromJson(s, ComplexNewInfo.class);
            // An empty or missing data array on page 1 clears the list; on later pages it keeps
            // the current list and leaves the adapter untouched.
            if (page == 1 && (info.getData() == null || info.getData().size() == 0)) {
                data.clear();
                totalPage = page;
                mcomplexNewAdapter.setNewData(data);
            }
            if (info.getData() != null && info.getData().size() > 0) {
                if (page == 1) {
                    data.clear();
                }
                data.addAll(info.getData());
                // With 10 rows on page 3 totalPage becomes 4, allowing another load-more; with 6
                // rows it stays 3.
                totalPage = info.getData().size() < 10 ? page : page + 1;
                mcomplexNewAdapter.setNewData(data);
                // Re-set on each reply with rows; it indexes data at click time, and rows with a
                // null id open nothing.
                mcomplexNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (data.get(position).getId() != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("examId", data.get(position).getExamId());
                            List<String> list = new ArrayList<>();
                            list.add(data.get(position).getId());
                            // AnalysisActivity gets the exam id, a one-element id list, type 2 and
                            // a fixed title string.
                            bundle.putStringArrayList("ids", (ArrayList<String>) list);
                            bundle.putInt("type",2);
                            bundle.putString("exploreTitle",  "错题本");
                            ActivityUtils.startActivity(AnalysisActivity.class, bundle);
                        }
                    }
                });
            }
        }else {
            if(refresh!=null){
                refresh.finishLoadMore();
                refresh.finishRefresh();
            }
            ToastUtils.showToast(message);
        }
    }

    @Override
    public void getBaseUrlData(String data) {

    }

    @Override
    public void getfeedbackData(String data) {

    }

    @Override
    public void getVipTimeAndUrl(String data) {

    }

    @Override
    public void logout(String data) {

    }

    @Override
    public void noNet() {

    }
}
