/*
 * Wraps a list of shared-device entries so that Gson can fill it from JSON and Android components
 * can pass it as a Parcelable. Each MyShareList entry holds ids, names, a picture bean and a
 * status code. Writing and reading are mirror images: writeToParcel stores fields in a fixed order
 * and the Parcel constructor reads them back in that same order. The outer list hands each element
 * to MyShareList.CREATOR.
 */
package com.pritarel.smarthome.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

public class MySharedDeviceBean extends BaseVo implements Parcelable {

    @SerializedName("myShareList")
    private List<MyShareList> myShareList;

    public MySharedDeviceBean() {
    }

    /**
     * Must read exactly what writeToParcel wrote. createTypedArrayList rebuilds each element
     * through MyShareList.CREATOR and gives null if a null list was written.
     */
    protected MySharedDeviceBean(Parcel in) {
        myShareList = in.createTypedArrayList(MyShareList.CREATOR);
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild the bean and arrays
     * of it from a Parcel.
     */
    public static final Creator<MySharedDeviceBean> CREATOR = new Creator<MySharedDeviceBean>() {
        @Override
        public MySharedDeviceBean createFromParcel(Parcel in) {
            return new MySharedDeviceBean(in);
        }

        @Override
        public MySharedDeviceBean[] newArray(int size) {
            return new MySharedDeviceBean[size];
        }
    };

    public List<MyShareList> getMyShareList() {
        return myShareList;
    }

    public void setMyShareList(List<MyShareList> myShareList) {
        this.myShareList = myShareList;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the list length, then each element through its own writeToParcel. A null list is
        // written as a marker that reads back as null.
        dest.writeTypedList(this.myShareList);
    }

    /**
     * Per-entry record. Its field order in writeToParcel and in the Parcel constructor must stay
     * identical, or every later field reads the wrong bytes.
     */
    public static class MyShareList implements Parcelable {
        @SerializedName("id")
        private String id;
        @SerializedName("equipmentName")
        private String equipmentName;
        @SerializedName("equipmentId")
        private String equipmentId;
        @SerializedName("userName")
        private String userName;
        @SerializedName("roomName")
        private String roomName;
        @SerializedName("pic")
        private HeadImgBean pic;
        @SerializedName("status")
        private int status;

        /**
         * A no-arg constructor kept beside the Parcel one, so an entry can still be built empty
         * and filled by setters.
         */
        public MyShareList() {

        }

        protected MyShareList(Parcel in) {
            id = in.readString();
            equipmentName = in.readString();
            equipmentId = in.readString();
            userName = in.readString();
            roomName = in.readString();
            // Passing HeadImgBean's class loader lets the platform find that nested parcelable's
            // class. A null pic written by writeToParcel reads back as null.
            pic = in.readParcelable(HeadImgBean.class.getClassLoader());
            status = in.readInt();
        }

        public static final Creator<MyShareList> CREATOR = new Creator<MyShareList>() {
            @Override
            public MyShareList createFromParcel(Parcel in) {
                return new MyShareList(in);
            }

            @Override
            public MyShareList[] newArray(int size) {
                return new MyShareList[size];
            }
        };

        public String getEquipmentId() {
            return equipmentId;
        }

        public String getEquipmentName() {
            return equipmentName;
        }

        public String getId() {
            return id;
        }

        public HeadImgBean getPic() {
            return pic;
        }

        public String getRoomName() {
            return roomName;
        }

        public int getStatus() {
            return status;
        }

        public String getUserName() {
            return userName;
        }

        public void setEquipmentId(String equipmentId) {
            this.equipmentId = equipmentId;
        }

        public void setEquipmentName(String equipmentName) {
            this.equipmentName = equipmentName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPic(HeadImgBean pic) {
            this.pic = pic;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(equipmentName);
            dest.writeString(equipmentId);
            dest.writeString(userName);
            dest.writeString(roomName);
            // The nested bean goes in sixth, matching the read order, and the flags are passed
            // through unchanged.
            dest.writeParcelable(pic, flags);
            dest.writeInt(status);
        }
    }
}
