/*
 * Declares an empty final class with no fields or methods.
 */
package com.pritarel.smarthome.core.commons.utils;

public final class EmptyHelper {
}
