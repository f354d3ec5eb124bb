/*
 * Holds one page of backlight records: the JSON "time" array is read into recordsList, so each
 * entry is only a time string, together with the total page count.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Query8218BackLightRecord {
    @SerializedName("totalPage")
    private int totalPage;

    @SerializedName("time")
    private List<String> recordsList;

    public List<String> getRecordsList() {
        return recordsList;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setRecordsList(List<String> recordsList) {
        this.recordsList = recordsList;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

}
