/*
 * Wraps a list of score records, each with a creation time, scores and a user id.
 */
package com.melvivo.studycat.bean

class ChartBean {
    var outer: List<Outer>?=null
    class Outer {
        var createTime: String? = null
        var exploredScore: Int? = null
        var id: String? = null
        var percentScore: Int? = null
        var userId: String? = null
    }
}
