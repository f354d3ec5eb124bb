/*
 * Describes the rooms of one home as returned by a paged query: home id and name, a page count and
 * a list of rooms. Each room lists its equipment types, and each type has an image set. All three
 * nested levels are Parcelable, so a whole room, including its types and images, can be passed
 * between screens. A room also implements the picker library's IPickerViewData, so a room list can
 * feed a picker directly with each room's name as its row text. At each level, writeToParcel and
 * the matching constructor use one fixed field order.
 */
package com.pritarel.smarthome.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.contrarywind.interfaces.IPickerViewData;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

public class QueryRoomListBean extends BaseVo {

    private String homeId;
    private String homeName;
    private List<RoomListBean> roomList;
    /**
     * The page total is a string; parse it before comparing it with a page index.
     */
    private String totalPage;

    public String getHomeId() {
        return homeId;
    }

    public String getHomeName() {
        return homeName;
    }

    public List<RoomListBean> getRoomList() {
        return roomList;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public void setRoomList(List<RoomListBean> roomList) {
        this.roomList = roomList;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public static class RoomListBean implements IPickerViewData, Parcelable {


        private String equipmentCount;
        private String id;
        private String name;
        private List<EquipmentTypeListBean> equipmentTypeList;

        public String getEquipmentCount() {
            return equipmentCount;
        }

        public List<EquipmentTypeListBean> getEquipmentTypeList() {
            return equipmentTypeList;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setEquipmentCount(String equipmentCount) {
            this.equipmentCount = equipmentCount;
        }

        public void setEquipmentTypeList(List<EquipmentTypeListBean> equipmentTypeList) {
            this.equipmentTypeList = equipmentTypeList;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The wire order is id, name, equipmentCount and then the type list, which differs
            // from the field declaration order. The Parcel constructor must keep exactly this
            // order.
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.equipmentCount);
            // writeTypedList stores each type by calling its writeToParcel, and a null list is
            // written as a marker and read back as null.
            dest.writeTypedList(this.equipmentTypeList);
        }

        public RoomListBean() {
        }

        protected RoomListBean(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.equipmentCount = in.readString();
            // Reads the types back through EquipmentTypeListBean.CREATOR, pairing with the
            // writeTypedList call in writeToParcel.
            this.equipmentTypeList = in.createTypedArrayList(EquipmentTypeListBean.CREATOR);
        }

        public static final Parcelable.Creator<RoomListBean> CREATOR = new Parcelable.Creator<RoomListBean>() {
            @Override
            public RoomListBean createFromParcel(Parcel source) {
                return new RoomListBean(source);
            }

            @Override
            public RoomListBean[] newArray(int size) {
                return new RoomListBean[size];
            }
        };

        @Override
        public String getPickerViewText() {
            return name;
        }

        /**
         * One kind of equipment in a room, with name, type, status and level strings and a nested
         * image set.
         */
        public static class EquipmentTypeListBean implements Parcelable {

            private String name;
            private String type;
            private PicBean pic;
            private String status;
            private String level;

            public String getLevel() {
                return level;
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

            public String getType() {
                return type;
            }

            public void setLevel(String level) {
                this.level = level;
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

            public void setType(String type) {
                this.type = type;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.name);
                dest.writeString(this.type);
                // writeParcelable records the class name before the data, so the reader can find
                // PicBean's CREATOR. A null pic is written as a null marker and restored as null.
                dest.writeParcelable(this.pic, flags);
                dest.writeString(this.status);
                dest.writeString(this.level);
            }

            public EquipmentTypeListBean() {
            }

            protected EquipmentTypeListBean(Parcel in) {
                this.name = in.readString();
                this.type = in.readString();
                // The class loader lets the reader resolve PicBean from the class name stored by
                // writeParcelable.
                this.pic = in.readParcelable(PicBean.class.getClassLoader());
                this.status = in.readString();
                this.level = in.readString();
            }

            public static final Parcelable.Creator<EquipmentTypeListBean> CREATOR = new Parcelable.Creator<EquipmentTypeListBean>() {
                @Override
                public EquipmentTypeListBean createFromParcel(Parcel source) {
                    return new EquipmentTypeListBean(source);
                }

                @Override
                public EquipmentTypeListBean[] newArray(int size) {
                    return new EquipmentTypeListBean[size];
                }
            };

            /**
             * An image set in four renditions, each a string.
             */
            public static class PicBean implements Parcelable {

                private String big;
                private String medium;
                private String original;
                private String small;

                public String getBig() {
                    return big;
                }

                public String getMedium() {
                    return medium;
                }

                public String getOriginal() {
                    return original;
                }

                public String getSmall() {
                    return small;
                }

                public void setBig(String big) {
                    this.big = big;
                }

                public void setMedium(String medium) {
                    this.medium = medium;
                }

                public void setOriginal(String original) {
                    this.original = original;
                }

                public void setSmall(String small) {
                    this.small = small;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // The renditions are written small, medium, big, original, unlike the
                    // declaration order. The constructor reads them in this same order, so both
                    // must change together.
                    dest.writeString(this.small);
                    dest.writeString(this.medium);
                    dest.writeString(this.big);
                    dest.writeString(this.original);
                }

                public PicBean() {
                }

                protected PicBean(Parcel in) {
                    this.small = in.readString();
                    this.medium = in.readString();
                    this.big = in.readString();
                    this.original = in.readString();
                }

                /**
                 * Used through readParcelable in EquipmentTypeListBean to rebuild the image set.
                 */
                public static final Parcelable.Creator<PicBean> CREATOR = new Parcelable.Creator<PicBean>() {
                    @Override
                    public PicBean createFromParcel(Parcel source) {
                        return new PicBean(source);
                    }

                    @Override
                    public PicBean[] newArray(int size) {
                        return new PicBean[size];
                    }
                };
            }
        }
    }
}
