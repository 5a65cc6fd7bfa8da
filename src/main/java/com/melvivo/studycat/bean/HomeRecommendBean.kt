/*
 * Holds the home recommendation response as a nullable outer list of items. Every field is
 * nullable with a null default, so a missing key stays null. Flags mix types: isDiagnosis,
 * recomIsType and recomIsFree are Int, while isTodayInit and recomIsFinish are String, so callers
 * must compare each against the matching type.
 */
package com.melvivo.studycat.bean

/**
 *  首页推荐列表实体类
 **/
class HomeRecommendBean {
    var outer: List<OuterItem>? = null

    class OuterItem{
        var id: String? = null
        var userId: String? = null
        var isDiagnosis: Int? = null
        var isTodayInit: String? = null
        var coursesId: String? = null
        var coursesVersionId: String? = null
        var coursesVersionStageId: String? = null
        var pointScore: Int? = null
        var recomIsFinish: String? = null
        var recomIsType: Int? = null
        var recomName: String? = null
        var recomSort: String? = null
        var recomIsFree: Int? = null
        var recomKnowledgeId: String? = null
        var recomId: String? = null
        var createTime: String? = null
    }
}
