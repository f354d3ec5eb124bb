/*
 * Declares an empty final class with no members in this package.
 */
package com.pritarel.smarthome.core.view;

public final class ViewConstants {
}
