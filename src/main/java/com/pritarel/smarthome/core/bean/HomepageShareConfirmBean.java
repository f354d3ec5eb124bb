/*
 * Describes the result of a device share confirmation: a multi flag, a user name and a list of
 * EquipmentShareInfo entries. Each entry holds an id, equipment name, user name and a HeadImgBean
 * picture. Gson fills both the outer bean and the entry class from the keys in their
 * @SerializedName annotations, and both are Parcelable. Writing the outer bean writes each entry
 * through its own writeToParcel, which in turn writes the picture, so all three classes must keep
 * their read order equal to their write order.
 */
package com.pritarel.smarthome.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

/**
 * 设备分享被确认时的信息
 */
public class HomepageShareConfirmBean extends BaseVo implements Parcelable {

    @SerializedName("isMulti")
    private int isMulti;
    @SerializedName("userName")
    private String userName;
    @SerializedName("notEquipmentShareList")
    private List<EquipmentShareInfo> notEquipmentShareList;

    public HomepageShareConfirmBean() {
    }

    /**
     * Reads in the order writeToParcel writes: an int, a string, then the typed list.
     */
    protected HomepageShareConfirmBean(Parcel in) {
        isMulti = in.readInt();
        userName = in.readString();
        // createTypedArrayList returns null when a null list was written, so a null
        // notEquipmentShareList survives the round trip as null rather than as an empty list.
        notEquipmentShareList = in.createTypedArrayList(EquipmentShareInfo.CREATOR);
    }

    public static final Creator<HomepageShareConfirmBean> CREATOR = new Creator<HomepageShareConfirmBean>() {
        @Override
        public HomepageShareConfirmBean createFromParcel(Parcel in) {
            return new HomepageShareConfirmBean(in);
        }

        @Override
        public HomepageShareConfirmBean[] newArray(int size) {
            return new HomepageShareConfirmBean[size];
        }
    };

    public int getIsMulti() {
        return isMulti;
    }

    public void setIsMulti(int isMulti) {
        this.isMulti = isMulti;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<EquipmentShareInfo> getNotEquipmentShareList() {
        return notEquipmentShareList;
    }

    public void setNotEquipmentShareList(List<EquipmentShareInfo> notEquipmentShareList) {
        this.notEquipmentShareList = notEquipmentShareList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isMulti);
        dest.writeString(userName);
        // writeTypedList stores the size and then each entry, or a null marker if the list is
        // null.
        dest.writeTypedList(notEquipmentShareList);
    }

    public static class EquipmentShareInfo implements Parcelable {

        @SerializedName("id")
        private String id;
        @SerializedName("pic")
        private HeadImgBean pic;
        @SerializedName("equipmentName")
        private String equipmentName;
        @SerializedName("userName")
        private String userName;

        public EquipmentShareInfo() {
        }

        /**
         * Reads id, equipmentName, userName, then pic, matching writeToParcel rather than the
         * field declaration order, where pic comes second.
         */
        protected EquipmentShareInfo(Parcel in) {
            id = in.readString();
            equipmentName = in.readString();
            userName = in.readString();
            // The HeadImgBean class loader lets the parcel build the picture; a null pic was
            // written as a null marker and reads back as null.
            pic = in.readParcelable(HeadImgBean.class.getClassLoader());
        }

        public static final Creator<EquipmentShareInfo> CREATOR = new Creator<EquipmentShareInfo>() {
            @Override
            public EquipmentShareInfo createFromParcel(Parcel in) {
                return new EquipmentShareInfo(in);
            }

            @Override
            public EquipmentShareInfo[] newArray(int size) {
                return new EquipmentShareInfo[size];
            }
        };

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public HeadImgBean getPic() {
            return pic;
        }

        public void setPic(HeadImgBean pic) {
            this.pic = pic;
        }

        public String getEquipmentName() {
            return equipmentName;
        }

        public void setEquipmentName(String equipmentName) {
            this.equipmentName = equipmentName;
        }

        public String getUserName() {
            return userName;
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
            dest.writeString(userName);
            // Written last to match the read order in the parcel constructor; flags pass through
            // to the picture's writeToParcel.
            dest.writeParcelable(pic, flags);
        }
    }
}
