/*
 * Holds one sound choice as a name, a sound string and an int state. The constructor sets all
 * three together and the setters can change each one afterwards. The class extends BaseVo.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

public class Device8632SelectSoundBean extends BaseVo {

    private String name;


    private String sound;

    private int state;


    /**
     * No no-arg constructor is declared, so creating one with new requires all three values up
     * front.
     */
    public Device8632SelectSoundBean(String name, String sound, int state) {
        this.name = name;
        this.sound = sound;
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public String getSound() {
        return sound;
    }

    public int getState() {
        return state;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public void setState(int state) {
        this.state = state;
    }


}
