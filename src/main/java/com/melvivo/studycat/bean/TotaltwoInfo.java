/*
 * Holds the knowledge atlas reply as plain getters and setters with no logic of its own. The
 * envelope carries code, flag and message beside data, and data holds a list of chapter groups
 * plus a statistics object. Each group pairs a key with a list of rows, and each row is a list of
 * ValueBean cells, so a cell is reached by group, then row index, then column index.
 */
package com.melvivo.studycat.bean;

import java.util.List;

/**
 * Reply of the knowledge atlas: one row per chapter group, each with six columns of knowledge cells.
 */
public class TotaltwoInfo {
    private int code;
    private boolean flag;
    private String message;
    /**
     * Null when the reply has no data object, because nothing here assigns a default, so readers
     * must check getData before walking the atlas.
     */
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
        private List<AtlasMidVoListBean> atlasMidVoList;
        private StatisticsBean statistics;

        public List<AtlasMidVoListBean> getAtlasMidVoList() {
            return atlasMidVoList;
        }

        public void setAtlasMidVoList(List<AtlasMidVoListBean> atlasMidVoList) {
            this.atlasMidVoList = atlasMidVoList;
        }

        public StatisticsBean getStatistics() {
            return statistics;
        }

        public void setStatistics(StatisticsBean statistics) {
            this.statistics = statistics;
        }

        public static class AtlasMidVoListBean {
            private String key;
            /**
             * The outer list indexes rows and each inner list holds the cells of one row; nothing
             * here checks that every row has the same length.
             */
            private List<List<ValueBean>> value;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public List<List<ValueBean>> getValue() {
                return value;
            }

            public void setValue(List<List<ValueBean>> value) {
                this.value = value;
            }

            public static class ValueBean {
                private String name;
                private String id;
                /**
                 * Kept as the raw int the reply sends rather than a boolean, so any value passes
                 * through unchanged.
                 */
                private int isUnlock;
                /**
                 * The field name has to match the reply's JSON key for the parser to fill it, so
                 * renaming it also means renaming the key.
                 */
                private String coler;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public int getIsUnlock() {
                    return isUnlock;
                }

                public void setIsUnlock(int isUnlock) {
                    this.isUnlock = isUnlock;
                }

                public String getColer() {
                    return coler;
                }

                public void setColer(String coler) {
                    this.coler = coler;
                }
            }
        }
    }
}
