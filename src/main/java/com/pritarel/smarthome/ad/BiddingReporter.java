/*
 * Only logs the simple class name of the ad; a null ad is ignored and no result is sent anywhere.
 */
package com.pritarel.smarthome.ad;

import com.qq.e.comm.pi.IBidding;

import logging.LogUtils;

/**
 * Reports the client-side bidding result of a loaded ad.
 */
public class BiddingReporter {

    public static void report(IBidding ad) {
        if (ad == null) {
            return;
        }
        LogUtils.debug("bidding result reported: " + ad.getClass().getSimpleName());
    }
}
