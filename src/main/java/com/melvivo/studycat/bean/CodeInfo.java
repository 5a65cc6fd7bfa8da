package com.melvivo.studycat.bean;

/**
 * Reply that carries only its code, flag and message.
 */
public class CodeInfo {

    /**
     * There are no setters, so these stay 0, false and null unless written directly.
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
