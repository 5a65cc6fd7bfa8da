/*
 * Null-tolerant wrappers around java.util.List operations. On a null or empty list, or an index
 * outside range, they return a neutral value (null, -1, 0, false or an empty list) without calling
 * into the list; otherwise they delegate. subList returns a view backed by data, and removeSubList
 * clears such a view to delete that range from data. filter copies matches into a new ArrayList.
 */
package com.melvivo.studycat.util;

import java.util.ArrayList;
import java.util.List;

public class SafeListUtil {
    public interface ListFilter<T> {
        boolean isValid(T data);
    }

    /**
     * 清空数据
     */
    public static <T> void clear(List<T> data) {
        if (data == null) {
            return;
        }
        data.clear();
    }

    /**
     * 获取数据数量
     */
    public static <T> int getCount(List<T> data) {
        if (data == null || data.isEmpty()) {
            return 0;
        }
        return data.size();
    }

    /**
     * 获取指定位置的数据
     */
    public static <T> T getItem(List<T> data, int position) {
        // Valid positions are 0 to size - 1. Anything else, or an empty list, gives null, which a
        // caller cannot tell apart from a stored null.
        if (data == null || data.isEmpty() || position < 0 || position >= data.size()) {
            return null;
        }
        return data.get(position);
    }

    /**
     * 获取数据位置
     */
    public static <T> int getPosition(List<T> data, T itemData) {
        if (data == null || data.isEmpty() || itemData == null) {
            return -1;
        }
        // indexOf compares with equals and returns the first match, or -1 when none matches.
        return data.indexOf(itemData);
    }

    /**
     * 是否为空
     */
    public static <T> boolean isEmpty(List<T> data) {
        return getCount(data) <= 0;
    }

    /**
     * @param data     需要进行操作的数据
     * @param position 需要删除的数据下标
     * @return 返回删除的数据, 如果删除失败, 返回null
     */
    public static <T> T remove(List<T> data, int position) {
        if (data == null || data.isEmpty() || position < 0 || position >= data.size()) {
            return null;
        }
        // Later elements shift one place left.
        return data.remove(position);
    }

    /**
     * 增加数据
     *
     * @param data 需要进行操作的数据
     * @param item 需要添加的数据
     */
    public static <T> boolean add(List<T> data, T item) {
        if (data == null) {
            return false;
        }
        // A null item is passed through to the list; the result is whatever the list's add
        // reports.
        return data.add(item);
    }

    /**
     * 增加数据
     *
     * @param data     需要进行操作的数据
     * @param position 指定的数据下标
     * @param item     需要添加的数据
     * @return 是否成功
     */
    public static <T> boolean add(List<T> data, int position, T item) {
        // position may equal size, which appends at the end. For example, inserting into a 3-item
        // list at 3 adds a fourth item.
        if (data == null || position > data.size() || position < 0) {
            return false;
        }
        data.add(position, item);
        return true;
    }

    /**
     * 将subData加入到指定的position位置
     */
    public static <T> boolean addAll(List<T> data, int position, List<T> subData) {
        // Null or empty subData reports false and leaves data unchanged.
        if (data == null || position > data.size() || position < 0 || subData == null || subData.size() <= 0) {
            return false;
        }
        data.addAll(position, subData);
        return true;
    }

    /**
     * @param data      需要进行操作的数据
     * @param fromIndex 起始index
     * @param toIndex   终止index (exclusive)
     * @return 返回新的子列表
     */
    public static <T> List<T> subList(List<T> data, int fromIndex, int toIndex) {
        int dataCount = getCount(data);
        if (dataCount <= 0) {
            return null;
        }

        // Callers must keep fromIndex <= toIndex; that case is left to List.subList. An empty list
        // returns null even for the range 0 to 0.
        if (fromIndex < 0 || toIndex > dataCount) {
            return null;
        }

        // The view shares storage with data. Structural changes made to data directly, afterwards,
        // invalidate it.
        return data.subList(fromIndex, toIndex);
    }

    /**
     * 删除子列表; fromIndex小于等于index < toIndex
     *
     * @param data      需要进行操作的数据
     * @param fromIndex 起始index
     * @param toIndex   终止index
     */
    public static <T> void removeSubList(List<T> data, int fromIndex, int toIndex) {
        int dataCount = getCount(data);
        if (dataCount <= 0) {
            return;
        }

        if (fromIndex < 0 || toIndex > dataCount) {
            return;
        }

        List<T> subList = data.subList(fromIndex, toIndex);
        // Clearing the view removes the range from data. For example, 5 items with range 1 to 3
        // drop indexes 1 and 2, leaving 3.
        clear(subList);
    }

    /**
     * 比较两个列表: 大小相同且data包含list2的全部元素
     */
    public static <T> boolean equalList(List<T> data, List<T> list2) {
        if (data == list2) {
            return true;
        }
        if (data == null || list2 == null) {
            return false;
        }
        final int size = data.size();
        if (size != list2.size()) {
            return false;
        }
        // Order and duplicate counts are ignored. For example, [a, a, b] and [a, b, b] both have
        // size 3 and contain a and b, so they compare equal.
        boolean equal = data.containsAll(list2);
        return equal;
    }


    public static <T> List<T> filter(List<T> data, ListFilter<T> hook) {
        List<T> items = new ArrayList<T>();
        // Empty or null data returns before hook is used. Otherwise hook must be non-null.
        if (isEmpty(data)) {
            return items;
        }
        for (T t : data) {
            if (hook.isValid(t)) {
                items.add(t);
            }
        }
        return items;
    }
}
