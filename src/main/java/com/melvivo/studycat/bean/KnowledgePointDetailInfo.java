/*
 * Holds a chapter's knowledge-graph reply. DataBean groups the statistics with the nodes and links
 * lists, while NodesBean and LinksBean sit directly in the outer class rather than inside
 * DataBean. Links refer to nodes by name, not by index, so drawing an edge means finding the node
 * whose getName() equals the link's source or target. Nothing here checks that those names exist
 * or are unique.
 */
package com.melvivo.studycat.bean;

import java.util.List;

/**
 * Reply of a chapter's knowledge graph: statistics, nodes (category 0 chapter, 1 section, 2 subsection, 3 knowledge point) and links by node name.
 */
public class KnowledgePointDetailInfo {
    private int code;
    private boolean flag;
    private String message;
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
        private StatisticsBean statistics;
        private List<NodesBean> nodes;
        private List<LinksBean> links;

        public StatisticsBean getStatistics() {
            return statistics;
        }

        public void setStatistics(StatisticsBean statistics) {
            this.statistics = statistics;
        }

        public List<NodesBean> getNodes() {
            return nodes;
        }

        public void setNodes(List<NodesBean> nodes) {
            this.nodes = nodes;
        }

        public List<LinksBean> getLinks() {
            return links;
        }

        public void setLinks(List<LinksBean> links) {
            this.links = links;
        }
    }

    /**
     * Declared in the outer class, so it is referred to as KnowledgePointDetailInfo.NodesBean, not
     * through DataBean.
     */
    public static class NodesBean {
        /**
         * An Integer, so a missing category reads as null. Unboxing it to int, as a switch on it
         * does, throws NullPointerException, so check for null first.
         */
        private Integer category;
        private String name;
        /**
         * A primitive int, so a missing value reads as 0 rather than null.
         */
        private int value;
        private String azColor;

        public Integer getCategory() {
            return category;
        }

        public void setCategory(Integer category) {
            this.category = category;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public String getAzColor() {
            return azColor;
        }

        public void setAzColor(String azColor) {
            this.azColor = azColor;
        }
    }

    public static class LinksBean {
        /**
         * Holds a node name, not an index. If two nodes share a name, a link cannot tell them
         * apart.
         */
        private String source;
        private String target;

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }
    }
}
