/*
 * Models a three-level reply. The envelope (code, flag, message) wraps a DataBean. Its twoList
 * holds ListBean points, and each point has its own statistics and a smallList of SmallListBean
 * leaves with a score and an unlock value. StatisticsBean, a type of this package, appears both
 * for the whole reply and for each point. Every member is a plain accessor, and any field never
 * set stays null or 0.
 */
package com.melvivo.studycat.bean;

import java.util.List;

/**
 * Reply of one exam point: its second-level points, each with its small points.
 */
public class AtlasExamSiteListInfo {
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
         * Null until set; each entry is a ListBean.
         */
        private List<ListBean> twoList;
        /**
         * Statistics for the whole reply, apart from those each ListBean carries.
         */
        private StatisticsBean statistics;

        public List<ListBean> getTwoList() {
            return twoList;
        }

        public void setTwoList(List<ListBean> twoList) {
            this.twoList = twoList;
        }

        public StatisticsBean getStatistics() {
            return statistics;
        }

        public void setStatistics(StatisticsBean statistics) {
            this.statistics = statistics;
        }
    }

    /**
     * ListBean and SmallListBean are nested in the outer class, not in DataBean, so they are named
     * AtlasExamSiteListInfo.ListBean and AtlasExamSiteListInfo.SmallListBean.
     */
    public static class ListBean {
        private String quExaminationPointsId;
        private String examinationPointsContent;
        /**
         * Statistics of this one point, in the same type as the reply-wide ones in DataBean.
         */
        private StatisticsBean statistics;
        /**
         * Null until set; a point with no leaves may equally hold an empty list, so callers should
         * treat both alike.
         */
        private List<SmallListBean> smallList;

        public String getQuExaminationPointsId() {
            return quExaminationPointsId;
        }

        public void setQuExaminationPointsId(String quExaminationPointsId) {
            this.quExaminationPointsId = quExaminationPointsId;
        }

        public String getExaminationPointsContent() {
            return examinationPointsContent;
        }

        public void setExaminationPointsContent(String examinationPointsContent) {
            this.examinationPointsContent = examinationPointsContent;
        }

        public StatisticsBean getStatistics() {
            return statistics;
        }

        public void setStatistics(StatisticsBean statistics) {
            this.statistics = statistics;
        }

        public List<SmallListBean> getSmallList() {
            return smallList;
        }

        public void setSmallList(List<SmallListBean> smallList) {
            this.smallList = smallList;
        }
    }

    public static class SmallListBean {
        private String quExaminationPointsId;
        private String examinationPointsContent;
        /**
         * A double, so a score such as 2.5 keeps its fraction.
         */
        private double examinationPointsScore;
        /**
         * An int and not a boolean; this class attaches no meaning to its values.
         */
        private int isUnlock;

        public String getQuExaminationPointsId() {
            return quExaminationPointsId;
        }

        public void setQuExaminationPointsId(String quExaminationPointsId) {
            this.quExaminationPointsId = quExaminationPointsId;
        }

        public String getExaminationPointsContent() {
            return examinationPointsContent;
        }

        public void setExaminationPointsContent(String examinationPointsContent) {
            this.examinationPointsContent = examinationPointsContent;
        }

        public double getExaminationPointsScore() {
            return examinationPointsScore;
        }

        public void setExaminationPointsScore(double examinationPointsScore) {
            this.examinationPointsScore = examinationPointsScore;
        }

        public int getIsUnlock() {
            return isUnlock;
        }

        public void setIsUnlock(int isUnlock) {
            this.isUnlock = isUnlock;
        }
    }
}
