package com.melvivo.studycat.event

/***
 * 支付成功
 */
class PaySucEvent {

}
