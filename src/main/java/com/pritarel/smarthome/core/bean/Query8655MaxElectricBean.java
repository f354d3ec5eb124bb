/*
 * Holds a single electricity total as a string, which callers parse before doing arithmetic on it.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

/**
 * Electricity used over a chosen range (kWh), as text such as "1.234".
 */
public class Query8655MaxElectricBean extends BaseVo {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
