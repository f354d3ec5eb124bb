package com.pritarel.smarthome.stub.cloud;

/**
 * STAND-IN part of the cloud API stand-in (see CloudStandIn): an error answer,
 * {"retCode": retCode, "retMsg": message}. Codes the app knows (NetworkObserver): 406 (silent),
 * 1003 (account abnormal), 1007 (account does not exist), 1008 (wrong password), 1009 (wrong
 * original password); any other code shows the message.
 */
public class CloudError extends Exception {

    public final int retCode;

    public CloudError(int retCode, String message) {
        super(message);
        this.retCode = retCode;
    }
}
