/*
 * Models the literacy-radar reply as a list of DataBean entries, each a key with three doubles:
 * currentFullScore, currentHighSchoolFullScore and currentVaule. Each entry has the same fields as
 * TotalOneInfo's AtlesProVoBean, but the classes are unrelated types, so converting between them
 * means copying the four fields.
 */
package com.melvivo.studycat.bean;

import java.util.List;

/**
 * Reply of the report's literacy radar: one entry per dimension.
 */
public class TotalTenInfo {
    private int code;
    private boolean flag;
    private String message;
    /**
     * A list here rather than a wrapper object, so there is no page-wide StatisticsBean; null
     * until set.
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
        private String key;
        /**
         * The three scores are primitive doubles, so an unset one reads 0.0.
         */
        private double currentFullScore;
        private double currentHighSchoolFullScore;
        /**
         * Spelled currentVaule, as in TotalOneInfo, so both classes expose getCurrentVaule.
         */
        private double currentVaule;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public double getCurrentFullScore() {
            return currentFullScore;
        }

        public void setCurrentFullScore(double currentFullScore) {
            this.currentFullScore = currentFullScore;
        }

        public double getCurrentHighSchoolFullScore() {
            return currentHighSchoolFullScore;
        }

        public void setCurrentHighSchoolFullScore(double currentHighSchoolFullScore) {
            this.currentHighSchoolFullScore = currentHighSchoolFullScore;
        }

        public double getCurrentVaule() {
            return currentVaule;
        }

        public void setCurrentVaule(double currentVaule) {
            this.currentVaule = currentVaule;
        }
    }
}
