/*
 * Callbacks of the account screen's presenter: each of the ten methods is handed one reply body as
 * a String, and the implementer parses it.
 */
package com.melvivo.studycat.view;

import com.melvivo.studycat.base.BaseMvpView;

/**
 * Answers of the account calls, each the raw reply body.
 */
public interface MyView extends BaseMvpView {

    void sendCode(String bean);

    void codeLogin(String bean);

    void getOneLoginData(String bean);

    void getUserInfoByToken(String bean);

    void updateUserInfo(String bean);

    void logout(String bean);

    void cancellation(String bean);

    void saveUserFeedbackData(String bean);

    void verificationCode(String bean);

    void getMaxUserEdition(String bean);
}
