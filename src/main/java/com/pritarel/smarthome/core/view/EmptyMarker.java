/*
 * Declares a final class with no members of its own and no state.
 */
package com.pritarel.smarthome.core.view;

public final class EmptyMarker {
}
