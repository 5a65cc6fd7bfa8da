/*
 * Holds a report's answer card. outer carries a total and a list of per-question AnswerInfo
 * records with the student's answer, correctness, duration, question content, analysis and option
 * list. Every class here implements Serializable, so the tree can go through Java serialization,
 * but only if the AnswerBean.QuestItemBean options are serializable as well.
 */
package com.melvivo.studycat.bean

import java.io.Serializable

/**
 *  报告卡实体类
 **/
class ReportAnswerCardBean : Serializable {
    var outer: Outer? = null

    class Outer : Serializable {
        var total: Int? = null
        var paperQuStuAnswerReportVo: List<AnswerInfo>? = null
    }

    class AnswerInfo : Serializable {
        var id: String? = null
        var userId: String? = null
        var examId: String? = null
        var questionId: String? = null
        var isCorrect: Int? = null
        var duration: String? = null
        var userAnswers: String? = null
        var difficultyLevel: String? = null
        var examPaperTime: String? = null
        var images: String? = null
        var quContent: String? = null
        var quType: String? = null
        var trueOption: String? = null
        var analysis: String? = null
        var analysisImage: String? = null
        var questionOptionVoList: List<AnswerBean.QuestItemBean>? = null
        var quAllocate: String? = null
        var questionImage: String? = null
        /**
         * Transient, so Java serialization drops it and a deserialized record has a null position.
         */
        @Transient
        var position: String? = null


        /**
         * Lists every property, including the transient position and the option list. The list's
         * elements print with their own toString.
         */
        override fun toString(): String {
            return "AnswerInfo(analysis=$analysis, analysisImage=$analysisImage, difficultyLevel=$difficultyLevel, duration=$duration, examId=$examId, examPaperTime=$examPaperTime, id=$id, images=$images, isCorrect=$isCorrect, quAllocate=$quAllocate, quContent=$quContent, quType=$quType, questionId=$questionId, questionImage=$questionImage, trueOption=$trueOption, userAnswers=$userAnswers, userId=$userId, questionOptionVoList=$questionOptionVoList, position=$position)"
        }

    }

}
