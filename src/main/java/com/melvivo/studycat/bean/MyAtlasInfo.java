/*
 * Holds the totals of the "mine" tab as code, flag and message plus a DataBean of five plain int
 * counters.
 */
package com.melvivo.studycat.bean;

/**
 * Totals of the old "mine" tab (api/business/my/totalAtlas).
 */
public class MyAtlasInfo {
    private int code;
    private boolean flag;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every counter is a primitive int, so a value missing from the reply reads as 0 and cannot be
     * told apart from a real 0.
     */
    public static class DataBean {
        private int myAtlasScore;
        private int days;
        /**
         * Deriving a share from myAtlasSkilledTotal and myAtlasTotal needs a guard: when
         * myAtlasTotal is 0, int division throws ArithmeticException and float division gives NaN
         * for 0/0. With 3 of 12, int division gives 0, while 3f / 12 gives 0.25.
         */
        private int myAtlasSkilledTotal;
        private int myAtlasTotal;
        private int myTimeExam;

        public int getMyAtlasScore() {
            return myAtlasScore;
        }

        public void setMyAtlasScore(int myAtlasScore) {
            this.myAtlasScore = myAtlasScore;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getMyAtlasSkilledTotal() {
            return myAtlasSkilledTotal;
        }

        public void setMyAtlasSkilledTotal(int myAtlasSkilledTotal) {
            this.myAtlasSkilledTotal = myAtlasSkilledTotal;
        }

        public int getMyAtlasTotal() {
            return myAtlasTotal;
        }

        public void setMyAtlasTotal(int myAtlasTotal) {
            this.myAtlasTotal = myAtlasTotal;
        }

        public int getMyTimeExam() {
            return myTimeExam;
        }

        public void setMyTimeExam(int myTimeExam) {
            this.myTimeExam = myTimeExam;
        }
    }
}
