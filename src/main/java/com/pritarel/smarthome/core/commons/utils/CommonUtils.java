/*
 * Declares a final class with no members, so it holds no state or behaviour.
 */
package com.pritarel.smarthome.core.commons.utils;

public final class CommonUtils {
}
