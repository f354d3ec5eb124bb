/*
 * Maps a page of filter usage records: a list of UsedRecords entries, a serviceTime int and a
 * total page count, all through Gson SerializedName keys. The class does no computation, and
 * nothing here links serviceTime to the record durations.
 */
package com.pritarel.smarthome.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Query3201FilterUsedRecords {
    @SerializedName("recordsList")
    private List<UsedRecords> recordsList;
    /**
     * serviceTime and totalPage are ints and default to 0 when their keys are missing.
     */
    @SerializedName("serviceTime")
    private int serviceTime;
    @SerializedName("totalPage")
    private int totalPage;

    public List<UsedRecords> getRecordsList() {
        return this.recordsList;
    }

    public int getServiceTime() {
        return this.serviceTime;
    }

    public int getTotalPage() {
        return this.totalPage;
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

    /**
     * One usage entry; unlike the RecordBean types in the work-record beans, its duration is an
     * int and it defines no equals or hashCode, so two entries compare by identity.
     */
    public static class UsedRecords {
        @SerializedName("duration")
        private int duration;
        @SerializedName("startTime")
        private String startTime;
        @SerializedName("stopTime")
        private String stopTime;

        public int getDuration() {
            return this.duration;
        }

        public String getStartTime() {
            return this.startTime;
        }

        public String getStopTime() {
            return this.stopTime;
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
