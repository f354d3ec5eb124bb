/*
 * Holds the home-screen state of a device: an int type and equipment state, int flags isLamp,
 * isPump, isCPump, isSterilize and isExsiccosis, a period, a temperature with the time it was
 * taken, two water-related time strings and a cleanliness score. Four nested beans, one each for
 * pump, pump C, sterilize and lamp, hold a pair of icon strings, a name and a number. Every member
 * is a plain get/set pair with no validation, so any range rules are enforced by whatever fills
 * the object. pumpKw, pumpSKw and sterilizeKw are the only fields with non-zero defaults.
 */
package com.pritarel.smarthome.core.bean;

public class Device8626HomeDataBean {

    /**
     * None of these ints has an initializer, so each reads 0 until it is set.
     */
    private int type;
    private int equipmentState;
    private int isLamp;
    private int isPump;
    private int isSterilize;
    private int isCPump;
    private int comType;
    private int isExsiccosis;
    private int period;
    /**
     * The four name beans are null until set, so code that reads their icons or names must check
     * for null first.
     */
    private PumpNameBean pumpName;
    private PumpCNameBean pumpCName;
    private SterilizeNameBean sterilizeName;
    private LampNameBean lampName;
    /**
     * 设备温度
     */
    private float temperature;
    /**
     * Stored as an int, separate from the float temperature field; nothing in this class links or
     * converts the two.
     */
    private int comTemperature;

    /**
     * These three start at 100 instead of 0, so a newly constructed instance reports 100 for each
     * until a setter replaces it; the setters accept any int without bounds.
     */
    private int pumpKw = 100, pumpSKw = 100, sterilizeKw = 100;

    /**
     * 获取时间
     */
    private String tempTime;

    /**
     * 过滤水时间
     */
    private String wqTime;

    /**
     * 更换水时间
     */
    private String changeWaterTime;

    /**
     * 水质清洁度
     */
    private int cleanliness;

    /**
     * changeWaterTime, wqTime and tempTime are kept as raw strings and never parsed here, so their
     * format is whatever the source supplies.
     */
    public String getChangeWaterTime() {
        return changeWaterTime;
    }

    /**
     * Returns cleanliness as stored; no range is enforced anywhere in this class.
     */
    public int getCleanliness() {
        return cleanliness;
    }

    public int getComTemperature() {
        return comTemperature;
    }

    public int getComType() {
        return comType;
    }

    public int getEquipmentState() {
        return equipmentState;
    }

    public int getIsCPump() {
        return isCPump;
    }

    public int getIsExsiccosis() {
        return isExsiccosis;
    }

    public int getIsLamp() {
        return isLamp;
    }

    public int getIsPump() {
        return isPump;
    }

    public int getIsSterilize() {
        return isSterilize;
    }

    public LampNameBean getLampName() {
        return lampName;
    }

    public int getPeriod() {
        return period;
    }

    public PumpCNameBean getPumpCName() {
        return pumpCName;
    }

    public int getPumpKw() {
        return pumpKw;
    }

    public PumpNameBean getPumpName() {
        return pumpName;
    }

    public int getPumpSKw() {
        return pumpSKw;
    }

    public int getSterilizeKw() {
        return sterilizeKw;
    }

    public SterilizeNameBean getSterilizeName() {
        return sterilizeName;
    }

    public String getTempTime() {
        return tempTime;
    }

    /**
     * Returns the float field; values stored through setTemperature are whole numbers, e.g. 25
     * comes back as 25.0.
     */
    public float getTemperature() {
        return temperature;
    }

    public int getType() {
        return type;
    }

    public String getWqTime() {
        return wqTime;
    }

    public void setChangeWaterTime(String changeWaterTime) {
        this.changeWaterTime = changeWaterTime;
    }

    public void setCleanliness(int cleanliness) {
        this.cleanliness = cleanliness;
    }

    public void setComTemperature(int comTemperature) {
        this.comTemperature = comTemperature;
    }

    public void setComType(int comType) {
        this.comType = comType;
    }

    public void setEquipmentState(int equipmentState) {
        this.equipmentState = equipmentState;
    }

