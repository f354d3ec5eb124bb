/*
 * Holds an id, a name, an isPush flag as text, and a list named medicine of Settings1320TimingBean
 * entries, with plain accessors and no validation.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

import java.util.List;

public class Query1320MedicineEquipmentBean extends BaseVo {

    private String id;
    private String isPush;
    private String name;
    /**
     * This field has no annotation, so if Gson fills this bean, the field name medicine is its
     * JSON key.
     */
    private List<Settings1320TimingBean> medicine;

    public String getId() {
        return id;
    }

    public String getIsPush() {
        return isPush;
    }

    public List<Settings1320TimingBean> getMedicine() {
        return medicine;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsPush(String isPush) {
        this.isPush = isPush;
    }

    public void setMedicine(List<Settings1320TimingBean> medicine) {
        this.medicine = medicine;
    }

    public void setName(String name) {
        this.name = name;
    }
}
