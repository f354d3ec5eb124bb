/*
 * Empty holder class for Bluetooth LE helpers.
 */
package com.pritarel.smarthome.core.ble;

public final class BleUtils {

}
