/*
 * Describes one medicine-related device entry: an id, a push flag and a name kept as strings, plus
 * a list of Settings1320TimingBean timing entries.
 */
package com.pritarel.smarthome.bean;

import com.pritarel.smarthome.commons.base.BaseVo;

import java.util.List;

public class Query1320MedicineEquipmentBean extends BaseVo {
    private String id;
    private String isPush;
    /**
     * The getter returns this same list reference, so changes made by a caller also change the
     * bean; the list is null until set.
     */
    private List<Settings1320TimingBean> medicine;
    private String name;

    public String getId() {
        return this.id;
    }

    public String getIsPush() {
        return this.isPush;
    }

    public List<Settings1320TimingBean> getMedicine() {
        return this.medicine;
    }

    public String getName() {
        return this.name;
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
