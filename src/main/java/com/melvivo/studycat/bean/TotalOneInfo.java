/*
 * Models the first page of a report: data bundles the headline figures score, difficulty,
 * accuracyRate, number and timeUse with two lists, one ListBean per answer-card item and one
 * AtlesProVoBean per radar axis. The figures use mixed types: score is a String, difficulty and
 * accuracyRate are doubles, and number and timeUse are ints, so code that combines them must parse
 * score first. AtlesProVoBean has the same four fields as TotalTenInfo.DataBean but is a separate
 * class, so values move between them only field by field.
 */
package com.melvivo.studycat.bean;

import java.util.List;

/**
 * Reply of the first report page: score, difficulty, accuracy, count, time used, answer card and radar.
 */
public class TotalOneInfo {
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
         * A String, unlike the other figures, so its text is kept as received; numeric use needs
         * parsing, and Double.parseDouble throws on a null or non-numeric value.
         */
        private String score;
        private double difficulty;
        private double accuracyRate;
        private int number;
        /**
         * An int; an unset value reads 0, which cannot be told apart from a real zero.
         */
        private int timeUse;
        private List<ListBean> list;
        private List<AtlesProVoBean> atlesProVo;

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

        public double getAccuracyRate() {
            return accuracyRate;
        }

        public void setAccuracyRate(double accuracyRate) {
            this.accuracyRate = accuracyRate;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getTimeUse() {
            return timeUse;
        }

        public void setTimeUse(int timeUse) {
            this.timeUse = timeUse;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<AtlesProVoBean> getAtlesProVo() {
            return atlesProVo;
        }

        public void setAtlesProVo(List<AtlesProVoBean> atlesProVo) {
            this.atlesProVo = atlesProVo;
        }

        public static class ListBean {
            /**
             * Kept as a String, not a boolean, so a check compares text, and calling equals on a
             * null value throws NullPointerException.
             */
            private String isCorrect;

            public String getIsCorrect() {
                return isCorrect;
            }

            public void setIsCorrect(String isCorrect) {
                this.isCorrect = isCorrect;
            }
        }

        public static class AtlesProVoBean {
            /**
             * Null until set; nothing here checks that the keys in atlesProVo are unique.
             */
            private String key;
            private double currentFullScore;
            private double currentHighSchoolFullScore;
            /**
             * Spelled currentVaule; renaming the field also renames the accessors that callers
             * use.
             */
            private double currentVaule;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public double getCurrentFullScore() {
                return currentFullScore;
            }

            public void setCurrentFullScore(double currentFullScore) {
                this.currentFullScore = currentFullScore;
            }

            public double getCurrentHighSchoolFullScore() {
                return currentHighSchoolFullScore;
            }

            public void setCurrentHighSchoolFullScore(double currentHighSchoolFullScore) {
                this.currentHighSchoolFullScore = currentHighSchoolFullScore;
            }

            public double getCurrentVaule() {
                return currentVaule;
            }

            public void setCurrentVaule(double currentVaule) {
                this.currentVaule = currentVaule;
            }
        }
    }
}
