/*
 * Binds the realtime screen's header, connection icon, avatar, position, humidity and chart views,
 * and can show or hide an offline dialog. The dialog is built on first use and cached in
 * offlineDialog. In it, a tappable colored phrase or the back icon only dismisses it, while the
 * finish button ends the host activity. The lifecycle hooks inherited from BaseFragment are left
 * empty.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8611;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseDialog;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.view.LineChartView;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressLint("NonConstantResourceId")
public class Device8611RealtimeFragment extends BaseFragment {

    // UI
    @BindView(R.id.iv_8611_realtime_back)
    ImageView iv8611RealtimeBack;
    @BindView(R.id.tv_8611_realtime_title)
    TextView tv8611RealtimeTitle;
    @BindView(R.id.iv_8611_realtime_connect_state)
    ImageView iv8611RealtimeConnectState;
    @BindView(R.id.civ_8611_avatar)
    CircleImageView civ8611Avatar;
    @BindView(R.id.tv_dec_8611_position)
    TextView tvDec8611Position;
    @BindView(R.id.tv_8611_humidity)
    TextView tv8611Humidity;
    @BindView(R.id.lcv_8611_realtime)
    LineChartView lcv8611Realtime;
    /**
     * Built once by showOfflineDialog and reused by later calls.
     */
    private BaseDialog offlineDialog;

    public static Device8611RealtimeFragment newFragment() {
        return new Device8611RealtimeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_8611_realtime;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void setListener() {
    }

    @Override
    public void initView() {

    }

    @Override
    public void handleMessage(Message message) {

    }


    private void showOfflineDialog(boolean isShow) {
        // Views, span and click handlers are set up only on the first call; later calls just show
        // or dismiss.
        if (offlineDialog == null) {
            offlineDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_6223_device_offline)
                    .setCancelable(false)
                    .create();
            TextView tvContent = offlineDialog.findViewById(R.id.tv_6223_offline_msg);
            View btFinish = offlineDialog.findViewById(R.id.bt_6223_offline_finish);
            View ivBack = offlineDialog.findViewById(R.id.iv_6223_offline_back);
            ImageView imageView = offlineDialog.findViewById(R.id.iv_tip);
            // Swaps the dialog's tip image for the 8611 device icon.
            imageView.setImageResource(R.mipmap.ic_device_8611);

            //设置tvContent部分内容点击事件及变色
            String text = getString(R.string.pop_6013_offline_msg);
            String clickStr = getString(R.string.pop_6013_offline_msg_span);
            // clickStr must occur in text. indexOf gives -1 otherwise, and setSpan rejects a
            // negative start. Example: text "ABCxyzD" and clickStr "xyz" give startIndex 3 and
            // endIndex 6.
            int startIndex = text.indexOf(clickStr);
            int endIndex = startIndex + clickStr.length();
            SpannableString spannableString = new SpannableString(text);
            // Tapping the phrase only dismisses the dialog; it does not end the activity.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (offlineDialog != null) {
                        offlineDialog.dismiss();
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Colors just the spanned phrase; the rest keeps the TextView's own color.
                    ds.setColor(Color.parseColor("#007aff"));
                }
            }, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // ClickableSpan receives taps only when the TextView uses a link movement method.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            // Fully transparent, so tapping the phrase shows no highlight background.
            tvContent.setHighlightColor(Color.parseColor("#00000000"));
            tvContent.setText(spannableString);

            btFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Leaves the screen by finishing the host activity.
                    activity.finish();
                }
            });
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    offlineDialog.dismiss();
                }
            });
        }

        // Reusing the cached dialog means repeated calls toggle one instance, not a stack of
        // dialogs.
        if (isShow) {
            offlineDialog.show();
        } else {
            offlineDialog.dismiss();
        }
    }
}
