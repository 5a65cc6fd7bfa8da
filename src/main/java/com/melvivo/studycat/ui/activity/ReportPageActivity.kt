/*
 * Shows a practice report: it reads the launch extras, asks ReportPageViewModel for a score
 * summary and for a paged answer card, and writes the results into the view model's observable
 * fields and a five-column grid. configUI binds the view models that configData creates, so
 * configData has to run first. configUI registers with EventBus and starts both loads. Load-more
 * asks for the next page of 20, and a failed request rolls the page back. The toolbar back button
 * and the system back button both post GoTreePageEvent, and onEvent finishes the screen when it
 * arrives.
 */
package com.melvivo.studycat.ui.activity

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.melvivo.studycat.R
import com.melvivo.studycat.adapter.AnswerCardAdapter
import com.melvivo.studycat.base.BaseApp
import com.melvivo.studycat.base.FinalBaseActivity
import com.melvivo.studycat.bean.ReportAnswerCardBean
import com.melvivo.studycat.bean.ReportBean
import com.melvivo.studycat.databinding.ActivityReportPageBinding
import com.melvivo.studycat.event.GoTreePageEvent
import com.melvivo.studycat.net.ResultCallBack
import com.melvivo.studycat.util.GsonUtils
import com.melvivo.studycat.viewmodel.ReportPageViewModel
import com.melvivo.studycat.viewmodel.ToolbarViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReportPageActivity  : FinalBaseActivity(){

    companion object{

        const val REPORT_TYPE = "report_type"
        const val REPORT_ID = "report_id"
        const val REPORT_NAME = "report_name"
        const val TYPE_ID = "type_id"


        /**
         * Puts the four values under the companion keys, which configData reads back under the
         * same keys.
         */
        fun launchActivity(activity: Context?, type: Int, knowledgeId : String?, knowledgeName: String?, id: String?) {
            val intent = Intent(activity, ReportPageActivity::class.java)
                .apply {
                    putExtra(REPORT_TYPE,type)
                    putExtra(REPORT_ID,knowledgeId)
                    putExtra(REPORT_NAME,knowledgeName)
                    putExtra(TYPE_ID,id)
                }
            activity?.startActivity(intent)
        }
    }


    private var mType: Int? = null
    private var mKnowledgeId: String? = null
    private var mKnowledgeName: String? = null
    private var mId: String? = null
    private lateinit var mViewModel: ReportPageViewModel
    private var mScore: Int? = null
    private lateinit var mCardAdapter: AnswerCardAdapter

    val mList: MutableList<ReportAnswerCardBean.AnswerInfo> by lazy {
        mutableListOf<ReportAnswerCardBean.AnswerInfo>()
    }

    private var mPageIndex = 1
    private var mAnswerTotalNum: Int = 0
    private lateinit var mToolbarVM: ToolbarViewModel
    private lateinit var mBinding : ActivityReportPageBinding

    override fun configData() {
        // The type falls back to 1 when the extra is absent. The safe call still leaves mType
        // nullable, which is why the explore button passes mType?:1.
        mType = intent?.getIntExtra(REPORT_TYPE,1)
        mKnowledgeId = intent?.getStringExtra(REPORT_ID)
        mKnowledgeName = intent?.getStringExtra(REPORT_NAME)
        mId = intent?.getStringExtra(TYPE_ID)

        mViewModel = ReportPageViewModel(BaseApp.get())

        mToolbarVM = ToolbarViewModel(BaseApp.get())
        mToolbarVM.isDayLightDisplayType(false)
        mKnowledgeName?.let {
            mToolbarVM.setTitle(it)
        }
    }

    override fun configUI() {

        // Paired with the unregister in onDestroy, so onEvent only receives events while the
        // activity exists.
        EventBus.getDefault().register(this)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_report_page)
        mBinding.viewModel = mViewModel
        mBinding.toolbarVM = mToolbarVM
        // Applies the bindings now, before the loads below start filling the observable fields.
        mBinding.executePendingBindings()

        mCardAdapter = AnswerCardAdapter()
        mBinding.rvCard.layoutManager = GridLayoutManager(this,5)
        mBinding.rvCard.adapter = mCardAdapter
        loadData()
        loadQuestNum()
        clickListen()
        scrollListen()
    }

    fun clickListen(){
        mCardAdapter.mListener = (object : AnswerCardAdapter.CardOptClickListener {
            override fun cardOptClick(position: Int) {
                // mAnswerTotalNum is whatever setCardData stored last, so it stays 0 until a card
                // page has arrived.
                AnalysisActivity.launchActivity(this@ReportPageActivity,mType,position,mKnowledgeId,mAnswerTotalNum,mKnowledgeName)
            }
        })

        mBinding.tvExplore.setOnClickListener {
            // mScore is still null here if setData has not run yet.
            AnswerPageActivity.launchActivity(this,mKnowledgeId,mId,mKnowledgeName,mScore,mType?:1)
        }

        mBinding.toolbar.barBack.setOnClickListener {
            EventBus.getDefault().post(GoTreePageEvent())
        }
    }

    override fun onBackPressed() {
        // Besides the normal back handling, this posts the same event that the toolbar back button
        // posts, and this activity's own onEvent receives it too.
        super.onBackPressed()
        EventBus.getDefault().post(GoTreePageEvent())
    }

    private fun loadData(){
        mViewModel.loadData(mType,mKnowledgeId,object : ResultCallBack<ReportBean>{
            override fun onSuccess(mBean: ReportBean?) {
                if (mBean != null){
                    setData(mBean)
                }

            }

            override fun onFail(code: String?) {
                //失败
                if ("10009" == code)
                    reLogin()
            }
        })
    }

    fun loadQuestNum(){
        // Requests page mPageIndex with 20 items per page. The load-more footer is closed on both
        // success and failure.
        mViewModel.loadCardData(mPageIndex,mType,mKnowledgeId,20,object : ResultCallBack<ReportAnswerCardBean>{
            override fun onSuccess(bean: ReportAnswerCardBean?) {
                mBinding.srl.finishLoadMore()
                Log.i("haha",GsonUtils.toJson(bean))
                setCardData(mPageIndex,bean)
            }

            override fun onFail(code: String?) {
                mBinding.srl.finishLoadMore()
                // Undoes the increment made in scrollListen, so the next load-more retries the
                // same page. The check keeps the index at 1 or above.
                if (mPageIndex > 1) mPageIndex -= 1
                if ("10009" == code)
                    reLogin()
            }
        })
    }

    private fun setData(bean : ReportBean){
        mScore = bean.outer?.pointScore
        // Rounds exceed to a whole number with half-even rounding, so 72.5 becomes 72 and 73.5
        // becomes 74.
        mViewModel.mPercent.set("掌握程度超过"+ BigDecimal(bean.outer?.exceed).setScale(0,RoundingMode.HALF_EVEN)+"%的同学")

        scoreDesc(bean.outer?.pointScore?:0)

        // A score of zero or more gets a leading plus, so 3.5 shows as "+3.5". A negative value
        // keeps its own sign, so -2.0 shows as "-2.0".
        mViewModel.mMiddleScore.set(if((bean.outer?.highSchoolScore?:0.0) >= 0) "+"+bean.outer?.highSchoolScore else bean.outer?.highSchoolScore.toString())
        mViewModel.mMiddleScoreDesc.set(bean.outer?.highSchoolDesc)

        mViewModel.mTotal.set(bean.outer?.total)
        mViewModel.mRate.set(DecimalFormat("0").format(bean.outer?.rate))
        // Integer division and then plus one: 130 gives 2 + 1 = 3, and 0 gives 1.
        mViewModel.mTime.set((1+(bean.outer?.examPaperTime?:0)/60).toString())

        // Only an explicit 0 hides the two views; null leaves them visible.
        if (bean.outer?.isDisplayHighSchoolScore == 0){
            mBinding.titleZhongkaodefene.visibility = View.GONE
            mBinding.contentZhongkaodefeen.visibility = View.GONE
        }
    }

    private fun scoreDesc(score : Int){

        if (score >= 60){
            mBinding.ivReport.setImageResource(R.drawable.icon_report_good)
        }else{
            mBinding.ivReport.setImageResource(R.drawable.icon_report_bad)
        }

        mViewModel.mPgScore.set(score)
        // The ranges are inclusive and share their ends. A score of 80 therefore sets both the C
        // and B flags, and 95 sets both the B and A flags.
        mViewModel.mIsCDegree.set((60..80).contains(score))
        mViewModel.mIsBDegree.set((80..95).contains(score))
        mViewModel.mIsADegree.set(score >= 95)
        // Blue is the default; only the else branch below switches it to red.
        mViewModel.mScoreColor.set(resources.getColor(R.color.color_345df0))

        // Branches are checked from the highest threshold down, and the first match wins, so 92
        // gives "A" with "-". Branches that set no sign leave mSubTopScore as it was.
        when {
            score >= 98 -> {
                mViewModel.mTopScore.set("A")
                mViewModel.mSubTopScore.set("+")
                mViewModel.mScoreDesc.set("恭喜达到最高水平！")
            }
            score >= 95 -> {
                mViewModel.mTopScore.set("A")
                mViewModel.mScoreDesc.set("恭喜已熟练运用！")
            }
            score >= 90 -> {
                mViewModel.mTopScore.set("A")
                mViewModel.mSubTopScore.set("-")
                mViewModel.mScoreDesc.set("恭喜已基本掌握！")
            }
            score >= 85 -> {
                mViewModel.mTopScore.set("B")
                mViewModel.mSubTopScore.set("+")
                mViewModel.mScoreDesc.set("恭喜已基本掌握！")
            }
            score >= 80 -> {
                mViewModel.mTopScore.set("B")
                mViewModel.mScoreDesc.set("恭喜已基本掌握！")
            }
            score >= 75 -> {
                mViewModel.mTopScore.set("B")
                mViewModel.mSubTopScore.set("-")
                mViewModel.mScoreDesc.set("恭喜已初步理解！")
            }
            score >= 60 -> {
                mViewModel.mTopScore.set("C")
                mViewModel.mScoreDesc.set("恭喜已初步理解！")
            }
            else -> {
                mViewModel.mTopScore.set("D")
                mViewModel.mScoreDesc.set("很遗憾未能通过！")
                mViewModel.mScoreColor.set(resources.getColor(R.color.color_fe3d3d))
            }
        }
    }

    private fun setCardData(pageIndex: Int, bean: ReportAnswerCardBean?){
        // The total is stored even when the page carries no item list.
        mAnswerTotalNum = bean?.outer?.total?:0
        bean?.outer?.paperQuStuAnswerReportVo?.let {
            Log.i("haha", " index=$pageIndex"+"  response size=${it.size}")
            // Page 1 replaces the list; later pages are appended.
            if (1 == pageIndex){
                mList.clear()
            }
            mList.addAll(it)

            // Renumbers every item from 1, so numbering runs on across pages: after two pages of
            // 20, the 21st item is labelled "21".
            for ((index, item) in mList.withIndex()){
                item.position = (index+1).toString()
            }
            // The adapter gets the same list instance that this activity keeps changing, and the
            // notify call redraws it.
            mCardAdapter.mList = mList
            mCardAdapter.notifyDataSetChanged()
        }
    }

    fun scrollListen(){
        mBinding.srl.setOnLoadMoreListener {
            // The page is increased before the request, and onFail in loadQuestNum undoes it.
            mPageIndex += 1
            loadQuestNum()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GoTreePageEvent){
        // Delivered on the main thread, so finish runs there.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
