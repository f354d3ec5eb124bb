/*
 * Holds a color as separate integer channels r, g, b, y and w, together with an id and a MAC
 * string, and can be cloned or parcelled. The short constructors set only r, g and b, leaving y
 * and w at 0 and id null, while the seven-argument constructor sets every field.
 */
package com.pritarel.smarthome.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 顔色實體
 */
public class ColorBean implements Parcelable, Cloneable {

    private Long id;
    private String mac = "";
    private int r;
    private int g;
    private int b;
    private int y;
    private int w;

    public ColorBean(int r, int g, int b) {
        setR(r);
        setG(g);
        setB(b);
    }

    public ColorBean() {
        this(0,0,0);
    }

    /**
     * Makes a shallow copy; every field is a primitive or an immutable Long or String, so the
     * copy's channels can be changed without touching the original.
     */
    @Override
    public ColorBean clone() {
        try {
            return (ColorBean) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

    /**
     * Reads id, mac, then r, g, b, y and w, in the order writeToParcel writes them.
     */
    protected ColorBean(Parcel in) {
        id = in.readLong();
        mac = in.readString();
        r = in.readInt();
        g = in.readInt();
        b = in.readInt();
        y = in.readInt();
        w = in.readInt();
    }

    public static final Creator<ColorBean> CREATOR = new Creator<ColorBean>() {
        @Override
        public ColorBean createFromParcel(Parcel in) {
            return new ColorBean(in);
        }

        @Override
        public ColorBean[] newArray(int size) {
            return new ColorBean[size];
        }
    };

    public ColorBean(Long id, String mac, int r, int g, int b, int y, int w) {
        this.id = id;
        this.mac = mac;
        this.r = r;
        this.g = g;
        this.b = b;
        this.y = y;
        this.w = w;
    }

    public int getB() {
        return b;
    }

    public int getG() {
        return g;
    }

    public Long getId() {
        return id;
    }

    public String getMac() {
        return mac;
    }

    public int getR() {
        return r;
    }

    public int getW() {
        return w;
    }

    public int getY() {
        return y;
    }

    public void setB(int b) {
        this.b = b;
    }

    public void setG(int g) {
        this.g = g;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setR(int r) {
        this.r = r;
    }

    public void setW(int w) {
        this.w = w;
    }

    public void setY(int y) {
        this.y = y;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeLong takes a primitive, so id is unboxed here and must be set before parceling;
        // instances made by the short constructors have it null.
        dest.writeLong(id);
        dest.writeString(mac);
        dest.writeInt(r);
        dest.writeInt(g);
        dest.writeInt(b);
        dest.writeInt(y);
        dest.writeInt(w);
    }
}
