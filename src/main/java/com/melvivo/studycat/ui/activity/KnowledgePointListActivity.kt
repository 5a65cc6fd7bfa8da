/*
 * Shows one of three item lists (type 1, 2 or 3, read from the launching intent) above a line
 * chart of two score series over time. configData reads the type and restores the expanded-item
 * state saved under keys built from the token and type. configUI wires the bindings, chart styling
 * and list. onResume fetches the list and chart data, and a sticky SubmitAnswerEvent refetches the
 * list. setListData and changeOpenState keep at most one item expanded, and onDestroy saves that
 * choice for the next visit.
 */
package com.melvivo.studycat.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Matrix
import android.util.Log

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.melvivo.studycat.R
import com.melvivo.studycat.adapter.KnowledgeListAdapter
import com.melvivo.studycat.base.BaseApp
import com.melvivo.studycat.base.FinalBaseActivity
import com.melvivo.studycat.bean.ChartBean
import com.melvivo.studycat.bean.KnowledgeListBean
import com.melvivo.studycat.databinding.ActivityKnowledgePointListBinding
import com.melvivo.studycat.event.SubmitAnswerEvent
import com.melvivo.studycat.net.ResultCallBack
import com.melvivo.studycat.util.GsonUtils
import com.melvivo.studycat.util.SafeListUtil
import com.melvivo.studycat.util.SpUtil
import com.melvivo.studycat.util.TimeConvertUtils
import com.melvivo.studycat.util.TimeUtils
import com.melvivo.studycat.viewmodel.KnowledgePointListViewModel
import com.melvivo.studycat.viewmodel.ToolbarViewModel

