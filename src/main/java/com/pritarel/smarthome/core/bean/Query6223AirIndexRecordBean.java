/*
 * Holds records on two levels: groups with a dataType, an integer average and a list of time/value
 * points. Unlike the BaseVo record beans it extends nothing, and its groups have no dataTypeObj,
 * so a group can be found only by dataType.
 */
package com.pritarel.smarthome.core.bean;

import java.util.List;

/**
 * des：6223传感器的平均数数据和具体时间的数据
 **/
public class Query6223AirIndexRecordBean {


    private List<RecordsListBeanX> recordsList;

    public List<RecordsListBeanX> getRecordsList() {
        return recordsList;
    }

    public void setRecordsList(List<RecordsListBeanX> recordsList) {
        this.recordsList = recordsList;
    }

    public static class RecordsListBeanX {

        /**
         * The average is an int while point values are floats, so a fractional average cannot be
         * held in this field.
         */
        private int average;
        private int dataType;
        private List<RecordsListBean> recordsList;

        public int getAverage() {
            return average;
        }

        public int getDataType() {
            return dataType;
        }

        public List<RecordsListBean> getRecordsList() {
            return recordsList;
        }

        public void setAverage(int average) {
            this.average = average;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public void setRecordsList(List<RecordsListBean> recordsList) {
            this.recordsList = recordsList;
        }

        /**
         * A single point, with the time as text and a float value.
         */
        public static class RecordsListBean {

            private String time;
            private float value;

            public String getTime() {
                return time;
            }

            public float getValue() {
                return value;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setValue(float value) {
                this.value = value;
            }
        }
    }
}
