package com.melvivo.studycat.bean

/**
 * 学习内容: what the learn page shows for one knowledge point, method or question type.
 */
class LearnBean {
    /**
     * Every property is nullable. pointScore is Int?, so a missing score stays null rather than 0.
     */
    var outer: Outer? = null

    class Outer {
        var id: String? = null
        var pointName: String? = null
        var pointScore: Int? = null

        /**
         * Video address; empty means no video.
         */
        var videoUrl: String? = null

        /**
         * Image addresses; the page shows the first two.
         */
        var imageList: List<String?>? = null

        /**
         * 内容讲解: HTML paragraphs, shown in order.
         */
        var contentList: List<String?>? = null

        /**
         * 例题: HTML.
         */
        var example: String? = null
    }
}
