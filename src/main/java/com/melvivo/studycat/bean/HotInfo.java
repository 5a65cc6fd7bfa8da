/*
 * Holds the recommended-article reply: code, flag and message, then data as a list where each
 * DataBean gives one article's image, name, details and creation time. All are plain mutable
 * fields with no checks, so a missing String reads as null and a missing code as 0.
 */
package com.melvivo.studycat.bean;

import java.util.List;

/**
 * Recommended articles of the old home page (HotAdapter).
 */
public class HotInfo {
    private int code;
    private boolean flag;
    private String message;
    /**
     * Null until set, so check it before iterating or handing it on.
     */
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
        /**
         * An image address kept as a String; nothing here loads or checks it.
         */
        private String recommendImage;
        private String recommendName;
        private String recommendDetails;
        /**
         * Kept as a String; nothing here parses or formats the date.
         */
        private String createTime;

        public String getRecommendImage() {
            return recommendImage;
        }

        public void setRecommendImage(String recommendImage) {
            this.recommendImage = recommendImage;
        }

        public String getRecommendName() {
            return recommendName;
        }

        public void setRecommendName(String recommendName) {
            this.recommendName = recommendName;
        }

        public String getRecommendDetails() {
            return recommendDetails;
        }

        public void setRecommendDetails(String recommendDetails) {
            this.recommendDetails = recommendDetails;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
