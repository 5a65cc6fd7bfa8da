/*
 * Holds a knowledge point list in which listVo carries the top-level items and each item nests its
 * children in chrilen, one level deep. Besides the mapped fields, the items carry transient view
 * state (index, isOpened, isFree). Child items sort their knowledgeScore into C, B or A bands.
 */
package com.melvivo.studycat.bean

/**
 *  知识点实体类
 **/
class KnowledgeListBean {
    var listVo: List<KnowledgeItemBean>? = null

    class KnowledgeItemBean {
        var id: String? = null
        var knowledgeId: String? = null
        var courseId: String? = null
        var coursesVersionId: String? = null
        var coursesVersionStageId: String? = null
        var knowledgePointsParentId: String? = null
        var gradeId: String? = null
        var knowledgeName: String? = null
        var degree: String? = null
        var knowledgeScore: Int? = null
        var knowledgeSort: String? = null
        var chrilen: List<KnowledgeItemChildBean>? = null
        /**
         * A transient JVM field, so Java serialization leaves it out; it stays null until it is
         * assigned after parsing.
         */
        @Transient
        var index: Int? = null
        /**
         * Transient and false by default, so every item starts collapsed after parsing.
         */
        @Transient
        var isOpened: Boolean = false//是否展开
    }

    class KnowledgeItemChildBean {
        var id: String? = null
        var knowledgeId: String? = null
        var courseId: String? = null
        var coursesVersionId: String? = null
        var coursesVersionStageId: String? = null
        var knowledgePointsParentId: String? = null
        var knowledgeName: String? = null
        var isStudy: Int? = null
        var isLock: Int? = null
        var knowledgeScore: Int? = null
        var knowledgeSort: String? = null
        var isDiagnosis: Int? = null
        var isCollectFees: Int? = null
        var isCollectFeesType: Int? = null
        /**
         * Transient like the parent's view fields; it stays false unless it is assigned after
         * parsing.
         */
        @Transient
        var isFree: Boolean = false

        //是否是C等级
        fun isCDegree(): Boolean {
            // A null score counts as 0 and so falls in no band. C is 60 through 79 inclusive, so
            // 79 is C and 80 is not.
            return (knowledgeScore ?: 0) in 60..79
        }

        //是否是B等级
        fun isBDegree(): Boolean {
            // 80 through 94 inclusive, so 94 is B and 95 moves up to A.
            return (knowledgeScore ?: 0) in 80..94
        }

        //是否是A等级
        fun isADegree(): Boolean {
            // Parses as (knowledgeScore ?: 0) >= 95 because the elvis operator binds tighter than
            // the comparison. This band has no upper bound, and a score below 60 matches none of
            // the three checks.
            return (knowledgeScore ?: 0 >= 95)
        }
    }
}