    public void setIsCPump(int isCPump) {
        this.isCPump = isCPump;
    }

    public void setIsExsiccosis(int isExsiccosis) {
        this.isExsiccosis = isExsiccosis;
    }

    public void setIsLamp(int isLamp) {
        this.isLamp = isLamp;
    }

    public void setIsPump(int isPump) {
        this.isPump = isPump;
    }

    public void setIsSterilize(int isSterilize) {
        this.isSterilize = isSterilize;
    }

    public void setLampName(LampNameBean lampName) {
        this.lampName = lampName;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setPumpCName(PumpCNameBean pumpCName) {
        this.pumpCName = pumpCName;
    }

    /**
     * Overwrites the default of 100 with no range check.
     */
    public void setPumpKw(int pumpKw) {
        this.pumpKw = pumpKw;
    }

    public void setPumpName(PumpNameBean pumpName) {
        this.pumpName = pumpName;
    }

    public void setPumpSKw(int pumpSKw) {
        this.pumpSKw = pumpSKw;
    }

    public void setSterilizeKw(int sterilizeKw) {
        this.sterilizeKw = sterilizeKw;
    }

    public void setSterilizeName(SterilizeNameBean sterilizeName) {
        this.sterilizeName = sterilizeName;
    }

    public void setTempTime(String tempTime) {
        this.tempTime = tempTime;
    }

    /**
     * Takes an int and widens it into the float field, so a fractional reading cannot be stored
     * through this setter.
     */
    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWqTime(String wqTime) {
        this.wqTime = wqTime;
    }

    /**
     * Has the same four fields, two icon strings, a name and an int number, as PumpCNameBean,
     * SterilizeNameBean and LampNameBean, yet the four are distinct types, so an instance of one
     * cannot be assigned where another is expected.
     */
    public static class PumpNameBean {

        private String icoNormal;
        private String icoSelected;
        private String name;
        private int number;

        public String getIcoNormal() {
            return icoNormal;
        }

        public String getIcoSelected() {
            return icoSelected;
        }

        public String getName() {
            return name;
        }

        public int getNumber() {
            return number;
        }

        public void setIcoNormal(String icoNormal) {
            this.icoNormal = icoNormal;
        }

        public void setIcoSelected(String icoSelected) {
            this.icoSelected = icoSelected;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }

    /**
     * Same layout as PumpNameBean; it backs the pumpCName field.
     */
    public static class PumpCNameBean {

        private String icoNormal;
        private String icoSelected;
        private String name;
        private int number;

        public String getIcoNormal() {
            return icoNormal;
        }

        public String getIcoSelected() {
            return icoSelected;
        }

        public String getName() {
            return name;
        }

        public int getNumber() {
            return number;
        }

        public void setIcoNormal(String icoNormal) {
            this.icoNormal = icoNormal;
        }

        public void setIcoSelected(String icoSelected) {
            this.icoSelected = icoSelected;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }

    /**
     * Same layout as PumpNameBean; it backs the sterilizeName field.
     */
    public static class SterilizeNameBean {

        private String icoNormal;
        private String icoSelected;
        private String name;
        private int number;

        public String getIcoNormal() {
            return icoNormal;
        }

        public String getIcoSelected() {
            return icoSelected;
        }

        public String getName() {
            return name;
        }

        public int getNumber() {
            return number;
        }

        public void setIcoNormal(String icoNormal) {
            this.icoNormal = icoNormal;
        }

        public void setIcoSelected(String icoSelected) {
            this.icoSelected = icoSelected;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }

    /**
     * Same layout as PumpNameBean; it backs the lampName field.
     */
    public static class LampNameBean {

        private String icoNormal;
        private String icoSelected;
        private String name;
        private int number;

        public String getIcoNormal() {
            return icoNormal;
        }

        public String getIcoSelected() {
            return icoSelected;
        }

        public String getName() {
            return name;
        }

        public int getNumber() {
            return number;
        }

        public void setIcoNormal(String icoNormal) {
            this.icoNormal = icoNormal;
        }

        public void setIcoSelected(String icoSelected) {
            this.icoSelected = icoSelected;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}
