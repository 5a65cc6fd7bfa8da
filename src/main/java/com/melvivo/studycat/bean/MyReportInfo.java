/*
 * Holds a report-list reply as a code, flag and message plus a list of per-report entries, each
 * with a name, two counts and a score. The object and its DataBean entries both implement
 * Serializable, so the whole tree can be written with Java serialization, provided the List
 * instance held in data is itself serializable.
 */
package com.melvivo.studycat.bean;

import java.util.List;
import java.io.Serializable;

/**
 * Study situation per report (api/business/studyReport/getStudyReport); passed to StudyActivity as
 * a Serializable extra. studyScore is a String so that it is shown as text.
 */
public class MyReportInfo implements Serializable {
    private int code;
    private boolean flag;
    private String message;
    /**
     * Null until set; the List's own runtime class must also be serializable (ArrayList is), or
     * writeObject fails with NotSerializableException.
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

    public static class DataBean implements Serializable {
        private String repotName;
        /**
         * An int, unlike unlockTotal, which is a String, so the two cannot be compared or summed
         * until unlockTotal is parsed.
         */
        private int skilledTotal;
        private String unlockTotal;
        private String studyScore;

        public String getRepotName() {
            return repotName;
        }

        public void setRepotName(String repotName) {
            this.repotName = repotName;
        }

        public int getSkilledTotal() {
            return skilledTotal;
        }

        public void setSkilledTotal(int skilledTotal) {
            this.skilledTotal = skilledTotal;
        }

        public String getUnlockTotal() {
            return unlockTotal;
        }

        public void setUnlockTotal(String unlockTotal) {
            this.unlockTotal = unlockTotal;
        }

        public String getStudyScore() {
            return studyScore;
        }

        public void setStudyScore(String studyScore) {
            this.studyScore = studyScore;
        }
    }
}
