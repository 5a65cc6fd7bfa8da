/*
 * Shows an answer-card screen for one knowledge item, with a toolbar title, a score progress bar,
 * the elapsed answer time and three grade badges, and hosts an AnswerPageFragment in the container
 * view. The fragment reports back through three listener objects. Moving to another question swaps
 * in a new fragment that carries the latest duration. A score change repaints the bar and badges,
 * and a report request is broadcast as SubmitAnswerEvent. Leaving is signalled by posting
 * GoTreePageEvent on EventBus, which this activity also subscribes to so that it finishes itself;
 * configData must run before configUI, because configUI reads mToolbarVM, which is set there.
 */
package com.melvivo.studycat.ui.activity

import android.content.Context
import android.content.Intent
import androidx.databinding.DataBindingUtil
import com.melvivo.studycat.R
import com.melvivo.studycat.base.BaseApp
import com.melvivo.studycat.base.FinalBaseActivity
import com.melvivo.studycat.databinding.ActivityAnswerPageBinding
import com.melvivo.studycat.event.GoTreePageEvent
import com.melvivo.studycat.event.SubmitAnswerEvent
import com.melvivo.studycat.ui.Fragment.AnswerPageFragment
import com.melvivo.studycat.util.TimeConvertUtils
import com.melvivo.studycat.viewmodel.ToolbarViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * description:答题卡
 */

class AnswerPageActivity:FinalBaseActivity(){
    private lateinit var mBinding:ActivityAnswerPageBinding

    /**
     * Built lazily on first use in configUI and then reused by every time update.
     */
    private val mTimeUtils by lazy {
        TimeConvertUtils()
    }

    private var id: String? = null
    private var knowledgeName: String? = null
    private var knowledgeId: String? = null

    private var mScore = 0 //测评分数
    private var mType = 1
    /**
     * Starts at 0, so the first time shown is secondFormat(0). Only the nextQuest callback changes
     * it, and each new fragment receives its current value.
     */
    private var mDuration:Long = 0 //答题时间

    private lateinit var mToolbarVM : ToolbarViewModel

    companion object {
        const val KNOWLEDGE_NAME = "knowledge_name"
        const val ANSWER_ID = "answer_id"
        const val KNOWLEDGE_ID = "knowledge_id"
        const val ANSWER_SCORE = "answer_score"
        const val PAGE_TYPE = "page_type"

        /**
         * A null score ends up as 0, because configData reads it with a default of 0.
         */
        fun launchActivity(
            activity: Context,
            knowledgeId: String?,
            id: String?,
            knowledgeName: String?,
            score: Int?,
                           type:Int) {
            val intent = Intent(activity, AnswerPageActivity::class.java).apply {
                putExtra(KNOWLEDGE_ID, knowledgeId)
                putExtra(ANSWER_ID, id)
                putExtra(KNOWLEDGE_NAME, knowledgeName)
                putExtra(PAGE_TYPE, type)
                putExtra(ANSWER_SCORE, score)
            }
            activity.startActivity(intent)
        }
    }
    
    /**
     * Registers with EventBus here, paired with the unregister in onDestroy. Missing extras fall
     * back to a score of 0 and a page type of 1.
     */
    override fun configData() {
        EventBus.getDefault().register(this)
        id = intent.getStringExtra(ANSWER_ID)
        knowledgeId = intent.getStringExtra(KNOWLEDGE_ID)
        knowledgeName = intent.getStringExtra(KNOWLEDGE_NAME)
        mScore = intent.getIntExtra(ANSWER_SCORE, 0)
        mType = intent.getIntExtra(PAGE_TYPE, 1)
        mToolbarVM = ToolbarViewModel(BaseApp.get())
        // The title is set only when a knowledge name was passed in.
        knowledgeName?.let { mToolbarVM.setTitle(it) }
    }

    override fun configUI() {
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_answer_page)
        mBinding.toolbarVM = mToolbarVM
        mBinding.executePendingBindings()
        // Shows the launch score before the fragment reports any new score.
        mBinding.pbScore.progress = mScore  //设置进度
        mBinding.tvTime.text = mTimeUtils.secondFormat(mDuration)  //答题时间

