/*
 * Models the order-list reply: an envelope of code, flag and message wrapping a DataBean whose
 * coursesOrderVo list holds one CoursesOrderVo per order. Fields are exposed through getters only,
 * except countdownTime, which has a setter, so apart from that one value the objects are read-only
 * through their public API.
 */
package com.melvivo.studycat.bean;

import java.util.List;

/**
 * Reply of the order list: the user's course orders.
 */
public class OrderListInfo {

    private int code;
    private boolean flag;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public boolean isFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null until filled, so callers check it before iterating.
         */
        private List<CoursesOrderVo> coursesOrderVo;

        public List<CoursesOrderVo> getCoursesOrderVo() {
            return coursesOrderVo;
        }

        /**
         * One order; isRefund is its state: 1 refunded, 2 paid, 3 waiting for payment, 4 failed,
         * 5 cancelled. countdownTime is the time left to pay, in ms.
         */
        public static class CoursesOrderVo {
            private String proName;
            private String orderId;
            private String createTime;
            /**
             * A String, so the price must be parsed before any arithmetic or numeric comparison.
             */
            private String totalProPrice;
            private int isRefund;
            /**
             * An int of milliseconds, so the largest value it can hold is 2,147,483,647 ms, about
             * 24.8 days.
             */
            private int countdownTime;
            private String partnerId;
            private String prepayId;
            /**
             * The payment fields from partnerId to sign are stored as the strings received, and
             * this class only exposes them, never combining or checking them.
             */
            private String noncestr;
            private String timeStamp;
            private String signWXPay;
            private String sign;

            public String getProName() {
                return proName;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getTotalProPrice() {
                return totalProPrice;
            }

            public int getIsRefund() {
                return isRefund;
            }

            public int getCountdownTime() {
                return countdownTime;
            }

            public String getPartnerId() {
                return partnerId;
            }

            public String getPrepayId() {
                return prepayId;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimeStamp() {
                return timeStamp;
            }

            public String getSignWXPay() {
                return signWXPay;
            }

            public String getSign() {
                return sign;
            }

            /**
             * The only setter in the class; it changes just this object's field.
             */
            public void setCountdownTime(int countdownTime) {
                this.countdownTime = countdownTime;
            }
        }
    }
}
