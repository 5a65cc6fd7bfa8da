/*
 * Models the grade reply as a list of DataBean grades, each an id and gradeName from the server
 * plus a check flag that the app sets itself.
 */
package com.melvivo.studycat.bean;

import java.util.List;

/**
 * Grades of the old diagnosis screens (api/business/stuSchoolGrade/getGrade); check is the
 * local selection of the tag list.
 */
public class SelectgradeInfo {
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
        /**
         * Kept as a String, so ids are compared with equals, not ==.
         */
        private String id;
        private String gradeName;
        /**
         * A primitive boolean, so each new DataBean starts unchecked until setCheck(true); nothing
         * here keeps only one grade checked at a time.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
