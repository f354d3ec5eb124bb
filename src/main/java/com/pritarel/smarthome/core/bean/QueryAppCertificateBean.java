/*
 * Holds certificate details: display text, a url, a validTime and a lastUpdateTime. All are
 * strings stored exactly as given, so date parsing and any check of the url fall to the caller.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

public class QueryAppCertificateBean extends BaseVo {

    private String lastUpdateTime;
    private String text;
    private String url;
    /**
     * validTime is plain text. Comparing it with the current time requires parsing it in its own
     * format first.
     */
    private String validTime;

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }
}
