/*
 * Holds one page of wrong questions: code, flag and message, then data as a list of DataBean
 * entries rather than a single object. Each entry carries the question's ids, creation time, text
 * and optional image, its knowledge points in listKp and its choices in questionOptionVoList.
 * Fields are plain mutable values, and nothing here sorts, filters or checks them.
 */
package com.melvivo.studycat.bean;

import java.util.List;

/**
 * One page of the wrong-question book (getExamPaperWrongQuestion / ...IsPracticeQuestion /
 * ...IsMasterQuestion).
 */
public class ComplexNewInfo {
    private int code;
    private boolean flag;
    private String message;
    /**
     * A list held directly, unlike the replies that wrap their list in a DataBean. It is null
     * until set, and when it is an empty list, data.get(0) throws IndexOutOfBoundsException.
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
        private String id;
        private String examId;
        /**
         * Kept as the raw String, because nothing here parses it; any date handling is left to the
         * caller.
         */
        private String createTime;
        private String image;
        private String quContent;
        /**
         * Point names for the question; each ListKpBean holds only a pointsName, so joining them
         * into one label means calling getPointsName() on each entry.
         */
        private List<ListKpBean> listKp;
        private List<QuestionOptionVoListBean> questionOptionVoList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getExamId() {
            return examId;
        }

        public void setExamId(String examId) {
            this.examId = examId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getQuContent() {
            return quContent;
        }

        public void setQuContent(String quContent) {
            this.quContent = quContent;
        }

        public List<ListKpBean> getListKp() {
            return listKp;
        }

        public void setListKp(List<ListKpBean> listKp) {
            this.listKp = listKp;
        }

        public List<QuestionOptionVoListBean> getQuestionOptionVoList() {
            return questionOptionVoList;
        }

        public void setQuestionOptionVoList(List<QuestionOptionVoListBean> questionOptionVoList) {
            this.questionOptionVoList = questionOptionVoList;
        }

        public static class ListKpBean {
            private String pointsName;

            public String getPointsName() {
                return pointsName;
            }

            public void setPointsName(String pointsName) {
                this.pointsName = pointsName;
            }
        }

        public static class QuestionOptionVoListBean {
            /**
             * A String, not a number, so it is compared or displayed exactly as given.
             */
            private String optionIndex;
            /**
             * The option's own image, separate from the question image in DataBean; either may be
             * null.
             */
            private String image;
            private String optionContent;

            public String getOptionIndex() {
                return optionIndex;
            }

            public void setOptionIndex(String optionIndex) {
                this.optionIndex = optionIndex;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getOptionContent() {
                return optionContent;
            }

            public void setOptionContent(String optionContent) {
                this.optionContent = optionContent;
            }
        }
    }
}
