package com.melvivo.studycat.event

/**
 * 上传测试题结果
 * */
class SubmitAnswerEvent {

}
