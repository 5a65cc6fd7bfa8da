/*
 * Shows the review of one answered question: the numbered question text as HTML in a web view,
 * optional question and analysis images, the analysis text, and the option list with right and
 * wrong picks marked. newInstance puts the AnswerInfo and index into arguments. onViewCreated
 * reads them in initData before initView uses them. The marking changes selectState on the model's
 * own option objects, then hands that same list to ParseAdapter.
 */
package com.melvivo.studycat.ui.Fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvivo.studycat.R
import com.melvivo.studycat.adapter.ParseAdapter
import com.melvivo.studycat.bean.ReportAnswerCardBean.AnswerInfo
import com.melvivo.studycat.databinding.FragmentAnalysisBinding
import com.melvivo.studycat.util.GlideUtil

class AnalysisFragment : Fragment() {
    private lateinit var mBinding: FragmentAnalysisBinding
    private var mModel: AnswerInfo? = null
    /**
     * Zero-based position, shown one higher, so index 0 shows "1. ".
     */
    private var mIndex = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_analysis, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
    }

    private fun initData() {
        mModel = arguments?.getSerializable(ANSWER_CARD_INFO) as AnswerInfo?
        arguments?.run {
            // getInt returns 0 when the key is absent.
            mIndex = this.getInt(CURRENT_INDEX)
        }
    }

    private fun initView() {
        // Needed so the javascript: URL sent from onProgressChanged can run.
        mBinding.mvQuest.settings.javaScriptEnabled = true
        var questContent = "<span style='color: #3F66F7;font-size:15px'>${mIndex + 1}. </span>" +
                "<span style='color: #333333;font-size:15px'>${mModel?.quContent}</span>"
        mBinding.mvQuest.text = getHtmlData(questContent)
        mBinding.mvQuest.webChromeClient = object: WebChromeClient(){
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                Log.i("haha", "   newProgress=$newProgress")
                // At progress 100 the page has loaded and its tables exist, so every table is set
                // to half width with auto height.
                if (100 == newProgress && questContent.contains("<table")) {//处理table过宽
                    mBinding.mvQuest.loadUrl("javascript:var tables = document.getElementsByTagName('table');for(var i = 0; i<tables.length; i++){tables[i].style.width = '50%';tables[i].style.height = 'auto';}")
                }
            }
        }

        if (!TextUtils.isEmpty(mModel?.questionImage)) {
            GlideUtil.loadUrlRoundImg(9, R.mipmap.bg_question, R.mipmap.bg_question, mModel?.questionImage, mBinding.ivQuest, activity)
        }

        mBinding.mvParse.text = mModel?.analysis
        if (!TextUtils.isEmpty(mModel?.analysisImage)) {
            GlideUtil.loadUrlRoundImg(9, R.mipmap.bg_question, R.mipmap.bg_question, mModel?.analysisImage, mBinding.ivParse, activity)
        }

        var optionList = mModel?.questionOptionVoList
        val trueOptin = mModel?.trueOption
        var userOption = mModel?.userAnswers

        // Only selectState 2 (right) and 3 (the user's wrong pick) are set; other options keep
        // their current state.
        optionList?.let {
            it.forEach { it1 ->
                if (mModel?.isCorrect == 1) { //答对
                    if (userOption == it1.optionIndex) {
                        it1.selectState = 2
                    }
                } else { //答错 标记错误项 和 正确项
                    if (userOption == it1.optionIndex) {
                        it1.selectState = 3 //错误项
                    } else if (trueOptin == it1.optionIndex) {
                        it1.selectState = 2 //正确项
                    }
                }
            }
        }

        // The adapter gets the list already marked above, so marking must happen before this.
        var adapter = ParseAdapter()
        adapter.mList = optionList
        mBinding.rvQuest.layoutManager = LinearLayoutManager(activity)
        mBinding.rvQuest.adapter = adapter
    }

    //包装成完整的html页面
    private fun getHtmlData(bodyHTML: String): String {
        var htmlStr =
            "<html><head><meta name=\"content-type\" content=\"text/html; charset=utf-8\"><meta http-equlv=\"Content-Type\" content=\"text/html;charset=utf-8\"><body>$bodyHTML</body></html>"
        return htmlStr
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // Frees the web view; mBinding must have been set by onCreateView before this runs.
        mBinding.mvQuest.destroy()
        super.onDestroy()
    }
    companion object {

        const val ANSWER_CARD_INFO = "card_info"
        const val CURRENT_INDEX = "current_index"
        fun newInstance(model: AnswerInfo, index: Int) =
            AnalysisFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ANSWER_CARD_INFO, model)
                    putInt(CURRENT_INDEX, index)
                }
            }
    }
}
