/*
 * Describes one page of equipment for a home: the home id and name, a gateway count, a total page
 * count and a list of equipment entries. Each entry holds identifying fields, a nested picture
 * object, readings as strings and a string list, and can travel between Android components as a
 * Parcelable. The Parcel constructor, readFromParcel and writeToParcel all walk the sixteen entry
 * fields in one fixed order, so all three must change together.
 */
package com.pritarel.smarthome.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pritarel.smarthome.commons.base.BaseVo;

import java.util.List;

public class QueryEquipmentListBean extends BaseVo {


    private String gatewayCount;
    private String homeId;
    private String homeName;
    /**
     * Kept as a String here, unlike the int page counts of the other query results, so callers
     * must parse it before doing arithmetic.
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

    public static class EquipmentListBean implements Parcelable {
        /**
         * Declared first but written to and read from the Parcel last; field declaration order
         * plays no part in parcelling.
         */
        private List<String> valueList;

        private String id;
        private String name;
        private String mac;
        private String gatewayMac;
        private String type;
        private String typeName;
        private String typeId;
        /**
         * Parcelled as a nested object through writeParcelable, so PicBean has to implement
         * Parcelable.
         */
        private PicBean pic;
        private String value;
        private String roomName;
        private String temperature;
        private String humidity;
        private String status;
        private String level;
        private String battery;

        public List<String> getValueList() {
            return valueList;
        }

        public void setValueList(List<String> valueList) {
            this.valueList = valueList;
        }

        public String getBattery() {
            return battery;
        }

        public String getGatewayMac() {
            return gatewayMac;
        }

        public void setGatewayMac(String gatewayMac) {
            this.gatewayMac = gatewayMac;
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

        public PicBean getPic() {
            return pic;
        }

        public String getRoomName() {
            return roomName;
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

        public String getValue() {
            return value;
        }

        public void setBattery(String battery) {
            this.battery = battery;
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

        public void setPic(PicBean pic) {
            this.pic = pic;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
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

        public void setValue(String value) {
            this.value = value;
        }

        public EquipmentListBean() {
        }


        /**
         * Reads fields in the exact order writeToParcel writes them: seven strings, the picture,
         * seven more strings, then the string list. Reading one out of place shifts every later
         * value.
         */
        protected EquipmentListBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            mac = in.readString();
            gatewayMac = in.readString();
            type = in.readString();
            typeName = in.readString();
            typeId = in.readString();
            // The class loader of PicBean lets the Parcel instantiate that class by name; a null
            // picture written by writeParcelable comes back as null.
            pic = in.readParcelable(PicBean.class.getClassLoader());
            value = in.readString();
            roomName = in.readString();
            temperature = in.readString();
            humidity = in.readString();
            status = in.readString();
            level = in.readString();
            battery = in.readString();
            // Returns null when writeStringList was given a null list, so valueList keeps its null
            // or non-null state through a round trip.
            valueList = in.createStringArrayList();
        }

        /**
         * Android looks up this static CREATOR field to rebuild entries from a Parcel, and
         * newArray to allocate arrays of them.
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

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order here defines the Parcel layout that the Parcel constructor and readFromParcel
         * both expect: seven strings, pic, seven strings, valueList.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(mac);
            dest.writeString(gatewayMac);
            dest.writeString(type);
            dest.writeString(typeName);
            dest.writeString(typeId);
            // Passes the caller's flags on to the picture, so it is written under the same
            // parcelling flags as this entry.
            dest.writeParcelable(pic, flags);
            dest.writeString(value);
            dest.writeString(roomName);
            dest.writeString(temperature);
            dest.writeString(humidity);
            dest.writeString(status);
            dest.writeString(level);
            dest.writeString(battery);
            dest.writeStringList(valueList);
        }

        /**
         * Refills an existing entry with the same reads as the Parcel constructor, overwriting
         * every field; it must start at the Parcel position where writeToParcel's data for this
         * entry begins.
         */
        public void readFromParcel(Parcel in) {
            id = in.readString();
            name = in.readString();
            mac = in.readString();
            gatewayMac = in.readString();
            type = in.readString();
            typeName = in.readString();
            typeId = in.readString();
            pic = in.readParcelable(PicBean.class.getClassLoader());
            value = in.readString();
            roomName = in.readString();
            temperature = in.readString();
            humidity = in.readString();
            status = in.readString();
            level = in.readString();
            battery = in.readString();
            valueList = in.createStringArrayList();
        }
    }
}
