/*
 * Holds the short report of a question session. The outer object has code, flag and message.
 * DataBean carries the score, difficulty, question count, accuracy, range and time used, plus the
 * per-question answers and six lists of error and right points, skills and motifs. The outer
 * class, DataBean and every nested bean implement Serializable, because Java serialization fails
 * with NotSerializableException as soon as it reaches an object whose class does not. Fields are
 * plain mutable values with no checks.
 */
package com.melvivo.studycat.bean;

import java.util.List;
import java.io.Serializable;

/**
 * Short report of an old question session (api/business/examPaper/getExamPaperReport); handed to
 * the report fragments in a Bundle, so it is Serializable throughout.
 */
public class LittleReportInfo implements Serializable {
    /**
     * None of these classes declares a serialVersionUID, so Java derives one from each class's
     * shape. Adding, removing or retyping a field changes that value, and copies serialized before
     * the change then fail to read back with InvalidClassException.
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
     * Serializable like the outer class; without it, serializing a LittleReportInfo whose data is
     * non-null would fail.
     */
    public static class DataBean implements Serializable {
        /**
         * A String, while difficulty and accuracyRate are doubles. It can be shown as is, but
         * arithmetic on it needs parsing first.
         */
        private String score;
        private double difficulty;
        private int number;
        /**
         * A double as sent; nothing here scales it or fixes its range, so any conversion to a
         * percentage is left to display code.
         */
        private double accuracyRate;
        private String examRange;
        /**
         * An int with no unit stated here; any conversion to minutes and seconds is left to the
         * caller.
         */
        private int timeUse;
        /**
         * The list object itself is serialized too, so it must be of a serializable List class
         * such as ArrayList. The same holds for the six lists below.
         */
        private List<ExamPaperQuStuAnswersBean> examPaperQuStuAnswers;
        /**
         * The error and right beans are separate types with the same single field, so a list of
         * one cannot be passed where the other is expected, even though their contents look alike.
         */
        private List<ExaminationPointsErrorBean> examinationPointsError;
        private List<ExaminationPointsRightBean> examinationPointsRight;
        private List<ProblemsSkillErrorBean> problemsSkillError;
        private List<ProblemsSkillRightBean> problemsSkillRight;
        private List<MotifErrorBean> motifError;
        private List<MotifRightBean> motifRight;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public double getDifficulty() {
            return difficulty;
        }

        public void setDifficulty(double difficulty) {
            this.difficulty = difficulty;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public double getAccuracyRate() {
            return accuracyRate;
        }

        public void setAccuracyRate(double accuracyRate) {
            this.accuracyRate = accuracyRate;
        }

        public String getExamRange() {
            return examRange;
        }

        public void setExamRange(String examRange) {
            this.examRange = examRange;
        }

        public int getTimeUse() {
            return timeUse;
        }

        public void setTimeUse(int timeUse) {
            this.timeUse = timeUse;
        }

        public List<ExamPaperQuStuAnswersBean> getExamPaperQuStuAnswers() {
            return examPaperQuStuAnswers;
        }

        public void setExamPaperQuStuAnswers(List<ExamPaperQuStuAnswersBean> examPaperQuStuAnswers) {
            this.examPaperQuStuAnswers = examPaperQuStuAnswers;
        }

        public List<ExaminationPointsErrorBean> getExaminationPointsError() {
            return examinationPointsError;
        }

        public void setExaminationPointsError(List<ExaminationPointsErrorBean> examinationPointsError) {
            this.examinationPointsError = examinationPointsError;
        }

        public List<ExaminationPointsRightBean> getExaminationPointsRight() {
            return examinationPointsRight;
        }

        public void setExaminationPointsRight(List<ExaminationPointsRightBean> examinationPointsRight) {
            this.examinationPointsRight = examinationPointsRight;
        }

        public List<ProblemsSkillErrorBean> getProblemsSkillError() {
            return problemsSkillError;
        }

        public void setProblemsSkillError(List<ProblemsSkillErrorBean> problemsSkillError) {
            this.problemsSkillError = problemsSkillError;
        }

        public List<ProblemsSkillRightBean> getProblemsSkillRight() {
            return problemsSkillRight;
        }

        public void setProblemsSkillRight(List<ProblemsSkillRightBean> problemsSkillRight) {
            this.problemsSkillRight = problemsSkillRight;
        }

        public List<MotifErrorBean> getMotifError() {
            return motifError;
        }

        public void setMotifError(List<MotifErrorBean> motifError) {
            this.motifError = motifError;
        }

        public List<MotifRightBean> getMotifRight() {
            return motifRight;
        }

        public void setMotifRight(List<MotifRightBean> motifRight) {
            this.motifRight = motifRight;
        }

        /**
         * One answered question: examId and questionId identify it, and isCorrect is an int whose
         * values come from the server and are not interpreted here.
         */
        public static class ExamPaperQuStuAnswersBean implements Serializable {
            private String examId;
            private String questionId;
            /**
             * Primitive, so a missing value reads as 0, and nothing here tells that apart from a
             * real 0.
             */
            private int isCorrect;

            public String getExamId() {
                return examId;
            }

            public void setExamId(String examId) {
                this.examId = examId;
            }

            public String getQuestionId() {
                return questionId;
            }

            public void setQuestionId(String questionId) {
                this.questionId = questionId;
            }

            public int getIsCorrect() {
                return isCorrect;
            }

            public void setIsCorrect(int isCorrect) {
                this.isCorrect = isCorrect;
            }
        }

        public static class ExaminationPointsErrorBean implements Serializable {
            private String pointsName;

            public String getPointsName() {
                return pointsName;
            }

            public void setPointsName(String pointsName) {
                this.pointsName = pointsName;
            }
        }

        public static class ExaminationPointsRightBean implements Serializable {
            private String pointsName;

            public String getPointsName() {
                return pointsName;
            }

            public void setPointsName(String pointsName) {
                this.pointsName = pointsName;
            }
        }

        /**
         * Like the point and motif beans, this holds a single text field. Any new nested type
         * added to DataBean also needs implements Serializable, or serializing the report fails.
         */
        public static class ProblemsSkillErrorBean implements Serializable {
            private String problemsSkillContent;

            public String getProblemsSkillContent() {
                return problemsSkillContent;
            }

            public void setProblemsSkillContent(String problemsSkillContent) {
                this.problemsSkillContent = problemsSkillContent;
            }
        }

        public static class ProblemsSkillRightBean implements Serializable {
            private String problemsSkillContent;

            public String getProblemsSkillContent() {
                return problemsSkillContent;
            }

            public void setProblemsSkillContent(String problemsSkillContent) {
                this.problemsSkillContent = problemsSkillContent;
            }
        }

        /**
         * Holds only motifContent; MotifRightBean has the same shape, so code that lists both can
         * call getMotifContent() on each.
         */
        public static class MotifErrorBean implements Serializable {
            private String motifContent;

            public String getMotifContent() {
                return motifContent;
            }

            public void setMotifContent(String motifContent) {
                this.motifContent = motifContent;
            }
        }

        public static class MotifRightBean implements Serializable {
            private String motifContent;

            public String getMotifContent() {
                return motifContent;
            }

            public void setMotifContent(String motifContent) {
                this.motifContent = motifContent;
            }
        }
    }
}
