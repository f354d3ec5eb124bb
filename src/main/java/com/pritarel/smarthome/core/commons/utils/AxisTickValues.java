/*
 * Supplies fixed lists of chart axis tick values and converts temperatures between Celsius and
 * Fahrenheit, rounded to one decimal. Most tick methods build a new ArrayList on every call, so a
 * caller may change its result without affecting later calls. The Alt methods just delegate to
 * their counterparts. Fahrenheit tick sets are either derived from a Celsius list through
 * toFahrenheitList or written out directly. createIntRange and createFloatRange generate evenly
 * spaced values from two bounds and a step.
 */
package com.pritarel.smarthome.core.commons.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 坐标轴刻度生成工具类
 */
public class AxisTickValues {

    /**
     * 摄氏度与华氏度互转
     */
    public static float celsiusToFahrenheit(float c) {
        // Uses F = C × 9/5 + 32, so 37 gives 98.6 and -20 gives -4.
        float f = c * 9.0f / 5.0f + 32.0f;

        // float保留小数处理
        return Math.round(f * 10) / 10f;
    }

    public static float fahrenheitToCelsius(float f) {
        // Uses the inverse formula C = (F − 32) × 5/9 and rounds the same way; 100 gives 37.777…,
        // which becomes 377.77…, rounds to 378 and ends as 37.8.
        float c=(f - 32f) * 5.0f / 9.0f;
        return Math.round(c * 10) / 10f;
    }

    public static List<Float> getTicksMinus1000To9000() {
        // Double-brace initialisation creates an anonymous ArrayList subclass whose initializer
        // adds the values, so each call returns a new list; here the ticks run from -1000 to 9000
        // in steps of 2000.
        return new ArrayList<Float>() {
            {
                add(-1000f);
                add(1000f);
                add(3000f);
                add(5000f);
                add(7000f);
                add(9000f);
            }
        };
    }

    public static List<Float> getTicksMinus20To60Step20() {
        return new ArrayList<Float>() {{
            add(-20f);
            add(0f);
            add(20f);
            add(40f);
            add(60f);
        }};
    }

    public static List<Float> getTicks0To50Step10() {
        return new ArrayList<Float>() {{
            add(0f);
            add(10f);
            add(20f);
            add(30f);
            add(40f);
            add(50f);
        }};
    }

    public static List<Float> getTicks0To25Step005() {
        return new ArrayList<Float>() {{
            add(0f);
            add(0.05f);
            add(0.1f);
            add(0.15f);
            add(0.2f);
            add(0.25f);
        }};
    }

    public static List<Float> getTicks0To20Step05() {
        return new ArrayList<Float>() {{
            add(0f);
            add(0.05f);
            add(0.1f);
            add(0.15f);
            add(0.2f);
        }};
    }

    public static List<Float> getTicks0To1Step02() {
        return new ArrayList<Float>() {{
            add(0f);
            add(0.2f);
            add(0.4f);
            add(0.6f);
            add(0.8f);
            add(1f);
        }};
    }

    public static List<Float> getFahrenheitTemperatureTicks() {
        // Converts the Celsius ticks -20, 0, 20, 40, 60 to -4, 32, 68, 104, 140, so the Fahrenheit
        // axis keeps the same tick count.
        return toFahrenheitList(getTicksMinus20To60Step20());
    }

    public static List<Float> toFahrenheitList(List<Float> celsiusList) {
        List<Float> fahrenheitList = new ArrayList<>();
        // A null list yields an empty list, but a null element inside the list would still throw
        // NullPointerException when it is unboxed to float.
        if (celsiusList != null) {
            for (float c : celsiusList) {
                fahrenheitList.add(celsiusToFahrenheit(c));
            }
        }
        return fahrenheitList;
    }

    /**
     * 转摄氏度列表
     */
    public static List<Float> toCelsiusList(List<Float> fahrenheitList) {
        List<Float> celsiusList = new ArrayList<>();
        // Handles null the same way as toFahrenheitList; each value is rounded to one decimal by
        // fahrenheitToCelsius.
        if (fahrenheitList != null) {
            for (float f : fahrenheitList) {
                celsiusList.add(fahrenheitToCelsius(f));
            }
        }
        return celsiusList;
    }

    /**
     * These 18-degree steps are exactly the Fahrenheit values of the 0–40 °C ticks from
     * getTicks0To40Step10: 0→32, 10→50, 20→68, 30→86, 40→104.
     */
    public static List<Float> getFahrenheitTicks32To104() {
        return new ArrayList<Float>() {{
            add(32f);
            add(50f);
            add(68f);
            add(86f);
            add(104f);
        }};
    }


    public static List<Float> getTicks0To40Step10() {
        return new ArrayList<Float>() {{
            add(0f);
            add(10f);
            add(20f);
            add(30f);
            add(40f);
        }};
    }

    /**
     * 0-10000，步长2000
     */
    public static List<Float> getTicks0To10000Step2000() {
        return new ArrayList<Float>() {{
            add(0f);
            add(2000f);
            add(4000f);
            add(6000f);
            add(8000f);
            add(10000f);
        }};
    }

