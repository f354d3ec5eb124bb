// Stand-in for the Tencent GDT ad SDK (com.qq.e): no ad is ever loaded.
package com.qq.e.comm.listeners;

/** Told when the user's complaint about an ad was accepted (never, here). */
public interface NegativeFeedbackListener {
    void onComplainSuccess();
}
