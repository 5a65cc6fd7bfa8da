package com.melvivo.studycat.bean;

/**
 * Reply of logout and of cancelling the account.
 */
public class LogoutInfo {

    /**
     * There are no setters or constructor, so these fields are only ever set reflectively. An
     * unfilled reply reads code 0, flag false and message null.
     */
    private int code;
    private boolean flag;
    private String message;

    public int getCode() {
        return code;
    }

    public boolean isFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }
}
