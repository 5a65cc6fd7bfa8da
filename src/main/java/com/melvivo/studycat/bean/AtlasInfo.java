/*
 * Wraps the atlas home page reply in the same envelope of code, flag and message. DataBean pairs
 * one SumVoBean score with a list of AtlesProVoBean entries. Each entry gives a key and three
 * double values. The accessors only read and write fields, so nothing checks how the values
 * relate.
 */
package com.melvivo.studycat.bean;

import java.util.List;

/**
 * Reply of the atlas home page: the overall score and the five radar dimensions.
 */
public class AtlasInfo {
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
         * Null until set; currentScore inside it defaults to 0.0.
         */
        private SumVoBean sumVo;
        /**
         * Order and length are as received; this class fixes neither.
         */
        private List<AtlesProVoBean> atlesProVo;

        public SumVoBean getSumVo() {
            return sumVo;
        }

        public void setSumVo(SumVoBean sumVo) {
            this.sumVo = sumVo;
        }

        public List<AtlesProVoBean> getAtlesProVo() {
            return atlesProVo;
        }

        public void setAtlesProVo(List<AtlesProVoBean> atlesProVo) {
            this.atlesProVo = atlesProVo;
        }

        public static class SumVoBean {
            private double currentScore;

            public double getCurrentScore() {
                return currentScore;
            }

            public void setCurrentScore(double currentScore) {
                this.currentScore = currentScore;
            }
        }

        /**
         * Nothing here checks that currentVaule stays within currentFullScore or
         * currentHighSchoolFullScore.
         */
        public static class AtlesProVoBean {
            /**
             * A free String; nothing here limits which keys may appear.
             */
            private String key;
            private double currentFullScore;
            private double currentHighSchoolFullScore;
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
