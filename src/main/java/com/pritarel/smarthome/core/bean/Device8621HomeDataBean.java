/*
 * Holds one status snapshot parsed by Gson, combining top-level ints and Strings with three nested
 * objects, lampName, pumpName and pumpCName. Each nested object maps to its own static nested
 * class, and Gson leaves the field null when its key is absent. Most int flags default to 0 when
 * missing. pumpKw and pumpSKw start at 100, because their initializers run in the implicit
 * no-argument constructor and Gson then overwrites only the keys it finds. pumpState is the only
 * top-level field without @SerializedName, and it is declared between the getters rather than with
 * the other fields.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

public class Device8621HomeDataBean {

    /**
     * battery
     * equipmentState
     * type
     * period
     * time
     * pumpTime
     * changeWaterTime
     * version
     * lampName
     * pumpName
     */

    @SerializedName("battery")
    private int battery;
    @SerializedName("equipmentState")
    private int equipmentState;
    /**
     * Key type is a plain int; nothing in this class reads it to choose behaviour.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("period")
    private int period;
    @SerializedName("time")
    private String time;
    /**
     * Key lampName must hold a JSON object, not a string; a plain string under this key makes Gson
     * fail while parsing.
     */
    @SerializedName("lampName")
    private LampNameBean lampName;

    @SerializedName("pumpName")
    private PumpNameBean pumpName;

    /**
     * Key pumpCName is bound here although the key list above does not name it. It uses the
     * separate PumpCNameBean type, whose fields mirror those of PumpNameBean.
     */
    @SerializedName("pumpCName")
    private PumpCNameBean pumpCName;

    /**
     * pumpTime and changeWaterTime are kept as unparsed Strings.
     */
    @SerializedName("pumpTime")
    private String pumpTime;
    @SerializedName("changeWaterTime")
    private String changeWaterTime;

    /**
     * isCPump
     * isPump
     * isLamp
     * isLampRgb
     * isLampW
     * isClosePump
     * rotateSpeed
     * isRotate
     * isMaterial
     * isMaterialRemind
     */

    @SerializedName("isCPump")
    private int isCPump;
    @SerializedName("isPump")
    private int isPump;
    @SerializedName("isLamp")
    private int isLamp;
    @SerializedName("isLampRgb")
    private int isLampRgb;
    @SerializedName("isLampW")
    private int isLampW;
    @SerializedName("isClosePump")
    private int isClosePump;
    /**
     * The default of 100 survives only when the JSON lacks the key; a value that is sent,
     * including 0, replaces it. The key list above names neither pumpKw nor pumpSKw.
     */
    @SerializedName("pumpKw")
    private int pumpKw = 100;
    @SerializedName("pumpSKw")
    private int pumpSKw = 100;
    @SerializedName("isRotate")
    private int isRotate;
    /**
     * rotateSpeed has no range check, so any int the JSON holds is stored as is.
     */
    @SerializedName("rotateSpeed")
    private int rotateSpeed;
    @SerializedName("isMaterial")
    private int isMaterial;
    @SerializedName("isMaterialRemind")
    private int isMaterialRemind;

    @SerializedName("version")
    private String version;

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public String getChangeWaterTime() {
        return changeWaterTime;
    }

    public void setChangeWaterTime(String changeWaterTime) {
        this.changeWaterTime = changeWaterTime;
    }

    public int getEquipmentState() {
        return equipmentState;
    }

    public void setEquipmentState(int equipmentState) {
        this.equipmentState = equipmentState;
    }

    public int getIsCPump() {
        return isCPump;
    }

    public void setIsCPump(int isCPump) {
        this.isCPump = isCPump;
    }

    public int getIsClosePump() {
        return isClosePump;
    }

    public void setIsClosePump(int isClosePump) {
        this.isClosePump = isClosePump;
    }

    public int getIsLamp() {
        return isLamp;
    }

    public void setIsLamp(int isLamp) {
        this.isLamp = isLamp;
    }

    public int getIsLampRgb() {
        return isLampRgb;
    }

    public void setIsLampRgb(int isLampRgb) {
        this.isLampRgb = isLampRgb;
    }

    public int getIsLampW() {
        return isLampW;
    }

    public void setIsLampW(int isLampW) {
        this.isLampW = isLampW;
    }

    public int getIsMaterial() {
        return isMaterial;
    }

    public void setIsMaterial(int isMaterial) {
        this.isMaterial = isMaterial;
    }

    public int getIsMaterialRemind() {
        return isMaterialRemind;
    }

    public void setIsMaterialRemind(int isMaterialRemind) {
        this.isMaterialRemind = isMaterialRemind;
    }

    public int getIsPump() {
        return isPump;
    }

    public void setIsPump(int isPump) {
        this.isPump = isPump;
    }

    public int getIsRotate() {
        return isRotate;
    }

    public void setIsRotate(int isRotate) {
        this.isRotate = isRotate;
    }

    private int pumpState;

    public int getPumpState() {
        return pumpState;
    }

    public void setPumpState(int pumpState) {
        this.pumpState = pumpState;
    }

    /**
     * Returns the nested object, or null when lampName was absent, so check for null before
     * reading its name or icons.
     */
    public LampNameBean getLampName() {
        return lampName;
    }

    public void setLampName(LampNameBean lampName) {
        this.lampName = lampName;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public PumpNameBean getPumpName() {
        return pumpName;
    }

    public void setPumpName(PumpNameBean pumpName) {
        this.pumpName = pumpName;
    }
    public PumpCNameBean getPumpCName() {
        return pumpCName;
    }

    public void setPumpCName(PumpCNameBean pumpCName) {
        this.pumpCName = pumpCName;
    }
    public String getPumpTime() {
        return pumpTime;
    }

    public void setPumpTime(String pumpTime) {
        this.pumpTime = pumpTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getRotateSpeed() {
        return rotateSpeed;
    }

    public void setRotateSpeed(int rotateSpeed) {
        this.rotateSpeed = rotateSpeed;
    }

    /**
     * Returns 100 unless pumpKw arrived in the JSON or setPumpKw was called; for example, a
     * payload without that key yields 100.
     */
    public int getPumpKw() {
        return pumpKw;
    }

    public void setPumpKw(int pumpKw) {
        this.pumpKw = pumpKw;
    }

    public int getPumpSKw() {
        return pumpSKw;
    }

    public void setPumpSKw(int pumpSKw) {
        this.pumpSKw = pumpSKw;
    }

    /**
     * Maps one pump entry object: a name, two icon Strings and an int number. Its fields carry no
     * annotations, so JSON keys are matched against the Java field names.
     */
    public static class PumpNameBean {
        /**
         * name
         * number
         * icoNormal
         * icoSelected
         */
        private String name;
        private int number;
        private String icoNormal;
        private String icoSelected;

        public String getIcoNormal() {
            return icoNormal;
        }

        public void setIcoNormal(String icoNormal) {
            this.icoNormal = icoNormal;
        }

        public String getIcoSelected() {
            return icoSelected;
        }

        public void setIcoSelected(String icoSelected) {
            this.icoSelected = icoSelected;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
    /**
     * Has the same four fields and accessors as PumpNameBean but is a distinct type, so an object
     * of one cannot be assigned to a field of the other without copying.
     */
    public static class PumpCNameBean {

        /**
         * name
         * number
         * icoNormal
         * icoSelected
         */
        private String name;
        private int number;
        private String icoNormal;
        private String icoSelected;

        public String getIcoNormal() {
            return icoNormal;
        }

        public void setIcoNormal(String icoNormal) {
            this.icoNormal = icoNormal;
        }

        public String getIcoSelected() {
            return icoSelected;
        }

        public void setIcoSelected(String icoSelected) {
            this.icoSelected = icoSelected;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
    /**
     * Like the pump beans but without the number field: it holds only the name and the two icon
     * Strings.
     */
    public static class LampNameBean {

        /**
         * name
         * icoNormal
         * icoSelected
         */

        private String name;
        private String icoNormal;
        private String icoSelected;

        public String getIcoNormal() {
            return icoNormal;
        }

        public void setIcoNormal(String icoNormal) {
            this.icoNormal = icoNormal;
        }

        public String getIcoSelected() {
            return icoSelected;
        }

        public void setIcoSelected(String icoSelected) {
            this.icoSelected = icoSelected;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
