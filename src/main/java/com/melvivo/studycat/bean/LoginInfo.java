/*
 * Holds a login reply: code, flag and message, then a DataBean with the session token and a
 * UserVoBean describing the user. The classes have getters only, so code holding an instance can
 * read it but not change it. Every field keeps its Java default (0, false or null) unless
 * something writes it directly.
 */
package com.melvivo.studycat.bean;

/**
 * Reply of a login (one-tap or SMS code): the session token and the signed-in user.
 */
public class LoginInfo {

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
         * A String that stays null unless written, so check it before storing or sending it.
         */
        private String token;
        private UserVoBean userVo;

        public String getToken() {
            return token;
        }

        public UserVoBean getUserVo() {
            return userVo;
        }

        /**
         * The user as the server sends it; also the data of getUserByToken.
         */
        public static class UserVoBean {
            private String id;
            private String phone;
            private String nikeName;
            private String headImage;
            private String createTime;
            /**
             * A primitive int, so a missing value reads as 0 and cannot be told apart from a real
             * 0.
             */
            private int userType;
            /**
             * These four ids are plain Strings with no link to other types here; matching them
             * against course or stage lists is left to callers.
             */
            private String eduStageId;
            private String coursesId;
            private String coursesVersionId;
            private String stageId;

            public String getId() {
                return id;
            }

            public String getPhone() {
                return phone;
            }

            public String getNikeName() {
                return nikeName;
            }

            public String getHeadImage() {
                return headImage;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getUserType() {
                return userType;
            }

            public String getEduStageId() {
                return eduStageId;
            }

            public String getCoursesId() {
                return coursesId;
            }

            public String getCoursesVersionId() {
                return coursesVersionId;
            }

            public String getStageId() {
                return stageId;
            }
        }
    }
}
