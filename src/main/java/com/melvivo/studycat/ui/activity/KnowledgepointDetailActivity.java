/*
 * Shows the statistics and a force-directed graph for one chapter's knowledge points, and lets the
 * user start practising that chapter. initView takes the name, id and unlock flag from the
 * starting intent and sets the title and the next button's look. initData posts the id and the
 * saved token to KnowledgepointDetailPresenter. getKnowledgepointDetailData fills the counters and
 * the circular progress from the reply's statistics and turns its nodes and links into an ECharts
 * graph. onViewClicked uses the same unlock flag, mid and mname to open AnswerActivity in mode 9
 * or to show the VIP prompt.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvivo.studycat.R;
import com.melvivo.studycat.base.BaseActivity;
import com.melvivo.studycat.bean.KnowledgePointDetailInfo;
import com.melvivo.studycat.presenter.KnowledgepointDetailPresenter;
import com.melvivo.studycat.ui.pop.VIPFilterPop;
import com.melvivo.studycat.util.ActivityUtils;
import com.melvivo.studycat.util.GsonUtils;
import com.melvivo.studycat.util.LoadingUtils;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.util.ToastUtils;
import com.melvivo.studycat.view.KnowledgepointDetailView;
import com.melvivo.studycat.widght.CircleProgressAtlasView;

import id.bafika.echart.ECharts;
import id.bafika.echart.options.Label;
import id.bafika.echart.options.Theme;
import id.bafika.echart.options.code.Layout;
import id.bafika.echart.options.code.LinkType;
import id.bafika.echart.options.code.Position;
import id.bafika.echart.options.code.Roam;
import id.bafika.echart.options.code.SeriesType;
import id.bafika.echart.options.json.GsonOption;
import id.bafika.echart.options.series.Graph;
import id.bafika.echart.options.series.force.Category;
import id.bafika.echart.options.series.force.Link;
import id.bafika.echart.options.series.force.Node;
import id.bafika.echart.options.series.other.Force;
import id.bafika.echart.options.style.ItemStyle;
import id.bafika.echart.options.style.LinkStyle;
import id.bafika.echart.options.style.TextStyle;
import id.bafika.echart.options.style.itemstyle.Normal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class KnowledgepointDetailActivity extends BaseActivity<KnowledgepointDetailView, KnowledgepointDetailPresenter> implements KnowledgepointDetailView {

    @BindView(R.id.chart)
    ECharts chart;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvtitle;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_jiben)
    TextView tv_jiben;
    @BindView(R.id.tv_weijiesuo)
    TextView tv_weijiesuo;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.tv_shulian)
    TextView tv_shulian;
    @BindView(R.id.tv_wei)
    TextView tv_wei;
    @BindView(R.id.progress)
    CircleProgressAtlasView progress;

    @BindView(R.id.relative_xiayibu)
    RelativeLayout relative_xiayibu;
    /**
     * mid is the chapter id sent in the request and passed on as groupid; mname is the title shown
     * here and handed on.
     */
    private String mtoken,mid,mname;
    private boolean isgro;
    /**
     * Unlock flag from the intent; 0 means unlocked.
     */
    private int misUnlock;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_knowledgepoint_detail;
    }

    @Override
    protected KnowledgepointDetailPresenter initPresenter() {
        return new KnowledgepointDetailPresenter();
    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            mname = getIntent().getStringExtra("name");
            mid = getIntent().getStringExtra("id");
            // A missing isUnlock extra reads as 0, so the screen then treats the chapter as
            // unlocked.
            misUnlock = getIntent().getIntExtra("isUnlock",0);
            tvtitle.setText(mname);
            // A value of 0 gives the active button style; any other value gives the inactive one.
            if (misUnlock == 0) {
                relative_xiayibu.setBackground(getResources().getDrawable(R.drawable.bg_btn_used));
                isgro = true;
            }else {
                relative_xiayibu.setBackground(getResources().getDrawable(R.drawable.bg_btn_unused));
                isgro=false;
            }
        }
        //通知栏设置背景色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.setStatusBarColor(Color.TRANSPARENT);
            // Replaces the flags from the previous call, so LAYOUT_STABLE is dropped and
            // LIGHT_STATUS_BAR is added.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void initData() {
        mtoken= (String) SpUtil.getParam("token","");
        // The request body is a JSON object with a single key, coursesChapterId, holding mid.
        Map<String,Object> map=new HashMap<>();
        map.put("coursesChapterId", mid);
        String chapters = GsonUtils.mapToJson(map);
        // Sent as application/json; the token goes to the presenter separately.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), chapters);
        mPresenter.setKnowledgepointDetailModel("api/business/question/getStarrysky",body,mtoken);
        // The dialog is closed at the start of getKnowledgepointDetailData.
        LoadingUtils.showDialog(this);
    }

    @Override
    public void getKnowledgepointDetailData(String msg) {
        Log.e("Knowledgepoint","Knowledgepoint: " + msg);
        LoadingUtils.stop();
        // code and message are read with fastjson before mapping. Only 1000 leads to the Gson
        // bean; any other code just shows the server message.
        JSONObject jsonObject =JSON.parseObject(msg);
        Integer code = jsonObject.getInteger("code");
        String message= jsonObject.getString("message");
        if (code == 1000){
            KnowledgePointDetailInfo mdatas = GsonUtils.fromJson(msg, KnowledgePointDetailInfo.class);
            if (mdatas.isFlag()){
                // Both the bean's flag and its code must hold; otherwise the dialog has closed and
                // nothing is drawn.
                if (mdatas.getCode() == 1000) {
                    tv_total.setText("本章知识点总数为"+mdatas.getData().getStatistics().getTotal()+"个");
                    // The counters are cast to int, which drops any fraction toward zero; for
                    // example, a score of 87.9 shows as 87分 and sets the progress ring to 87.
                    tv_shulian.setText("熟练掌握"+((int) mdatas.getData().getStatistics().getShulianTotal())+"个");
                    tv_jiben.setText("基本掌握"+((int) mdatas.getData().getStatistics().getBaseTotal())+"个");
                    tv_wei.setText("还未掌握"+((int) mdatas.getData().getStatistics().getChaTotal())+"个");
                    tv_weijiesuo.setText("还未解锁"+((int) mdatas.getData().getStatistics().getNotStartTotal()));
                    tv_progress.setText(((int)mdatas.getData().getStatistics().getScoreDou())+"分");
                    progress.setCurrent((int)mdatas.getData().getStatistics().getScoreDou());
                    // The force layout with repulsion 150 spreads the nodes. Roam move allows
                    // panning but not zooming, nodes can be dragged, and the layout runs without a
                    // web worker.
                    Graph graph=new Graph();
                    graph.layout(Layout.force);
                    graph.type(SeriesType.graph);
                    graph.roam(Roam.move);
                    graph.force(new Force().repulsion(150));
                    Boolean aBoolean = new Boolean(false);
                    graph.useWorker(aBoolean);

                    Boolean abooleandraggable = new Boolean(true);
                    graph.draggable(abooleandraggable);
                    // Series-wide label: white text of size 10 centred on each node.
                    graph.label( new ItemStyle().normal(
                            new Normal().show(new Boolean(true)).color("#FFFFFF").borderColor("#FFFFFF").borderWidth(0).label(
                                    new Label().textStyle( new TextStyle().color("#FFFFFF").fontSize(10)).show(new Boolean(true)).position(Position.center).interval(0)))
                    );
                    // Categories are declared in this order, and each node's category from the
                    // reply is matched against them.
                    graph.categories(new Category("章"),new Category("节"),new Category("小节"),new Category("知识点"));
                    List<Node> nodes=new ArrayList<>();
                    for (KnowledgePointDetailInfo.NodesBean bean:mdatas.getData().getNodes()){
                        // The node value is the reply value plus 50, and the size comes from the
                        // raw value: 3 gives 40, 2 gives 30, anything else 20. For example, a
                        // value of 2 becomes node value 52 with size 30.
                        Node node=new Node(bean.getCategory(),bean.getName(),bean.getValue()+50);
                        if (bean.getValue()==3){
                            node.symbolSize(40);
                        }else if (bean.getValue()==2){
                            node.symbolSize(30);
                        }else {
                            node.symbolSize(20);
                        }
                        // Each node gets its own colour from getAzColor, a curved link style and a
                        // white label with its name.
                        ItemStyle itemStyle=node.itemStyle();
                        Normal normal=new Normal();
                        normal.linkStyle(new LinkStyle().type(LinkType.curve));
                        normal.color(bean.getAzColor());
                        itemStyle.normal(normal);
                        node.label(bean.getName());
                        normal.label(new Label().show(new Boolean(true)).textStyle( new TextStyle().color("#FFFFFF").fontSize(10)));
                        nodes.add(node);
                    }
                    graph.nodes(nodes);
                    List<Link> links=new ArrayList<>();
                    for (KnowledgePointDetailInfo.LinksBean bean:mdatas.getData().getLinks()){
                        // Source and target are copied from the reply unchanged, and each link
                        // gets value 0.
                        Link link=new Link(bean.getSource(),bean.getTarget(),0);
                        links.add(link);
                    }
                    graph.links(links);
                    GsonOption option = new GsonOption();
                    option.series(graph);
                    // Options and theme are set before build, which renders the chart with them.
                    chart.setOptions(option);
                    chart.setTheme(Theme.LIGHT);
                    chart.build();
                }
            }
        }else {
            //失败提示
            ToastUtils.showToast(message);
        }
    }

    @OnClick({R.id.iv_back,R.id.relative_xiayibu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityUtils.finish(this);
                break;
            case R.id.relative_xiayibu:
                // Gated on misUnlock, the same flag that chose the button style in initView.
                if (misUnlock == 0) {
                    // usertype 1, which is also the default, only gets the VIP prompt, whose
                    // button opens the shop page through ACTION_VIEW.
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
                    // Practice mode 9 receives the chapter id as groupid and its name as title.
                    // This activity does not finish, so going back returns here.
                    Bundle bundle = new Bundle();
                    bundle.putString("groupid", mid);
                    bundle.putInt("type", 9);
                    bundle.putString("title", mname);
                    ActivityUtils.startActivity(AnswerActivity.class, bundle);
                }
            break;
        }
    }
}
