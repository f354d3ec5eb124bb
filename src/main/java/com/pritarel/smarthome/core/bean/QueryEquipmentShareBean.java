/*
 * Plain data holders for the list of people a device is shared with, read from a JSON response
 * whose array sits under the key "equipmentShareList". Both the outer wrapper and each share entry
 * are Parcelable: the wrapper writes its list as a typed list, and each entry writes its five
 * fields in one fixed order that its Parcel constructor reads back. That order must stay the same
 * in writer and reader.
 */
package com.pritarel.smarthome.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

/**
 * Wrapper around the share list; unlike the device-list response it implements Parcelable itself,
 * so the whole list can cross a Parcel boundary in one object.
 */
public class QueryEquipmentShareBean extends BaseVo implements Parcelable {

    /**
     * The JSON key differs from the field name, so this annotation is what binds
     * "equipmentShareList" to shareLists; removing it leaves the field null after parsing.
     */
    @SerializedName("equipmentShareList")
    private List<EquipmentShareList> shareLists;

    public QueryEquipmentShareBean() {
    }

    /**
     * createTypedArrayList uses the entry CREATOR for each element and returns null if
     * writeTypedList was given a null list.
     */
    protected QueryEquipmentShareBean(Parcel in) {
        shareLists = in.createTypedArrayList(EquipmentShareList.CREATOR);
    }

    public static final Creator<QueryEquipmentShareBean> CREATOR = new Creator<QueryEquipmentShareBean>() {
        @Override
        public QueryEquipmentShareBean createFromParcel(Parcel in) {
            return new QueryEquipmentShareBean(in);
        }

        @Override
        public QueryEquipmentShareBean[] newArray(int size) {
            return new QueryEquipmentShareBean[size];
        }
    };

    public List<EquipmentShareList> getShareLists() {
        return shareLists;
    }

    public void setShareLists(List<EquipmentShareList> shareLists) {
        this.shareLists = shareLists;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList writes a count and then each element's own writeToParcel output, which is the
     * layout the Parcel constructor expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(shareLists);
    }

    /**
     * One person a device is shared with; each key is named explicitly through an annotation,
     * though every name matches its field.
     */
    public static class EquipmentShareList implements Parcelable {

        @SerializedName("id")
        private String id;
        @SerializedName("time")
        private String time;
        /**
         * An int, unlike the other fields, so a missing key leaves it 0, and in a Parcel it is
         * written with writeInt and read with readInt.
         */
        @SerializedName("status")
        private int status;
        @SerializedName("headImg")
        private HeadImgBean headImg;
        @SerializedName("name")
        private String name;

        public EquipmentShareList() {
        }

        /**
         * Reads id, time, status, headImg, name: the exact order writeToParcel uses below.
         */
        protected EquipmentShareList(Parcel in) {
            id = in.readString();
            time = in.readString();
            status = in.readInt();
            headImg = in.readParcelable(HeadImgBean.class.getClassLoader());
            name = in.readString();
        }

        public static final Creator<EquipmentShareList> CREATOR = new Creator<EquipmentShareList>() {
            @Override
            public EquipmentShareList createFromParcel(Parcel in) {
                return new EquipmentShareList(in);
            }

            @Override
            public EquipmentShareList[] newArray(int size) {
                return new EquipmentShareList[size];
            }
        };

        public HeadImgBean getHeadImg() {
            return headImg;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public void setHeadImg(HeadImgBean headImg) {
            this.headImg = headImg;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTime(String time) {
            this.time = time;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(time);
            dest.writeInt(status);
            // headImg may be null; writeParcelable records that and readParcelable returns null
            // for it.
            dest.writeParcelable(headImg, flags);
            dest.writeString(name);
        }

    }
}
