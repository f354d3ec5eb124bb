/*
 * Handles the answer to the server-switch confirmation, where checked is the stored flag's value
 * when the dialog opened. Confirm stores its inverse as use_test_server, marks the user logged out
 * and calls updateAdaptState(false). Cancel sets the switch back to checked, so that the switch
 * and the stored flag agree again.
 */
package com.pritarel.smarthome.core.ui.personal.fragment;

import android.app.Dialog;

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;

class TestServerDialogCallback implements ConfirmDialog.ConfirmDialogListener {

    private final TestServerLongClickListener listener;
    private final boolean checked;
    private final SwitchButton switchButton;

    TestServerDialogCallback(TestServerLongClickListener listener, boolean checked, SwitchButton switchButton) {
        this.listener = listener;
        this.checked = checked;
        this.switchButton = switchButton;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        PrefsUtils.putDataPref(listener.fragment.activity, "use_test_server", !checked);
        PrefsUtils.putDataPref(listener.fragment.activity, "is_login", Boolean.FALSE);
        AppContext.getInstance().updateAdaptState(false);
    }

    @Override
    public void onCancel(Dialog dialog) {
        switchButton.setChecked(checked);
    }
}
