/*
 * Holds a response made of a status header (an int code, a boolean flag and a message string) and
 * a three-level tree of records. The root's data list holds DataBean entries. Each DataBean holds
 * a list of StuCoursesChapterSectionVoListBean, and each of those holds a list of
 * StuCoursesChapterSectionSmallVoBean. Every class is a plain container, with one getter and one
 * setter per private field and no other logic, so nothing here validates, links or orders the
 * entries. All nested classes are static and implement Serializable, so the whole tree can be
 * serialized from the root object, provided the List objects stored in it are serializable too.
 */
package com.melvivo.studycat.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves code at 0, flag false, and
 * message and data null until the setters run; callers reading a fresh instance must expect those
 * defaults.
 */
public class SelectChaperInfo implements Serializable {


    private int code;
    private boolean flag;
    private String message;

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
     * Returns the stored list itself, not a copy, so adding or removing through the result changes
     * this object; the result is null if setData was never called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declared below its accessors; Java resolves fields regardless of their position, so moving
     * this line changes nothing.
     */
    private List<DataBean> data;

    /**
     * First level of the tree; one instance per element of the root's data list. It carries its
     * own list of second-level entries.
     */
    public static class DataBean implements Serializable {
        private String chapterSectionParentId;
        private String coursesId;
        private String coursesName;
        private String id;
        /**
         * An int, so it reads as 0 when never set, while isKnowledgePointsType is a String that
         * reads as null; a check on these flags must test 0 for one and null for the other.
         */
        private int isChapterType;

        public String getChapterSectionParentId() {
            return chapterSectionParentId;
        }

        public void setChapterSectionParentId(String chapterSectionParentId) {
            this.chapterSectionParentId = chapterSectionParentId;
        }

        public String getCoursesId() {
            return coursesId;
        }

        public void setCoursesId(String coursesId) {
            this.coursesId = coursesId;
        }

        public String getCoursesName() {
            return coursesName;
        }

