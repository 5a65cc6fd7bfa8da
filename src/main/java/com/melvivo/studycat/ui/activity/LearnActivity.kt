/*
 * Study page for one knowledge point, method or question type. launchActivity packs the id, name,
 * score, type and answer-page flag into the intent. configData reads them back, registers with
 * EventBus and fills the view models with placeholder name and score. configUI binds the layout,
 * hides all content views and starts loadData. A successful reply goes to setData, which shows the
 * video, up to two images, the explanation and the example, and decides the empty note. A finished
 * answer page's GoTreePageEvent closes this page too.
 */
package com.melvivo.studycat.ui.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.databinding.DataBindingUtil

import com.melvivo.studycat.R
import com.melvivo.studycat.base.BaseApp
import com.melvivo.studycat.base.FinalBaseActivity
import com.melvivo.studycat.bean.LearnBean
import com.melvivo.studycat.databinding.ActivityLearnBinding
import com.melvivo.studycat.event.GoTreePageEvent
import com.melvivo.studycat.net.ResultCallBack
import com.melvivo.studycat.util.GlideUtil
import com.melvivo.studycat.util.ToastUtils
import com.melvivo.studycat.viewmodel.LearnViewModel
import com.melvivo.studycat.viewmodel.ToolbarViewModel

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * description:学习页 (视频、图片、内容讲解、例题)
 */
class LearnActivity : FinalBaseActivity() {

    /**
     * Extra keys written by launchActivity and read in configData. The defaults there (0, 1,
     * false) apply when an extra is missing.
     */
    companion object {
        const val KNOWLEDGE_ID = "knowledge_id"
        const val KNOWLEDGE_NAME = "knowledge_name"
        const val KNOWLEDGE_SCORE = "knowledge_score"
        const val PAGE_TYPE = "page_type"
        const val FROM_ANSWER = "from_answer"

        /**
         * type: 1 知识 2 方法 3 题型. isFromAnswer: opened from the answer page, so the explore
         * button goes back to it instead of opening a new one.
         */
        fun launchActivity(
            context: Context?,
            knowledgeId: String?,
            knowledgeName: String?,
            score: Int,
            type: Int,
            isFromAnswer: Boolean
        ) {
            // A null context means nothing is started.
            if (context == null) return
            val intent = Intent(context, LearnActivity::class.java).apply {
                putExtra(KNOWLEDGE_ID, knowledgeId)
                putExtra(KNOWLEDGE_NAME, knowledgeName)
                putExtra(KNOWLEDGE_SCORE, score)
                putExtra(PAGE_TYPE, type)
                putExtra(FROM_ANSWER, isFromAnswer)
            }
            context.startActivity(intent)
        }
    }

    /**
     * configUI reads mToolbarVM and mViewModel, which configData assigns, so configData has to run
     * first or the lateinit access throws.
     */
    private lateinit var mBinding: ActivityLearnBinding
    private lateinit var mViewModel: LearnViewModel
    private lateinit var mToolbarVM: ToolbarViewModel

    private var mKnowledgeId: String? = null
    private var mKnowledgeName: String? = null
    private var mScore = 0
    private var mType = 1
    private var mIsFromAnswer = false

    override fun configData() {
        // Registered here and unregistered in onDestroy. onEvent receives events only between the
        // two.
        EventBus.getDefault().register(this)
        mKnowledgeId = intent.getStringExtra(KNOWLEDGE_ID)
        mKnowledgeName = intent.getStringExtra(KNOWLEDGE_NAME)
        mScore = intent.getIntExtra(KNOWLEDGE_SCORE, 0)
        mType = intent.getIntExtra(PAGE_TYPE, 1)
        mIsFromAnswer = intent.getBooleanExtra(FROM_ANSWER, false)

        mViewModel = LearnViewModel(BaseApp.get())
        mToolbarVM = ToolbarViewModel(BaseApp.get())
        mToolbarVM.setActivity(WeakReference(this))
        mToolbarVM.setTitle("学习")

        mViewModel.pointName.set(mKnowledgeName ?: "")
        // Placeholder from the extra until the server answers. For example, 80 shows "80分".
        mViewModel.pointScore.set(scoreText(mScore))
        // The empty note starts shown. setData recomputes it once content arrives.
        mViewModel.mIsCardEmpty.set(true)
        mViewModel.mIsShowExplore.set(true)
    }

