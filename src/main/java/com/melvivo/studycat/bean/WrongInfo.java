/*
 * Carries the result of a wrong-book practice between screens as one Serializable object, so it
 * can travel as an Intent extra. Each UserAnswerInfo names its question by questionId, which is
 * what ties an answer to a question in answerInfoDataBeans.
 */
package com.melvivo.studycat.bean;

import java.util.List;
import java.io.Serializable;

/**
 * What a wrong-book practice session hands to WrongReportActivity: the answers given, the total
 * time in seconds and the questions received.
 */
public class WrongInfo implements Serializable {
    private List<UserAnswerInfo> userAnswerInfoList;
    private int time;
    /**
     * AnswerInfo.DataBean must be Serializable too, or writing this object fails at runtime with
     * NotSerializableException.
     */
    private List<AnswerInfo.DataBean> answerInfoDataBeans;

    public List<UserAnswerInfo> getUserAnswerInfoList() {
        return userAnswerInfoList;
    }

    public void setUserAnswerInfoList(List<UserAnswerInfo> userAnswerInfoList) {
        this.userAnswerInfoList = userAnswerInfoList;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public List<AnswerInfo.DataBean> getAnswerInfoDataBeans() {
        return answerInfoDataBeans;
    }

    public void setAnswerInfoDataBeans(List<AnswerInfo.DataBean> answerInfoDataBeans) {
        this.answerInfoDataBeans = answerInfoDataBeans;
    }

    /**
     * Static so it serializes on its own without dragging in an outer WrongInfo instance; answer
     * holds the chosen answer as text.
     */
    public static class UserAnswerInfo implements Serializable {
        private String answer;
        private String questionId;

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }
    }
}
