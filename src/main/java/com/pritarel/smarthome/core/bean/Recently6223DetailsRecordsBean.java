/*
 * Holds a set of typed records: two int flags at the top level and a list of entries, each entry
 * defined by the nested static class. Only getters and setters are present, and nothing is
 * validated or converted.
 */
package com.pritarel.smarthome.core.bean;

import java.util.List;

public class Recently6223DetailsRecordsBean {

    //是否震动
    private int isShake;
    private int status;

    public int getIsShake() {
        return isShake;
    }

    public void setIsShake(int isShake) {
        this.isShake = isShake;
    }

    /**
     * Stays null until setRecordsList is called. The setter stores the caller's list reference, so
     * later changes to that list show through getRecordsList.
     */
    private List<RecordsListBean> recordsList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<RecordsListBean> getRecordsList() {
        return recordsList;
    }

    public void setRecordsList(List<RecordsListBean> recordsList) {
        this.recordsList = recordsList;
    }

    /**
     * One entry in the list. dataType is an int code, while value and time stay as Strings and are
     * not parsed here.
     */
    public static class RecordsListBean {

        private int dataType;
        private String value;
        private String time;

        public int getDataType() {
            return dataType;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
