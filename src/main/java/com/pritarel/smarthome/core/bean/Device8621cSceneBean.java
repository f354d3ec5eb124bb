/*
 * Pairs an int avatar resource id with a scene name for one scene. It moves both through an
 * Android Parcel, always the int first and then the String.
 */
package com.pritarel.smarthome.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * 8621c 装饰场景
 */
public class Device8621cSceneBean implements Parcelable {
    private int avatarResId;
    private String sceneName;

    public Device8621cSceneBean() {
    }

    public Device8621cSceneBean(int avatarResId, String sceneName) {
        this.avatarResId = avatarResId;
        this.sceneName = sceneName;
    }

    /**
     * Reads the int before the String to match writeToParcel. Swapping the order on either side
     * would misread both fields.
     */
    protected Device8621cSceneBean(Parcel in) {
        avatarResId = in.readInt();
        sceneName = in.readString();
    }

    public static final Creator<Device8621cSceneBean> CREATOR = new Creator<Device8621cSceneBean>() {
        @Override
        public Device8621cSceneBean createFromParcel(Parcel in) {
            return new Device8621cSceneBean(in);
        }

        @Override
        public Device8621cSceneBean[] newArray(int size) {
            return new Device8621cSceneBean[size];
        }
    };

    public void setAvatarResId(int avatarResId) {
        this.avatarResId = avatarResId;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public int getAvatarResId() {
        return avatarResId;
    }

    public String getSceneName() {
        return sceneName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(avatarResId);
        dest.writeString(sceneName);
    }

    /**
     * Refills this instance in the same int-then-String order, for a caller that reuses an
     * existing object.
     */
    public void readFromParcel(Parcel dest) {
        avatarResId = dest.readInt();
        sceneName = dest.readString();
    }
}
