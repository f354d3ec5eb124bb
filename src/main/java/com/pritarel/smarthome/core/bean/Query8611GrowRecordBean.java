/*
 * Gson model for a paged list of grow records that can also be passed between Android components
 * as a Parcelable. The outer bean writes totalPage and then the RecordBean list, and each
 * RecordBean writes id, record, its PicBean image and time, in that order. Every Parcel
 * constructor reads fields back in exactly the order writeToParcel wrote them; reordering either
 * side alone shifts every later value and corrupts the result.
 */
package com.pritarel.smarthome.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Query8611GrowRecordBean implements Parcelable {

    @SerializedName("totalPage")
    private int totalPage;

    @SerializedName("recordsList")
    private List<RecordBean> recordBeanList;

    public List<RecordBean> getRecordBeanList() {
        return recordBeanList;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setRecordBeanList(List<RecordBean> recordBeanList) {
        this.recordBeanList = recordBeanList;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public Query8611GrowRecordBean() {
    }

    protected Query8611GrowRecordBean(Parcel in) {
        totalPage = in.readInt();
        // Pairs with writeTypedList below: each element is rebuilt through RecordBean.CREATOR, and
        // a null list written there comes back as null.
        recordBeanList = in.createTypedArrayList(RecordBean.CREATOR);
    }


    @Override
    public int describeContents() {
        // Returning 0 declares that this parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalPage);
        dest.writeTypedList(this.recordBeanList);
    }

    /**
     * Android calls this to rebuild the bean from a Parcel or to size an array of it; the field
     * has to stay public static final and be named CREATOR.
     */
    public static final Parcelable.Creator<Query8611GrowRecordBean> CREATOR = new Parcelable.Creator<Query8611GrowRecordBean>() {
        @Override
        public Query8611GrowRecordBean createFromParcel(Parcel source) {
            return new Query8611GrowRecordBean(source);
        }

        @Override
        public Query8611GrowRecordBean[] newArray(int size) {
            return new Query8611GrowRecordBean[size];
        }
    };

    public static class RecordBean implements Parcelable {

        @SerializedName("id")
        private String id;
        @SerializedName("record")
        private String record;
        @SerializedName("time")
        private String time;
        @SerializedName("img")
        private PicBean picBean;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRecord() {
            return record;
        }

        public void setRecord(String record) {
            this.record = record;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public PicBean getPicBean() {
            return picBean;
        }

        public void setPicBean(PicBean picBean) {
            this.picBean = picBean;
        }

        public RecordBean() {
        }

        protected RecordBean(Parcel in) {
            this.id = in.readString();
            this.record = in.readString();
            // Read between record and time because writeToParcel writes the image third; the
            // PicBean class loader lets the Parcel find that type's CREATOR.
            this.picBean = in.readParcelable(PicBean.class.getClassLoader());
            this.time = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.record);
            // The flags are passed through so PicBean's own writeToParcel sees the same write
            // flags.
            dest.writeParcelable(this.picBean, flags);
            dest.writeString(this.time);
        }

        public static final Parcelable.Creator<RecordBean> CREATOR = new Parcelable.Creator<RecordBean>() {
            @Override
            public RecordBean createFromParcel(Parcel source) {
                return new RecordBean(source);
            }

            @Override
            public RecordBean[] newArray(int size) {
                return new RecordBean[size];
            }
        };
    }
}
