/*
 * Gson model holding the list read from the JSON key "waterflowers", where each WaterFlowers entry
 * carries an id, an int open flag, a duration and a name. Both classes override toString: the
 * outer one prints the list, and the list's own toString calls each entry's.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Query8611WaterFlowersBean {

    @SerializedName("waterflowers")
    private List<WaterFlowers> waterFlowersList;

    public List<WaterFlowers> getWaterFlowersList() {
        return waterFlowersList;
    }
    public void setWaterFlowersList(List<WaterFlowers> waterFlowersList) {
        this.waterFlowersList = waterFlowersList;
    }

    @Override
    public String toString() {
        // A null list prints as waterFlowersList=null; one entry with id "a", isOpen 1, duration
        // 30 and name "x" gives Query8611WaterFlowersBean{waterFlowersList=[WaterFlowers{id='a',
        // isOpen=1, duration=30, name='x'}]}.
        return "Query8611WaterFlowersBean{" +
                "waterFlowersList=" + waterFlowersList +
                '}';
    }

    public static class WaterFlowers{
        //id
        private String id;
        //是否开启
        private int isOpen;
        //执行时长
        private int duration;
        //名称
        private String name;
        public String getId() {
            return id;
        }
        public void setId(String id) {
            this.id = id;
        }

        public int getIsOpen() {
            return isOpen;
        }
        public void setIsOpen(int isOpen) {
            this.isOpen = isOpen;
        }

        public int getDuration() {
            return duration;
        }
        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            // String concatenation turns a null id or name into the text null inside the quotes,
            // as in id='null'.
            return "WaterFlowers{" +
                    "id='" + id + '\'' +
                    ", isOpen=" + isOpen +
                    ", duration=" + duration +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

}
