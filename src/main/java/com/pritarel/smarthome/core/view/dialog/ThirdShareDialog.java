/*
 * Shows a bottom share sheet with five share targets and a cancel entry, on the shared
 * BaseDialogFragment builder. Every entry uses the same onClick, which calls the listener method
 * for the matching target and then always dismisses. Cancel, or a click made with no listener set,
 * only closes the sheet.
 */
package com.pritarel.smarthome.core.view.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseDialogFragment;
import com.pritarel.smarthome.core.commons.utils.ScreenUtils;

public class ThirdShareDialog {

    public static final class ThirdShareBuilder
            extends BaseDialogFragment.Builder<ThirdShareBuilder>
            implements View.OnClickListener {

        private View wechatFriendView;
        private View timelineView;
        private View qqFriendView;
        private View qzoneView;
        private View sinaView;
        private View cancelView;

        private ThirdShareListener listener;

        public ThirdShareBuilder(BaseActivity activity) {
            super(activity);

            setContentView(R.layout.dialog_third_share_layout);
            setGravity(Gravity.BOTTOM);
            setAnimStyle(BaseDialog.AnimStyle.BOTTOM);
            // The width is the full screen width from ScreenUtils, and the height wraps the row of
            // share targets.
            setWidth(ScreenUtils.getScreenWidth(activity));
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

            wechatFriendView = findViewById(R.id.bottom_share_wx_friend);
            timelineView = findViewById(R.id.bottom_share_we_chat_timeline);
            qqFriendView = findViewById(R.id.bottom_share_qq_friend);
            qzoneView = findViewById(R.id.bottom_share_qzone);
            sinaView = findViewById(R.id.bottom_share_sina);
            cancelView = findViewById(R.id.share_cancel);
            wechatFriendView.setOnClickListener(this);
            timelineView.setOnClickListener(this);
            qqFriendView.setOnClickListener(this);
            qzoneView.setOnClickListener(this);
            sinaView.setOnClickListener(this);
            cancelView.setOnClickListener(this);
        }

        public ThirdShareBuilder setListener(ThirdShareListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Targets are matched by view identity against the fields bound in the constructor. The
         * cancel view matches no branch, so it produces no callback.
         */
        @Override
        public void onClick(View v) {
            ThirdShareListener listener = this.listener;
            if (listener != null) {
                if (v == wechatFriendView) {
                    listener.onWechatFriendClick();
                } else if (v == timelineView) {
                    listener.onTimelineClick();
                } else if (v == qqFriendView) {
                    listener.onQqFriendClick();
                } else if (v == qzoneView) {
                    listener.onQzoneClick();
                } else if (v == sinaView) {
                    listener.onSinaClick();
                }
            }
            // Runs for every click, whether or not a listener is set. The listener therefore
            // always runs before the sheet closes.
            dismiss();
        }
    }

    /**
     * One method for each share target. Cancel has no method, so a listener cannot distinguish
     * cancelling from the sheet simply closing.
     */
    public interface ThirdShareListener {

        void onWechatFriendClick();

        void onTimelineClick();

        void onQqFriendClick();

        void onQzoneClick();

        void onSinaClick();
    }
}
