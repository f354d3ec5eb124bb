/*
 * Holds a plant's name, its description text and an image as PicBean; no field carries
 * @SerializedName, so Gson matches JSON keys to the field names as spelled here.
 */
package com.pritarel.smarthome.core.bean;

public class Query8611PlantsImgBean {

    private String encyclopedicInformation;
    private String name;
    private PicBean img;

    public String getEncyclopedicInformation() {
        return encyclopedicInformation;
    }

    public void setEncyclopedicInformation(String encyclopedicInformation) {
        this.encyclopedicInformation = encyclopedicInformation;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PicBean getImg() {
        return img;
    }

    public void setImg(PicBean img) {
        this.img = img;
    }
}
