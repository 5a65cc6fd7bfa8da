/*
 * Holds a price-list response: productVo lists a course version's purchasable options, each with
 * its prices, image and a locally toggled isSelected flag.
 */
package com.melvivo.studycat.model

class CoursePriceModel {
    var productVo: List<CourseTimePrice>? = null

    class CourseTimePrice {
        var courseId: String? = null
        var coursesVersionId: String? = null
        var productId: String? = null
        var proName: String? = null
        var proType: String? = null
        var proPrice: String? = null
        var totalProPrice: Float? = null
        var proImageUrl: String? = null
        @Transient
        var isSelected: Boolean = false
    }
}
