/*
 * Holds the submit-answer response: an outer record with an id and the resulting knowledgeScore,
 * both null when missing.
 */
package com.melvivo.studycat.bean

/**
 *  提交答案返回实体类
 **/
class SubmitAnswerBean{
    var outer: Outer? = null
    class Outer {
        var id: String? = null
        var knowledgeScore: Int? = null
    }
}
