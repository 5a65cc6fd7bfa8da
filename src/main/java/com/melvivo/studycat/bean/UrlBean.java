package com.melvivo.studycat.bean;

/**
 * Reply of an upload: data is the stored file's URL.
 */
public class UrlBean {

    private int code;
    private boolean flag;
    private String message;
    /**
     * A plain string rather than an object. It is null when the reply has no data field.
     */
    private String data;

    public int getCode() {
        return code;
    }

    public boolean isFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
