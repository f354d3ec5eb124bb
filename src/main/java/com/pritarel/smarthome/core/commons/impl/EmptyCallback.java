/*
 * Implements AppDelegate with onCreate and onDestroy that do nothing.
 */
package com.pritarel.smarthome.core.commons.impl;

import delegate.AppDelegate;

public class EmptyCallback implements AppDelegate {
    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {

    }
}
