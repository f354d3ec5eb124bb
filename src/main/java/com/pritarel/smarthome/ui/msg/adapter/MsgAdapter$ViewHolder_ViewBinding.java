/*
 * Binds the seven view fields of a MsgAdapter.ViewHolder, covering the item image, the photo-frame
 * group, the title, the content, the time and the read-state icon, to views found by ID in the
 * item view. unbind sets them back to null. It is meant for one call per binding, since a second
 * call throws IllegalStateException.
 */
package com.pritarel.smarthome.ui.msg.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

/**
 * @desc 消息
 */
public class MsgAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MsgAdapter.ViewHolder target;

    @UiThread
    public MsgAdapter$ViewHolder_ViewBinding(MsgAdapter.ViewHolder target, View source) {
        this.target = target;
        
        target.ivMsgPic = Utils.findRequiredViewAsType(source, R.id.iv_msg_pic, "field 'ivMsgPic'", ImageView.class);
        // These two views, the frame container and the image inside it, are the ones bindData
        // switches to when a type "8215" item fails to load its frame.
        target.rlPhotoFramesPic = Utils.findRequiredViewAsType(source, R.id.rl_msg_photo_frames_pic, "field 'rlPhotoFramesPic'", RelativeLayout.class);
        target.ivPhotoFrames = Utils.findRequiredViewAsType(source, R.id.iv_msg_photo_frames, "field 'ivPhotoFrames'", ImageView.class);
        target.tvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tvMsgTitle'", TextView.class);
        target.tvMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'tvMsgContent'", TextView.class);
        target.tvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
        target.ivMsgState = Utils.findRequiredViewAsType(source, R.id.iv_msg_state, "field 'ivMsgState'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgAdapter.ViewHolder target = this.target;
        // Checked before anything is cleared, so a repeated unbind fails without touching the
        // holder's fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivMsgPic = null;
        target.rlPhotoFramesPic = null;
        target.ivPhotoFrames = null;
        target.tvMsgTitle = null;
        target.tvMsgContent = null;
        target.tvMsgTime = null;
        target.ivMsgState = null;
    }
}
