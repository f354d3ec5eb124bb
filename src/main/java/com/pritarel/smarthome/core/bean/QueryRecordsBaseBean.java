/*
 * Lets one class stand for many record responses by leaving the element type to T.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;
import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

/**
 * One page of records whose element type is given by the caller, for example
 * Query8681CommonRecordsBean. The list stays null when the response omits recordsList.
 */
public class QueryRecordsBaseBean<T> extends BaseVo {

    /**
     * Gson fills this from the key recordsList, but it needs the full generic type, for example
     * through a TypeToken, to build T elements instead of maps.
     */
    @SerializedName("recordsList")
    private List<T> recordBeanList;

    public List<T> getRecordBeanList() {
        return recordBeanList;
    }

    public void setRecordBeanList(List<T> recordBeanList) {
        this.recordBeanList = recordBeanList;
    }
}
