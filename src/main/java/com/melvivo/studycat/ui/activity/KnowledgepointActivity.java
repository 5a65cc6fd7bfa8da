/*
 * Loads the user's exam knowledge points as two-level groups and shows them in an expandable list,
 * where the user picks one unlocked child point to start answering. initData reads the saved token
 * and asks GrowupPresenter for the list. getKnowledgepointData parses the reply, builds the
 * adapter and installs the group and child click handlers. Those handlers share mgroupPosition,
 * mchildosition and isgro, which record the open group, the chosen child and whether the next
 * button (relative_xiayibu) is active. onViewClicked reads that state to show a VIP prompt or a
 * mastered notice, or to open AnswerActivity.
 */
package com.melvivo.studycat.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvivo.studycat.R;
import com.melvivo.studycat.adapet.ExpandKnowledgeAdapeter;
import com.melvivo.studycat.base.BaseActivity;
import com.melvivo.studycat.bean.KnowledgepointInfo;
import com.melvivo.studycat.presenter.GrowupPresenter;
import com.melvivo.studycat.ui.pop.VIPFilterPop;
import com.melvivo.studycat.ui.pop.YiZhangWoPop;
import com.melvivo.studycat.util.ActivityUtils;
import com.melvivo.studycat.util.GsonUtils;
import com.melvivo.studycat.util.LoadingUtils;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.util.ToastUtils;
import com.melvivo.studycat.view.GrowupView;
import com.melvivo.studycat.widght.CustomerExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class KnowledgepointActivity extends BaseActivity<GrowupView, GrowupPresenter> implements GrowupView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycler_knowledge)
    CustomerExpandableListView mrecyclerKnowledge;
    @BindView(R.id.relative_xiayibu)
    RelativeLayout relative_xiayibu;
    private String mtoken;
    /**
     * Group list from the last successful reply; index i here matches group position i in the list
     * view and in the child lists handed to the adapter.
     */
    private List<KnowledgepointInfo.DataBean> mdata= new ArrayList<>();
    /**
     * True only while an unlocked child is selected; xiayibuBtnStatus keeps it in step with the
     * button background, and the next button does nothing while it is false.
     */
    private boolean isgro=false;
    /**
     * Index of the selected child inside group mgroupPosition, or -1 when no child is chosen.
     */
    private int mchildosition=-1;
    /**
     * Position of the one expanded group, or -1 when all are collapsed; the group handler keeps at
     * most one group open at a time.
     */
    private int mgroupPosition=-1;
    private ExpandKnowledgeAdapeter mExpandKnowledge;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_knowledgepoint;
    }

    @Override
    protected GrowupPresenter initPresenter() {
        return new GrowupPresenter();
    }

    @Override
    protected void initView() {
        //通知栏设置背景色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.setStatusBarColor(Color.TRANSPARENT);
            // This call replaces the flags set just above, so LAYOUT_STABLE is dropped and
            // LIGHT_STATUS_BAR (dark icons) is added next to LAYOUT_FULLSCREEN.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void initData() {
        // The token defaults to an empty string when none is saved, and the request is still sent
        // with it.
        mtoken= (String) SpUtil.getParam("token","");
        mPresenter.setKnowledgepoint("api/business/question/getExamPaperExaminationPointsList",mtoken);
        // The dialog is closed at the top of getKnowledgepointData, before any parsing.
        LoadingUtils.showDialog(this);
    }

    @Override
    public void getKnowledgepointData(String msg) {
        Log.e("Knowledgepoint","Knowledgepoint: " + msg);
        LoadingUtils.stop();
        // fastjson reads only code and message first, so error replies are handled without mapping
        // them to KnowledgepointInfo.
        JSONObject jsonObject =JSON.parseObject(msg);
        Integer code = jsonObject.getInteger("code");
        String message= jsonObject.getString("message");
        if (code == 1000){
            // The full reply is mapped only on code 1000, and the bean's own flag and code must
            // also hold; otherwise nothing is shown and the list stays as it was.
            KnowledgepointInfo mdatas = GsonUtils.fromJson(msg, KnowledgepointInfo.class);
            if (mdatas.isFlag()){
                if (mdatas.getCode() == 1000) {
                    // Empties the old list object before the field is pointed at the new list.
                    mdata.clear();
                    mdata=mdatas.getData();
                    //每个父节点的子节点列表
                    List<List<KnowledgepointInfo.DataBean.LeveTwoBean>> mchilddata=new ArrayList<>();
                    for (int i=0;i<mdata.size();i++){
                        // Child list i belongs to group i, so the adapter can index both by the
                        // same group position.
                        mchilddata.add(mdata.get(i).getLeveTwo());
                    }
                    // stvClickEvent goes to the adapter; the child handler installed below is set
                    // on the list view itself.
                    mExpandKnowledge = new ExpandKnowledgeAdapeter(this, mdata, mchilddata, stvClickEvent);
                    mrecyclerKnowledge.setAdapter(mExpandKnowledge);
                    // The handler returns true, so the list view skips its own toggling and only
                    // the expand and collapse calls here change groups. Example: with nothing
                    // open, tapping group 2 expands it; tapping 2 again collapses it and resets to
                    // -1; tapping 4 while 2 is open collapses 2 and expands 4.
                    mrecyclerKnowledge.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                            if (mgroupPosition==-1){   //展开第一次点击
                                mrecyclerKnowledge.expandGroup(i);//展开选中的父类
                                mgroupPosition=i;
                                mrecyclerKnowledge.setSelectedGroup(i);//设置选中的父类
                            }else if(mgroupPosition==i){  //点击展开后的第二次点击
                                mrecyclerKnowledge.collapseGroup(mgroupPosition);//收缩选中的
                                mgroupPosition=-1;
                                xiayibuBtnStatus(false);
                                // Returning here skips the child reset below, which already
                                // matches a collapsed state.
                                return true;//返回true拦截父节点的事件
                            }else {  //展开后点击第三个展开第三个自动收起第二个
                                mrecyclerKnowledge.collapseGroup(mgroupPosition);
                                mrecyclerKnowledge.expandGroup(i);
                                mrecyclerKnowledge.setSelectedGroup(i);

                                mgroupPosition=i;
                            }
                            //标记子节点
                            mchildosition = -1;
                            mExpandKnowledge.setSelectChildPosition(mchildosition,i);
                            xiayibuBtnStatus(false);
                            return true;
                        }
                    });
                    mrecyclerKnowledge.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                        @Override
                        public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                            // Locked points (isUnlock not 0) are ignored, leaving the previous
                            // choice and button state unchanged.
                            if (mdata.get(i).getLeveTwo().get(i1).getIsUnlock() == 0){
                                //标记子节点
                                mchildosition = i1;
                                // The group is recorded too, because onViewClicked reads mdata
                                // through both indexes.
                                mgroupPosition = i;
                                xiayibuBtnStatus(true);
                                mExpandKnowledge.setSelectChildPosition(mchildosition,i);
                                mExpandKnowledge.notifyDataSetChanged();

                            }
                            // Returns false in both cases, so the click is not consumed.
                            return false;
                        }
                    });

                }
            }
        }else if (code == 10009) {
            // Code 10009 ends the session: the cached login data and the saved token are removed
            // and the one-key login screen is started.
            mquickLogin.clearScripCache(this);
            SpUtil.remove(this,"token");
            //跳转到登录
            Intent i1 = new Intent(this, OnekeyLoginActivity.class);
            // CLEAR_TASK together with NEW_TASK clears the current task so the login screen
            // becomes its only activity, and finish ends this one as well.
            i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i1);
            this.finish();
        } else {
            //失败提示
            ToastUtils.showToast(message);
        }
    }


    @OnClick({R.id.iv_back, R.id.relative_xiayibu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityUtils.finish(this);
                break;
            case R.id.relative_xiayibu:
                // Acts only while an unlocked child is selected; otherwise the tap is ignored.
                if (isgro){
                    // usertype defaults to 1 when unset. Type 1 users only get the VIP prompt,
                    // whose button opens the shop page through ACTION_VIEW, and the method returns
                    // without starting practice.
                    if ((int) SpUtil.getParam("usertype",1)==1){
                        VIPFilterPop pop=new VIPFilterPop(this);
                        pop.show();
                        pop.setOnBtnClickListener(new VIPFilterPop.OnbtnClickLitener() {
                            @Override
                            public void onBtnClick() {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse("https://vip-shop.example/p/decorate/more");
                                intent.setData(content_url);
                                startActivity(intent);
                            }
                        });
                        return;
                    }
                    // A selected point whose getScoreDou is exactly 100 only shows a notice; any
                    // other score opens AnswerActivity.
                    if (mdata.get(mgroupPosition).getLeveTwo().get(mchildosition).getStatistics().getScoreDou()==100){
                        YiZhangWoPop pop=new YiZhangWoPop(this,"本考点已经熟练掌握啦，请选择其他薄弱考点进行探诊吧~");
                        pop.show();
                    }else {
                        Bundle bundle=new Bundle();
                        // Passes the child's id, its group's id and the child's content as the
                        // title, with type 3, and this activity then finishes.
                        bundle.putString("quMathematicalLiteracyChapterSection",mdata.get(mgroupPosition).getLeveTwo().get(mchildosition).getQuExaminationPointsId());
                        bundle.putString("quMathematicalLiteracyChapter",mdata.get(mgroupPosition).getQuExaminationPointsId());
                        bundle.putString("title",mdata.get(mgroupPosition).getLeveTwo().get(mchildosition).getExaminationPointsContent());
                        bundle.putInt("type",3);
                        ActivityUtils.startActivity(AnswerActivity.class,bundle);
                        ActivityUtils.finish(this);
                    }

                }
                break;
        }
    }
    /**
     * Sets the next button's background and isgro together, so the visible state and the click
     * gate agree.
     */
    private void xiayibuBtnStatus(boolean status){
        if (status) {
            relative_xiayibu.setBackground(getResources().getDrawable(R.drawable.bg_btn_used));
            isgro=true;
        }else {
            relative_xiayibu.setBackground(getResources().getDrawable(R.drawable.bg_btn_unused));
            isgro=false;
        }
    }

    /**
     * The GrowupView callbacks from here on have empty bodies; this screen only issues the
     * knowledge point request in initData.
     */
    @Override
    public void getLogData(String msg) {

    }

    @Override
    public void getLogtypeData(String msg) {

    }

    @Override
    public void getLogtimeData(String msg) {

    }

    @Override
    public void getSelectChapterData(String msg) {

    }

    @Override
    public void getQuestionData(String msg) {

    }

    @Override
    public void getNewChapterData(String msg) {

    }

    @Override
    public void getBeginNewChapterSection(String msg) {

    }

    @Override
    public void getSkillInfoData(String msg) {

    }

    @Override
    public void getEvaluationData(String msg) {

    }

    @Override
    public void getSelectGradeData(String msg) {

    }

    @Override
    public void getBaseUrlData(String msg) {

    }

    @Override
    public void getBaseUrlTokenData(String msg) {

    }

    @Override
    public void getCodeUrlData(String msg) {

    }

    /**
     * Given to the adapter in getKnowledgepointData; it builds a position string and returns
     * false, leaving the click unconsumed.
     */
    ExpandableListView.OnChildClickListener stvClickEvent = new ExpandableListView.OnChildClickListener()
    {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
        {
            String text = "parent_id = " + groupPosition + " child_id = " + childPosition;

            return false;
        }
    };
}
