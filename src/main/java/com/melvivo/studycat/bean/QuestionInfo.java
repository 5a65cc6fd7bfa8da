/*
 * Models the motif-group reply as a list of DataBean groups, each with its own motifContent, one
 * StatisticsBean and a list of ListBean entries. Each ListBean names one question type by
 * quMotifId and motifContent and carries its score and isUnlock value, so a motifContent field
 * appears at both levels, once for the group and once for the entry.
 */
package com.melvivo.studycat.bean;

import java.util.List;

/**
 * Reply of one motif group: its question types with score and lock state.
 */
public class QuestionInfo {
    private int code;
    private boolean flag;
    private String message;
    /**
     * Null until set; callers must treat a null list and an empty list as separate states.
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
        private String motifContent;
        /**
         * One StatisticsBean per group, not per entry; null until set.
         */
        private StatisticsBean statistics;
        private List<ListBean> list;

        public String getMotifContent() {
            return motifContent;
        }

        public void setMotifContent(String motifContent) {
            this.motifContent = motifContent;
        }

        public StatisticsBean getStatistics() {
            return statistics;
        }

        public void setStatistics(StatisticsBean statistics) {
            this.statistics = statistics;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String quMotifId;
            private String motifContent;
            /**
             * A primitive double, so an unset score reads 0.0 and cannot be told apart from a real
             * zero.
             */
            private double score;
            /**
             * An int rather than a boolean; whatever code arrives is stored as is, with no range
             * check.
             */
            private int isUnlock;

            public String getQuMotifId() {
                return quMotifId;
            }

            public void setQuMotifId(String quMotifId) {
                this.quMotifId = quMotifId;
            }

            public String getMotifContent() {
                return motifContent;
            }

            public void setMotifContent(String motifContent) {
                this.motifContent = motifContent;
            }

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public int getIsUnlock() {
                return isUnlock;
            }

            public void setIsUnlock(int isUnlock) {
                this.isUnlock = isUnlock;
            }
        }
    }
}
