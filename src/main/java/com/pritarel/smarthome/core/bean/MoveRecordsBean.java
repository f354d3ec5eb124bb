/*
 * Holds one page of time strings plus the total page count, which Gson fills from the keys
 * totalPage and time.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;
import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

public class MoveRecordsBean extends BaseVo{

    @SerializedName("totalPage")
    private int totalPage;

    /**
     * Package-private, so code in this package can read it without the getter.
     */
    @SerializedName("time")
    List<String> time;

    public List<String> getTime() {
        return time;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTime(List<String> time) {
        this.time = time;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

}
