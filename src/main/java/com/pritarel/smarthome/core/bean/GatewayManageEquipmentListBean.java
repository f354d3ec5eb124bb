/*
 * Data holder for one device under a gateway that can travel through a Parcel. writeToParcel and
 * the Parcel constructor must list the fields in the same order, because a Parcel carries no field
 * names. CREATOR is what Android uses to rebuild the object and arrays of it.
 */
package com.pritarel.smarthome.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pritarel.smarthome.core.commons.base.BaseVo;

/**
 * A device under a gateway, as listed in a gateway group or among the unpaired devices. status is
 * "0" when the device is on. Parcelable, since groups carrying these lists are passed between
 * screens.
 */
public class GatewayManageEquipmentListBean extends BaseVo implements Parcelable {

    private String id;
    private String name;
    private String mac;
    private String status;
    private PicBean pic;

    public GatewayManageEquipmentListBean() {
    }

    /**
     * Read in the order writeToParcel writes: id, name, mac, status, pic.
     */
    protected GatewayManageEquipmentListBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        mac = in.readString();
        status = in.readString();
        // The PicBean class loader is passed so the nested Parcelable can be found when
        // unparcelling. A null pic written by writeParcelable reads back as null.
        pic = in.readParcelable(PicBean.class.getClassLoader());
    }

    /**
     * The framework finds this field by reflection, so it must stay public static final and be
     * named CREATOR.
     */
    public static final Creator<GatewayManageEquipmentListBean> CREATOR = new Creator<GatewayManageEquipmentListBean>() {
        @Override
        public GatewayManageEquipmentListBean createFromParcel(Parcel in) {
            return new GatewayManageEquipmentListBean(in);
        }

        @Override
        public GatewayManageEquipmentListBean[] newArray(int size) {
            return new GatewayManageEquipmentListBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are included.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(mac);
        dest.writeString(status);
        // Passing flags on lets the nested PicBean honour the same write flags.
        dest.writeParcelable(pic, flags);
    }

    public String getId() {
        return id;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public PicBean getPic() {
        return pic;
    }

    public String getStatus() {
        return status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(PicBean pic) {
        this.pic = pic;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
