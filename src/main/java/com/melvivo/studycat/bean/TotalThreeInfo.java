/*
 * Models the weak knowledge-point page of a report: data holds a list of ListBean entries that
 * carry only knowledgePointsContent, plus a page-wide StatisticsBean and the int counts inferTotal
 * and containTotal. It has the same layout as TotalSevenInfo except for the list name (list here,
 * listError there) and the entry field.
 */
package com.melvivo.studycat.bean;

import java.util.List;

/**
 * Reply of the report's weak knowledge points.
 */
public class TotalThreeInfo {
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
        private List<ListBean> list;
        private StatisticsBean statistics;
        /**
         * Both counts are ints kept apart from the list; nothing here derives them from
         * list.size(), so they may differ from it, and an unset count reads 0.
         */
        private int inferTotal;
        private int containTotal;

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

        public static class ListBean {
            /**
             * Text only; an entry has no score, lock state or statistics of its own.
             */
            private String knowledgePointsContent;

            public String getKnowledgePointsContent() {
                return knowledgePointsContent;
            }

            public void setKnowledgePointsContent(String knowledgePointsContent) {
                this.knowledgePointsContent = knowledgePointsContent;
            }
        }
    }
}
