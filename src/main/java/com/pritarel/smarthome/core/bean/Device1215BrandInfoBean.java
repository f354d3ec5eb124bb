/*
 * Carries one brand and model record whose five string fields Gson fills from the JSON keys named
 * in the SerializedName annotations. The getters and setters copy values with no validation or
 * conversion, so a key missing from the JSON leaves its field null.
 */
package com.pritarel.smarthome.core.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 品牌型号 实体类，String类型，全部使用Gson自动解析
 */
public class Device1215BrandInfoBean {
    /** 品牌 */
    @SerializedName("brand")
    private String brand;
    /** 分类 */
    @SerializedName("classify")
    private String classify;
    /** id */
    @SerializedName("id")
    private String id;
    /** 型号 */
    @SerializedName("model")
    private String model;
    /** 时间 */
    @SerializedName("time")
    private String time;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * The time is kept as the raw string from the JSON and is not parsed into a date here.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