        public void setCoursesName(String coursesName) {
            this.coursesName = coursesName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsChapterType() {
            return isChapterType;
        }

        public void setIsChapterType(int isChapterType) {
            this.isChapterType = isChapterType;
        }

        public String getIsKnowledgePointsType() {
            return isKnowledgePointsType;
        }

        public void setIsKnowledgePointsType(String isKnowledgePointsType) {
            this.isKnowledgePointsType = isKnowledgePointsType;
        }

        public String getKnowledgePointsParentId() {
            return knowledgePointsParentId;
        }

        public void setKnowledgePointsParentId(String knowledgePointsParentId) {
            this.knowledgePointsParentId = knowledgePointsParentId;
        }

        public String getPointsName() {
            return pointsName;
        }

        public void setPointsName(String pointsName) {
            this.pointsName = pointsName;
        }

        /**
         * Kept as text, so ordering entries by this value with String.compareTo compares
         * characters: "10" sorts before "2", and numeric order needs the value parsed first.
         */
        public String getPointsSort() {
            return pointsSort;
        }

        public void setPointsSort(String pointsSort) {
            this.pointsSort = pointsSort;
        }

        public List<StuCoursesChapterSectionVoListBean> getStuCoursesChapterSectionVoList() {
            return stuCoursesChapterSectionVoList;
        }

        public void setStuCoursesChapterSectionVoList(List<StuCoursesChapterSectionVoListBean> stuCoursesChapterSectionVoList) {
            this.stuCoursesChapterSectionVoList = stuCoursesChapterSectionVoList;
        }

        private String isKnowledgePointsType;
        private String knowledgePointsParentId;
        private String pointsName;
        private String pointsSort;
        /**
         * Child entries of this node, stored by reference as given to the setter; null until set,
         * so iterate only after a null check.
         */
        private List<StuCoursesChapterSectionVoListBean> stuCoursesChapterSectionVoList;

        /**
         * Second level of the tree. It repeats DataBean's fields and adds chapterName, the
         * examination-point fields and isSmallType, and it holds the third-level list.
         */
        public static class StuCoursesChapterSectionVoListBean implements Serializable {
            private String chapterName;
            private String chapterSectionParentId;
            private String coursesId;
            private String coursesName;
            private String examinationPointsParentId;
            private String id;
            private int isChapterType;
            private String isExaminationPointsType;
            private String isKnowledgePointsType;
            /**
             * Another int flag, so an unset value reads as 0 and cannot be told apart from an
             * explicit 0.
             */
            private int isSmallType;
            private String knowledgePointsParentId;
            private String pointsName;
            private String pointsSort;
            /**
             * Third-level entries under this section; like the other list fields it starts null
             * and is shared with whoever passed it in.
             */
            private List<StuCoursesChapterSectionSmallVoBean> stuCoursesChapterSectionSmallVo;

            /**
             * Last level of the tree. It has no list field, so nesting ends here. It lacks
             * coursesName and chapterName and carries samllName in their place.
             */
            public static class StuCoursesChapterSectionSmallVoBean implements Serializable {
                private String chapterSectionParentId;
                private String coursesId;
                private String id;
                private int isChapterType;
                private String isKnowledgePointsType;
                private String knowledgePointsParentId;
                private String pointsName;
                private String pointsSort;
                /**
                 * The accessors use the same spelling (getSamllName, setSamllName), so the
                 * JavaBeans property name is samllName; renaming the field or its accessors
                 * changes the name any property-based reader sees.
                 */
                private String samllName;

                public String getChapterSectionParentId() {
                    return chapterSectionParentId;
                }

                public void setChapterSectionParentId(String chapterSectionParentId) {
                    this.chapterSectionParentId = chapterSectionParentId;
                }

                public String getCoursesId() {
                    return coursesId;
                }

                public void setCoursesId(String coursesId) {
                    this.coursesId = coursesId;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public int getIsChapterType() {
                    return isChapterType;
                }

                public void setIsChapterType(int isChapterType) {
                    this.isChapterType = isChapterType;
                }

                public String getIsKnowledgePointsType() {
                    return isKnowledgePointsType;
                }

                public void setIsKnowledgePointsType(String isKnowledgePointsType) {
                    this.isKnowledgePointsType = isKnowledgePointsType;
                }

                public String getKnowledgePointsParentId() {
                    return knowledgePointsParentId;
                }

                public void setKnowledgePointsParentId(String knowledgePointsParentId) {
                    this.knowledgePointsParentId = knowledgePointsParentId;
                }

                public String getPointsName() {
                    return pointsName;
                }

                public void setPointsName(String pointsName) {
                    this.pointsName = pointsName;
                }

                public String getPointsSort() {
                    return pointsSort;
                }

                public void setPointsSort(String pointsSort) {
                    this.pointsSort = pointsSort;
                }

                public String getSamllName() {
                    return samllName;
                }

                public void setSamllName(String samllName) {
                    this.samllName = samllName;
                }
            }

            public String getChapterName() {
                return chapterName;
            }

            public void setChapterName(String chapterName) {
                this.chapterName = chapterName;
            }

            public String getChapterSectionParentId() {
                return chapterSectionParentId;
            }

            public void setChapterSectionParentId(String chapterSectionParentId) {
                this.chapterSectionParentId = chapterSectionParentId;
            }

            public String getCoursesId() {
                return coursesId;
            }

            public void setCoursesId(String coursesId) {
                this.coursesId = coursesId;
            }

            public String getCoursesName() {
                return coursesName;
            }

            public void setCoursesName(String coursesName) {
                this.coursesName = coursesName;
            }

            public String getExaminationPointsParentId() {
                return examinationPointsParentId;
            }

            public void setExaminationPointsParentId(String examinationPointsParentId) {
                this.examinationPointsParentId = examinationPointsParentId;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getIsChapterType() {
                return isChapterType;
            }

            public void setIsChapterType(int isChapterType) {
                this.isChapterType = isChapterType;
            }

            public String getIsExaminationPointsType() {
                return isExaminationPointsType;
            }

            public void setIsExaminationPointsType(String isExaminationPointsType) {
                this.isExaminationPointsType = isExaminationPointsType;
            }

            public String getIsKnowledgePointsType() {
                return isKnowledgePointsType;
            }

            public void setIsKnowledgePointsType(String isKnowledgePointsType) {
                this.isKnowledgePointsType = isKnowledgePointsType;
            }

            public int getIsSmallType() {
                return isSmallType;
            }

            public void setIsSmallType(int isSmallType) {
                this.isSmallType = isSmallType;
            }

            public String getKnowledgePointsParentId() {
                return knowledgePointsParentId;
            }

            public void setKnowledgePointsParentId(String knowledgePointsParentId) {
                this.knowledgePointsParentId = knowledgePointsParentId;
            }

            public String getPointsName() {
                return pointsName;
            }

            public void setPointsName(String pointsName) {
                this.pointsName = pointsName;
            }

            public String getPointsSort() {
                return pointsSort;
            }

            public void setPointsSort(String pointsSort) {
                this.pointsSort = pointsSort;
            }

            /**
             * Returns the stored list itself, so edits through the result change this section's
             * children; null if the setter was never called.
             */
            public List<StuCoursesChapterSectionSmallVoBean> getStuCoursesChapterSectionSmallVo() {
                return stuCoursesChapterSectionSmallVo;
            }

            public void setStuCoursesChapterSectionSmallVo(List<StuCoursesChapterSectionSmallVoBean> stuCoursesChapterSectionSmallVo) {
                this.stuCoursesChapterSectionSmallVo = stuCoursesChapterSectionSmallVo;
            }

        }
    }
}
