/*
 * Models the weak exam-point page of a report: data holds listError, a list of ListErrorBean
 * entries that carry only examinationPointsContent, plus a page-wide StatisticsBean and two int
 * counts, inferTotal and containTotal. The list is named listError rather than list, so code
 * written for TotalThreeInfo's shape, which has the same counts, cannot reach it through getList.
 */
package com.melvivo.studycat.bean;

import java.util.List;

/**
 * Reply of the report's weak exam points.
 */
public class TotalSevenInfo {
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
        private List<ListErrorBean> listError;
        private StatisticsBean statistics;
        /**
         * Both counts are ints kept apart from listError; neither is computed from the list size
         * here, and an unset count reads 0.
         */
        private int inferTotal;
        private int containTotal;

        public List<ListErrorBean> getListError() {
            return listError;
        }

        public void setListError(List<ListErrorBean> listError) {
            this.listError = listError;
        }

        public StatisticsBean getStatistics() {
            return statistics;
        }

        public void setStatistics(StatisticsBean statistics) {
            this.statistics = statistics;
        }

        public int getInferTotal() {
            return inferTotal;
        }

        public void setInferTotal(int inferTotal) {
            this.inferTotal = inferTotal;
        }

        public int getContainTotal() {
            return containTotal;
        }

        public void setContainTotal(int containTotal) {
            this.containTotal = containTotal;
        }

        public static class ListErrorBean {
            /**
             * Null until set; an entry has no statistics of its own, unlike TotalSixInfo's
             * ListBean.
             */
            private String examinationPointsContent;

            public String getExaminationPointsContent() {
                return examinationPointsContent;
            }

            public void setExaminationPointsContent(String examinationPointsContent) {
                this.examinationPointsContent = examinationPointsContent;
            }
        }
    }
}
