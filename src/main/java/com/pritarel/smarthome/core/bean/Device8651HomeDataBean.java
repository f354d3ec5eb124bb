/*
 * Carries one device's status snapshot: current and set temperature, power readings, state flags,
 * a species label, and a nested alarm with high and low limits and their switches. The fields have
 * no annotations, so under Gson's default naming the JSON keys are the field names themselves. The
 * accessors only get and set values.
 */
package com.pritarel.smarthome.core.bean;

public class Device8651HomeDataBean {
    private int comTemperature;
    /**
     * The readings temperature, maxKw, kw and electric are Strings, while setTemperature is a
     * float. Comparing a reading with the set point therefore needs parsing first, which fails on
     * a null or malformed string.
     */
    private String temperature;
    private String maxKw;
    private String kw;
    private float setTemperature;
    private int tempUnit;
    private int isExsiccosis;
    private int equipmentState;
    private int comType;
    private String electric;
    private int state;
    private String species;
    /**
     * alarm stays null until it is set or present in the JSON, so a call such as
     * getAlarm().getHTem() needs a null check first.
     */
    private AlarmBean alarm;
    private String speciesTemp;
    /**
     * When absent, isAbnormal and isOpen default to 0, which is the same as an explicit 0.
     */
    private int isAbnormal;
    private int isOpen;
    public int getComTemperature() {
        return comTemperature;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getMaxKw() {
        return maxKw;
    }

    public String getKw() {
        return kw;
    }

    public float getSetTemperature() {
        return setTemperature;
    }

    public int getTempUnit() {
        return tempUnit;
    }

    public int getIsExsiccosis() {
        return isExsiccosis;
    }

    public int getEquipmentState() {
        return equipmentState;
    }

    public int getComType() {
        return comType;
    }

    public String getElectric() {
        return electric;
    }

    public int getState() {
        return state;
    }

    public String getSpecies() {
        return species;
    }

    public AlarmBean getAlarm() {
        return alarm;
    }

    public String getSpeciesTemp() {
        return speciesTemp;
    }

    public int getIsAbnormal() {
        return isAbnormal;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setComTemperature(int comTemperature) {
        this.comTemperature = comTemperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setMaxKw(String maxKw) {
        this.maxKw = maxKw;
    }

    public void setKw(String kw) {
        this.kw = kw;
    }

    public void setSetTemperature(float setTemperature) {
        this.setTemperature = setTemperature;
    }

    public void setTempUnit(int tempUnit) {
        this.tempUnit = tempUnit;
    }

    public void setIsExsiccosis(int isExsiccosis) {
        this.isExsiccosis = isExsiccosis;
    }

    public void setEquipmentState(int equipmentState) {
        this.equipmentState = equipmentState;
    }

    public void setComType(int comType) {
        this.comType = comType;
    }

    public void setElectric(String electric) {
        this.electric = electric;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSpecies(String species) {
        this.species = species;
    }

    public void setAlarm(AlarmBean alarm) {
        this.alarm = alarm;
    }

    public void setSpeciesTemp(String speciesTemp) {
        this.speciesTemp = speciesTemp;
    }

    public void setIsAbnormal(int isAbnormal) {
        this.isAbnormal = isAbnormal;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    /**
     * Each limit is kept as a String and its switch as a separate int, so a limit can be present
     * while its switch is 0.
     */
    public static class AlarmBean {
        private String hTem;
        private String lTem;
        private int isOpenHTem;
        private int isOpenLTem;

        /**
         * getHTem capitalizes the field hTem. JavaBeans introspection keeps the name HTem because
         * its first two letters are upper case, so property-based tools see HTem while field-based
         * Gson sees hTem.
         */
        public String getHTem() {
            return hTem;
        }

        public String getLTem() {
            return lTem;
        }

        public int getIsOpenHTem() {
            return isOpenHTem;
        }

        public int getIsOpenLTem() {
            return isOpenLTem;
        }

        public void setHTem(String hTem) {
            this.hTem = hTem;
        }

        public void setLTem(String lTem) {
            this.lTem = lTem;
        }

        public void setIsOpenHTem(int isOpenHTem) {
            this.isOpenHTem = isOpenHTem;
        }

        public void setIsOpenLTem(int isOpenLTem) {
            this.isOpenLTem = isOpenLTem;
        }
    }
}
