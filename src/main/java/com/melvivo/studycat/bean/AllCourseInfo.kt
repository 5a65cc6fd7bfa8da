/*
 * Describes a course tree nested as education level, course, version and stage, and each level
 * holds the list of the next one. Every level also carries a transient selection flag that is not
 * part of the parsed data and is set locally to mark the current choice.
 */
package com.melvivo.studycat.bean

class AllCourseInfo {

    var data: List<CourseEdul>? = null

    override fun toString(): String {
        return "AllCourseInfo(stuCoursesVoList=" + data + ")"
    }

    class CourseEdul {
        var edulName: String? = null
        var id: String? = null

        var stuCoursesVos: List<StuCourse>? = null

        /**
         * The backing field is transient, so serializers that skip transient fields neither read
         * nor write it; it starts as false.
         */
        @Transient
        var isCurrentCourseEdul = false //是否当前选中的学段
    }

    class StuCourse {
        var coursesId: String? = null
        var coursesName: String? = null

        var versionList: List<CourseVersion>? = null

        @Transient
        var isCurrentCourse = false //isCurrentCourse 是否当前选中的课程
    }

    class CourseVersion {
        var coursesVersionId: String? = null
        var coursesVersionName: String? = null
        var imagesUrl: String? = null // 专版对应的图片

        var stageList: List<Stage>? = null

        @Transient
        var isCurrentVersion = false //isCurrentVersion 是否当前选中的版本
    }

    class Stage {
        /**
         * 年级
         */
        var belongToGrade: String? = null
        var stageId: String? = null
        var gradeStageName: String? = null
        var upOrDown // 1:上册   2:下册   3:单册
                : String? = null

        @Transient
        var isCurrentStage = false //是否当前选中的年级
    }
}
