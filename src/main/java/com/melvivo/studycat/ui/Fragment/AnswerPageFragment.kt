/*
 * Shows one quiz question and lets the user answer it against a countdown. The host creates it
 * with newInstance, which puts the ids, score, type and previous time in the arguments.
 * onViewCreated reads those arguments, binds the view model and asks it for the question; setData
 * then renders the HTML text, images and option list and starts a one-second timer. The option
 * list is shared with the adapter and rewritten in place as the user selects, submits and sees the
 * result. The remaining seconds counted by the timer are sent on submit and passed on "next". Host
 * listeners receive score, time, report and next-question events.
 */
package com.melvivo.studycat.ui.Fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.melvivo.studycat.R
import com.melvivo.studycat.adapter.QuestAdapter
import com.melvivo.studycat.base.BaseApp
import com.melvivo.studycat.base.CommonDialog
import com.melvivo.studycat.base.FinalBaseFragment
import com.melvivo.studycat.bean.AnswerBean
import com.melvivo.studycat.bean.SubmitAnswerBean
import com.melvivo.studycat.databinding.DialogDraftBinding
import com.melvivo.studycat.databinding.DialogTranslateBinding
import com.melvivo.studycat.databinding.FragmentAnswerPageBinding
import com.melvivo.studycat.net.ResultCallBack
import com.melvivo.studycat.ui.activity.LearnActivity
import com.melvivo.studycat.ui.activity.ReportPageActivity
import com.melvivo.studycat.util.GlideUtil
import com.melvivo.studycat.util.TimeConvertUtils
import com.melvivo.studycat.util.ToastUtils
import com.melvivo.studycat.viewmodel.AnswerPageViewModel
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class AnswerPageFragment : FinalBaseFragment() {
    /**
     * Assigned in onCreateView; every later method reads it, so none may run before the view
     * exists.
     */
    private lateinit var mBinding: FragmentAnswerPageBinding
    private lateinit var mAdapter: QuestAdapter
    private lateinit var mViewModel: AnswerPageViewModel
    /**
     * The same list instance is given to the adapter. selectState is 0 for unselected, 1 for
     * chosen, 2 for the option matching mTrueOpt and 3 for a chosen option that does not match.
     */
    private val mList: MutableList<AnswerBean.QuestItemBean> by lazy { mutableListOf() }
    private val mTimeUtils: TimeConvertUtils by lazy { TimeConvertUtils() }
    /**
     * Read from the arguments with a default of 1, and passed to the load, submit, report and
     * learn calls.
     */
    private var type = 1
    private var id: String? = null
    private var knowledgeId: String? = null
    private var knowledgeName: String? = null
    private var questionId: String? = null//题目ID
    /**
     * Holds the loaded bean's id; "next" only fires once this is set.
     */
    private var optId: String? = null
    /**
     * Drives pbScore and the three level labels in scoreDesc; a successful submit replaces it with
     * the server's knowledge score.
     */
    private var mScore: Int = 0
    /**
     * Set by correctAnswer from the option whose selectState is 1; submit sends it.
     */
    private var mSubmitOpt: String? = null
    private var mTrueOpt: String? = null
    /**
     * Counted down once per tick by the timer and ends at -1 when time runs out; submit sends
     * mTotalDuration minus this value as the time spent.
     */
    private var mAnswerDuration: Long = 0//剩余答题时间
    private var mTotalDuration: Long = 0//题目总时间
    /**
     * Only shown on tvTime until the first timer tick overwrites it.
     */
    private var mPreviousDuration: Long = 0//上次答题时间
    private var prePosition: Int? = null

    /**
     * The host sets these; each call site null-checks them, so leaving one unset just drops that
     * event.
     */
    var mScoreListener: ScoreListener? = null
    var mReportListener: ReportStateListener? = null
    var mNextQuestListener: NextQuestListener? = null

    private var mParseContent: String? = null
    /**
     * Subscription of the countdown, kept so cancelTimer can stop it.
     */
    private var mDisposable: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_answer_page,
            container,
            false
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run first: initView uses mAdapter and mViewModel, which are created there.
        initData()
        initView()
    }

    private fun initData() {
        // With no arguments the ids stay null, the score is 0 and the type is 1.
        id = arguments?.getString(ANSWER_ID)
        knowledgeId = arguments?.getString(KNOWLEDGE_ID)
        knowledgeName = arguments?.getString(KNOWLEDGE_NAME)
        mScore = arguments?.getInt(ANSWER_SCORE) ?: 0
        type = arguments?.getInt(PAGE_TYPE) ?: 1
        mPreviousDuration = arguments?.getLong(PREVIOUS_DURATION) ?: 0
        mAdapter = QuestAdapter()
        // Built directly, so every view creation gets a new view model instance.
        mViewModel = AnswerPageViewModel(BaseApp.get())
    }

    private fun initView() {
        mBinding.viewModel = mViewModel
        // Applies the view-model binding at once, before the fields below are set by hand.
        mBinding.executePendingBindings()
        mBinding.pbScore.progress = mScore
        mBinding.tvTime.text = mTimeUtils.secondFormat(mPreviousDuration)
        mAdapter.setHasStableIds(true)
        mBinding.rvQuest.adapter = mAdapter

        scoreDesc()

        loadData()
        clickListen()
    }


    /**
     * Highlights level labels by score: below 60 none, 60–79 tvC, 80–94 tvC and tvB, 95 and up all
     * three. For example, a score of 85 fills tvC and tvB and leaves tvA grey.
     */
    private fun scoreDesc() {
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

    fun clickListen() {
        // Choosing an option marks it as the single selection and unlocks submit.
        mAdapter.mItemClickListener = (
            object : QuestAdapter.AnswerItemClickListener {
                override fun answerItemClick(itemBean: AnswerBean.QuestItemBean, position: Int) {
                    alterAnswerListState(itemBean, position)
                    mViewModel.mIsSubmitEnable.set(true)
                }
            }
        )

        mBinding.llSmallBell.setOnClickListener {
            showTranslateDialog()
        }

        mBinding.llDraft.setOnClickListener {
            showDraftDialog()
        }

        mBinding.tvSubmit.setOnClickListener {
            // Stays disabled until an option has been picked.
            if (!mViewModel.mIsSubmitEnable.get()) return@setOnClickListener

            // correctAnswer runs before submit because it fills mSubmitOpt, which submit sends.
            mViewModel.mIsShowParse.set(true)
            correctAnswer()
            submit()
        }

        mBinding.tvNext.setOnClickListener {
            // Passes the current remaining seconds along with the id of the loaded question.
            if (optId != null && mNextQuestListener != null)
                mNextQuestListener?.nextQuest(optId!!, mAnswerDuration)
        }

        mBinding.tvReport.setOnClickListener {
            // Enabled when the question number is above 1, or after the first successful submit.
            if (!mViewModel.mIsReportEnable.get()) return@setOnClickListener

            ReportPageActivity.launchActivity(
                activity,
                type,
                knowledgeId,
                knowledgeName,
                id
            )
        }
    }

    /**
     * The loading indicator is shown here and hidden in both callback branches; a null result
     * leaves the page empty.
     */
    private fun loadData() {
        showLoading()
        mViewModel.loadData(id, knowledgeId, type, object : ResultCallBack<AnswerBean> {
            override fun onSuccess(result: AnswerBean?) {
                hideLoading()
                result?.let {
                    setData(result)
                }
            }

            override fun onFail(msg: String?) {
                hideLoading()
                // Error "10009" sends the user to log in again; any other failure shows a
                // network-unstable toast.
                if ("10009" == msg) {
                    reLogin()
                } else {
                    ToastUtils.showToast("您的网络状况不稳定，请稍后重试")
                }
            }
        })
    }

    private fun setData(bean: AnswerBean) {
        // Scripts are turned on before the question HTML is assigned to this view.
        mBinding.mvQuest.settings.javaScriptEnabled = true
        // A missing numQu counts as 1, so reporting stays off; numQu 3 turns it on.
        mViewModel.mIsReportEnable.set((bean.numQu ?: 1) > 1)
        mTrueOpt = bean.trueOption
        mParseContent = bean.quAllocate
        questionId = bean.questionId
        optId = bean.id

        mViewModel.mIsShowQueImg.set(!TextUtils.isEmpty(bean.questionImage))
        // The question number is drawn in blue ahead of the question text in dark grey.
        var content =
            "<span style='color: #3F66F7;font-size:15px'>${bean.numQu}. </span>" + "<span style='color: #333333;font-size:15px'>${bean.quContent}</span>"
        mBinding.mvQuest.text = getHtmlData(content)

        // The hint bell appears only when quAllocateIsPlay is exactly 1; nothing here makes it
        // visible again once hidden.
        if (bean.quAllocateIsPlay == null || bean.quAllocateIsPlay != 1) mBinding.llSmallBell.visibility =
            View.GONE

        if (!TextUtils.isEmpty(bean.questionImage)) {
            GlideUtil.loadUrlRoundImg(
                9,
                R.mipmap.bg_question,
                R.mipmap.bg_question,
                bean.questionImage,
                mBinding.ivQuest,
                activity
            )
        }

        mBinding.mvParse.text = bean.analysis

        if (!TextUtils.isEmpty(bean.analysisImage)) {
            GlideUtil.loadUrlRoundImg(
                9,
                R.mipmap.bg_question,
                R.mipmap.bg_question,
                bean.analysisImage,
                mBinding.ivParse,
                activity
            )
        }

        // Options are appended to mList; this method does not clear it first.
        if (bean.questionOptionVoList != null) mList.addAll(bean.questionOptionVoList!!)

        mAdapter.mList = mList
        mAdapter.notifyDataSetChanged()
        // A null duration gives a total of 0 and starts no timer.
        mTotalDuration = bean.duration ?: 0
        timerDesc(bean.duration)
    }

    /**
     * 限时
     */
    private fun timerDesc(duration: Long?) {
        // Counts down from the given seconds; a null duration leaves the timer off.
        if (duration != null) {
            mAnswerDuration = duration
            // The first tick comes after one second and runs on the main thread so it can touch
            // views. Each tick shows the current value, then subtracts one. With a duration of 3,
            // ticks show 3, 2, 1 and 0, after which the value is -1 and the timer stops.
            Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        // Stored at once so cancelTimer and onDestroy can stop the stream.
                        mDisposable = d
                    }

                    override fun onNext(t: Long) {
                        mBinding.tvTime.text = mTimeUtils.secondFormat(mAnswerDuration)
                        if (null != mScoreListener)
                            mScoreListener?.answerTime(mTimeUtils.secondFormat(mAnswerDuration))

                        mBinding.ivTime.visibility = View.VISIBLE
                        mAnswerDuration -= 1

                        // Stopping here also resets the display to zero through cancelTimer.
                        if (mAnswerDuration < 0) {
                            cancelTimer()
                            return
                        }
                    }

                    override fun onError(e: Throwable) {
                        cancelTimer()
                    }

                    override fun onComplete() {
                        cancelTimer()
                    }
                })
        }
    }

    /**
     * Does nothing if no timer was started or it is already disposed; otherwise shows zero time
     * and stops the ticks.
     */
    fun cancelTimer() {
        if (mDisposable == null || mDisposable!!.isDisposed) return
        mBinding.tvTime.text = mTimeUtils.secondFormat(0)
        mDisposable?.dispose()
    }

    /**
     * Options are matched by optionIndex rather than by list position, so exactly the clicked
     * option's index ends up with state 1.
     */
    private fun alterAnswerListState(itemBean: AnswerBean.QuestItemBean, position: Int) {
        mList.forEach {
            if (itemBean.optionIndex == it.optionIndex) it.selectState = 1
            else it.selectState = 0
        }

        mAdapter.mList = mList
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Locks every option and reveals the result. For example, with true option "B" and chosen "C",
     * C becomes 3, B becomes 2 and the rest 0.
     */
    fun correctAnswer() {
        mList.forEach {
            it.clickEnable = false

            if (it.selectState == 1) {
                mSubmitOpt = it.optionIndex
                if (it.optionIndex == mTrueOpt) it.selectState = 2
                else it.selectState = 3
            } else if (it.optionIndex == mTrueOpt) it.selectState = 2
            else it.selectState = 0
        }

        mAdapter.mList = mList
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Time spent is total minus remaining; for example, 60 total with 45 left sends 15.
     */
    fun submit() {
        showLoading()
        mViewModel.submit(
            type, mSubmitOpt, mTotalDuration - mAnswerDuration,
            optId, knowledgeId, questionId, object : ResultCallBack<SubmitAnswerBean> {
                override fun onSuccess(result: SubmitAnswerBean) {
                    hideLoading()
                    mViewModel.mIsShowSubmit.set(false)
                    // A missing outer result or score sets the score to 0.
                    mScore = result.outer?.knowledgeScore ?: 0
                    mBinding.pbScore.progress = mScore
                    scoreDesc()

                    if (null != mScoreListener) mScoreListener?.getScore(mScore)
                    // The report listener fires only on the submit that first enables reporting.
                    if (mViewModel.mIsReportEnable.get()) return

                    mViewModel.mIsReportEnable.set(true)
                    mReportListener?.reportState()
                }

                // Same error handling as loading; the indicator is hidden after either branch.
                override fun onFail(msg: String?) {
                    if ("10009" == msg) {
                        reLogin()
                    } else {
                        ToastUtils.showToast("您的网络状况不稳定，请稍后重试")
                    }
                    hideLoading()
                }
            }
        )
    }

    /**
     * A bottom sheet showing the quAllocate hint text, or a fallback prompt when it is empty. Its
     * play button opens the learning page for this knowledge point and closes the sheet.
     */
    fun showTranslateDialog() {
        val dialogBinding = DataBindingUtil.inflate<DialogTranslateBinding>(
            LayoutInflater.from(activity),
            R.layout.dialog_translate,
            null,
            false
        )

        val commonDialog = CommonDialog(activity, dialogBinding.root)
        commonDialog.setGravity(Gravity.BOTTOM)
        commonDialog.setCanceledOnTouchOutside(true)

        if (mParseContent.isNullOrEmpty()) {
            dialogBinding.mvDesc.text = "开动脑筋去解决吧~或者点击下方按钮去巩固学习后再次尝试！"
        } else {
            dialogBinding.mvDesc.text = mParseContent.toString()
        }

        dialogBinding.llPlay.setOnClickListener {
            LearnActivity.launchActivity(activity, knowledgeId, knowledgeName, mScore, type, true)
            commonDialog.cancel()
        }

        commonDialog.show()
    }

    /**
     * A scratch-pad dialog: close dismisses it and refresh clears the drawing view.
     */
    fun showDraftDialog() {
        val dialogBinding = DataBindingUtil.inflate<DialogDraftBinding>(
            LayoutInflater.from(activity),
            R.layout.dialog_draft,
            null,
            false
        )

        val commonDialog = CommonDialog(activity, dialogBinding.root)

        dialogBinding.ivClose.setOnClickListener {
            commonDialog.cancel()
        }

        dialogBinding.ivRefresh.setOnClickListener {
            dialogBinding.dv.clear()
        }

        commonDialog.show()
    }

    /**
     * Wraps the body in a page with a device-width viewport and caps image width at 100% so images
     * fit the view.
     */
    private fun getHtmlData(bodyHTML: String): String {
        val head =
            "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no, maximum-scale=2.0\"></meta><style>img{max-width: 100%; width:auto; height:auto;}</style></head>"
        return "$head<body>$bodyHTML</body></html>"
    }

    /**
     * Called when reporting first becomes available.
     */
    interface ReportStateListener {
        fun reportState()
    }

    /**
     * getScore receives the score after submit; answerTime receives the formatted remaining time
     * on every tick.
     */
    interface ScoreListener {
        fun getScore(score: Int)
        fun answerTime(time: String)
    }

    /**
     * Receives the current question's id and the remaining seconds.
     */
    interface NextQuestListener {
        fun nextQuest(nextQuestId: String, duration: Long)
    }

    companion object {
        /**
         * Argument keys shared by newInstance and initData.
         */
        const val ANSWER_ID = "answer_id"
        const val KNOWLEDGE_ID = "knowledge_id"
        const val KNOWLEDGE_NAME = "knowledge_name"
        const val ANSWER_SCORE = "answer_score"
        const val PAGE_TYPE = "page_type"
        const val PREVIOUS_DURATION = "previous_druation"

        /**
         * A null score is stored as 0.
         */
        fun newInstance(
            id: String?,
            knowledgeId: String?,
            knowledgeName: String?,
            score: Int?,
            type: Int,
            previousDuration: Long
        ): AnswerPageFragment {
            val bundle = Bundle()
            val fragment = AnswerPageFragment()
            bundle.putString(ANSWER_ID, id)
            bundle.putString(KNOWLEDGE_ID, knowledgeId)
            bundle.putString(KNOWLEDGE_NAME, knowledgeName)
            bundle.putInt(ANSWER_SCORE, score ?: 0)
            bundle.putInt(PAGE_TYPE, type)
            bundle.putLong(PREVIOUS_DURATION, previousDuration)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticks so they do not keep updating the views after the fragment is destroyed.
        cancelTimer()
    }
}
