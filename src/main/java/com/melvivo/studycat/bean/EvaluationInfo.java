/*
 * Holds a three-level tree of evaluation results together with a response status. The outer object
 * carries code, flag and message plus one DataBean, and the DataBean carries a text value and a
 * list of ListBean entries. Each ListBean holds a list of ListTwoBean entries, and each
 * ListTwoBean holds a list of SmallListBean leaves. Every accessor only stores or returns its
 * field, with no checks or copies, so callers walk the tree by chaining getters such as
 * getData().getList().get(i).getListTwo() and must test each step for null. The same
 * StatisticsBean type is attached at each of the three lower levels.
 */
package com.melvivo.studycat.bean;

import java.util.List;

/**
 * Top-level envelope. No constructor is declared, so the implicit no-argument one leaves code at
 * 0, flag false, and data and message null until their setters run.
 */
public class EvaluationInfo {

    /**
     * A primitive int, so an unset code reads as 0 and cannot be told apart from a received 0.
     */
    private int code;
    private DataBean data;
    /**
     * Read through isFlag rather than getFlag, the bean naming for a primitive boolean; it stays
     * false until set.
     */
    private boolean flag;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored DataBean itself, not a copy, or null when none was set; callers must
     * check it before calling getList on it.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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
     * Middle layer of the response: one text value beside the first-level list. As a static nested
     * class it can be created without an EvaluationInfo instance.
     */
    public static class DataBean {

        private String knowledgePointsNext;
        /**
         * First-level entries; null until set, so a missing list and an empty list are two
         * distinct states a caller must handle separately.
         */
        private List<ListBean> list;

        public String getKnowledgePointsNext() {
            return knowledgePointsNext;
        }

