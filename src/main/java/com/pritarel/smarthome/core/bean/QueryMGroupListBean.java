/*
 * Holds one page of groups and the total page count as text. Each group can be passed between
 * Android components as a Parcelable: writeToParcel writes id, name, status, equipmentCount, type
 * and the equipment list in that order, and the Parcel constructor reads them back in the same
 * order, reached through CREATOR. Group equality rests on the id alone.
 */
package com.pritarel.smarthome.core.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

public class QueryMGroupListBean extends BaseVo {

    private String totalPage;
    private List<MGroupListBean> mGroupList;

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public List<MGroupListBean> getMGroupList() {
        return mGroupList;
    }

    public void setMGroupList(List<MGroupListBean> mGroupList) {
        this.mGroupList = mGroupList;
    }

    /**
     * Group entry; only the six fields written in writeToParcel travel through a Parcel.
     */
    public static class MGroupListBean extends BaseVo implements Parcelable {

        private String equipmentCount;
        private String id;
        private String name;
        private String status;
        private String type;
        private List<GatewayManageEquipmentListBean> equipmentList;

        public String getEquipmentCount() {
            return equipmentCount;
        }

        public void setEquipmentCount(String equipmentCount) {
            this.equipmentCount = equipmentCount;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<GatewayManageEquipmentListBean> getEquipmentList() {
            return equipmentList;
        }

        public void setEquipmentList(List<GatewayManageEquipmentListBean> equipmentList) {
            this.equipmentList = equipmentList;
        }

        /**
         * Two groups are equal only when this id is non-empty and matches the other's id; name,
         * status, type and the equipment list are ignored. A group with a null or empty id is
         * unequal even to itself, so contains or indexOf called with such a group finds nothing.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj == null || !(obj instanceof MGroupListBean))
                return false;
            MGroupListBean temp = (MGroupListBean) obj;
            // Checking this id first keeps equals from being called on null; a null id on the
            // other side just makes String.equals return false.
            if (!TextUtils.isEmpty(this.id)) {
                return this.id.equals(temp.getId());
            }
            return false;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so the content flag is 0.
            return 0;
        }

        /**
         * Declared because adding the Parcel constructor removes Java's implicit no-argument
         * constructor.
         */
        public MGroupListBean() {

        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // The write order must match the read order in MGroupListBean(Parcel); swapping two
            // lines shifts every later value into the wrong field, for example name landing in
            // status.
            parcel.writeString(id);
            parcel.writeString(name);
            parcel.writeString(status);
            parcel.writeString(equipmentCount);
            parcel.writeString(type);
            // A null list is written as a marker that createTypedArrayList reads back as null, so
            // a missing list survives the round trip as null.
            parcel.writeTypedList(equipmentList);
        }

        protected MGroupListBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            status = in.readString();
            equipmentCount = in.readString();
            type = in.readString();
            // Needs GatewayManageEquipmentListBean to supply a Parcelable CREATOR; its own write
            // and read must also stay in step, or this list decodes wrongly.
            equipmentList = in.createTypedArrayList(GatewayManageEquipmentListBean.CREATOR);
        }

        /**
         * Used by the platform to rebuild groups from a Parcel, both one at a time and as arrays.
         */
        public static final Creator<MGroupListBean> CREATOR = new Creator<MGroupListBean>() {
            @Override
            public MGroupListBean createFromParcel(Parcel in) {
                return new MGroupListBean(in);
            }

            @Override
            public MGroupListBean[] newArray(int size) {
                return new MGroupListBean[size];
            }
        };
    }
}
