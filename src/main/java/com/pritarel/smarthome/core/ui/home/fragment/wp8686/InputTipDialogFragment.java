/*
 * Bottom-aligned dialog that shows one of three tip images, chosen by a device type passed through
 * newFragment's arguments and kept across recreation through saved state. The close icon and the
 * "no show" text both dismiss the dialog and report to a DismissListener, passing true only for
 * the "no show" text. The back key dismisses without calling the listener. onCreateView sets up
 * the window before inflating, onViewCreated binds the views, and onResume widens the window to
 * full width.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8686;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;


import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.utils.ScreenUtils;

public class InputTipDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener   {


    private ImageView ivInputType;
    private CardView cardView;
    private ImageView ivCancel;
    /**
     * Set only through the one-argument constructor. After the system recreates the fragment with
     * the no-argument constructor it is null, which is why each use checks it.
     */
    private DismissListener onDismissListener;
    private TextView mTvNoShow;
    /**
     * Values 0, 1 and 2 pick a tip image; any other value leaves the image view as the layout
     * defines it.
     */
    private int mDeviceType = 0;

    public InputTipDialogFragment() {
    }

    public InputTipDialogFragment(DismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }


    private void initDialog() {
        setCancelable(true);
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            window.setWindowAnimations(R.style.DialogBottomAnim);
            // Window features must be requested before content is added, so initDialog runs from
            // onCreateView before the layout is inflated.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            window.setGravity(Gravity.BOTTOM);
            // A transparent window background leaves only the card visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
            getDialog().setOnKeyListener(this);
        }
    }

    private void initViews(View view) {
        cardView = view.findViewById(R.id.cv_dialog_8686_input);
        mTvNoShow = view.findViewById(R.id.tv_dialog_8686_input_no_show);
        ivCancel = view.findViewById(R.id.iv_dialog_8686_input_cancel);
        ivInputType = view.findViewById(R.id.iv_dialog_8686_input_type);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int offset = getResources().getDimensionPixelOffset(R.dimen.dp_8);
        // Side margins are 8dp, and the bottom margin equals the navigation bar height when the
        // bar is shown, so the card sits above it.
        lp.setMargins(offset, 0, offset, ScreenUtils.isNavigationBarShown(getActivity()) ? ScreenUtils.getNavigationBarHeight(getActivity()) : 0);
        cardView.setLayoutParams(lp);
        mTvNoShow.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mTvNoShow.getPaint().setAntiAlias(true);//抗锯齿
        switch (mDeviceType){
            case 0: ivInputType.setImageResource(R.mipmap.ic_8686_tip_input_1); break;
            case 1: ivInputType.setImageResource(R.mipmap.ic_8686_tip_input_2); break;
            case 2: ivInputType.setImageResource(R.mipmap.ic_8686_tip_input_3); break;
        }

        ivCancel.setOnClickListener(v -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss(false);
            }
            dismiss();
        });
        mTvNoShow.setOnClickListener(v -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss(true);
            }
            dismiss();
        });
    }

    public static InputTipDialogFragment newFragment(int type,DismissListener dismissListener) {
        Bundle args = new Bundle();
        args.putInt("DEVICE_8686_DEVICE_TYPE", type);
        InputTipDialogFragment inputTipDialogFragment = new InputTipDialogFragment(dismissListener);
        inputTipDialogFragment.setArguments(args);
        return inputTipDialogFragment;
    }

    @Override
    public void dismiss() {
        // Skips dismissal when the parent manager is destroyed, and uses the state-loss variant so
        // dismissing after state is saved does not throw.
        if (!this.getParentFragmentManager().isDestroyed()) {
            this.dismissAllowingStateLoss();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh creation reads the type from the arguments; a recreation reads the value saved
        // in onSaveInstanceState, defaulting to 0.
        if (savedInstanceState == null) {
            mDeviceType = getArguments().getInt("DEVICE_8686_DEVICE_TYPE", 0);
        } else {
            mDeviceType = savedInstanceState.getInt("mDeviceType", 0);
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        initDialog();
        return inflater.inflate(R.layout.fragment_dialog_8686_input_tip, container, false);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back is consumed after dismissing; other keys return false so the dialog handles them.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                dismiss();
                break;

            default:
                return false;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // Full width and content height, applied only when the dialog and its window
                // exist.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt("mDeviceType", mDeviceType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Removes this fragment first so that showing an instance that is already added does
            // not fail. An exception from either step is printed and swallowed.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * noShow is true only when the "no show" text was tapped.
     */
    interface DismissListener {
        void onDismiss(boolean noShow);
    }
}
