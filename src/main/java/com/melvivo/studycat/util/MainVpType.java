/*
 * Mutable Parcelable model for one main-pager card: a background resource id, deadline text, a
 * title and an int type, with the TYPE_ constants giving the values 1 to 6. CREATOR rebuilds
 * instances through the protected Parcel constructor.
 */
package com.melvivo.studycat.util;

import android.os.Parcel;
import android.os.Parcelable;

public class MainVpType  implements Parcelable {
    public static final int TYPE_YUEKE = 1;
    public static final int TYPE_YUKE = 2;
    public static final int TYPE_YUKE_EXAM = 3;
    public static final int TYPE_YUEKE_EXAM = 4;
    public static final int TYPE_YUKE_MONTH_EXAM = 5;
    public static final int TYPE_YUEKE_MONTH_EXAM = 6;
    private int backgroundResource;
    private String deadLine;
    private String title;

    public MainVpType(int backgroundResource, String deadLine, String title, int type) {
        this.backgroundResource = backgroundResource;
        this.deadLine = deadLine;
        this.title = title;
        this.type = type;
    }

    public int getBackgroundResource() {
        return backgroundResource;
    }

    public void setBackgroundResource(int backgroundResource) {
        this.backgroundResource = backgroundResource;
    }

    public String getDeadLine() {
        return deadLine;
    }

    public void setDeadLine(String deadLine) {
        this.deadLine = deadLine;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Declared below the accessors but serialised first. See writeToParcel.
     */
    private int type;

    @Override
    public String toString() {
        return "MainVpType{" +
                "backgroundResource=" + backgroundResource +
                ", type=" + type +
                ", deadLine='" + deadLine + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
    /**
     * Parcelable factory required by the framework. Both methods delegate to the constructor or to
     * array creation.
     */
    public static final Creator<MainVpType> CREATOR = new Creator<MainVpType>() {
        @Override
        public MainVpType createFromParcel(Parcel source) {
            return new MainVpType(source);
        }
        @Override
        public MainVpType[] newArray(int size) {
            return new MainVpType[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no special contents, such as file descriptors, are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is type, deadLine, backgroundResource, title. The Parcel constructor reads
        // in that same order, so changing one without the other mixes up fields.
        dest.writeInt(this.type);
        dest.writeString(this.deadLine);
        dest.writeInt(this.backgroundResource);
        dest.writeString(this.title);
    }

    /**
     * Must read fields exactly as writeToParcel wrote them; a mismatch shifts every later value.
     */
    protected MainVpType(Parcel in) {
        this.type = in.readInt();
        this.deadLine = in.readString();
        this.backgroundResource = in.readInt();
        this.title = in.readString();
    }
}
