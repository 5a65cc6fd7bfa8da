/*
 * Holds one question with its content, images, answer, analysis and options, and each option keeps
 * its own display and click state.
 */
package com.melvivo.studycat.bean

class AnswerBean {
    var duration:Long?=null
    var quType:Int?=null
    var difficultyLevel: String? = null
    var examId: String? = null
    var id: String? = null
    var numQu: Int? = null
    var quAllocate: String? = null
    var quContent: String? = null
    var questionId: String? = null
    var questionImage: String? = null
    var trueOption: String? = null
    var analysis: String? = null
    var analysisImage: String? = null
    /**
     * Defaults to 1 instead of null when no value is supplied.
     */
    var quAllocateIsPlay: Int? = 1


    var questionOptionVoList: List<QuestItemBean>? = null

    /**
     * Options are Java-serializable, but deserialization does not run the initializers of the
     * transient fields below, so they come back as 0 and false, clickEnable included.
     */
    class QuestItemBean : java.io.Serializable {
        var analysis: String? = null
        var id: Long? = null
        var image: String? = null
        var optionContent: String? = null
        var optionIndex: String? = null
        var optionSort: String? = null
        var questionId: String? = null


        /**
         * Takes one of the ANSWER_OPT_STATE values from the companion object, from 0 to 3.
         */
        @Transient
        var selectState = 0 //0:未选中   1:选中   2:正确答案选中  3:错误选中
        @Transient
        var clickEnable = true //是否可以点击

        @Transient
        var isRendered = false //是否已经渲染
    }

    companion object {
        const val ANSWER_OPT_STATE_UNSELECT = 0
        const val ANSWER_OPT_STATE_SELECTED = 1
        const val ANSWER_OPT_STATE_SELECT_RIGHT = 2
        const val ANSWER_OPT_STATE_SELECT_WRONG = 3
    }
}
