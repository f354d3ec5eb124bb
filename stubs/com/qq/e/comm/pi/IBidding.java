// Stand-in for the Tencent GDT ad SDK (com.qq.e): no ad is ever loaded.
package com.qq.e.comm.pi;

/** An ad that takes part in client-side bidding. */
public interface IBidding {
    void setBidECPM(int price);
}