        clickListen()
        scoreDesc()
        // The ids are passed as arguments because nextQuest calls this method again with the next
        // question's id and the same knowledgeId.
        currentFragment(id,knowledgeId)
    }

    private fun clickListen(){
        mBinding.toolbar.barBack.setOnClickListener {
            EventBus.getDefault().post(GoTreePageEvent())
        }
    }

    private fun currentFragment(id:String?,
                                knowledgeId:String?){
        // Each call builds a new fragment, and replace drops the one shown before.
        val fragment = AnswerPageFragment.newInstance(id,knowledgeId,knowledgeName,mScore,mType,mDuration)
        supportFragmentManager.beginTransaction().replace(mBinding.rlContainer.id,fragment).commit()

        // The listeners are assigned on every new instance, so each replacement fragment reports
        // back to this activity.
        fragment.mNextQuestListener = object :AnswerPageFragment.NextQuestListener{
            override fun nextQuest(nextQuestId: String,duration:Long) {
                // The duration is stored before recursing so that the next fragment is created
                // with it.
                mDuration = duration
                mBinding.tvTime.text = mTimeUtils.secondFormat(mDuration)
                currentFragment(nextQuestId,knowledgeId)
            }
        }
        fragment.mReportListener = object :AnswerPageFragment.ReportStateListener{
            override fun reportState() {
                EventBus.getDefault().post(SubmitAnswerEvent())
            }
        }
        fragment.mScoreListener = object :AnswerPageFragment.ScoreListener{
            override fun getScore(score: Int) {
                mScore = score
                mBinding.pbScore.progress = mScore  //设置进度
                scoreDesc()
            }
            // This only changes the displayed text. mDuration stays as it was, so the next
            // fragment still gets the value last passed through nextQuest.
            override fun answerTime(time: String) {
                mBinding.tvTime.text = time
            }
        }
    }

    /* 60分+C 80+B 95+A*/
    private fun scoreDesc(){
        // Each branch colours the badges up to the reached grade and turns the rest grey on a
        // transparent background, so a lower score clears earlier highlights. For example, a score
        // of 85 fails the checks for under 60 and under 80, passes the check for under 95, and so
        // lights C and B while leaving A grey. A score of 95 or above lights all three.
        when {
            mScore < 60 -> {
                mBinding.tvC.setTextColor(resources.getColor(R.color.color_999999))
                mBinding.tvC.setBackgroundColor(resources.getColor(android.R.color.transparent))
                mBinding.tvB.setTextColor(resources.getColor(R.color.color_999999))
                mBinding.tvB.setBackgroundColor(resources.getColor(android.R.color.transparent))
                mBinding.tvA.setTextColor(resources.getColor(R.color.color_999999))
                mBinding.tvA.setBackgroundColor(resources.getColor(android.R.color.transparent))
            }
            mScore < 80 -> {
                mBinding.tvC.setBackgroundResource(R.drawable.shape_circle_solid_3f66f7)
                mBinding.tvC.setTextColor(resources.getColor(R.color.white))
                mBinding.tvB.setTextColor(resources.getColor(R.color.color_999999))
                mBinding.tvB.setBackgroundColor(resources.getColor(android.R.color.transparent))
                mBinding.tvA.setTextColor(resources.getColor(R.color.color_999999))
                mBinding.tvA.setBackgroundColor(resources.getColor(android.R.color.transparent))
            }
            mScore < 95 -> {
                mBinding.tvC.setBackgroundResource(R.drawable.shape_circle_solid_3f66f7)
                mBinding.tvB.setBackgroundResource(R.drawable.shape_circle_solid_3f66f7)
                mBinding.tvC.setTextColor(resources.getColor(R.color.white))
                mBinding.tvB.setTextColor(resources.getColor(R.color.white))
                mBinding.tvA.setTextColor(resources.getColor(R.color.color_999999))
                mBinding.tvA.setBackgroundColor(resources.getColor(android.R.color.transparent))
            }
            else -> {
                mBinding.tvC.setBackgroundResource(R.drawable.shape_circle_solid_3f66f7)
                mBinding.tvB.setBackgroundResource(R.drawable.shape_circle_solid_3f66f7)
                mBinding.tvA.setBackgroundResource(R.drawable.shape_circle_solid_3f66f7)
                mBinding.tvC.setTextColor(resources.getColor(R.color.white))
                mBinding.tvB.setTextColor(resources.getColor(R.color.white))
                mBinding.tvA.setTextColor(resources.getColor(R.color.white))
            }
        }
    }

    /**
     * Runs on the main thread when GoTreePageEvent is posted, whether by the toolbar back button
     * or by onBackPressed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GoTreePageEvent) {
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Posted after the default back handling, so any other registered subscriber also learns
        // that the page was left.
        EventBus.getDefault().post(GoTreePageEvent())
    }
    override fun onDestroy() {
        super.onDestroy()
        // Unregisters so that this activity receives no more events after it is destroyed.
        EventBus.getDefault().unregister(this)
    }
}