        public void setKnowledgePointsNext(String knowledgePointsNext) {
            this.knowledgePointsNext = knowledgePointsNext;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the caller's list reference without copying, so later edits to that list are seen
         * through getList as well.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * First-level node. Beside its own id it carries a parentId and a listTwo of children, so
         * the hierarchy is held both by nesting and by id fields; nothing here checks that a
         * child's parentId matches this id.
         */
        public static class ListBean {

            private String chapterId;
            /**
             * A primitive int, defaulting to 0 when never set.
             */
            private int degree;
            private String examId;
            private String examPaperQuestionId;
            private String id;
            /**
             * Stored as an int rather than a boolean, so any int value can be held, and an unset
             * field also reads as 0.
             */
            private int isUnlock;
            private String knowledgePointsContent;
            /**
             * Kept as a String, so numeric use needs parsing; a null or non-numeric value makes
             * Integer.parseInt or Double.parseDouble throw.
             */
            private String knowledgeScore;
            private String parentId;
            private String quKnowledgePointsId;
            private StatisticsBean statistics;
            private String userId;
            /**
             * Second-level children of this node; null until setListTwo runs, and stored by
             * reference like the other lists.
             */
            private List<ListTwoBean> listTwo;

            public String getChapterId() {
                return chapterId;
            }

            public void setChapterId(String chapterId) {
                this.chapterId = chapterId;
            }

            public int getDegree() {
                return degree;
            }

            public void setDegree(int degree) {
                this.degree = degree;
            }


            public String getExamId() {
                return examId;
            }

            public void setExamId(String examId) {
                this.examId = examId;
            }


            public String getExamPaperQuestionId() {
                return examPaperQuestionId;
            }

            public void setExamPaperQuestionId(String examPaperQuestionId) {
                this.examPaperQuestionId = examPaperQuestionId;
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

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public String getQuKnowledgePointsId() {
                return quKnowledgePointsId;
            }

            public void setQuKnowledgePointsId(String quKnowledgePointsId) {
                this.quKnowledgePointsId = quKnowledgePointsId;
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

            public List<ListTwoBean> getListTwo() {
                return listTwo;
            }

            public void setListTwo(List<ListTwoBean> listTwo) {
                this.listTwo = listTwo;
            }

            /**
             * Second-level node under a ListBean. Its smallList is a typed list of SmallListBean
             * children, while the leaf class declares smallList as a plain String, so the two
             * getSmallList methods return different types.
             */
            public static class ListTwoBean {

                private String examinationPointsContent;
                private String examinationPointsScore;
                private String id;
                /**
                 * Kept as a String while isUnlock below is an int, so the two unlock fields are
                 * compared differently: equals for this one, == for the other.
                 */
                private String isFirstUnlock;
                /**
                 * An int here, but the field of the same name in KnowledgepointInfo's LeveTwoBean
                 * is a String, so values cannot be copied between the two without conversion.
                 */
                private int isSmallType;
                private int isUnlock;
                private String kpAltas;
                private String parentId;
                private String quExaminationPointsId;
                private String quKnowledgePointsId;
                private String sectionId;
                private String smallId;
                private StatisticsBean statistics;
                private String userId;
                /**
                 * Third-level children; getSmallList returns this reference directly, so adding to
                 * or removing from the returned list changes this node.
                 */
                private List<SmallListBean> smallList;
                /**
                 * Repeats the two knowledge fields of ListBean, so a second-level node holds its
                 * own values for them independently of its parent.
                 */
                private String knowledgePointsContent;
                private String knowledgeScore;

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

                public String getIsFirstUnlock() {
                    return isFirstUnlock;
                }

                public void setIsFirstUnlock(String isFirstUnlock) {
                    this.isFirstUnlock = isFirstUnlock;
                }


                public int getIsSmallType() {
                    return isSmallType;
                }

                public void setIsSmallType(int isSmallType) {
                    this.isSmallType = isSmallType;
                }


                public int getIsUnlock() {
                    return isUnlock;
                }

                public void setIsUnlock(int isUnlock) {
                    this.isUnlock = isUnlock;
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

                public List<SmallListBean> getSmallList() {
                    return smallList;
                }

                public void setSmallList(List<SmallListBean> smallList) {
                    this.smallList = smallList;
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

                /**
                 * Leaf node of the tree. It has every field of ListTwoBean, but smallList is a
                 * String, so nesting stops here, and it adds an isselect flag.
                 */
                public static class SmallListBean {
                    private String examinationPointsContent;
                    private String examinationPointsScore;
                    private String id;
                    private String isFirstUnlock;
                    private int isSmallType;
                    private int isUnlock;
                    private String kpAltas;
                    private String parentId;
                    private String quExaminationPointsId;
                    private String quKnowledgePointsId;
                    private String sectionId;
                    private String smallId;
                    /**
                     * A String here, unlike the List of the same name one level up, so no further
                     * children can be attached below this node.
                     */
                    private String smallList;
                    private String knowledgePointsContent;
                    private String knowledgeScore;
                    /**
                     * A boxed Boolean, so it has three states: null until set, TRUE and FALSE.
                     * Unboxing a null, as in if (item.getIsselect()), throws NullPointerException,
                     * while Boolean.TRUE.equals(item.getIsselect()) treats null as false.
                     */
                    private Boolean isselect;
                    private StatisticsBean statistics;
                    private String userId;

                    /**
                     * Named getIsselect rather than isIsselect because the field is a Boolean
                     * object; the value returned may be null.
                     */
                    public Boolean getIsselect() {
                        return isselect;
                    }

                    /**
                     * The parameter is named select, so the plain assignment needs no this prefix;
                     * passing null returns the field to its unset state.
                     */
                    public void setIsselect(Boolean select) {
                        isselect = select;
                    }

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

                    public String getIsFirstUnlock() {
                        return isFirstUnlock;
                    }

                    public void setIsFirstUnlock(String isFirstUnlock) {
                        this.isFirstUnlock = isFirstUnlock;
                    }

                    public int getIsSmallType() {
                        return isSmallType;
                    }

                    public void setIsSmallType(int isSmallType) {
                        this.isSmallType = isSmallType;
                    }

                    public int getIsUnlock() {
                        return isUnlock;
                    }

                    public void setIsUnlock(int isUnlock) {
                        this.isUnlock = isUnlock;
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

                    /**
                     * Returns a String, not a list, so code written against
                     * ListTwoBean.getSmallList does not compile against this class.
                     */
                    public String getSmallList() {
                        return smallList;
                    }

                    public void setSmallList(String smallList) {
                        this.smallList = smallList;
                    }

                    public StatisticsBean getStatistics() {
                        return statistics;
                    }

                    /**
                     * Stores the given StatisticsBean reference as is; null is accepted and later
                     * read back as null.
                     */
                    public void setStatistics(StatisticsBean statistics) {
                        this.statistics = statistics;
                    }

                    public String getUserId() {
                        return userId;
                    }

                    public void setUserId(String userId) {
                        this.userId = userId;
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
                }
            }
        }
    }
}
