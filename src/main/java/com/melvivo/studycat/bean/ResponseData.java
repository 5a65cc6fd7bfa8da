package com.melvivo.studycat.bean;

/**
 * The server's reply envelope {code, message, data}: 1000 is success, 10009 an invalid token;
 * data may be null, and callers check it before use.
 */
public class ResponseData<T> {
    /**
     * Unlike the other replies there is no flag, so success is judged from code alone.
     */
    private int code;
    private String message;
    /**
     * T is erased at run time. Whatever builds this from a reply must be given the full
     * parameterized type to fill data as a T.
     */
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
