/*
 * Wraps the atlas card list reply in the code, flag and message envelope. Its DataBean holds
 * dataList, where each DataListBean entry gives a type, texts, a score, an image and a level. The
 * types only store values, and any list never set is null.
 */
package com.melvivo.studycat.bean;

import java.util.List;

/**
 * Reply of the atlas card list (atlas types 1 to 5).
 */
public class AtlasMainInfo {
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
         * One entry per card, in reply order; null until set.
         */
        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        public static class DataListBean {
            /**
             * An int with no range check, so a value outside 1 to 5 passes through unchanged.
             */
            private int atlasType;
            private String atlasName;
            private String atlasTitle;
            private String atlasContent;
            /**
             * The score is a double, while atlasLevel is a whole number.
             */
            private double atlasScore;
            /**
             * Held as a String; this class neither loads nor checks it.
             */
            private String atlasImage;
            private int atlasLevel;

            public int getAtlasType() {
                return atlasType;
            }

            public void setAtlasType(int atlasType) {
                this.atlasType = atlasType;
            }

            public String getAtlasName() {
                return atlasName;
            }

            public void setAtlasName(String atlasName) {
                this.atlasName = atlasName;
            }

            public String getAtlasTitle() {
                return atlasTitle;
            }

            public void setAtlasTitle(String atlasTitle) {
                this.atlasTitle = atlasTitle;
            }

            public String getAtlasContent() {
                return atlasContent;
            }

            public void setAtlasContent(String atlasContent) {
                this.atlasContent = atlasContent;
            }

            public double getAtlasScore() {
                return atlasScore;
            }

            public void setAtlasScore(double atlasScore) {
                this.atlasScore = atlasScore;
            }

            public String getAtlasImage() {
                return atlasImage;
            }

            public void setAtlasImage(String atlasImage) {
                this.atlasImage = atlasImage;
            }

            public int getAtlasLevel() {
                return atlasLevel;
            }

            public void setAtlasLevel(int atlasLevel) {
                this.atlasLevel = atlasLevel;
            }
        }
    }
}
