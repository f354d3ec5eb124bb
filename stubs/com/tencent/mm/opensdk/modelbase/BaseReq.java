// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): grants no sign-in, shares nothing.
package com.tencent.mm.opensdk.modelbase;

/** A request sent to WeChat. */
public abstract class BaseReq {
    public String transaction;
    public String openId;

    public abstract int getType();
}
