/*
 * Only declares the callback interface: the start with its duration, then the end.
 */
package com.pritarel.smarthome.ad;

/**
 * Zoom-out animation of the splash ad view.
 */
public class SplashAnimator {

    public interface AnimationListener {

        void animationStart(int animationTime);

        void animationEnd();
    }
}
