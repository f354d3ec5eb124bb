/*
 * Holds a device status snapshot: a set temperature, a current temperature, power as a String,
 * state and on flags, an interval data string, and a nested alarm of high and low limits with
 * their switches. The accessors only get and set.
 */
package com.pritarel.smarthome.core.bean;

public class Device8659HomeDataBean {

    /**
     * setTemp starts at 25.0 and kw at "0.0" rather than 0 and null, so a new instance returns
     * these values until they are set. A mapper that builds the object through the no-argument
     * constructor also keeps them for absent keys.
     */
    private float setTemp = 25.0f;
    private String kw = "0.0";
    private int equipmentState;
    private float temp;
    private int isOpen;
    private AlarmBean alarm;
    private String intervalData;
    /**
     * The explicit 0 equals Java's default for int, so isAbnormal behaves exactly as if it had no
     * initializer.
     */
    private int isAbnormal = 0;

    public int getIsAbnormal() {
        return isAbnormal;
    }

    public void setIsAbnormal(int isAbnormal) {
        this.isAbnormal = isAbnormal;
    }

    public float getSetTemp() {
        return setTemp;
    }

    public void setSetTemp(float setTemp) {
        this.setTemp = setTemp;
    }

    public int getEquipmentState() {
        return equipmentState;
    }

    public void setEquipmentState(int equipmentState) {
        this.equipmentState = equipmentState;
    }

    public float getTemp() {
        return temp;
    }

    public void setTemp(float temp) {
        this.temp = temp;
    }

    public String getKw() {
        return kw;
    }

    public void setKw(String kw) {
        this.kw = kw;
    }

    public AlarmBean getAlarm() {
        return alarm;
    }

    public void setAlarm(AlarmBean alarm) {
        this.alarm = alarm;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public String getIntervalData() {
        return intervalData;
    }

    public void setIntervalData(String intervalData) {
        this.intervalData = intervalData;
    }

    /**
     * This AlarmBean has the same fields as Device8651HomeDataBean.AlarmBean but is a separate
     * type, so one cannot be assigned to the other.
     */
    public static class AlarmBean {

        private String hTem;
        private String lTem;
        private int isOpenHTem;
        private int isOpenLTem;

        public String getHTem() {
            return hTem;
        }

        public void setHTem(String hTem) {
            this.hTem = hTem;
        }

        public String getLTem() {
            return lTem;
        }

        public void setLTem(String lTem) {
            this.lTem = lTem;
        }

        public int getIsOpenHTem() {
            return isOpenHTem;
        }

        public void setIsOpenHTem(int isOpenHTem) {
            this.isOpenHTem = isOpenHTem;
        }

        public int getIsOpenLTem() {
            return isOpenLTem;
        }

        public void setIsOpenLTem(int isOpenLTem) {
            this.isOpenLTem = isOpenLTem;
        }
    }
}
