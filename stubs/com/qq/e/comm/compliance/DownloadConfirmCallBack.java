// Stand-in for the Tencent GDT ad SDK (com.qq.e): no ad is ever loaded.
package com.qq.e.comm.compliance;

/** Answer to a download-confirm prompt. */
public interface DownloadConfirmCallBack {
    void onConfirm();

    void onCancel();
}