    override fun configUI() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_learn)
        mBinding.toolbarVM = mToolbarVM
        mBinding.viewModel = mViewModel
        // Applies the view model values to the layout now rather than on the next frame.
        mBinding.executePendingBindings()

        // Nothing is shown until the content arrives.
        mBinding.player.visibility = View.GONE
        mBinding.ivOne.visibility = View.GONE
        mBinding.ivTwo.visibility = View.GONE
        mBinding.llContent.visibility = View.GONE

        mBinding.tvExplore.setOnClickListener {
            if (mIsFromAnswer) {
                // Opened from the answer page's hint: back to the same question.
                finish()
            } else {
                // The answer page gets this point's id, name, score and type, and null for its
                // second argument.
                AnswerPageActivity.launchActivity(this, mKnowledgeId, null, mKnowledgeName, mScore, mType)
            }
        }

        // Loading starts only after mBinding exists, because setData writes to the bound views.
        loadData()
    }

    private fun loadData() {
        showLoading()
        // A missing id is sent as an empty string rather than skipping the request.
        mViewModel.loadLearnData(mType, mKnowledgeId ?: "", object : ResultCallBack<LearnBean> {
            override fun onSuccess(bean: LearnBean?) {
                hideLoading()
                // A null bean or null outer only ends the loading state, so every content view
                // stays hidden and the empty note stays on.
                bean?.outer?.let { setData(it) }
            }

            override fun onFail(msg: String?) {
                hideLoading()
                // The message "10009" sends the user to log in again instead of showing a toast.
                if ("10009" == msg) {
                    reLogin()
                } else {
                    // The server's reason (unknown point, no content yet...), else the network line.
                    ToastUtils.showToast(if (TextUtils.isEmpty(msg)) "您的网络状况不稳定，请稍后重试" else msg)
                }
            }
        })
    }

    private fun setData(outer: LearnBean.Outer) {
        // An empty server name keeps the name from the intent.
        if (!TextUtils.isEmpty(outer.pointName)) {
            mViewModel.pointName.set(outer.pointName)
        }
        // A null server score keeps mScore from the extra. A present score replaces it, so the
        // explore button passes the server value on.
        outer.pointScore?.let {
            mScore = it
            mViewModel.pointScore.set(scoreText(it))
        }

        //视频
        val videoUrl = outer.videoUrl
        val hasVideo = !TextUtils.isEmpty(videoUrl)
        if (hasVideo) {
            mBinding.player.visibility = View.VISIBLE
            // The player title is whichever name won above, server or extra.
            mBinding.player.setUp(videoUrl, JCVideoPlayer.SCREEN_LAYOUT_NORMAL, mViewModel.pointName.get() ?: "")
        }

        //图片 (前两张)
        val images = outer.imageList?.filter { !TextUtils.isEmpty(it) } ?: emptyList()
        // Empty entries are filtered first, so ["", "a", "b", "c"] shows a and b. A single image
        // leaves ivTwo hidden, and any third image is never shown.
        showImage(mBinding.ivOne, images.getOrNull(0))
        showImage(mBinding.ivTwo, images.getOrNull(1))

        //内容讲解
        val contents = outer.contentList?.filter { !TextUtils.isEmpty(it) } ?: emptyList()
        if (contents.isNotEmpty()) {
            mBinding.llList.visibility = View.VISIBLE
            mBinding.mvList.settings.javaScriptEnabled = true
            // Each paragraph is wrapped in its own tag. For example, ["x", "y"] becomes
            // "<p>x</p><p>y</p>" inside the page frame.
            mBinding.mvList.setText(getHtmlData(contents.joinToString("") { "<p>$it</p>" }))
        } else {
            mBinding.llList.visibility = View.GONE
        }

        //例题
        val example = outer.example
        if (!TextUtils.isEmpty(example)) {
            mBinding.llExample.visibility = View.VISIBLE
            mBinding.mvExample.settings.javaScriptEnabled = true
            // isEmpty returned false, so example is non-null at this point.
            mBinding.mvExample.setText(getHtmlData(example!!))
        } else {
            mBinding.llExample.visibility = View.GONE
        }

        val hasText = contents.isNotEmpty() || !TextUtils.isEmpty(example)
        // The text block shows if either the explanation or the example has content.
        mBinding.llContent.visibility = if (hasText) View.VISIBLE else View.GONE

        // The empty note is for a point with nothing at all: no video, image, text or example.
        mViewModel.mIsCardEmpty.set(!hasVideo && images.isEmpty() && !hasText)
    }

    private fun showImage(iv: ImageView, url: String?) {
        if (TextUtils.isEmpty(url)) {
            iv.visibility = View.GONE
            return
        }
        iv.visibility = View.VISIBLE
        GlideUtil.loadUrlRoundImg(9, R.mipmap.bg_question, R.mipmap.bg_question, url, iv, this)
    }

    private fun scoreText(score: Int): String {
        // For example, a score of 95 becomes "95分".
        return "${score}分"
    }

    /**
     * The same page frame the answer page uses: fit to the device width, images never wider than
     * the view.
     */
    private fun getHtmlData(bodyHTML: String): String {
        val head =
            "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no, maximum-scale=2.0\"></meta><style>img{max-width: 100%; width:auto; height:auto;}</style></head>"
        // The body sets the text colour and a 15px font for both the explanation and the example.
        return "$head<body style='color: #333333;font-size:15px'>$bodyHTML</body></html>"
    }

    override fun onPause() {
        super.onPause()
        // Leaving the page, even for the answer page, releases every player, so playback does not
        // continue in the background.
        JCVideoPlayer.releaseAllVideos()
    }

    override fun onBackPressed() {
        // Leaves full screen first when the video is in it.
        if (JCVideoPlayer.backPress()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Closing the answer page opened from here closes this page too, back to the tree.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GoTreePageEvent) {
        // Runs on the main thread, as the @Subscribe mode asks, so finishing here is allowed.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in configData. Without it, the bus would keep this finished
        // activity.
        EventBus.getDefault().unregister(this)
    }
}
