/*
 * Holds one page of a group listing: a list of groups plus a total page count. Each group carries
 * an id, name, status, equipment count and its own equipment list. The outer class is a plain
 * holder, but each group is Parcelable, so it can travel between Android components. For that to
 * work, writeToParcel and the Parcel constructor must handle the same fields in the same order.
 * Groups compare equal by id alone.
 */
package com.pritarel.smarthome.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.pritarel.smarthome.commons.base.BaseVo;

import java.util.List;

public class QueryMGroupListBean extends BaseVo {

    private List<MGroupListBean> mGroupList;

    /**
     * The total page count is kept as a string, so callers must parse it before doing any
     * arithmetic with it.
     */
    private String totalPage;

    public List<MGroupListBean> getMGroupList() {
        return mGroupList;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setMGroupList(List<MGroupListBean> mGroupList) {
        this.mGroupList = mGroupList;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public static class MGroupListBean extends BaseVo implements Parcelable {

        private String id;
        private String name;
        private String status;
        private String equipmentCount;
        private List<GatewayManageEquipmentListBean> equipmentList;

        /**
         * Matches on id only: it returns true when the other object is a group whose id equals
         * this group's non-empty id. A group with a null or empty id equals nothing, not even
         * itself, so lookups that rely on equals, such as List.indexOf or List.contains, will not
         * find it.
         */
        public boolean equals(@Nullable Object obj) {
            if (obj != null && obj instanceof MGroupListBean) {
                MGroupListBean item = (MGroupListBean) obj;
                if (!TextUtils.isEmpty(id)) {
                    return id.equals(item.getId());
                }
            }
            return false;
        }

        public String getEquipmentCount() {
            return equipmentCount;
        }

        public List<GatewayManageEquipmentListBean> getEquipmentList() {
            return equipmentList;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public void setEquipmentCount(String equipmentCount) {
            this.equipmentCount = equipmentCount;
        }

        public void setEquipmentList(List<GatewayManageEquipmentListBean> equipmentList) {
            this.equipmentList = equipmentList;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is the wire order. The Parcel constructor reads id, name, status,
            // equipmentCount and then the list, so reordering one side only would shift every
            // later value into the wrong field.
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.status);
            dest.writeString(this.equipmentCount);
            // writeTypedList calls each equipment entry's own writeToParcel, and a null list is
            // written as a marker rather than as an empty list.
            dest.writeTypedList(this.equipmentList);
        }

        public MGroupListBean() {
        }

        protected MGroupListBean(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.status = in.readString();
            this.equipmentCount = in.readString();
            // Rebuilds each equipment entry through that type's CREATOR. A list that was null when
            // written comes back as null, not as an empty list.
            this.equipmentList = in.createTypedArrayList(GatewayManageEquipmentListBean.CREATOR);
        }

        public static final Creator<MGroupListBean> CREATOR = new Creator<MGroupListBean>() {
            @Override
            public MGroupListBean createFromParcel(Parcel source) {
                return new MGroupListBean(source);
            }

            @Override
            public MGroupListBean[] newArray(int size) {
                return new MGroupListBean[size];
            }
        };
    }
}
