/*
 * Holds one page of query results: a total page count plus a list of records, each carrying a
 * value and a start and stop time string. The Gson SerializedName keys bind the JSON key
 * recordsList to recordBeanList and the key value to yield. Records compare by content, so two
 * entries parsed from separate responses with the same three strings count as equal in lists, sets
 * and maps.
 */
package com.pritarel.smarthome.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class Query8601WorkRecordsBean {
    @SerializedName("totalPage")
    private int totalPage;
    /**
     * The JSON key differs from the field name, so changing the annotation rather than the field
     * leaves this list null after parsing.
     */
    @SerializedName(value = "recordsList")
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
         * Read from the JSON key value; the name yield exists only on the Java side.
         */
        @SerializedName("value")
        private String yield;
        @SerializedName("startTime")
        private String startTime;
        @SerializedName("stopTime")
        private String stopTime;

        /**
         * Two records are equal only when all three strings match, with Objects.equals counting
         * two nulls as a match; for example, two records with a null value and the same start and
         * stop times are equal.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (null == obj) {
                return false;
            } else if (!(obj instanceof RecordBean)) {
                return false;
            } else {
                RecordBean recordBean = (RecordBean) obj;
                return Objects.equals(yield, recordBean.getYield()) && Objects.equals(startTime, recordBean.getStartTime()) &&
                        Objects.equals(stopTime, recordBean.getStopTime());
            }
        }

        /**
         * Hashes exactly the fields equals compares, so equal records land in the same bucket of a
         * HashSet or HashMap.
         */
        @Override
        public int hashCode() {
            return Objects.hash(yield, startTime, stopTime);
        }


        public String getStartTime() {
            return startTime;
        }

        public String getStopTime() {
            return stopTime;
        }

        public String getYield() {
            return yield;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStopTime(String stopTime) {
            this.stopTime = stopTime;
        }

        public void setYield(String yield) {
            this.yield = yield;
        }
    }
}
