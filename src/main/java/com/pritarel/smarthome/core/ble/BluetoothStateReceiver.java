/*
 * Relays the switch of Bluetooth to fully on as an event bus post, and ignores every other state
 * change.
 */
package com.pritarel.smarthome.core.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts the Bluetooth-on event on the event bus when the adapter turns on, so that the device
 * screens reconnect.
 */
public class BluetoothStateReceiver extends BroadcastReceiver {

    public static final String BLUETOOTH_STATE_ON = "BluetoothStateReceiver.BLUETOOTH_STATE_ON";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing state extra yields ERROR, which never equals STATE_ON.
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())
                && intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_ON) {
            // Posted as a one-element String array, so subscribers take String[] events and
            // compare the first entry.
            EventBus.getDefault().post(new String[]{BLUETOOTH_STATE_ON});
        }
    }
}
