/*
 * Shows a centred picker for one of three output types, OUTPUT_PUMP, OUTPUT_OXYGEN and
 * OUTPUT_LIGHT, each drawn as a checkable item with a label. Every click goes through onClick.
 * Clicks on the checkable items pass through selectFromView to applySelection, which keeps one
 * item checked and its label highlighted. Confirm reads the checked state back into a type
 * constant, reports it to the listener and then dismisses. setSelectedType can preselect an item
 * before the dialog is shown.
 */
package com.pritarel.smarthome.core.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.core.content.ContextCompat;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialogFragment;

public class PumpOutputTypeDialog {

    /**
     * These values are what applySelection accepts and what onOutputTypeSelected reports back.
     */
    public static final int OUTPUT_PUMP = 0x00;
    public static final int OUTPUT_OXYGEN = 0x01;
    public static final int OUTPUT_LIGHT = 0x02;

    public static final class PumpOutputTypeBuilder
            extends BaseDialogFragment.Builder<PumpOutputTypeBuilder>
            implements View.OnClickListener {

        private View closeView;
        private AppCompatCheckedTextView oxyCheckBox;
        private AppCompatCheckedTextView lightCheckBox;
        private AppCompatCheckedTextView pumpCheckBox;
        private TextView oxyText;
        private TextView lightText;
        private TextView pumpText;
        private Button confirmButton;

        /**
         * The application context is kept only to resolve the two label colours in applySelection.
         */
        private Context context;

        private OutputTypeListener listener;

        public PumpOutputTypeBuilder(BaseActivity activity) {
            super(activity);
            context = activity.getApplicationContext();

            setContentView(R.layout.dialog_8621_pump_output_type);
            setGravity(Gravity.CENTER);

            closeView = findViewById(R.id.iv_8621_output_type_dialog_close);
            oxyCheckBox = findViewById(R.id.ct_8621_output_type_dialog_oxy);
            lightCheckBox = findViewById(R.id.ct_8621_output_type_dialog_light);
            pumpCheckBox = findViewById(R.id.ct_8621_output_type_dialog_pump);
            oxyText = findViewById(R.id.tv_8621_output_type_dialog_oxy);
            lightText = findViewById(R.id.tv_8621_output_type_dialog_light);
            pumpText = findViewById(R.id.tv_8621_output_type_dialog_pump);
            confirmButton = findViewById(R.id.btn_8621_output_type_dialog_confirm);

            closeView.setOnClickListener(this);
            oxyCheckBox.setOnClickListener(this);
            lightCheckBox.setOnClickListener(this);
            pumpCheckBox.setOnClickListener(this);
            confirmButton.setOnClickListener(this);
        }


        /**
         * Makes the selection exclusive: the chosen item is checked and its label uses
         * colorAppMain, while the other two are unchecked and gray_normal. A value other than the
         * three constants matches no branch and leaves every item and colour as it was. For
         * example, setSelectedType(5) changes nothing.
         */
        private void applySelection(int type) {
            if (type == OUTPUT_OXYGEN) {
                oxyCheckBox.setChecked(true);
                lightCheckBox.setChecked(false);
                pumpCheckBox.setChecked(false);

                oxyText.setTextColor(ContextCompat.getColor(context, R.color.colorAppMain));
                lightText.setTextColor(ContextCompat.getColor(context, R.color.gray_normal));
                pumpText.setTextColor(ContextCompat.getColor(context, R.color.gray_normal));
            } else if (type == OUTPUT_LIGHT) {
                oxyCheckBox.setChecked(false);
                lightCheckBox.setChecked(true);
                pumpCheckBox.setChecked(false);

                oxyText.setTextColor(ContextCompat.getColor(context, R.color.gray_normal));
                lightText.setTextColor(ContextCompat.getColor(context, R.color.colorAppMain));
                pumpText.setTextColor(ContextCompat.getColor(context, R.color.gray_normal));
            } else if (type == OUTPUT_PUMP) {
                oxyCheckBox.setChecked(false);
                lightCheckBox.setChecked(false);
                pumpCheckBox.setChecked(true);

                oxyText.setTextColor(ContextCompat.getColor(context, R.color.gray_normal));
                lightText.setTextColor(ContextCompat.getColor(context, R.color.gray_normal));
                pumpText.setTextColor(ContextCompat.getColor(context, R.color.colorAppMain));
            }
        }

        @SuppressLint("ResourceType")
        private void selectFromView(View view) {
            // The confirm button and the close view are not AppCompatCheckedTextView instances, so
            // their clicks leave the selection untouched.
            if (!(view instanceof AppCompatCheckedTextView)) {
                return;
            }

            if (lightCheckBox == view) {
                applySelection(OUTPUT_LIGHT);
            } else if (pumpCheckBox == view) {
                applySelection(OUTPUT_PUMP);
            } else {
                applySelection(OUTPUT_OXYGEN);
            }
        }

        public PumpOutputTypeBuilder setListener(OutputTypeListener listener) {
            this.listener = listener;
            return this;
        }

        public PumpOutputTypeBuilder setSelectedType(int type) {
            applySelection(type);
            return this;
        }

        /**
         * Selection runs first for every click. A click on one of the items therefore updates the
         * checks, and then matches neither of the branches below.
         */
        @Override
        public void onClick(View v) {
            selectFromView(v);

            // Confirm only reports the type and closes the dialog when a listener is set. Without
            // one, the confirm button does nothing.
            if (v == confirmButton && listener != null) {
                // Starts from OUTPUT_PUMP, so pump is reported when pump is checked and also when
                // nothing is checked. Oxygen is tested before light. Because applySelection keeps
                // at most one item checked, the order only matters for states it did not produce.
                int selectType = OUTPUT_PUMP;
                if (oxyCheckBox.isChecked()) {
                    selectType = OUTPUT_OXYGEN;
                } else if (lightCheckBox.isChecked()) {
                    selectType = OUTPUT_LIGHT;
                }

                // The listener runs before dismiss(), so getDialog() is still the open dialog when
                // the callback fires.
                listener.onOutputTypeSelected(getDialog(), selectType);
                dismiss();
            }

            if (v == closeView) {
                dismiss();
            }
        }
    }


    /**
     * Receives one of the three OUTPUT_ constants together with the dialog, after confirm is
     * pressed.
     */
    public interface OutputTypeListener {
        void onOutputTypeSelected(Dialog dialog, int type);
    }
}
