/*
 * Holds one page of movement records, reading the JSON "time" array into timeList, so each record
 * is only a time string, together with the total page count.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;
import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

public class Query8136MoveRecordsBean extends BaseVo {
    @SerializedName("totalPage")
    private int totalPage;
    @SerializedName("time")
    private List<String> timeList;

    public List<String> getTimeList() {
        return timeList;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTimeList(List<String> timeList) {
        this.timeList = timeList;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
