/*
 * Holds one reply as an envelope, made of a numeric code, a flag and a message, around one
 * DataBean question whose options sit in questionOptionVoList. Every member is a plain getter or
 * setter with no checks. Any field never set stays null, false or 0.
 */
package com.melvivo.studycat.bean;

import java.util.List;
import java.io.Serializable;

/**
 * One question of an old question session (the getExamPaper...Next family). DataBean travels
 * inside WrongInfo, so it and its options are Serializable.
 */
public class AnswerInfo {
    /**
     * The class gives no meaning to any code value; callers decide what counts as success.
     */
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

    /**
     * Serializable requires every field to serialize too. The Strings do and the option beans are
     * Serializable, but the List instance set here must itself be serializable.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String examId;
        private String errorId;
        private String quContent;
        private String image;
        private String theOrigin;
        private String trueOption;
        /**
         * Null until set, so a caller walking the options must check it first.
         */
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

        public String getErrorId() {
            return errorId;
        }

        public void setErrorId(String errorId) {
            this.errorId = errorId;
        }

        public String getQuContent() {
            return quContent;
        }

        public void setQuContent(String quContent) {
            this.quContent = quContent;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTheOrigin() {
            return theOrigin;
        }

        public void setTheOrigin(String theOrigin) {
            this.theOrigin = theOrigin;
        }

        public String getTrueOption() {
            return trueOption;
        }

        /**
         * Stored as text, like each option's optionIndex; nothing here ties it to one of the
         * listed options.
         */
        public void setTrueOption(String trueOption) {
            this.trueOption = trueOption;
        }

        public List<QuestionOptionVoListBean> getQuestionOptionVoList() {
            return questionOptionVoList;
        }

        public void setQuestionOptionVoList(List<QuestionOptionVoListBean> questionOptionVoList) {
            this.questionOptionVoList = questionOptionVoList;
        }

        /**
         * Being a static nested class, it carries no reference to an outer instance, so
         * serializing it does not pull in the non-Serializable AnswerInfo.
         */
        public static class QuestionOptionVoListBean implements Serializable {
            private String optionIndex;
            private String optionContent;
            private String image;

            public String getOptionIndex() {
                return optionIndex;
            }

            public void setOptionIndex(String optionIndex) {
                this.optionIndex = optionIndex;
            }

            public String getOptionContent() {
                return optionContent;
            }

            public void setOptionContent(String optionContent) {
                this.optionContent = optionContent;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
