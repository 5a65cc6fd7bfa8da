package com.melvivo.studycat.event

/***
 * 改变选课
 */
class AlterCourseEvent {

}