import java.lang.ref.WeakReference
import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class KnowledgePointListActivity : FinalBaseActivity() {

    /**
     * Lazy, so the first access (in configUI) calls setContentView and inflates the layout;
     * nothing may touch mBinding before the activity can set its content.
     */
    private val mBinding: ActivityKnowledgePointListBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_knowledge_point_list)
    }

    private val mViewModel: KnowledgePointListViewModel by lazy {
        KnowledgePointListViewModel(BaseApp.get())
    }

    private val mToolbarVM: ToolbarViewModel by lazy {
        ToolbarViewModel(BaseApp.get())
    }

    private val mAdapter: KnowledgeListAdapter by lazy {
        KnowledgeListAdapter()
    }

    private val mList: ArrayList<KnowledgeListBean.KnowledgeItemBean> by lazy {
        arrayListOf()
    }

    private val mTimeUtils: TimeConvertUtils by lazy {
        TimeConvertUtils()
    }

    /**
     * Read once at construction and used as the prefix of the persisted keys, so the saved
     * expanded state is kept separately per token and per page type.
     */
    private val mToken: String = SpUtil.getParam("token", "") as String

    //页面打开方式 1-知识清单 2-方法清单 3-题型清单
    private var mType = 1

    //是否首次进入
    private var mIsFirstTree = true

    //展开的树的id
    private var mTreeOpenedId = ""

    /**
     * Counts loadData calls: only the first shows the loading indicator, and setListData
     * auto-opens the first item only when this equals 1.
     */
    private var mLoadNum = 0

    companion object {
        const val PAGE_TYPE = "page_type"

        /**
         * Callers pass 1, 2 or 3; any other value still opens the screen, titled like type 1.
         */
        fun launchActivity(activity: Context, type: Int) {
            val intent = Intent(activity, KnowledgePointListActivity::class.java)
            intent.putExtra(PAGE_TYPE, type)
            activity.startActivity(intent)
        }
    }

    override fun configData() {
        EventBus.getDefault().register(this)

        mToolbarVM.setActivity(WeakReference(this))

        // A missing extra defaults to 1.
        val type = intent.getIntExtra(PAGE_TYPE, 1)
        mType = type

        when (type) {
            1 -> {
                mToolbarVM.setTitle("知识清单")
            }
            2 -> {
                mToolbarVM.setTitle("方法清单")
            }
            3 -> {
                mToolbarVM.setTitle("题型清单")
            }
            else -> {
                mToolbarVM.setTitle("知识清单")
            }
        }

        // Example: token "abc", type 2 reads "abc_2_state" and "abc_2_id". The state defaults to
        // true until onDestroy writes false, so only the first visit per token and type auto-opens
        // the first item.
        mIsFirstTree = SpUtil.getParam(mToken + "_" + type + "_" + "state", true) as Boolean
        mTreeOpenedId = SpUtil.getParam(mToken + "_" + type + "_" + "id", "") as String
    }

    override fun configUI() {
        mBinding.viewModel = mViewModel
        mBinding.toolbarVM = mToolbarVM
        mBinding.executePendingBindings()

        // Empty text keeps the chart blank instead of showing a message until setLineData supplies
        // data.
        mBinding.lineChart.setNoDataText("")

        initLineChart()

        mBinding.rv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.rv.adapter = mAdapter

        mAdapter.mItemClickListener = object : KnowledgeListAdapter.KnowledgeItemClickListener {
            override fun itemClick(itemModel: KnowledgeListBean.KnowledgeItemBean) {
                changeOpenState(itemModel)
            }
        }
    }

    /**
     * Runs on every resume, so coming back from another screen refetches both the list and the
     * chart.
     */
    override fun onResume() {
        super.onResume()

        loadData()
        loadChartData()
    }

    private fun loadData() {
        // hideLoading is called in both callbacks whether or not this call showed the indicator.
        if (0 == mLoadNum) {
            showLoading()
        }
        mLoadNum++

        mViewModel.loadData(mType, object : ResultCallBack<KnowledgeListBean> {
            override fun onSuccess(bean: KnowledgeListBean) {
                hideLoading()

                Log.i("haha", "conent= " + GsonUtils.toJson(bean))
                setListData(bean)
            }

            override fun onFail(msg: String?) {
                hideLoading()
                // Only "10009" triggers reLogin; other failures just hide the indicator and leave
                // the old list shown.
                if ("10009" == msg) {
                    reLogin()
                }
            }
        })
    }

    /**
     * No loading indicator here; on failure the chart keeps whatever it last showed.
     */
    fun loadChartData() {
        mViewModel.loadChartData(mType, object : ResultCallBack<ChartBean> {
            override fun onSuccess(bean: ChartBean) {
                setLineData(bean.outer)
            }

            override fun onFail(msg: String?) {
                if ("10009" == msg) {
                    reLogin()
                }
            }
        })
    }

    /**
     * Sticky, so an event posted before register() in configData is still delivered on
     * registration, on the main thread; each delivery also increments mLoadNum.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: SubmitAnswerEvent) {
        Log.i("haha", "刷新这棵树")
        loadData()
    }

    /**
     * Builds two series from the same records, exploredScore and percentScore, with null scores
     * drawn as 0. A null or empty list returns early and leaves the chart as it was.
     */
    private fun setLineData(list: List<ChartBean.Outer>?) {

        if (SafeListUtil.isEmpty(list)) {
            return
        }

        val list0: ArrayList<Entry> = arrayListOf()
        val list1: ArrayList<Entry> = arrayListOf()
        val times: ArrayList<String> = arrayListOf()

        val cus_list: ArrayList<ChartBean.Outer> = arrayListOf()
        if (list != null) {
            cus_list.addAll(list)
        }
        val size = cus_list.size

        for (i in 0 until size) {

            val createTime = cus_list[i].createTime ?: ""

            val exploredScore: Int = cus_list[i].exploredScore ?: 0

            val percentScore = cus_list[i].percentScore ?: 0

            // The x value is the record's position, not its time, so points are evenly spaced
            // however far apart their dates are.
            list0.add(Entry(i.toFloat(), exploredScore.toFloat()))
            list1.add(Entry(i.toFloat(), percentScore.toFloat()))

            val millsTime =
                TimeUtils.formatTimeToTimestamp(createTime, "yyyy-MM-dd HH:mm:ss")
            // Each createTime is parsed with the full date-time pattern and reformatted as "MM.dd"
            // for the x-axis label at the same index.
            times.add(mTimeUtils.getYearMonthDayDate(millsTime, "MM.dd"))
        }

        //蓝色
        val lineDataSet0 = LineDataSet(list0, "")
        // A single entry has no segment to draw, so the single-point style draws circles and fill
        // to keep it visible. Both series test list0.size, which always equals list1.size.
        if (list0.size == 1) {
            initSingleDataSet(lineDataSet0, resources.getColor(R.color.color_8bbaff))
        } else {
            initLineDataSet(lineDataSet0)
        }
        // Set after the style helpers so the line colour is applied in both branches.
        lineDataSet0.color = resources.getColor(R.color.color_8bbaff)

        //橙色
        val lineDataSet1 = LineDataSet(list1, "")
        if (list0.size == 1) {
            initSingleDataSet(lineDataSet1, resources.getColor(R.color.color_ffa180))
        } else {
            initLineDataSet(lineDataSet1)
        }
        lineDataSet1.color = resources.getColor(R.color.color_ffa180)

        val dataSet = LineData(lineDataSet0, lineDataSet1)

        // Applies to every set in the data and runs after the style helpers, so values stay hidden
        // even where initSingleDataSet turned them on.
        dataSet.setDrawValues(false)

        val xAxis = mBinding.lineChart.xAxis
        xAxis.isEnabled = true
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textSize = 12f
        xAxis.textColor = resources.getColor(R.color.color_666666)

        //是否绘制轴线
        xAxis.setDrawAxisLine(true)
        //是否绘制格网线
        xAxis.setDrawGridLines(true)

        //设置 x轴的显示个数
        xAxis.axisMaximum = (times.size - 1).toFloat()
        // With 10 points, the axis runs from 0 to 9, one unit per record.
        xAxis.axisMinimum = 0f
        xAxis.setLabelCount(5)

        // 按每屏 7 个点横向缩放
        val matrix = Matrix()
        // Example: 14 points give a scale of 2, so half the range, about 7 points, fits on screen
        // and the rest is reached by dragging. With fewer than 7 points the factor is below 1.
        matrix.postScale(times.size / 7f, 1.0f)

        mBinding.lineChart.viewPortHandler.refresh(matrix, mBinding.lineChart, false)
        mBinding.lineChart.animateX(1000)

        //设置虚线
        xAxis.granularity = 1f
        xAxis.enableGridDashedLine(10f, 10f, 0f)

        Log.i("haha", "   num=" + times.size)
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {

                // Truncates the axis value to an index into times. Indices past the end and
                // negative values get an empty label rather than an out-of-range access.
                val index = value.toInt()
                if (index > times.size - 1) {
                    return ""
                }
                if (value < 0) {
                    return ""
                } else {
                    return times[index]
                }
            }
        }

        // The data is assigned last, after the axis and viewport are set up, and invalidate
        // redraws the chart.
        mBinding.lineChart.data = dataSet
        mBinding.lineChart.invalidate()

    }

    /**
     * 只有一个数据的时候
     */
    private fun initSingleDataSet(lineDataSet: LineDataSet, color: Int) {
        // The circle colour comes from the caller so the dot matches its series.
        lineDataSet.lineWidth = 1f
        lineDataSet.circleRadius = 3f

        lineDataSet.setCircleColor(color)
        //线下是否填充
        lineDataSet.setDrawFilled(true)

        //绘制点圆洞
        lineDataSet.setDrawCircleHole(true)

        //点上显示的数值大小
        lineDataSet.valueTextSize = 0f
        lineDataSet.setDrawCircles(true)
        lineDataSet.setDrawValues(true)
        lineDataSet.isHighlightEnabled = true
        lineDataSet.setDrawCircleHole(true)
    }

    /**
     * 设置线条样式
     */
    fun initLineDataSet(lineDataSet: LineDataSet) {

        // Radius 0, hidden circles and no highlight leave only the plain line for multi-point
        // series.
        lineDataSet.lineWidth = 1f
        lineDataSet.circleRadius = 0f

        //点的颜色
        lineDataSet.setCircleColor(Color.RED)
        //线下是否填充
        lineDataSet.setDrawFilled(false)

        //绘制点圆洞
        lineDataSet.setDrawCircleHole(false)

        //点上显示的数值大小
        lineDataSet.valueTextSize = 10f
        lineDataSet.setDrawCircles(false)
        lineDataSet.setDrawValues(false)
        lineDataSet.isHighlightEnabled = false
        lineDataSet.setDrawCircleHole(false)
    }

    /**
     * Set once from configUI. The left axis is fixed at 0 to 100 for both series, and all zooming
     * is off, so the matrix in setLineData alone decides how much is visible while dragging pans.
     */
    private fun initLineChart() {

        val legend = mBinding.lineChart.legend
        //隐藏底部标签图
        legend.isEnabled = false

        //隐藏描述内容
        val description = mBinding.lineChart.description
        description.isEnabled = false
        mBinding.lineChart.description = description

        //底部 数据与坐标轴的 距离
        mBinding.lineChart.setExtraBottomOffset(1f)
        /**
         * 右边Y 轴的状态
         */

        val rightAxis = mBinding.lineChart.axisRight
        rightAxis.isEnabled = false

        val leftAxis = mBinding.lineChart.axisLeft

        // 网格线最大最小值
        leftAxis.axisMaximum = 100f
        leftAxis.axisMinimum = 0f
        leftAxis.textSize = 12f
        leftAxis.textColor = resources.getColor(R.color.color_666666)

        //设置虚线
        leftAxis.enableGridDashedLine(10f, 10f, 0f)

        //绘制零线
        leftAxis.setDrawZeroLine(true)

        //支持拖拽
        mBinding.lineChart.setTouchEnabled(true)
        mBinding.lineChart.setDragEnabled(true)
        //缩放
        mBinding.lineChart.setScaleEnabled(false)
        mBinding.lineChart.setScaleXEnabled(false)
        mBinding.lineChart.setScaleYEnabled(false)
        mBinding.lineChart.setPinchZoom(false)
        mBinding.lineChart.setDoubleTapToZoomEnabled(false)
        mBinding.lineChart.setHighlightPerDragEnabled(true)
        //平移缓冲
        mBinding.lineChart.setDragDecelerationEnabled(true)
        mBinding.lineChart.setDragDecelerationFrictionCoef(0.99f) //拖拽阻力系数 0~1

    }

    private fun setListData(bean: KnowledgeListBean) {
        // Rebuilt from scratch on every response, and each item gets a 1-based index from its
        // position.
        mList.clear()
        bean.listVo?.forEachIndexed { index, knowledgeItemBean ->
            knowledgeItemBean.index = index + 1
            mList.add(knowledgeItemBean)
        }

        // An empty result still reaches the adapter so stale rows are cleared, and it returns
        // before mList[0] below is read.
        if (SafeListUtil.isEmpty(mList)) {
            mAdapter.mList = mList
            mAdapter.mType=mType
            mAdapter.notifyDataSetChanged()
            return
        }

        // Example: first visit and first load, so the first item opens and its id is remembered. A
        // later resume or event reload (mLoadNum 2 or more) reopens the item whose id matches
        // mTreeOpenedId.
        if (mIsFirstTree && 1 == mLoadNum) {
            mList[0].isOpened = true
            mTreeOpenedId = mList[0].id ?: ""
        } else {
            for (item in mList) {
                if (mTreeOpenedId == item.id) {
                    item.isOpened = true
                }
            }
        }

        mAdapter.mList = mList
        mAdapter.mType=mType
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Accordion behaviour: the clicked item toggles and every other item closes. Closing clears
     * mTreeOpenedId, so no item is restored on the next reload or visit.
     */
    private fun changeOpenState(itemModel: KnowledgeListBean.KnowledgeItemBean) {
        for (item in mList) {
            if (item.id == itemModel.id) {
                if (item.isOpened) {
                    item.isOpened = false
                    mTreeOpenedId = ""
                } else {
                    item.isOpened = true
                    mTreeOpenedId = item.id ?: ""
                }
            } else {
                item.isOpened = false
            }
        }

        mAdapter.mList = mList
        mAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Saves false and the current open id, so the next visit restores this item instead of
        // auto-opening the first one.
        SpUtil.setParam(mToken + "_" + mType + "_" + "state", false)
        SpUtil.setParam(mToken + "_" + mType + "_" + "id", mTreeOpenedId)
    }
}
