/*
 * A final class with no fields, constructors or methods of its own.
 */
package com.pritarel.smarthome.core.commons.base;

public final class BaseUtils {

}
