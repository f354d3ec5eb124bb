/*
 * Adds r, g, b, w and lampMode to the base timing bean as a schedule entry. Its Parcel reading and
 * writing append these five ints after the base class's own data.
 */
package com.pritarel.smarthome.core.bean;

import android.os.Parcel;

import androidx.annotation.NonNull;

public class Device8683AppointBean extends AppointmentTimingBean {

    private int r; // r值
    private int g; //g值
    private int b; //b值
    private int w; //w值
    private int lampMode;

    public Device8683AppointBean() {
    }

    public Device8683AppointBean(Parcel in) {
        // The base fields must be read first because writeToParcel writes them first. The five
        // ints then follow in the same order.
        super(in);
        r = in.readInt();
        g = in.readInt();
        b = in.readInt();
        w = in.readInt();
        lampMode = in.readInt();
    }

    @Override
    public int getLampMode() {
        return lampMode;
    }

    @Override
    public void setLampMode(int lampMode) {
        this.lampMode = lampMode;
    }

    public int getR() {
        return r;
    }

    public void setR(int r) {
        this.r = r;
    }

    public int getG() {
        return g;
    }

    public void setG(int g) {
        this.g = g;
    }

    public int getB() {
        return b;
    }

    public void setB(int b) {
        this.b = b;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order r, g, b, w, lampMode must match both the Parcel constructor and
        // readFromParcel, or values land in the wrong fields.
        super.writeToParcel(parcel, i);
        parcel.writeInt(r);
        parcel.writeInt(g);
        parcel.writeInt(b);
        parcel.writeInt(w);
        parcel.writeInt(lampMode);
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        r = in.readInt();
        g = in.readInt();
        b = in.readInt();
        w = in.readInt();
        lampMode = in.readInt();
    }

    @Override
    @NonNull
    public Device8683AppointBean clone() {
        // The cast relies on super.clone returning an instance of this class.
        return (Device8683AppointBean) super.clone();
    }

    @Override
    public String toString() {
        return "Device8683AppointBean{" +
                "r=" + r +
                ", g=" + g +
                ", b=" + b +
                ", w=" + w +
                ", lampMode=" + lampMode +
                '}';
    }
}
