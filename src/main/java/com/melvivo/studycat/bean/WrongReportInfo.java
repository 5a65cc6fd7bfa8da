/*
 * Holds the report reply of a wrong-book practice: the code, flag and message envelope plus a data
 * object with score and difficulty. It is a plain holder, and getData stays null when the reply
 * has none.
 */
package com.melvivo.studycat.bean;

/**
 * Score and difficulty of a wrong-book practice (api/business/examPaper/getExamPaperErrorByErrorIds).
 */
public class WrongReportInfo {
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

    public static class DataBean {
        /**
         * Score arrives as text while difficulty is a double, so a caller doing arithmetic on the
         * score must parse it first.
         */
        private String score;
        private double difficulty;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public double getDifficulty() {
            return difficulty;
        }

        public void setDifficulty(double difficulty) {
            this.difficulty = difficulty;
        }
    }
}
