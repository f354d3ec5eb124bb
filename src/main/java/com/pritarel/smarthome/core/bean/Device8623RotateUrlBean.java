/*
 * Holds a single url String that Gson fills from the JSON key url.
 */
package com.pritarel.smarthome.core.bean;

public class Device8623RotateUrlBean {

    /**
     * url :
     */

    String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
