/*
 * Holds a two-level list of examination points together with a response status. The outer object
 * carries code, flag and message plus a list of DataBean entries, and each DataBean holds its own
 * fields plus a leveTwo list of LeveTwoBean children. Every accessor only stores or returns its
 * field, with no checks, copies or conversions, so callers chain getters such as
 * getData().get(i).getLeveTwo() and must test each step for null. Unlike EvaluationInfo, data here
 * is a list rather than a single object, and the tree stops at two levels because LeveTwoBean
 * keeps smallList as a String.
 */
package com.melvivo.studycat.bean;

import java.util.List;

/**
 * No constructor is declared, so the implicit one leaves code at 0, flag false, and message and
 * data null.
 */
public class KnowledgepointInfo {

    private int code;
    private boolean flag;
    private String message;
    /**
     * Null until set; an empty list and a null list are distinct states for callers to handle.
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

    /**
     * Returns the stored list itself, so changes made through it are seen by every holder of this
     * object.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * First-level examination point. It has both examinationPointsId and quExaminationPointsId,
     * two separate String fields that nothing here keeps in step.
     */
    public static class DataBean {

        private String examinationPointsContent;
        private String examinationPointsId;
        private String examinationPointsScore;
        private String id;
        /**
         * An int, so an unset value reads as 0.
         */
        private int isUnlock;
        /**
         * Scores here are Strings, so numeric comparison needs parsing first, and a null or
         * non-numeric value makes the parse throw.
         */
        private String knowledgeScore;
        private StatisticsBean statistics;
        private String userId;
        /**
         * Children of this entry. The spelling leveTwo is the same in field, getter and setter, so
         * the bean property name is leveTwo.
         */
        private List<LeveTwoBean> leveTwo;
        private String parentId;
        private String quExaminationPointsId;

        public String getExaminationPointsContent() {
            return examinationPointsContent;
        }

        public void setExaminationPointsContent(String examinationPointsContent) {
            this.examinationPointsContent = examinationPointsContent;
        }

        public String getExaminationPointsId() {
            return examinationPointsId;
        }

        public void setExaminationPointsId(String examinationPointsId) {
            this.examinationPointsId = examinationPointsId;
        }

        public String getExaminationPointsScore() {
            return examinationPointsScore;
        }

        public void setExaminationPointsScore(String examinationPointsScore) {
            this.examinationPointsScore = examinationPointsScore;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsUnlock() {
            return isUnlock;
        }

        public void setIsUnlock(int isUnlock) {
            this.isUnlock = isUnlock;
        }

        public String getKnowledgeScore() {
            return knowledgeScore;
        }

        public void setKnowledgeScore(String knowledgeScore) {
            this.knowledgeScore = knowledgeScore;
        }


        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getQuExaminationPointsId() {
            return quExaminationPointsId;
        }

        public void setQuExaminationPointsId(String quExaminationPointsId) {
            this.quExaminationPointsId = quExaminationPointsId;
        }


        public StatisticsBean getStatistics() {
            return statistics;
        }

        public void setStatistics(StatisticsBean statistics) {
            this.statistics = statistics;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
        public List<LeveTwoBean> getLeveTwo() {
            return leveTwo;
        }

        /**
         * Stores the caller's list reference without copying; null is accepted and read back as
         * null.
         */
        public void setLeveTwo(List<LeveTwoBean> leveTwo) {
            this.leveTwo = leveTwo;
        }

        /**
         * Second-level node. Its fields mostly match EvaluationInfo's ListTwoBean, but isSmallType
         * is a String here and an int there, and smallList is a String rather than a list, so the
         * two types cannot be swapped without conversion.
         */
        public static class LeveTwoBean {

            private String examinationPointsContent;
            private String examinationPointsScore;
            private String id;
            /**
             * A String, so compare it with equals rather than ==, and allow for null when it was
             * never set.
             */
            private String isSmallType;
            /**
             * An int, unlike isSmallType above, so the two type-like fields of this node are read
             * and compared in different ways.
             */
            private int isUnlock;
            private String knowledgePointsContent;
            private String knowledgeScore;
            private String kpAltas;
            private String parentId;
            private String quExaminationPointsId;
            private String quKnowledgePointsId;
            private String sectionId;
            private String smallId;
            /**
             * A plain String, so no third-level nodes hang below a LeveTwoBean.
             */
            private String smallList;
            private StatisticsBean statistics;
            private String userId;

            public String getExaminationPointsContent() {
                return examinationPointsContent;
            }

            public void setExaminationPointsContent(String examinationPointsContent) {
                this.examinationPointsContent = examinationPointsContent;
            }

            public String getExaminationPointsScore() {
                return examinationPointsScore;
            }

            public void setExaminationPointsScore(String examinationPointsScore) {
                this.examinationPointsScore = examinationPointsScore;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIsSmallType() {
                return isSmallType;
            }

            public void setIsSmallType(String isSmallType) {
                this.isSmallType = isSmallType;
            }

            public int getIsUnlock() {
                return isUnlock;
            }

            public void setIsUnlock(int isUnlock) {
                this.isUnlock = isUnlock;
            }

            public String getKnowledgePointsContent() {
                return knowledgePointsContent;
            }

            public void setKnowledgePointsContent(String knowledgePointsContent) {
                this.knowledgePointsContent = knowledgePointsContent;
            }

            public String getKnowledgeScore() {
                return knowledgeScore;
            }

            public void setKnowledgeScore(String knowledgeScore) {
                this.knowledgeScore = knowledgeScore;
            }

            public String getKpAltas() {
                return kpAltas;
            }

            public void setKpAltas(String kpAltas) {
                this.kpAltas = kpAltas;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public String getQuExaminationPointsId() {
                return quExaminationPointsId;
            }

            public void setQuExaminationPointsId(String quExaminationPointsId) {
                this.quExaminationPointsId = quExaminationPointsId;
            }

            public String getQuKnowledgePointsId() {
                return quKnowledgePointsId;
            }

            public void setQuKnowledgePointsId(String quKnowledgePointsId) {
                this.quKnowledgePointsId = quKnowledgePointsId;
            }

            public String getSectionId() {
                return sectionId;
            }

            public void setSectionId(String sectionId) {
                this.sectionId = sectionId;
            }

            public String getSmallId() {
                return smallId;
            }

            public void setSmallId(String smallId) {
                this.smallId = smallId;
            }

            public String getSmallList() {
                return smallList;
            }

            public void setSmallList(String smallList) {
                this.smallList = smallList;
            }

            /**
             * Returns the stored StatisticsBean reference or null; no default object is created
             * here.
             */
            public StatisticsBean getStatistics() {
                return statistics;
            }

            public void setStatistics(StatisticsBean statistics) {
                this.statistics = statistics;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }
}
