/*
 * Declares an empty class with no members.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

public class AdapterPlaceholder {
}
