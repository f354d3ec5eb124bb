/*
 * Generic response body holding a payload of type T and an integer return code, with plain getters
 * and setters on top of BaseVo.
 */
package com.pritarel.smarthome.core.commons.network;

import com.pritarel.smarthome.core.commons.base.BaseVo;

public class DataResponse<T> extends BaseVo {
    private T result;
    private int retCode;

    public T getResult() {
        return result;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }
}
