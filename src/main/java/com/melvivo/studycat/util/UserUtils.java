package com.melvivo.studycat.util;

import com.melvivo.studycat.bean.LoginInfo;

/**
 * Stores the session and the signed-in user's fields under the keys the screens read.
 */
public class UserUtils {

    public static void updateLocalUserInfo(String token, LoginInfo.DataBean.UserVoBean user) {
        // The token is written even when user is null, so a null user updates only the session.
        SpUtil.setParam("token", token);
        if (user == null) {
            return;
        }
        SpUtil.setParam("username", orEmpty(user.getNikeName()));
        SpUtil.setParam("userheader", orEmpty(user.getHeadImage()));
        SpUtil.setParam("createtime", orEmpty(user.getCreateTime()));
        // usertype is stored as returned, without the orEmpty fallback.
        SpUtil.setParam("usertype", user.getUserType());
        // The course keys are kept when the user has not chosen a course yet.
        if (user.getCoursesId() != null) {
            SpUtil.setParam("eduStageId", orEmpty(user.getEduStageId()));
            // Only coursesId decides; the other three course keys fall back to "".
            SpUtil.setParam("coursesId", user.getCoursesId());
            SpUtil.setParam("coursesVersionId", orEmpty(user.getCoursesVersionId()));
            SpUtil.setParam("stageId", orEmpty(user.getStageId()));
        }
    }

    /**
     * Null becomes "" so the screens read an empty string for a missing field.
     */
    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
