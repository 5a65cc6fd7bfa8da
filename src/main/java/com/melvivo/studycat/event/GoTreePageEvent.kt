package com.melvivo.studycat.event

/***
 * 跳到树图
 */
class GoTreePageEvent {

}
