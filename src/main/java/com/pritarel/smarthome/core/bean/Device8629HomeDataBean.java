/*
 * Maps a device's home data: an isOpen flag, type and equipment state, an allWeather object,
 * sixteen scene fields, two custom sunrise and sunset settings, and top-level luminance,
 * colorTempWhite and colorTempYellow ints. Every field carries a @SerializedName whose text
 * matches its Java name, so Gson reads and writes these exact keys even if a field is renamed. The
 * sixteen scene fields share QueryBlejSetDtoArray, which holds white, warm and bright ints.
 * sunriseCustom and sunsetCustom use QueryBlejSunriseSunsetDtoArray, which holds time, state and
 * bright, and allWeather uses its own type with string times. Despite the Array suffix, each of
 * these fields holds one object, not a list.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

public class Device8629HomeDataBean {
    @SerializedName("isOpen")
    private int isOpen;
    @SerializedName("type")
    private int type;
    @SerializedName("equipmentState")
    private int equipmentState;
    /**
     * A single object that combines one brightness int with sunrise and sunset times kept as
     * strings.
     */
    @SerializedName("allWeather")
    private QueryBlejAllWeatherDtoArray allWeather;
    /**
     * The seven scene fields from sunrise through night share one type, so each carries its own
     * white, warm and bright values, and each stays null until set.
     */
    @SerializedName("sunrise")
    private QueryBlejSetDtoArray sunrise;
    @SerializedName("sunny")
    private QueryBlejSetDtoArray sunny;
    @SerializedName("bright")
    private QueryBlejSetDtoArray bright;
    @SerializedName("cloudy")
    private QueryBlejSetDtoArray cloudy;
    @SerializedName("overcast")
    private QueryBlejSetDtoArray overcast;
    @SerializedName("sunset")
    private QueryBlejSetDtoArray sunset;
    @SerializedName("night")
    private QueryBlejSetDtoArray night;
    /**
     * These two use a different type from sunrise and sunset above: an int time, an int state and
     * a brightness, with time held as an int rather than the string form used in allWeather.
     */
    @SerializedName("sunriseCustom")
    private QueryBlejSunriseSunsetDtoArray sunriseCustom;
    @SerializedName("sunsetCustom")
    private QueryBlejSunriseSunsetDtoArray sunsetCustom;
    /**
     * Nine more scene fields, gradient through customThree, use the same white, warm and bright
     * triple as the presets above.
     */
    @SerializedName("gradient")
    private QueryBlejSetDtoArray gradient;
    @SerializedName("crossFlickering")
    private QueryBlejSetDtoArray crossFlickering;
    /**
     * Here the keys white and warm name whole scene objects, while inside QueryBlejSetDtoArray the
     * same keys name int fields, so each name has both meanings at different depths of the JSON.
     */
    @SerializedName("white")
    private QueryBlejSetDtoArray white;
    @SerializedName("warm")
    private QueryBlejSetDtoArray warm;
    @SerializedName("whiteLightFlickering")
    private QueryBlejSetDtoArray whiteLightFlickering;
    @SerializedName("yellowLightFlickering")
    private QueryBlejSetDtoArray yellowLightFlickering;
    @SerializedName("customOne")
    private QueryBlejSetDtoArray customOne;
    @SerializedName("customTwo")
    private QueryBlejSetDtoArray customTwo;
    @SerializedName("customThree")
    private QueryBlejSetDtoArray customThree;
    /**
     * Top-level ints kept apart from each scene's own bright, white and warm; nothing here relates
     * them or bounds their range.
     */
    @SerializedName("luminance")
    private int luminance;
    @SerializedName("colorTempWhite")
    private int colorTempWhite;
    @SerializedName("colorTempYellow")
    private int colorTempYellow;

    /**
     * The getters return the stored nested objects directly, so changing one through its setters
     * also changes what this bean holds.
     */
    public int getIsOpen() {
        return isOpen;
    }

    public int getType() {
        return type;
    }

    public int getEquipmentState() {
        return equipmentState;
    }

    public QueryBlejAllWeatherDtoArray getAllWeather() {
        return allWeather;
    }

    public QueryBlejSetDtoArray getSunrise() {
        return sunrise;
    }

    public QueryBlejSetDtoArray getSunny() {
        return sunny;
    }

    public QueryBlejSetDtoArray getBright() {
        return bright;
    }

    public QueryBlejSetDtoArray getCloudy() {
        return cloudy;
    }

    public QueryBlejSetDtoArray getOvercast() {
        return overcast;
    }

    public QueryBlejSetDtoArray getSunset() {
        return sunset;
    }

    public QueryBlejSetDtoArray getNight() {
        return night;
    }

    public QueryBlejSunriseSunsetDtoArray getSunriseCustom() {
        return sunriseCustom;
    }

    public QueryBlejSunriseSunsetDtoArray getSunsetCustom() {
        return sunsetCustom;
    }

    public QueryBlejSetDtoArray getGradient() {
        return gradient;
    }

    public QueryBlejSetDtoArray getCrossFlickering() {
        return crossFlickering;
    }

    public QueryBlejSetDtoArray getWhite() {
        return white;
    }

    public QueryBlejSetDtoArray getWarm() {
        return warm;
    }

    public QueryBlejSetDtoArray getWhiteLightFlickering() {
        return whiteLightFlickering;
    }

    public QueryBlejSetDtoArray getYellowLightFlickering() {
        return yellowLightFlickering;
    }

    public QueryBlejSetDtoArray getCustomOne() {
        return customOne;
    }

    public QueryBlejSetDtoArray getCustomTwo() {
        return customTwo;
    }

    public QueryBlejSetDtoArray getCustomThree() {
        return customThree;
    }
    public int getLuminance() {
        return luminance;
    }
    public int getColorTempWhite() {
        return colorTempWhite;
    }

    public int getColorTempYellow() {
        return colorTempYellow;
    }

    /**
     * This and the other int setters accept any value; no check ties isOpen to equipmentState.
     */
    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setEquipmentState(int equipmentState) {
        this.equipmentState = equipmentState;
    }

    public void setAllWeather(QueryBlejAllWeatherDtoArray allWeather) {
        this.allWeather = allWeather;
    }

    public void setSunrise(QueryBlejSetDtoArray sunrise) {
        this.sunrise = sunrise;
    }

    public void setSunny(QueryBlejSetDtoArray sunny) {
        this.sunny = sunny;
    }

    public void setBright(QueryBlejSetDtoArray bright) {
        this.bright = bright;
    }

    public void setCloudy(QueryBlejSetDtoArray cloudy) {
        this.cloudy = cloudy;
    }

    public void setOvercast(QueryBlejSetDtoArray overcast) {
        this.overcast = overcast;
    }

    public void setSunset(QueryBlejSetDtoArray sunset) {
        this.sunset = sunset;
    }

    public void setNight(QueryBlejSetDtoArray night) {
        this.night = night;
    }

    public void setSunriseCustom(QueryBlejSunriseSunsetDtoArray sunriseCustom) {
        this.sunriseCustom = sunriseCustom;
    }

    public void setSunsetCustom(QueryBlejSunriseSunsetDtoArray sunsetCustom) {
        this.sunsetCustom = sunsetCustom;
    }

    public void setGradient(QueryBlejSetDtoArray gradient) {
        this.gradient = gradient;
    }

    public void setCrossFlickering(QueryBlejSetDtoArray crossFlickering) {
        this.crossFlickering = crossFlickering;
    }

    public void setWhite(QueryBlejSetDtoArray white) {
        this.white = white;
    }

    public void setWarm(QueryBlejSetDtoArray warm) {
        this.warm = warm;
    }

    public void setWhiteLightFlickering(QueryBlejSetDtoArray whiteLightFlickering) {
        this.whiteLightFlickering = whiteLightFlickering;
    }

    public void setYellowLightFlickering(QueryBlejSetDtoArray yellowLightFlickering) {
        this.yellowLightFlickering = yellowLightFlickering;
    }

    public void setCustomOne(QueryBlejSetDtoArray customOne) {
        this.customOne = customOne;
    }

    public void setCustomTwo(QueryBlejSetDtoArray customTwo) {
        this.customTwo = customTwo;
    }

    public void setCustomThree(QueryBlejSetDtoArray customThree) {
        this.customThree = customThree;
    }
    public void setLuminance(int luminance) {
        this.luminance = luminance;
    }

    public void setColorTempWhite(int colorTempWhite) {
        this.colorTempWhite = colorTempWhite;
    }

    public void setColorTempYellow(int colorTempYellow) {
        this.colorTempYellow = colorTempYellow;
    }

    /**
     * Backs allWeather; its bright is an int, while both times stay as unparsed strings whose
     * format is whatever the source sends.
     */
    public static class QueryBlejAllWeatherDtoArray {
        private int bright;
        private String sunriseTime;
        private String sunsetTime;

        public int getBright() {
            return bright;
        }

        public String getSunriseTime() {
            return sunriseTime;
        }

        public String getSunsetTime() {
            return sunsetTime;
        }

        public void setBright(int bright) {
            this.bright = bright;
        }

        public void setSunriseTime(String sunriseTime) {
            this.sunriseTime = sunriseTime;
        }

        public void setSunsetTime(String sunsetTime) {
            this.sunsetTime = sunsetTime;
        }
    }

    public static class QueryBlejSetDtoArray {
        private int white;
        private int warm;
        private int bright;

        public int getBright() {
            return bright;
        }

        public int getWarm() {
            return warm;
        }

        public int getWhite() {
            return white;
        }

        public void setBright(int bright) {
            this.bright = bright;
        }

        public void setWarm(int warm) {
            this.warm = warm;
        }

        public void setWhite(int white) {
            this.white = white;
        }
    }

    /**
     * Backs sunriseCustom and sunsetCustom; all three fields are ints defaulting to 0, and this
     * class sets no encoding rules for state or time.
     */
    public static class QueryBlejSunriseSunsetDtoArray {
        private int time;
        private int state;
        private int bright;

        public int getBright() {
            return bright;
        }

        public int getState() {
            return state;
        }

        public int getTime() {
            return time;
        }

        public void setBright(int bright) {
            this.bright = bright;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }
}
