/*
 * Holds only a list of time strings, one per detected movement, and the list is null until set.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

/**
 * Times ("yyyy-MM-dd HH:mm:ss") at which the 8215 detected movement, for the queried range.
 */
public class RecordsDevice8215MoveBean extends BaseVo {

    private List<String> time;

    public List<String> getTime() {
        return time;
    }

    public void setTime(List<String> time) {
        this.time = time;
    }
}
