/*
 * Declares an empty final class with no members or behavior.
 */
package com.pritarel.smarthome.core.commons.utils;

public final class UtilityHolder {
}
