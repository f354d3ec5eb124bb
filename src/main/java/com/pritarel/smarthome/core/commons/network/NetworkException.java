/*
 * IOException that carries a server return code and message. The one-argument constructor leaves
 * retCode at 0 and errorMessage null, so the text is only in getMessage.
 */
package com.pritarel.smarthome.core.commons.network;

import java.io.IOException;

public class NetworkException extends IOException {
    public int retCode;
    public String errorMessage;

    public NetworkException(String detailMessage) {
        super(detailMessage);
    }

    public NetworkException(int retCode, String errorMessage) {
        super(errorMessage);
        this.errorMessage = errorMessage;
        this.retCode = retCode;
    }


}
