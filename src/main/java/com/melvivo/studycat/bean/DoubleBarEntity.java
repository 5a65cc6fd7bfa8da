package com.melvivo.studycat.bean;

/**
 * One group of DoubleBarChart: a label and its two values (mastered and unlocked).
 */
public class DoubleBarEntity {

    /**
     * All fields are final and set once in the constructor, so an entity never changes after
     * creation.
     */
    private final String label;
    private final float first;
    private final float second;

    public DoubleBarEntity(String label, float first, float second) {
        this.label = label;
        this.first = first;
        this.second = second;
    }

    public String getLabel() {
        return label;
    }

    public float getFirst() {
        return first;
    }

    public float getSecond() {
        return second;
    }
}
