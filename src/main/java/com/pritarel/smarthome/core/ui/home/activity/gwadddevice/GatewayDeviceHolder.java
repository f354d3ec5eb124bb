/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.pritarel.smarthome.core.ui.home.activity.gwadddevice;

public final class GatewayDeviceHolder {
}
