/*
 * Holds the device protocol's command codes both as ints and as lowercase two-digit hex strings;
 * the string forms match the frame tokens compared in characteristicChange.
 */
package com.pritarel.smarthome.core.viewmodel.base;

/**
 * BLE 蓝牙通信协议常量
 */
public class BleProtocolConstants {

    public static final int CODE_AA = 0xAA;
    public static final int CODE_AB = 0xAB;
    public static final int CODE_AC = 0xAC;
    public static final int CODE_CB = 0xCB;
    public static final int CODE_CC = 0xCC;
    public static final int CODE_BF = 0xBF;
    public static final int CODE_EE = 0xEE;

    public static final String BROADCAST_MAC = "AAFFFFFFFFFFFF";

    /**
     * The string tags are the first tokens of parsed frames.
     */
    public static final String TAG_AA = "aa";
    public static final String TAG_AB = "ab";
    public static final String TAG_AC = "ac";
    public static final String TAG_CB = "cb";
    public static final String TAG_CC = "cc";
    public static final String TAG_BF = "bf";
    public static final String TAG_EE = "ee";
    public static final String TAG_EE01 = "ee01";
    public static final String TAG_CB01 = "cb01";
}
