/*
 * Lists messages from MsgBean.MsgListBean items, with rows inflated from item_msg and bound by the
 * inner ViewHolder. bindData shows the device image or a photo frame, the title, content, time and
 * read state, and attaches a click handler. The handler reports clicks to the OnItemClickListener
 * set on the adapter. The listener is read when a click happens, so it can be set before or after
 * rows are bound.
 */
package com.pritarel.smarthome.ui.msg.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.MsgBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.lib.util.ImageLoader;
import com.pritarel.smarthome.lib.util.SpUtils;

public class MsgAdapter extends BaseRecyclerAdapter {

    private OnItemClickListener mOnItemClickListener;


    @Override
    protected int getLayoutId() {
        return R.layout.item_msg;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view ,int position ,MsgBean.MsgListBean bean);
    }


    /**
     * An inner class, so every holder reads the adapter's current mOnItemClickListener.
     */
    class ViewHolder extends BaseViewHolder<MsgBean.MsgListBean> {

        @BindView(R.id.iv_msg_pic)
        ImageView ivMsgPic;
        @BindView(R.id.rl_msg_photo_frames_pic)
        RelativeLayout rlPhotoFramesPic;
        @BindView(R.id.iv_msg_photo_frames)
        ImageView ivPhotoFrames;
        @BindView(R.id.tv_msg_title)
        TextView tvMsgTitle;
        @BindView(R.id.tv_msg_content)
        TextView tvMsgContent;
        @BindView(R.id.tv_msg_time)
        TextView tvMsgTime;
        @BindView(R.id.iv_msg_state)
        ImageView ivMsgState;

        View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
        }

        @Override
        protected void bindData(int position, MsgBean.MsgListBean data) {

            MsgBean.MsgListBean.EquipmenBean equipmenBean = data.getEquipmen();
            if (equipmenBean != null) {
                rlPhotoFramesPic.setVisibility(View.GONE);
                ivMsgPic.setVisibility(View.VISIBLE);
                if ("8215".equals(equipmenBean.getType())) {//特殊处理电子相框
                    // The preference key, the device id and the medium image URL, or null when
                    // there is no image, are passed to SpUtils.loadPhotoFrame along with both
                    // image views.
                    boolean success = SpUtils.loadPhotoFrame(ivMsgPic.getContext(),
                            "Device8215RealtimeFragment.device_8215photo_frame",
                            equipmenBean.getId(), equipmenBean.getImg() != null ? equipmenBean.getImg().getMedium() : null, ivMsgPic, ivPhotoFrames);

                    // A false result switches to the frame container and hides the plain image.
                    if (!success) {
                        rlPhotoFramesPic.setVisibility(View.VISIBLE);
                        ivMsgPic.setVisibility(View.GONE);
                    }
                } else {
                    if (equipmenBean.getImg() != null) {
                        String msgPic = equipmenBean.getImg().getMedium();
                        // An empty or null medium URL skips loading entirely, leaving the image
                        // view unchanged.
                        if (!TextUtils.isEmpty(msgPic)) {
                            ImageLoader.loadImage(ivMsgPic.getContext(), msgPic, ivMsgPic, R.mipmap.pic_placeholder, R.mipmap.pic_placeholder);
                        }
                    }
                }

                tvMsgTitle.setText(equipmenBean.getTypeName());
            }

            tvMsgContent.setText(data.getContent());
            tvMsgTime.setText(data.getShowTime());
            // Only a read value of exactly "0" shows the unread icon; any other value, including
            // null, shows the read icon.
            ivMsgState.setImageDrawable(ContextCompat.getDrawable(rootView.getContext(),
                    "0".equals(data.getRead()) ? R.mipmap.ic_msg_no_read : R.mipmap.ic_msg_read));

            // The lambda captures the position and data from this bind, so a click reports the row
            // as it was last bound.
            rootView.setOnClickListener(v -> dispatchItemClick(position, data, v));
        }

        private void dispatchItemClick(int position, MsgBean.MsgListBean data, View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, position, data);
            }
        }
    }
}
