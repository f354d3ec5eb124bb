/*
 * Reveals a hidden test-server switch on a long press of the personal title and routes each tap on
 * it through a confirmation dialog. onLongClick shows the row, sets the switch from the stored
 * use_test_server flag and installs a click listener, and the dialog's TestServerDialogCallback
 * then writes or reverts the choice.
 */
package com.pritarel.smarthome.core.ui.personal.fragment;

import android.view.View;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;

class TestServerLongClickListener implements View.OnLongClickListener {

    /**
     * Package-private so that TestServerDialogCallback can reach the fragment's activity.
     */
    final PersonalFragment fragment;

    TestServerLongClickListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    private void showSwitchConfirmDialog(boolean checked, SwitchButton switchButton, View v) {
        // The message names the target: when checked is true it offers a switch to the formal
        // server, otherwise to the test server.
        new ConfirmDialog.Builder(fragment.activity)
                .setTitle("")
                .setMessage((checked ? "切换到正式服务器" : "切换到测试服务器"))
                .setConfirmText(fragment.getString(R.string.dialog_confirm))
                .setCancelText(fragment.getString(R.string.dialog_cancel))
                .setCancelable(false)
                .setListener(new TestServerDialogCallback(this, checked, switchButton))
                .show();
    }

    @Override
    public boolean onLongClick(View view) {
        fragment.find(R.id.ll_home_test_server).setVisibility(View.VISIBLE);
        // A missing preference counts as false, since the default is Boolean.FALSE and only TRUE
        // passes the equals check.
        boolean currentUseTestServer = Boolean.TRUE.equals(PrefsUtils.getDataPref(fragment.activity, "use_test_server", Boolean.FALSE));
        SwitchButton swbHomeTestServer = (SwitchButton) fragment.find(R.id.swb_home_test_server);
        swbHomeTestServer.setChecked(currentUseTestServer);
        // The stored value is read again on each click, so the dialog reflects the current
        // setting.
        swbHomeTestServer.setOnClickListener(v -> showSwitchConfirmDialog(
                Boolean.TRUE.equals(PrefsUtils.getDataPref(fragment.activity, "use_test_server", Boolean.FALSE)),
                swbHomeTestServer, v));
        // Returns false, so the long press is reported as not consumed.
        return false;
    }
}
