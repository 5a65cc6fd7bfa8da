/*
 * Holds the session kinds for the study-log filter: code, flag and message, then a list of
 * DataBean entries, each pairing a dictName with its dictCode.
 */
package com.melvivo.studycat.bean;

import java.util.List;

/**
 * Kinds of session for the study-log filter (api/business/dict/getDictByType).
 */
public class LogtypeInfo {
    private int code;
    private boolean flag;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String dictName;
        /**
         * Paired with dictName in the same entry, so a chosen name maps back to its code by
         * reading that same DataBean; nothing here checks for duplicate names or codes.
         */
        private String dictCode;

        public String getDictName() {
            return dictName;
        }

        public void setDictName(String dictName) {
            this.dictName = dictName;
        }

        public String getDictCode() {
            return dictCode;
        }

        public void setDictCode(String dictCode) {
            this.dictCode = dictCode;
        }
    }
}
