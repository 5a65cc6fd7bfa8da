/*
 * Holds one report's outer record with nullable fields whose numeric types differ by field. total
 * and exceed are strings, while pointScore is Int, rate is Float and highSchoolScore is Double, so
 * values must be converted before they are compared or combined.
 */
package com.melvivo.studycat.bean

/**
 *  报告实体类
 **/
class ReportBean {
    var outer: Outer? = null

    class Outer {
        var id: String? = null
        var userId: String? = null
        var pointId: String? = null
        var total: String? = null
        var isLock: String? = null
        var isDiagnosis: String? = null
        var examPaperTime: Int? = null
        var degree: String? = null
        var pointScore: Int? = null
        var rate: Float? = null
        var exceed: String? = null
        var isDisplayHighSchoolScore: Int? = null
        var highSchoolDesc: String? = null
        var highSchoolScore: Double? = null
    }

}
