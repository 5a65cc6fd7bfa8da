/*
 * Holds the parameters returned for a WeChat Pay request as nullable strings: the order id
 * alongside the partner id, prepay id, timestamp, nonce and signatures.
 */
package com.melvivo.studycat.bean

/**
 * 微信支付返回参数实体类
 */
class WechatPayBean{
    var partnerid: String? = null

    var orderId: String? = null

    var prepayid: String? = null

    var timestamp: String? = null

    var sign: String? = null

    var noncestr: String? = null

    var signWXPay: String? = null
}
