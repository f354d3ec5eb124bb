/*
 * Base value object that is Serializable and whose toString renders the object as JSON through one
 * shared Gson instance.
 */
package com.pritarel.smarthome.commons.base;

import com.google.gson.Gson;
import com.pritarel.smarthome.core.util.GsonUtils;

import java.io.Serializable;

/**
 * 值对象的基类.
 */

public class BaseVo implements Serializable {
    private static final long serialVersionUID = -901398011742680273L;
    private static Gson gson = GsonUtils.getInstance().getGson();

    /**
     * 把value object对象序列化
     */
    @Override
    public String toString() {
        return gson.toJson(this);
    }
}
