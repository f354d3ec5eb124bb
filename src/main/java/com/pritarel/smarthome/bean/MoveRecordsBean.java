/*
 * Carries one page of time strings and a total page count, read by Gson through the SerializedName
 * keys "time" and "totalPage".
 */
package com.pritarel.smarthome.bean;

import com.google.gson.annotations.SerializedName;
import com.pritarel.smarthome.commons.base.BaseVo;

import java.util.List;

public class MoveRecordsBean extends BaseVo {
    @SerializedName("time")
    List<String> time;
    /**
     * As an int, totalPage stays 0 when the key is absent from the JSON.
     */
    @SerializedName("totalPage")
    private int totalPage;

    public List<String> getTime() {
        return this.time;
    }

    public int getTotalPage() {
        return this.totalPage;
    }

    public void setTime(List<String> time) {
        this.time = time;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
