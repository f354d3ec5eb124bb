/*
 * Gson model for a paged list of work records: totalPage plus RecordBean entries, each holding a
 * value with its start and stop times, all as strings. RecordBean's equals and hashCode cover
 * exactly those three strings, so entries with matching text are treated as the same record by any
 * collection that relies on them.
 */
package com.pritarel.smarthome.core.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class Query8601WorkRecordsBean {


    @SerializedName("totalPage")
    private int totalPage;

    @SerializedName("recordsList")
    private List<RecordBean> recordBeanList;

    public List<RecordBean> getRecordBeanList() {
        return recordBeanList;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setRecordBeanList(List<RecordBean> recordBeanList) {
        this.recordBeanList = recordBeanList;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public static class RecordBean {
        /**
         * Gson fills this from the JSON key "value", not "yield"; the field name can change
         * freely, but the annotation string has to keep matching the key in the reply.
         */
        @SerializedName("value")
        private String yield;
        //开始时间
        @SerializedName("startTime")
        private String startTime;
        //结束时间
        @SerializedName("stopTime")
        private String stopTime;

        public String getYield() {
            return yield;
        }

        public void setYield(String yield) {
            this.yield = yield;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getStopTime() {
            return stopTime;
        }

        public void setStopTime(String stopTime) {
            this.stopTime = stopTime;
        }

        /**
         * Each of yield, startTime and stopTime may be null on either side; two nulls match.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj == null)
                return false;

            if (!(obj instanceof RecordBean))
                return false;

            RecordBean bean = (RecordBean) obj;
            return Objects.equals(yield, bean.getYield())
                    && Objects.equals(startTime, bean.getStartTime())
                    && Objects.equals(stopTime, bean.getStopTime());
        }

        @Override
        public int hashCode() {
            // Uses the same fields as equals, so equal records hash alike; three nulls give 29791.
            return Objects.hash(yield, startTime, stopTime);
        }
    }
}
