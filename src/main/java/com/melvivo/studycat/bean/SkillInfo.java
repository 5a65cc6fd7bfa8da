/*
 * Models the skill reply as a list of DataBean groups, each with a problemsSkillContent heading
 * and a list of ListBean skills. Each ListBean repeats a problemsSkillContent of its own, adds a
 * problemsSkillId and carries the user's score and isUnlock value, so text lives at both the group
 * and the skill level.
 */
package com.melvivo.studycat.bean;

import java.util.List;

/**
 * Problem-solving skills with the user's score (api/business/question/getExamPaperProblemsSkillList).
 */
public class SkillInfo {
    private int code;
    private boolean flag;
    private String message;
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
        private String problemsSkillContent;
        /**
         * Null until set, so callers check it before iterating the group's skills.
         */
        private List<ListBean> list;

        public String getProblemsSkillContent() {
            return problemsSkillContent;
        }

        public void setProblemsSkillContent(String problemsSkillContent) {
            this.problemsSkillContent = problemsSkillContent;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * A String id, compared with equals rather than ==.
             */
            private String problemsSkillId;
            private String problemsSkillContent;
            /**
             * An int, not a boolean, stored with no range check; what its values mean depends on
             * the codes the server sends.
             */
            private int isUnlock;
            /**
             * A primitive double, so a missing score reads 0.0, the same as a real zero.
             */
            private double score;

            public String getProblemsSkillId() {
                return problemsSkillId;
            }

            public void setProblemsSkillId(String problemsSkillId) {
                this.problemsSkillId = problemsSkillId;
            }

            public String getProblemsSkillContent() {
                return problemsSkillContent;
            }

            public void setProblemsSkillContent(String problemsSkillContent) {
                this.problemsSkillContent = problemsSkillContent;
            }

            public int getIsUnlock() {
                return isUnlock;
            }

            public void setIsUnlock(int isUnlock) {
                this.isUnlock = isUnlock;
            }

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }
        }
    }
}
