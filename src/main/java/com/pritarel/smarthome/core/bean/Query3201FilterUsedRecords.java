/*
 * Gson maps one page of used records into this bean: the total page count, a serviceTime integer,
 * and a list of records that each hold an integer duration plus start and stop time strings.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Query3201FilterUsedRecords {

    @SerializedName("recordsList")
        private List<UsedRecords> recordsList;

    /**
     * serviceTime sits beside the list rather than inside each record. Absent keys leave it and
     * totalPage at 0 and the list null.
     */
    @SerializedName("serviceTime")
        private int serviceTime;

    @SerializedName("totalPage")
        private int totalPage;

    public List<UsedRecords> getRecordsList() {
        return recordsList;
    }

    public int getServiceTime() {
        return serviceTime;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setRecordsList(List<UsedRecords> recordsList) {
        this.recordsList = recordsList;
    }

    public void setServiceTime(int serviceTime) {
        this.serviceTime = serviceTime;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public static class UsedRecords {

        /**
         * duration is an int here while the start and stop times stay text, and nothing checks
         * that duration matches the gap between them.
         */
        @SerializedName("duration")
        private int duration;

        @SerializedName("startTime")
        private String startTime;
        @SerializedName("stopTime")
        private String stopTime;

        public int getDuration() {
            return duration;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStopTime() {
            return stopTime;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStopTime(String stopTime) {
            this.stopTime = stopTime;
        }
    }
}
