/*
 * Holds the update-check reply: code and message beside a data object with the newest edition's
 * number, its description and its download address. A reader gets all three through getData, which
 * stays null when the reply has no data.
 */
package com.melvivo.studycat.bean;

/**
 * Reply of the update check (parsed with fastjson, hence the setters).
 */
public class UpdateVersionInfo {

    private int code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * What the newest edition brings; empty when the installed one is current.
         */
        private String forceDesc;
        /**
         * Kept as an int, so editions compare as plain numbers, e.g. 12 > 9, unlike strings, where
         * "12" sorts before "9".
         */
        private int editionNum;
        private String downloadUrl;

        public String getForceDesc() {
            return forceDesc;
        }

        public void setForceDesc(String forceDesc) {
            this.forceDesc = forceDesc;
        }

        public int getEditionNum() {
            return editionNum;
        }

        public void setEditionNum(int editionNum) {
            this.editionNum = editionNum;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }
    }
}
