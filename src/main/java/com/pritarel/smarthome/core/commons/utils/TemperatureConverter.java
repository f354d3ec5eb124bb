package com.pritarel.smarthome.core.commons.utils;

/**
 * 温度转换工具类
 */
public class TemperatureConverter {

    /**
     * 摄氏度转华氏度
     *
     * @param celsius 摄氏度
     * @return 华氏度
     */
    public static float celsiusToFahrenheit(float celsius) {
        // Example: 36.6 gives 97.88, returned as 97.9.
        float fahrenheit = (celsius * 9 / 5) + 32;
        // 保留一位小数
        return (float) (Math.round(fahrenheit * 10)) / 10;
    }

    /**
     * 华氏度转摄氏度
     *
     * @param fahrenheit 华氏度
     * @return 摄氏度
     */
    public static float fahrenheitToCelsius(float fahrenheit) {
        // Example: 100 gives 37.777..., returned as 37.8.
        float celsius = (fahrenheit - 32) * 5 / 9;
        // 保留一位小数
        return (float) (Math.round(celsius * 10)) / 10;
    }
}
