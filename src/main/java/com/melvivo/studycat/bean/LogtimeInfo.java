/*
 * Holds the months that have study-log entries as code, flag and message plus a plain list of
 * Strings.
 */
package com.melvivo.studycat.bean;

import java.util.List;

/**
 * Months that hold study-log entries (api/business/examPaper/getTimeByExamPaperHisListByTime).
 */
public class LogtimeInfo {
    private int code;
    private boolean flag;
    private String message;
    /**
     * Each entry stays a raw String, since nothing here parses or sorts dates, and the list is
     * null until set.
     */
    private List<String> data;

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
