/*
 * Holds one device settings record that Gson builds from JSON and writes back to JSON, with one
 * field per key plus plain getters and setters. Most fields carry @SerializedName, so their JSON
 * key stays fixed even if the Java field is renamed. The five fields declared after the setters
 * have no annotation, so under Gson's default naming policy their field names are the keys.
 * Several fields reuse nested types from the 8621, 8621c and 8629 beans, so a change to those
 * types changes what this record reads and writes. No method checks ranges, order or null: each
 * value is stored and returned as given.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Device8681SettingsBean {

    /**
     * The 1/0 switch fields in this class are plain ints that Gson fills from JSON numbers. A
     * missing key leaves 0, and nothing here limits them to 0 or 1.
     */
    @SerializedName("isClosePump")
    private int isClosePump; // 闭合水泵  1开 0关
    /**
     * Stored as a raw int with no unit conversion and no lower bound, so zero and negative values
     * pass through unchanged.
     */
    @SerializedName("durationClosePump")
    private int durationClosePump; // 闭合水泵时长
    @SerializedName("modePumpCA")
    private int modePumpCA; // A 水泵 手动或定量。
    /**
     * No method in this class reads or derives the five fields from warm to bright. Whatever the
     * JSON holds for them is kept and written back as is.
     */
    @SerializedName("warm")
    private int warm; // 黄光预留
    @SerializedName("overcast")
    private int overcast; // 黄光预留
    @SerializedName("gradient")
    private int gradient; // 黄光预留
    @SerializedName("cloudy")
    private int cloudy; // 黄光预留
    @SerializedName("bright")
    private int bright; // 黄光预留
    @SerializedName("colorTempYellow")
    private int colorTempYellow; // 黄光
    @SerializedName("colorTempWhite")
    private int colorTempWhite; // 白光
    /**
     * Colour, Sub, Channel, Circumstances and Custom are nested types of the 8621c colour bean, so
     * this record shares their JSON shape. An absent key leaves the field null rather than an
     * empty object.
     */
    @SerializedName("colour")
    private Device8621cColorSetBean.Colour colour;//彩光设置参数
    /**
     * May be null when the key is missing. The getter returns this same list, not a copy, so
     * callers must check for null, and any change they make to the list shows up in this bean.
     */
    @SerializedName("rgbSub")
    private List<Device8621cColorSetBean.Sub> rgbSub; // rgb子参数
    @SerializedName("isLampRgb")
    private int isLampRgb; // 彩光是否开启
    @SerializedName("isLampW")
    private int isLampW; // 白光是否开启
    @SerializedName("channel")
    private Device8621cColorSetBean.Channel channel;//通道
    @SerializedName("mode")
    private int mode;//模式  1是液晶置空不可用 2是循环定时 3是自动 4是添加指令喂情况
    @SerializedName("type")
    private int type; //类型  1-2-3-4循环定时（全天循环-仅夜间循环-仅白天循环-手动循环）
    @SerializedName("interval")
    private Device8621SettingsBean.IntervalBean interval;// 间隔类型时间
    @SerializedName("circumstances")
    private Device8621cColorSetBean.Circumstances circumstances;//彩灯环境
    @SerializedName("isLampSub")
    private int isLampSub; // 彩光子灯是否开启
    @SerializedName("night")
    private int night; // 夜晚是否开灯
    @SerializedName("lampSub")
    private List<Device8629SettingsBean.SubAppointBean> lampSub; // 彩灯子灯
    @SerializedName("typeRgb")
    private int typeRgb; // 彩光模式  1手动 2晴天 3多云 4阴天 5夜晚

    @SerializedName("custom")
    private Device8621cColorSetBean.Custom custom;//自定义

    /**
     * Id and name are plain Strings that stay null when absent. No method trims, checks or
     * defaults them.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;


    /**
     * Held in an int, so the count of seconds tops out at Integer.MAX_VALUE. A JSON value beyond
     * that range makes Gson's int parsing fail rather than wrap.
     */
    @SerializedName("durationS")
    private int durationS; // 时间戳 秒 添加指令喂情况使用
    @SerializedName("isMaterialRemind")
    private int isMaterialRemind; // 是否缺材料没
    @SerializedName("isHydro")
    private int isHydro; // 微气雾
    @SerializedName("isPump")
    private int isPump; // 水泵  1-开 0-关
    /**
     * The explicit 0 equals the int default. Gson leaves a field untouched when its key is
     * missing, so a record without isPumpS or isPumpC still reads 0.
     */
    @SerializedName("isPumpS")
    private int isPumpS = 0; // 气雾泵  1-开 0-关
    @SerializedName("isPumpC")
    private int isPumpC = 0; // 耗材泵  1-开 0-关
    @SerializedName("isFeed")
    private int isFeed; // 是否喂食
    /**
     * Start and end are stored separately, with no check that start is below end, so a reversed
     * pair is kept exactly as sent.
     */
    @SerializedName("externalStartDuration")
    private int externalStartDuration; // 补光开始时间戳 秒
    @SerializedName("externalEndDuration")
    private int externalEndDuration; // 补光结束时间戳 秒


    /**
     * The display type, on/off state and brightness are ints. The open and close times below are
     * Strings whose format is not parsed or checked here.
     */
    @SerializedName("displayType")
    private int displayType; //液晶屏类型 1白光 2蓝光
    @SerializedName("displayIsOpen")
    private int displayIsOpen;//液晶屏是否开启
    @SerializedName("displayBright")
    private int displayBright;//液晶屏亮
    @SerializedName("displayOpenTime")
    private String displayOpenTime;//开屏时间。
    @SerializedName("displayEndTime")
    private String displayEndTime;//关屏时间，

    /**
     * Stored as a code only. No temperature or offset in this class is converted when this value
     * changes.
     */
    @SerializedName("tempUnit")
    private int tempUnit;//温度单位 1 摄氏 2 华氏度

    /**
     * pump and pumpC both hold lists of the 8621 PumpBean type, one list per pump. Either list may
     * be null if its key is absent.
     */
    @SerializedName("pump")
    private List<Device8621SettingsBean.PumpBean> pump; //水泵循环
    @SerializedName("pumpSName")
    private Device8621HomeDataBean.PumpNameBean pumpSName; //气雾名字
    /**
     * The JSON key is pumpC, while the Java field and its accessors are named pumpCList, so search
     * for the key when tracing this value from the wire.
     */
    @SerializedName("pumpC")
    private List<Device8621SettingsBean.PumpBean> pumpCList; //耗材泵循环
    @SerializedName("modePumpC")
    private int modePumpC; // C泵 手动或定量。
    @SerializedName("durationClosePumpC")
    private int durationClosePumpC; // 闭合水泵时长
    @SerializedName("isClosePumpC")
    private int isClosePumpC; // 闭合水泵  1开 0关
    /**
     * Gson matches this list by the key blbyFeed. The element type name plays no part in the JSON.
     */
    @SerializedName("blbyFeed")
    private List<Device8621SettingsBean.BleyBean> blbyFeed;

    /**
     * Stored on its own. Setting it does not change isPumpS or any other pump flag.
     */
    @SerializedName("hydrIsPumpS")
    private int hydrIsPumpS; // 微气雾中跟进气雾增加是开始化料泵0 还是停止化料 1
    @SerializedName("isLampRgbSub")
    private int isLampRgbSub; // 子彩光开启状态

    //--------8629-------
    @SerializedName("whiteLightFlickering")
    private int whiteLightFlickering;//白光闪烁
    @SerializedName("yellowLightFlickering")
    private int yellowLightFlickering;//黄光闪烁
    /**
     * Sunrise and sunset use the same nested type from the 8629 home data bean, but they are
     * separate keys, and each stays null when absent.
     */
    @SerializedName("sunsetCustom")
    private Device8629HomeDataBean.QueryBlejSunriseSunsetDtoArray sunsetCustom;//日落自定义设置参数
    @SerializedName("sunriseCustom")
    private Device8629HomeDataBean.QueryBlejSunriseSunsetDtoArray sunriseCustom;//日出自定义设置参数


    /**
     * The all-weather and three custom slots are 8629 home data types. customOne to customThree
     * share one type, so any of their setters accepts the same object.
     */
    @SerializedName("allWeather")
    private Device8629HomeDataBean.QueryBlejAllWeatherDtoArray allWeather;//全天指令
    @SerializedName("customOne")
    private Device8629HomeDataBean.QueryBlejSetDtoArray customOne;//自定义1
    @SerializedName("customTwo")
    private Device8629HomeDataBean.QueryBlejSetDtoArray customTwo;//自定义2
    @SerializedName("customThree")
    private Device8629HomeDataBean.QueryBlejSetDtoArray customThree;//自定义3
    //--------8629-------


    public int getIsClosePump() {
        return isClosePump;
    }

    public int getDurationClosePump() {
        return durationClosePump;
    }

    public int getModePumpCA() {
        return modePumpCA;
    }

    public int getWarm() {
        return warm;
    }

    public int getOvercast() {
        return overcast;
    }

    public int getGradient() {
        return gradient;
    }

    public int getCloudy() {
        return cloudy;
    }

    public int getBright() {
        return bright;
    }

    public int getColorTempYellow() {
        return colorTempYellow;
    }

    public int getColorTempWhite() {
        return colorTempWhite;
    }

    public Device8621cColorSetBean.Colour getColour() {
        return colour;
    }

    public List<Device8621cColorSetBean.Sub> getRgbSub() {
        return rgbSub;
    }

    public int getIsLampRgb() {
        return isLampRgb;
    }

    public int getIsLampW() {
        return isLampW;
    }

    public Device8621cColorSetBean.Channel getChannel() {
        return channel;
    }

    public int getMode() {
        return mode;
    }

    public int getType() {
        return type;
    }

    public Device8621SettingsBean.IntervalBean getInterval() {
        return interval;
    }

    public Device8621cColorSetBean.Circumstances getCircumstances() {
        return circumstances;
    }

    public int getIsLampSub() {
        return isLampSub;
    }

    public int getNight() {
        return night;
    }

    public List<Device8629SettingsBean.SubAppointBean> getLampSub() {
        return lampSub;
    }

    public int getTypeRgb() {
        return typeRgb;
    }

    public Device8621cColorSetBean.Custom getCustom() {
        return custom;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getDurationS() {
        return durationS;
    }

    public int getIsMaterialRemind() {
        return isMaterialRemind;
    }

    public int getIsHydro() {
        return isHydro;
    }

    public int getIsPump() {
        return isPump;
    }

    public int getIsPumpS() {
        return isPumpS;
    }

    public int getIsPumpC() {
        return isPumpC;
    }

    public int getIsFeed() {
        return isFeed;
    }

    public int getExternalStartDuration() {
        return externalStartDuration;
    }

    public int getExternalEndDuration() {
        return externalEndDuration;
    }

    public int getDisplayType() {
        return displayType;
    }

    public int getDisplayIsOpen() {
        return displayIsOpen;
    }

    public int getDisplayBright() {
        return displayBright;
    }

    public String getDisplayOpenTime() {
        return displayOpenTime;
    }

    public String getDisplayEndTime() {
        return displayEndTime;
    }

    public int getTempUnit() {
        return tempUnit;
    }

    public List<Device8621SettingsBean.PumpBean> getPump() {
        return pump;
    }

    public Device8621HomeDataBean.PumpNameBean getPumpSName() {
        return pumpSName;
    }

    public List<Device8621SettingsBean.PumpBean> getPumpCList() {
        return pumpCList;
    }

    public int getModePumpC() {
        return modePumpC;
    }

    public int getDurationClosePumpC() {
        return durationClosePumpC;
    }

    public int getIsClosePumpC() {
        return isClosePumpC;
    }

    public List<Device8621SettingsBean.BleyBean> getBlbyFeed() {
        return blbyFeed;
    }

    public int getHydrIsPumpS() {
        return hydrIsPumpS;
    }

    public int getIsLampRgbSub() {
        return isLampRgbSub;
    }

    public int getWhiteLightFlickering() {
        return whiteLightFlickering;
    }

    public int getYellowLightFlickering() {
        return yellowLightFlickering;
    }

    public Device8629HomeDataBean.QueryBlejSunriseSunsetDtoArray getSunsetCustom() {
        return sunsetCustom;
    }

    public Device8629HomeDataBean.QueryBlejSunriseSunsetDtoArray getSunriseCustom() {
        return sunriseCustom;
    }

    public Device8629HomeDataBean.QueryBlejAllWeatherDtoArray getAllWeather() {
        return allWeather;
    }

    public Device8629HomeDataBean.QueryBlejSetDtoArray getCustomOne() {
        return customOne;
    }

    public Device8629HomeDataBean.QueryBlejSetDtoArray getCustomTwo() {
        return customTwo;
    }

    public Device8629HomeDataBean.QueryBlejSetDtoArray getCustomThree() {
        return customThree;
    }


    public void setIsClosePump(int isClosePump) {
        // Every setter stores its argument as given, without validating, clamping or notifying
        // anything. Any ranges the field comments imply are left to callers.
        this.isClosePump = isClosePump;
    }

    public void setDurationClosePump(int durationClosePump) {
        this.durationClosePump = durationClosePump;
    }

    public void setModePumpCA(int modePumpCA) {
        this.modePumpCA = modePumpCA;
    }

    public void setWarm(int warm) {
        this.warm = warm;
    }

    public void setOvercast(int overcast) {
        this.overcast = overcast;
    }

    public void setGradient(int gradient) {
        this.gradient = gradient;
    }

    public void setCloudy(int cloudy) {
        this.cloudy = cloudy;
    }

    public void setBright(int bright) {
        this.bright = bright;
    }

    public void setColorTempYellow(int colorTempYellow) {
        this.colorTempYellow = colorTempYellow;
    }

    public void setColorTempWhite(int colorTempWhite) {
        this.colorTempWhite = colorTempWhite;
    }

    public void setColour(Device8621cColorSetBean.Colour colour) {
        this.colour = colour;
    }

    public void setRgbSub(List<Device8621cColorSetBean.Sub> rgbSub) {
        // The list reference is kept, not copied, so later changes the caller makes to it appear
        // in this bean and in its next serialization.
        this.rgbSub = rgbSub;
    }

    public void setIsLampRgb(int isLampRgb) {
        this.isLampRgb = isLampRgb;
    }

    public void setIsLampW(int isLampW) {
        this.isLampW = isLampW;
    }

    public void setChannel(Device8621cColorSetBean.Channel channel) {
        this.channel = channel;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setInterval(Device8621SettingsBean.IntervalBean interval) {
        this.interval = interval;
    }

    public void setCircumstances(Device8621cColorSetBean.Circumstances circumstances) {
        this.circumstances = circumstances;
    }

    public void setIsLampSub(int isLampSub) {
        this.isLampSub = isLampSub;
    }

    public void setNight(int night) {
        this.night = night;
    }

    public void setLampSub(List<Device8629SettingsBean.SubAppointBean> lampSub) {
        this.lampSub = lampSub;
    }

    public void setTypeRgb(int typeRgb) {
        this.typeRgb = typeRgb;
    }

    public void setCustom(Device8621cColorSetBean.Custom custom) {
        this.custom = custom;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDurationS(int durationS) {
        this.durationS = durationS;
    }

    public void setIsMaterialRemind(int isMaterialRemind) {
        this.isMaterialRemind = isMaterialRemind;
    }

    public void setIsHydro(int isHydro) {
        this.isHydro = isHydro;
    }

    public void setIsPump(int isPump) {
        this.isPump = isPump;
    }

    public void setIsPumpS(int isPumpS) {
        this.isPumpS = isPumpS;
    }

    public void setIsPumpC(int isPumpC) {
        this.isPumpC = isPumpC;
    }

    public void setIsFeed(int isFeed) {
        this.isFeed = isFeed;
    }

    public void setExternalStartDuration(int externalStartDuration) {
        this.externalStartDuration = externalStartDuration;
    }

    public void setExternalEndDuration(int externalEndDuration) {
        this.externalEndDuration = externalEndDuration;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setDisplayIsOpen(int displayIsOpen) {
        this.displayIsOpen = displayIsOpen;
    }

    public void setDisplayBright(int displayBright) {
        this.displayBright = displayBright;
    }

    public void setDisplayOpenTime(String displayOpenTime) {
        this.displayOpenTime = displayOpenTime;
    }

    public void setDisplayEndTime(String displayEndTime) {
        this.displayEndTime = displayEndTime;
    }

    public void setTempUnit(int tempUnit) {
        this.tempUnit = tempUnit;
    }

    public void setPump(List<Device8621SettingsBean.PumpBean> pump) {
        this.pump = pump;
    }

    public void setPumpSName(Device8621HomeDataBean.PumpNameBean pumpSName) {
        this.pumpSName = pumpSName;
    }

    public void setPumpCList(List<Device8621SettingsBean.PumpBean> pumpCList) {
        // Sets the value Gson writes under the pumpC key; no key named pumpCList exists.
        this.pumpCList = pumpCList;
    }

    public void setModePumpC(int modePumpC) {
        this.modePumpC = modePumpC;
    }

    public void setDurationClosePumpC(int durationClosePumpC) {
        this.durationClosePumpC = durationClosePumpC;
    }

    public void setIsClosePumpC(int isClosePumpC) {
        this.isClosePumpC = isClosePumpC;
    }

    public void setBlbyFeed(List<Device8621SettingsBean.BleyBean> blbyFeed) {
        this.blbyFeed = blbyFeed;
    }

    public void setHydrIsPumpS(int hydrIsPumpS) {
        this.hydrIsPumpS = hydrIsPumpS;
    }

    public void setIsLampRgbSub(int isLampRgbSub) {
        this.isLampRgbSub = isLampRgbSub;
    }

    public void setWhiteLightFlickering(int whiteLightFlickering) {
        this.whiteLightFlickering = whiteLightFlickering;
    }

    public void setYellowLightFlickering(int yellowLightFlickering) {
        this.yellowLightFlickering = yellowLightFlickering;
    }

    public void setSunsetCustom(Device8629HomeDataBean.QueryBlejSunriseSunsetDtoArray sunsetCustom) {
        this.sunsetCustom = sunsetCustom;
    }

    public void setSunriseCustom(Device8629HomeDataBean.QueryBlejSunriseSunsetDtoArray sunriseCustom) {
        this.sunriseCustom = sunriseCustom;
    }


    public void setAllWeather(Device8629HomeDataBean.QueryBlejAllWeatherDtoArray allWeather) {
        this.allWeather = allWeather;
    }

    public void setCustomOne(Device8629HomeDataBean.QueryBlejSetDtoArray customOne) {
        this.customOne = customOne;
    }

    public void setCustomTwo(Device8629HomeDataBean.QueryBlejSetDtoArray customTwo) {
        this.customTwo = customTwo;
    }

    public void setCustomThree(Device8629HomeDataBean.QueryBlejSetDtoArray customThree) {
        this.customThree = customThree;
    }

    private int white; // 白光亮度
    private int outageStartDuration; // 耗材泵工作时长
    private int outageEndDuration; // 耗材泵停止时长
    /**
     * Kept as a whole int in the unit its comment gives, so a stored 15 stands for 1.5 degrees. No
     * method here applies comType to it.
     */
    private int comTemperature; // 温度补偿值，单位 0.1 度
    /**
     * Only the value 1 is singled out by the field comment. A missing key leaves 0, which falls in
     * the other group.
     */
    private int comType; // 温度补偿方向 1 加 其他 减

    public int getComTemperature() {
        // Returns the raw stored count; no scaling to degrees and no use of comType happens here.
        return comTemperature;
    }

    public int getComType() {
        return comType;
    }

    public int getOutageEndDuration() {
        return outageEndDuration;
    }

    public int getOutageStartDuration() {
        return outageStartDuration;
    }

    public int getWhite() {
        return white;
    }

    public void setComTemperature(int comTemperature) {
        this.comTemperature = comTemperature;
    }

    public void setComType(int comType) {
        this.comType = comType;
    }

    public void setOutageEndDuration(int outageEndDuration) {
        this.outageEndDuration = outageEndDuration;
    }

    public void setOutageStartDuration(int outageStartDuration) {
        this.outageStartDuration = outageStartDuration;
    }

    public void setWhite(int white) {
        this.white = white;
    }
}
