// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): grants no sign-in, shares nothing.
package com.tencent.mm.opensdk.modelbase;

/** WeChat's answer to a request. */
public abstract class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }

    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;

    public abstract int getType();
}
