package com.melvivo.studycat.ui.activity

import android.app.Activity
import android.content.Intent
import androidx.databinding.DataBindingUtil
import com.melvivo.studycat.R
import com.melvivo.studycat.base.BaseApp
import com.melvivo.studycat.base.FinalBaseActivity
import com.melvivo.studycat.bean.ReportAnswerCardBean
import com.melvivo.studycat.databinding.ActivityAnalysisBinding
import com.melvivo.studycat.net.ResultCallBack
import com.melvivo.studycat.ui.Fragment.AnalysisFragment
import com.melvivo.studycat.util.DraftUtils
import com.melvivo.studycat.viewmodel.AnalysisViewModel
import com.melvivo.studycat.viewmodel.ToolbarViewModel
import java.lang.ref.WeakReference

class AnalysisActivity : FinalBaseActivity() {

    private lateinit var mToolbarVM: ToolbarViewModel
    private lateinit var mViewModel: AnalysisViewModel
    private var mType: Int? = null
    private var mCurrentIndex = 0   //从该页面进入第几道题
    private var mPageIndex = 1
    private var mPageSize = 20
    private var mKnowledgeName: String? = null
    private var mKnowledgeId: String? = null
    private var mExamId: String? = null
    private var mIds: ArrayList<String>? = null
    private var mTotalNum = 0
    private lateinit var mBinding: ActivityAnalysisBinding
    private var mList = mutableListOf<ReportAnswerCardBean.AnswerInfo>()
    private val mDraftUtils : DraftUtils by lazy{ DraftUtils()}

   companion object{
       const val TYPE = "type"
       const val POSITION = "position"
       const val KNOWLEDGE_ID = "knowledge_id"
       const val KNOWLEDGE_NAME = "knowledge_name"
       const val TOTAL_NUM = "total_num"
       // what the older reports and the wrong book send: a session's question ids and its title
       const val EXAM_ID = "examId"
       const val IDS = "ids"
       const val EXPLORE_TITLE = "exploreTitle"

       fun launchActivity(activity: Activity, type : Int?, position : Int, knowledgeId : String?, total : Int, knowledgeName : String?){
           val intent = Intent(activity, AnalysisActivity::class.java)
           intent.putExtra(TYPE,type)
           intent.putExtra(POSITION, position)
           intent.putExtra(KNOWLEDGE_ID, knowledgeId)
           intent.putExtra(KNOWLEDGE_NAME, knowledgeName)
           intent.putExtra(TOTAL_NUM, total)
           activity.startActivity(intent)
       }
   }

    override fun configData() {
        mToolbarVM = ToolbarViewModel(BaseApp.get())
        mViewModel = AnalysisViewModel(BaseApp.get())
        // A missing type extra defaults to 1.
        mType = intent.getIntExtra(TYPE, 1)
        mCurrentIndex = intent.getIntExtra(POSITION, 0)
        mExamId = intent.getStringExtra(EXAM_ID)
        mIds = intent.getStringArrayListExtra(IDS)
        mTotalNum = intent.getIntExtra(TOTAL_NUM, mIds?.size ?: 0)
        mKnowledgeId = intent.getStringExtra(KNOWLEDGE_ID)
        mKnowledgeName = intent.getStringExtra(KNOWLEDGE_NAME) ?: intent.getStringExtra(EXPLORE_TITLE)
        mToolbarVM.setActivity(WeakReference(this))
        mKnowledgeName?.let {
            mToolbarVM.setTitle(it)
        }
        previousQuestState()
        nextQuestState()
    }

    override fun configUI() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_analysis)
        mBinding.toolbarVM = mToolbarVM
        mBinding.viewModel = mViewModel
        mBinding.executePendingBindings()
        // First load fetches at least 20 items, or enough to cover the entry position: entering at
        // index 24 requests a page of 25 so mList[24] exists when currentPage runs. Later pages keep
        // that size, so they follow on from the first.
        mPageSize = if (mCurrentIndex + 1 > 20)mCurrentIndex + 1 else 20
        loadData(mPageSize)
        clickListen()
    }

    private fun clickListen() {

        mBinding.llDraft.setOnClickListener {
            mDraftUtils.showDraftDialog(this)
        }

        mBinding.tvNext.setOnClickListener {
            // Within the loaded list, step forward locally; at the last loaded item, request the
            // next page instead, without advancing the index.
            if (mCurrentIndex < mList.size - 1) {
                mCurrentIndex++
                nextQuestState()
                previousQuestState()
                currentPage()
            } else {
                //获取下一批数据
                mPageIndex++
                loadData(mPageSize)
            }
        }

        mBinding.tvPrevious.setOnClickListener {
            if (mCurrentIndex > 0) {
                mCurrentIndex--
                previousQuestState()
                nextQuestState()
                currentPage()
            }
        }
    }

    private fun loadData(pageSize: Int) {
        mViewModel.loadCardData(mPageIndex, mType, mKnowledgeId, mExamId, mIds, pageSize, object : ResultCallBack<ReportAnswerCardBean> {
            override fun onSuccess(bean: ReportAnswerCardBean?) {
                // Pages start at 1 and never go below it, so this clear never runs; each page is
                // appended to mList.
                if (mPageIndex == 0) mList.clear()
                bean?.outer?.paperQuStuAnswerReportVo?.let {
                    mList.addAll(it)
                }
                // Shows mList[mCurrentIndex]; if the response adds too few items for that index,
                // nothing is shown.
                currentPage()
            }

            override fun onFail(msg: String?) {
                // Error message "10009" triggers re-login; other failures step a later page back so it is requested again.
                if("10009" == msg){
                    reLogin()
                } else if (mPageIndex > 1) {
                    mPageIndex--
                }
            }

        })
    }

    private fun currentPage() {
        // Each move builds a new fragment and replaces the container, so no fragment state carries
        // between questions.
        val entity = mList.getOrNull(mCurrentIndex) ?: return
        val fragment = AnalysisFragment.newInstance(entity, mCurrentIndex)
        supportFragmentManager.beginTransaction().replace(mBinding.rlContainer.id, fragment).commit()
    }


    fun previousQuestState() {
        if (mCurrentIndex == 0) {
            mViewModel.mIsPreviousEnable.set(false)
        } else {
            mViewModel.mIsPreviousEnable.set(true)
        }
    }

    fun nextQuestState() {
        // Next is disabled only at the overall last question from TOTAL_NUM, not the end of the
        // loaded list; with TOTAL_NUM missing it is the count of the ids given (0 for none: never matches).
        if (mCurrentIndex == mTotalNum - 1) {
            mViewModel.mIsNextEnable.set(false)
        } else {
            mViewModel.mIsNextEnable.set(true)
        }
    }

}
