package com.melvivo.studycat.bean;

/**
 * Reply data of a course change: the course the user now studies.
 */
public class UpdateCourse {

    /**
     * With no setters, these are only filled by a parser that writes fields directly.
     */
    private String coursesId;
    private String coursesVersionId;

    public String getCoursesId() {
        return coursesId;
    }

    public String getCoursesVersionId() {
        return coursesVersionId;
    }
}
