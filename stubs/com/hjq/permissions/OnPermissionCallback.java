// Stand-in for XXPermissions (com.hjq.permissions): a small replacement on ContextCompat and the activity permission request.
package com.hjq.permissions;

import androidx.annotation.NonNull;

import java.util.List;

/** Result of a permission request. */
public interface OnPermissionCallback {
    /** The permissions that are granted; allGranted when every requested one is. */
    void onGranted(@NonNull List<String> permissions, boolean allGranted);

    /** The permissions that were refused; doNotAskAgain when the system will not ask again. */
    default void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
    }
}
