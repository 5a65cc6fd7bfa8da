/*
 * Holds the home explore response as a nullable outer list of items, each with an id, an integer
 * kpType, mostly string conf fields and an integer confProgress. All fields are nullable and
 * default to null, so a missing key stays null.
 */
package com.melvivo.studycat.bean

/**
 *  首页探索实体类
 **/
class HomeExploreBean  {
    var outer: List<OuterItem>? = null

    class OuterItem{
        var id: String? = null
        var kpType: Int? = null
        var confAlreadylPoints: String? = null
        var confTotalPoints: String? = null
        var confRatingA: String? = null
        var confIsFirstDiagnosis: String? = null
        var confBaseName: String? = null
        var confNameList: String? = null
        var confNameListDesc: String? = null
        var confSort: String? = null
        var confProgress: Int? = null
    }
}
