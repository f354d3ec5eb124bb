/*
 * Holds the details of an app version: a description, a url, versionCode and versionName as text,
 * and seven boolean flags named for download, install, dialog and notification behaviour. Each
 * field has only a plain getter and setter; nothing here compares versions or acts on the flags.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

public class VersionBean extends BaseVo {
    private String describe;
    private String url;
    /**
     * versionCode is a String, not a number, so ordering two codes needs parsing first; as text,
     * "10" sorts before "9".
     */
    private String versionCode;
    private String versionName;
    /**
     * Each flag starts as false when a VersionBean is created and stays false until its setter is
     * called.
     */
    private boolean isDirectDownload;
    private boolean isForceInstall;
    private boolean isForceRedownload;
    private boolean isShowDownloadFailDialog;
    private boolean isShowDownloadingDialog;
    private boolean isShowNotification;
    private boolean isSilentDownload;

    public String getDescribe() {
        return describe;
    }

    public String getUrl() {
        return url;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * The boolean getters keep the field's is prefix while the setters drop it; for example,
     * setDirectDownload writes isDirectDownload and isDirectDownload reads it back.
     */
    public boolean isDirectDownload() {
        return isDirectDownload;
    }

    public boolean isForceInstall() {
        return isForceInstall;
    }

    public boolean isForceRedownload() {
        return isForceRedownload;
    }

    public boolean isShowDownloadFailDialog() {
        return isShowDownloadFailDialog;
    }

    public boolean isShowDownloadingDialog() {
        return isShowDownloadingDialog;
    }

    public boolean isShowNotification() {
        return isShowNotification;
    }

    public boolean isSilentDownload() {
        return isSilentDownload;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setDirectDownload(boolean directDownload) {
        isDirectDownload = directDownload;
    }

    public void setForceInstall(boolean forceInstall) {
        isForceInstall = forceInstall;
    }

    public void setForceRedownload(boolean forceRedownload) {
        isForceRedownload = forceRedownload;
    }

    public void setShowDownloadFailDialog(boolean showDownloadFailDialog) {
        isShowDownloadFailDialog = showDownloadFailDialog;
    }

    public void setShowDownloadingDialog(boolean showDownloadingDialog) {
        isShowDownloadingDialog = showDownloadingDialog;
    }

    public void setShowNotification(boolean showNotification) {
        isShowNotification = showNotification;
    }

    public void setSilentDownload(boolean silentDownload) {
        isSilentDownload = silentDownload;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
