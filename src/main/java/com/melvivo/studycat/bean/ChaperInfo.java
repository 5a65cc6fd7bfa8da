package com.melvivo.studycat.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A row of the chapter picker (SelectChapteradpter): type 1 shows the name, type 2 the names in
 * msg as tags.
 */
public class ChaperInfo implements MultiItemEntity {

    public static final int TEXT = 1;
    public static final int TAGS = 2;

    /**
     * Not checked against TEXT and TAGS; getItemType hands back whatever the constructor got.
     */
    private int itemType;
    private String name;
    private List<String> msg;

    public ChaperInfo(int itemType, String name, List<String> msg) {
        this.itemType = itemType;
        this.name = name;
        // msg is kept as passed, not copied.
        this.msg = msg;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public List<String> getMsg() {
        return msg;
    }
}
