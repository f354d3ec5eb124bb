/*
 * Carries electricity totals for month, week, yesterday and the field recotodayElectric, all as
 * strings, plus a two-level list. recordsList holds RecordsListX groups, and each group holds its
 * own list of Record points with a time and a float value. Unlike most beans here it extends
 * nothing, so it has no BaseVo behaviour. Getters return the stored list references, so editing a
 * returned list edits the bean's own list.
 */
package com.pritarel.smarthome.core.bean;

import java.util.List;

public class Query8655ElectricRecordsBean {

    private String monthElectric;
    private String recotodayElectric;
    private String weekElectric;
    private String yesterdayElectric;
    /**
     * Elements are groups, not points, so reading a value takes two index steps, for example
     * getRecordsList().get(0).getRecordsList().get(2).getValue().
     */
    private List<RecordsListX> recordsList;

    public String getMonthElectric() {
        return monthElectric;
    }

    public List<RecordsListX> getRecordsList() {
        return recordsList;
    }

    public String getRecotodayElectric() {
        return recotodayElectric;
    }

    public String getWeekElectric() {
        return weekElectric;
    }

    public String getYesterdayElectric() {
        return yesterdayElectric;
    }

    public void setMonthElectric(String monthElectric) {
        this.monthElectric = monthElectric;
    }

    public void setRecordsList(List<RecordsListX> recordsList) {
        this.recordsList = recordsList;
    }

    public void setRecotodayElectric(String recotodayElectric) {
        this.recotodayElectric = recotodayElectric;
    }

    public void setWeekElectric(String weekElectric) {
        this.weekElectric = weekElectric;
    }

    public void setYesterdayElectric(String yesterdayElectric) {
        this.yesterdayElectric = yesterdayElectric;
    }

    public static class RecordsListX {
        /**
         * The group holds nothing but this inner list, which stays null until setRecordsList is
         * called.
         */
        private List<Record> recordsList;

        public List<Record> getRecordsList() {
            return recordsList;
        }

        public void setRecordsList(List<Record> recordsList) {
            this.recordsList = recordsList;
        }

        public static class Record{

            private String time;
            /**
             * value is a float, so it reads 0.0 when never set and keeps only about seven
             * significant digits.
             */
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
