/*
 * Holds one question of a homework page as plain fields with getters and setters, along with the
 * answers given, a result, and sub-questions in items. getItemType gives a list adapter the
 * ordinal of type, so the adapter can pick a layout for each question kind.
 */
package com.melvivo.studycat.widght.module;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One question page: stem, options (metas), the correct letter (onenswer), origin, image and
 * the label of the session (explore). A material question holds its sub-questions in items.
 */
public class HomeworkQuestionBean implements MultiItemEntity {

    public HomeworkQuestionTypeBean type;
    private String id;
    private ArrayList<String> metas;
    private String site;
    private String stem;
    private String img;
    private String onenswer;
    private String explore;
    private String analysis;
    /**
     * answer, items and result start empty and non-null, while metas stays null until it is set.
     */
    private ArrayList<String> answer = new ArrayList<>();
    private List<HomeworkQuestionBean> items = new ArrayList<>();
    private Result result = new Result();

    /**
     * The result of a question: the answers given (option positions) and "right", "wrong" or
     * "noAnswer".
     */
    public static class Result {
        public ArrayList<String> answer = new ArrayList<>();
        /**
         * There is no setter, so callers change the result object obtained from getResult.
         */
        public String status;
    }

    public HomeworkQuestionTypeBean getType() {
        return type;
    }

    @Override
    public int getItemType() {
        // A null type gives 0, the same as single_choice, and reordering the enum changes every
        // item's type.
        return type == null ? 0 : type.ordinal();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<String> getMetas() {
        return metas;
    }

    public void setMetas(List<String> metas) {
        // Copies the given list and keeps null as null, so later changes to the argument do not
        // reach this object.
        this.metas = metas == null ? null : new ArrayList<>(metas);
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getStem() {
        return stem;
    }

    public void setStem(String stem) {
        this.stem = stem;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getOnenswer() {
        return onenswer;
    }

    public void setOnenswer(String onenswer) {
        this.onenswer = onenswer;
    }

    public String getExplore() {
        return explore;
    }

    public void setExplore(String explore) {
        this.explore = explore;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public ArrayList<String> getAnswer() {
        return answer;
    }

    public void setAnswer(ArrayList<String> answer) {
        // Stores the given list itself, unlike setMetas.
        this.answer = answer;
    }

    public List<HomeworkQuestionBean> getItems() {
        return items;
    }

    public void setItems(List<HomeworkQuestionBean> items) {
        // Stores the list itself, and null replaces the empty default.
        this.items = items;
    }

    public Result getResult() {
        return result;
    }
}
