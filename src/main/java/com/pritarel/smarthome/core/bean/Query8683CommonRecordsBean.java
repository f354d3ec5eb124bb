/*
 * Extends the common record with an id, record text and an image bean read from the JSON key
 * "img", and makes the whole record Parcelable for passing between Android components. The Parcel
 * constructor and writeToParcel must use the same sequence: id, record, picBean, time. Fields
 * outside that sequence are not carried through a parcel and read 0 or null on the receiving side.
 * These include the inherited type, days, duration, startTime and frequency.
 */
package com.pritarel.smarthome.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Query8683CommonRecordsBean extends Query8681CommonRecordsBean implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("record")
    private String record;

    @SerializedName("img")
    private PicBean picBean;

    protected Query8683CommonRecordsBean(Parcel in) {
        id = in.readString();
        record = in.readString();
        // picBean is read with PicBean's class loader. The matching write in writeToParcel uses
        // writeParcelable, and both sides must stay in that form for the read to line up.
        picBean = in.readParcelable(PicBean.class.getClassLoader());
        time = in.readString();
    }

    /**
     * Android's Parcel code looks up this static CREATOR field by name to rebuild instances.
     * newArray only allocates an array of the requested size, filled with nulls.
     */
    public static final Creator<Query8683CommonRecordsBean> CREATOR = new Creator<Query8683CommonRecordsBean>() {
        @Override
        public Query8683CommonRecordsBean createFromParcel(Parcel in) {
            return new Query8683CommonRecordsBean(in);
        }

        @Override
        public Query8683CommonRecordsBean[] newArray(int size) {
            return new Query8683CommonRecordsBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public PicBean getPicBean() {
        return picBean;
    }

    public String getRecord() {
        return record;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPicBean(PicBean picBean) {
        this.picBean = picBean;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(record);
        dest.writeParcelable(picBean, flags);
        dest.writeString(time);
    }
}
