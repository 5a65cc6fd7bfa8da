/*
 * Holds one page of the study log. The outer object has code, flag and message, and DataBean has a
 * total and the page's records. Each RecordsBean gives one session's id, name, creation time and
 * total score. Fields are plain mutable values with no checks or parsing.
 */
package com.melvivo.studycat.bean;

import java.util.List;

/**
 * One page of the study log (api/business/examPaper/getExamPaperHisListByTime).
 */
public class LogInfo {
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
         * A separate number from records.size(); nothing here ties the two together, so a page can
         * hold fewer records than total.
         */
        private int total;
        /**
         * Null until set, so check it before iterating or appending a later page's records to it.
         */
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {
            private String id;
            private String examName;
            /**
             * Kept as a String, so grouping records by date means parsing it in the caller.
             */
            private String examCreateTime;
            /**
             * An int, so a fractional score cannot be stored here.
             */
            private int totalScore;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getExamName() {
                return examName;
            }

            public void setExamName(String examName) {
                this.examName = examName;
            }

            public String getExamCreateTime() {
                return examCreateTime;
            }

            public void setExamCreateTime(String examCreateTime) {
                this.examCreateTime = examCreateTime;
            }

            public int getTotalScore() {
                return totalScore;
            }

            public void setTotalScore(int totalScore) {
                this.totalScore = totalScore;
            }
        }
    }
}
