/*
 * Plain data holders for a home's device-list response: the outer object carries the home's
 * identity, paging and gateway count plus the list of devices. Each field is filled by matching
 * its name to a JSON key, and only the nested device type is Parcelable, so a single device can be
 * passed through an Android Parcel while the outer object cannot. The nested type's Parcel
 * constructor, readFromParcel and writeToParcel must all use one field order, or read values land
 * in the wrong fields.
 */
package com.pritarel.smarthome.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

/**
 * Response wrapper for one home's device page; it adds no logic beyond accessors, so every value
 * is exactly what the deserializer or a setter put there and may be null when the key was absent.
 */
public class QueryEquipmentListBean extends BaseVo {

    private String homeName;
    private String homeId;
    /**
     * Kept as a string even though it holds a count, so callers must parse it and handle null or
     * non-numeric text themselves.
     */
    private String gatewayCount;
    /**
     * Also a string; a caller paging through devices must convert it before comparing it with a
     * page index.
     */
    private String totalPage;
    private List<EquipmentListBean> equipmentList;

    public List<EquipmentListBean> getEquipmentList() {
        return equipmentList;
    }

    public String getGatewayCount() {
        return gatewayCount;
    }

    public String getHomeId() {
        return homeId;
    }

    public String getHomeName() {
        return homeName;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setEquipmentList(List<EquipmentListBean> equipmentList) {
        this.equipmentList = equipmentList;
    }

    public void setGatewayCount(String gatewayCount) {
        this.gatewayCount = gatewayCount;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * One device entry; implementing Parcelable lets an entry be written to and rebuilt from a
     * Parcel field by field, independently of the outer response.
     */
    public static class EquipmentListBean implements Parcelable {

        private String id;
        private String name;
        private String mac;
        private String gatewayMac;
        private String type;
        private String typeName;
        private String typeNameEn;
        private String typeId;
        /**
         * A nested Parcelable rather than a string, so it is written with writeParcelable and read
         * back with readParcelable and PicBean's class loader.
         */
        private PicBean pic;
        private String value;
        private String roomName;
        private String temperature;
        private String humidity;
        private String status;
        private String level;
        private String battery;
        /**
         * A list of strings; in a Parcel it is stored as a length-prefixed sequence, and a null
         * list is written as length -1 and comes back as null rather than as an empty list.
         */
        private List<String> valueList;
        private String onoff;
        /**
         * The annotation names the JSON key explicitly, and it matches the field name, so renaming
         * the field keeps the key "sharedId".
         */
        @SerializedName("sharedId")
        private String sharedId;

        /**
         * No-argument constructor for reflective deserializers and for building an entry by hand
         * before calling setters.
         */
        public EquipmentListBean() {
        }

        /**
         * Rebuilds an entry in exactly the order writeToParcel writes it: eight strings, the pic
         * Parcelable, seven strings, the string list, then two strings; inserting or moving a
         * field here without the same change there shifts every later value.
         */
        protected EquipmentListBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            mac = in.readString();
            gatewayMac = in.readString();
            type = in.readString();
            typeName = in.readString();
            typeNameEn = in.readString();
            typeId = in.readString();
            // Passing PicBean's class loader lets the Parcel find the concrete class named in the
            // stream; a pic written as null reads back as null.
            pic = in.readParcelable(PicBean.class.getClassLoader());
            value = in.readString();
            roomName = in.readString();
            temperature = in.readString();
            humidity = in.readString();
            status = in.readString();
            level = in.readString();
            battery = in.readString();
            // Pairs with writeStringList below; it returns a new ArrayList, or null when the
            // written list was null.
            valueList = in.createStringArrayList();
            onoff = in.readString();
            sharedId = in.readString();
        }

        /**
         * Static factory that Android looks up by the exact name CREATOR to turn Parcel bytes back
         * into entries and to size arrays of them.
         */
        public static final Creator<EquipmentListBean> CREATOR = new Creator<EquipmentListBean>() {
            @Override
            public EquipmentListBean createFromParcel(Parcel in) {
                return new EquipmentListBean(in);
            }

            @Override
            public EquipmentListBean[] newArray(int size) {
                return new EquipmentListBean[size];
            }
        };

        public String getBattery() {
            return battery;
        }

        public String getGatewayMac() {
            return gatewayMac;
        }

        public String getHumidity() {
            return humidity;
        }

        public String getId() {
            return id;
        }

        public String getLevel() {
            return level;
        }

        public String getMac() {
            return mac;
        }

        public String getName() {
            return name;
        }

        public String getOnoff() {
            return onoff;
        }

        public PicBean getPic() {
            return pic;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getSharedId() {
            return sharedId;
        }

        public String getStatus() {
            return status;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getType() {
            return type;
        }

        public String getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getTypeNameEn() {
            return typeNameEn;
        }

        public String getValue() {
            return value;
        }

        public List<String> getValueList() {
            return valueList;
        }

        /**
         * Refills an existing instance from a Parcel with the same sequence as the Parcel
         * constructor, so it must be kept in step with both that constructor and writeToParcel.
         */
        public void readFromParcel(Parcel source) {
            this.id = source.readString();
            this.name = source.readString();
            this.mac = source.readString();
            this.gatewayMac = source.readString();
            this.type = source.readString();
            this.typeName = source.readString();
            this.typeNameEn = source.readString();
            this.typeId = source.readString();
            this.pic = source.readParcelable(PicBean.class.getClassLoader());
            this.value = source.readString();
            this.roomName = source.readString();
            this.temperature = source.readString();
            this.humidity = source.readString();
            this.status = source.readString();
            this.level = source.readString();
            this.battery = source.readString();
            this.valueList = source.createStringArrayList();
            this.onoff = source.readString();
            this.sharedId = source.readString();
        }

        public void setBattery(String battery) {
            this.battery = battery;
        }

        public void setGatewayMac(String gatewayMac) {
            this.gatewayMac = gatewayMac;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOnoff(String onoff) {
            this.onoff = onoff;
        }

        public void setPic(PicBean pic) {
            this.pic = pic;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public void setSharedId(String sharedId) {
            this.sharedId = sharedId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setTypeNameEn(String typeNameEn) {
            this.typeNameEn = typeNameEn;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setValueList(List<String> valueList) {
            this.valueList = valueList;
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Serializes every field in the fixed order the two readers expect; a reader that skipped
         * one string would mis-assign all fields after it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(mac);
            dest.writeString(gatewayMac);
            dest.writeString(type);
            dest.writeString(typeName);
            dest.writeString(typeNameEn);
            dest.writeString(typeId);
            // writeParcelable records pic's class name before its contents, which is why the
            // readers need a class loader; flags are passed through unchanged.
            dest.writeParcelable(pic, flags);
            dest.writeString(value);
            dest.writeString(roomName);
            dest.writeString(temperature);
            dest.writeString(humidity);
            dest.writeString(status);
            dest.writeString(level);
            dest.writeString(battery);
            // Paired with createStringArrayList in both readers.
            dest.writeStringList(valueList);
            dest.writeString(onoff);
            dest.writeString(sharedId);
        }
    }
}
