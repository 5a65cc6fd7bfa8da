/*
 * Static helpers for exact decimal add, subtract, multiply and divide, taking either doubles or
 * numeric strings and returning BigDecimal. Double inputs go through Double.toString first, so 0.1
 * becomes exactly 0.1 rather than its long binary expansion. As a result, add(0.1, 0.2) returns
 * 0.3, not 0.30000000000000004. Division alone fixes the scale at two places with half-up
 * rounding.
 */
package com.melvivo.studycat.util;

import java.math.BigDecimal;

/**
 * BigDecimal工具类,解决运算的精度
 */
public class BigDecimalUtil {
    /**
     * Private so the class is used only through its static methods.
     */
    private BigDecimalUtil() {

    }

    /**两数相加*/
    public static BigDecimal add(double v1, double v2) {
        // Double.toString of NaN or an infinity gives text BigDecimal cannot parse, so such inputs
        // throw NumberFormatException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2);
    }

    /**两数相减*/
    public static BigDecimal sub(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2);
    }

    /**两数相乘*/
    public static BigDecimal mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // The result scale is the sum of the input scales, for example 1.5 times 2.25 gives 3.375.
        return b1.multiply(b2);
    }

    /**两数相除，保留两位小数，四舍五入*/
    public static BigDecimal div(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Two decimals, half-up: div(2, 3) gives 0.67, and div(10, 4) gives 2.50. A zero divisor
        // throws ArithmeticException.
        return b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP);
    }

    /**两数相加*/
    public static BigDecimal add(String v1, String v2) {
        // Strings must be plain or scientific decimal text, otherwise NumberFormatException is
        // thrown.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.add(b2);
    }

    /**两数相减*/
    public static BigDecimal sub(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2);
    }

    /**两数相乘*/
    public static BigDecimal mul(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.multiply(b2);
    }

    /**两数相除，保留两位小数，四舍五入*/
    public static BigDecimal div(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // Same rule as the double version: div("1", "3") gives 0.33, and a zero divisor throws
        // ArithmeticException.
        return b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP);
    }
}
