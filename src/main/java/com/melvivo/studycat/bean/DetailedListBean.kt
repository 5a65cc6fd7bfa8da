/*
 * Models totals for eliminated, remaining and weak items plus a list of remaining knowledge-point
 * entries, each with an id, a name, a score and a fee flag.
 */
package com.melvivo.studycat.bean

class DetailedListBean {
    var outer: OuterModel?=null
    class OuterModel{
        var alreayEliminateTotal: Int?=null
        var isOne: Int?=null // 1 是  0 否
        /**
         * Both the list and each of its entries may be null, so every element needs its own check.
         */
        var surplusList: List<SurplusItemModel?>?=null
        var surplusTotal: Int?=null
        var weakListTotal: Int?=null
        var weakTotal: Int?=null
    }
    class SurplusItemModel{
        var id: Long?=null
        var isCollectFees // 1是  0不是
                : String?=null
        var knowledgeId: String?=null
        var knowledgeName: String?=null
        var pointScore: Int?=null
    }

}
