/*
 * Describes an available app version: name, code, download url and description text, plus seven
 * boolean switches that callers read to choose how the download and install are run and shown. The
 * class only stores values, so every decision from these flags lives in the code that reads them.
 */
package com.pritarel.smarthome.bean;

import com.pritarel.smarthome.commons.base.BaseVo;

public class VersionBean extends BaseVo {
      private String versionName;
      /**
       * A String rather than a number, so ordering versions needs parsing by the caller; compared
       * as text, "10" sorts before "9".
       */
      private String versionCode;
      private String url;
      private String describe;
      /**
       * All seven flags default to false until a setter runs. Each getter is named isX and each
       * setter setX, so bean introspection sees properties such as silentDownload, while the field
       * itself keeps the is prefix.
       */
      private boolean isSilentDownload;
      private boolean isDirectDownload;
      private boolean isForceRedownload;
      private boolean isForceInstall;
      private boolean isShowDownloadingDialog;
      private boolean isShowDownloadFailDialog;
      private boolean isShowNotification;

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

      /**
       * The parameter drops the is prefix, so the assignment needs no this qualifier.
       */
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
