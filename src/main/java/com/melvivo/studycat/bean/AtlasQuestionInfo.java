/*
 * Holds the reply for the question-type atlas as plain mutable fields. The outer object carries
 * code, flag and message. DataBean carries the list of motifs plus one overall StatisticsBean, and
 * each ListBean pairs a quMotifId and its text with its own StatisticsBean. Nothing here validates
 * or computes, and each getter returns the stored reference as set.
 */
package com.melvivo.studycat.bean;

import java.util.List;

/**
 * Reply of the question-type (motif) atlas.
 */
public class AtlasQuestionInfo {
    private int code;
    private boolean flag;
    private String message;
    /**
     * Null until set, so callers reading getData().getList() must check both data and list before
     * iterating.
     */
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
        private List<ListBean> list;
        /**
         * This is the same StatisticsBean type as the per-item one in ListBean, so one piece of
         * display code can render either the total or a single motif.
         */
        private StatisticsBean statistics;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public StatisticsBean getStatistics() {
            return statistics;
        }

        public void setStatistics(StatisticsBean statistics) {
            this.statistics = statistics;
        }

        public static class ListBean {
            private String quMotifId;
            private String motifContent;
            private StatisticsBean statistics;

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

            public StatisticsBean getStatistics() {
                return statistics;
            }

            public void setStatistics(StatisticsBean statistics) {
                this.statistics = statistics;
            }
        }
    }
}
