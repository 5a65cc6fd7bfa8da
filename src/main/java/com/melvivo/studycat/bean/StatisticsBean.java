/*
 * Serializable holder for one int count and five double statistics. Each value is read and written
 * only through its own getter and setter, and nothing here derives one value from another, checks
 * ranges or rejects negatives.
 */
package com.melvivo.studycat.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, renaming or
 * retyping a field stops earlier serialized copies from being read back.
 */
public class StatisticsBean implements Serializable {
    private int total;
    private double scoreDou;
    private double baseTotal;
    private double chaTotal;
    private double notStartTotal;
    private double shulianTotal;

    public double getBaseTotal() {
        return baseTotal;
    }

    public void setBaseTotal(double baseTotal) {
        this.baseTotal = baseTotal;
    }

    public double getChaTotal() {
        return chaTotal;
    }

    public void setChaTotal(double chaTotal) {
        this.chaTotal = chaTotal;
    }

    public double getNotStartTotal() {
        return notStartTotal;
    }

    public void setNotStartTotal(double notStartTotal) {
        this.notStartTotal = notStartTotal;
    }

    public double getScoreDou() {
        return scoreDou;
    }

    public void setScoreDou(double scoreDou) {
        this.scoreDou = scoreDou;
    }

    public double getShulianTotal() {
        return shulianTotal;
    }

    public void setShulianTotal(double shulianTotal) {
        this.shulianTotal = shulianTotal;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