    /**
     * 0-2，步长0.4
     */
    public static List<Float> getTicks0To2Step04() {
        return new ArrayList<Float>() {{
            add(0f);
            add(0.4f);
            add(0.8f);
            add(1.2f);
            add(1.6f);
            add(2f);
        }};
    }

    // 重复方法，直接回调
    public static List<Float> getTicks0To2Step04Alt() {
        return getTicks0To2Step04();
    }

    // 重复方法
    public static List<Float> getTicks0To1Step02Alt() {
        return getTicks0To1Step02();
    }

    /**
     * 0-100，步长20
     */
    public static List<Float> getTicks0To100Step20() {
        return new ArrayList<Float>() {{
            add(0f);
            add(20f);
            add(40f);
            add(60f);
            add(80f);
            add(100f);
        }};
    }

    // 重复方法
    public static List<Float> getTicks0To100Step20Alt() {
        return getTicks0To100Step20();
    }

    /**
     * 0-500，步长100
     */
    public static List<Float> getTicks0To500Step100() {
        return new ArrayList<Float>() {{
            add(0f);
            add(100f);
            add(200f);
            add(300f);
            add(400f);
            add(500f);
        }};
    }

    public static List<Float> getTicks0To500Step100Alt() {
        return getTicks0To500Step100();
    }

    /**
     * 0-10，步长2
     */
    public static List<Float> getTicks0To10Step2() {
        // Built with plain add calls rather than double-brace initialisation, so the result is an
        // ordinary ArrayList; its contents behave the same.
        List<Float> ticks = new ArrayList<>();
        ticks.add(0f);
        ticks.add(2f);
        ticks.add(4f);
        ticks.add(6f);
        ticks.add(8f);
        ticks.add(10f);
        return ticks;
    }

    /**
     * 0-0.5，步长0.1
     */
    public static List<Float> getTicks0To05Step01() {
        return new ArrayList<Float>() {{
            add(0f);
            add(0.1f);
            add(0.2f);
            add(0.3f);
            add(0.4f);
            add(0.5f);
        }};
    }

    // 以下为基础通用刻度方法
    /** 0-75000，步长15000 */
    public static List<Float> getTicks0To75000Step15000() {
        // createIntRange includes the end point here: 75000 / 15000 + 1 = 6 ticks, from 0 to
        // 75000.
        return createIntRange(0, 75000, 15000);
    }

    /** 30-130，步长20 */
    public static List<Float> getTicks30To130Step20() {
        // (130 − 30) / 20 + 1 = 6 ticks: 30, 50, 70, 90, 110, 130.
        return createIntRange(30, 130, 20);
    }

    /** 0-1000，步长200 */
    public static List<Float> getTicks0To1000Step200() {
        return new ArrayList<Float>() {{
            add(0f);
            add(200f);
            add(400f);
            add(600f);
            add(800f);
            add(1000f);
        }};
    }

    /** 300-1200，步长180 */
    public static List<Float> getTicks300To1200Step180() {
        // The span 1200 − 300 = 900 splits into five steps of 180, which gives six ticks.
        return new ArrayList<Float>() {{
            add(300f);
            add(480f);
            add(660f);
            add(840f);
            add(1020f);
            add(1200f);
        }};
    }

    /** 400-2000，步长400 */
    public static List<Float> getTicks400To2000Step400() {
        return new ArrayList<Float>() {{
            add(400f);
            add(800f);
            add(1200f);
            add(1600f);
            add(2000f);
        }};
    }

    /** 400-5000，步长920 */
    public static List<Float> getTicks400To5000Step920() {
        // The span 5000 − 400 = 4600 splits into five steps of 920, which gives six ticks.
        return new ArrayList<Float>() {{
            add(400f);
            add(1320f);
            add(2240f);
            add(3160f);
            add(4080f);
            add(5000f);
        }};
    }

    // 通用区间生成方法
    /** 浮点区间刻度生成（不含终点） */
    public static List<Float> createFloatRange(float start, float end, float step) {
        List<Float> list = new ArrayList<>();
        // The truncated quotient counts whole steps, and the loop stops before the end value; for
        // example (0, 1, 0.25) gives a count of 4 and the values 0, 0.25, 0.5, 0.75. Each value is
        // computed as start + i × step, so float error does not build up across iterations.
        int count = (int)(Math.abs(end - start) / step);
        for (int i = 0; i < count; i++) {
            list.add(start + i * step);
        }
        return list;
    }

    /** 整数区间刻度生成（含终点） */
    public static List<Float> createIntRange(int start, int end, int step) {
        List<Float> list = new ArrayList<>();
        // Integer division counts whole steps and +1 adds the start point, so the end is included
        // only when the span is a multiple of the step; for example (0, 10, 3) gives 10 / 3 + 1 =
        // 4 values: 0, 3, 6, 9.
        int count = Math.abs(end - start) / step + 1;
        for (int i = 0; i < count; i++) {
            list.add((float)(start + i * step));
        }
        return list;
    }


}
