/*
 * Shows a list of information notices, where each row binds one InformationListBean into a show
 * time, a cover picture and a title. A tap on a row goes to an OnItemClickListener. getLayoutId
 * and createViewHolder are this adapter's overrides for BaseRecyclerAdapter. createViewHolder
 * hands each new holder the listener the adapter holds at that moment, and the holder keeps that
 * reference. So setOnItemClickListener must be called before rows are created, or earlier holders
 * keep null or an older listener.
 */
package com.pritarel.smarthome.ui.info.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.QueryInformationBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.util.image.ImageLoader;
import com.pritarel.smarthome.view.ScaleImageView;

/**
 * 资讯通知适配器
 */
@SuppressWarnings("rawtypes")
public class InfoNoticeAdapter extends BaseRecyclerAdapter {

    /* #region 私有字段 - 成员变量 */

    private InfoNoticeAdapter.OnItemClickListener mOnItemClickListener;

    /* #endregion 私有字段 - 成员变量 */

    /**
     * ViewHolder——绑定ID
     */
    class ViewHolder extends BaseViewHolder<QueryInformationBean.InformationListBean> {
        /* #region id注解绑定 */
        @BindView(R.id.tv_info_notice_time)
        TextView tvInfoNoticeTime;
        @BindView(R.id.iv_info_notice_pic)
        ScaleImageView ivInfoNoticePic;
        @BindView(R.id.tv_info_notice_title)
        TextView tvInfoNoticeTitle;

        /* #endregion id注解绑定 */

        /* #region 成员变量 */

        View rootView;
        /**
         * Copied from the adapter when the holder is made, so a later setOnItemClickListener call
         * does not reach this holder.
         */
        InfoNoticeAdapter.OnItemClickListener listener;

        /* #endregion 成员变量 */

        ViewHolder(View view, InfoNoticeAdapter.OnItemClickListener onItemClickListener) {
            super(view);
            this.rootView = view;
            this.listener = onItemClickListener;
        }

        /* #region 私有方法 - 通知列表项点击 */

        private void notifyItemClick(int position, QueryInformationBean.InformationListBean data, View view) {
            // With a null listener the tap does nothing.
            if (listener != null) listener.onItemClick(view, position, data);
        }

        /* #endregion 私有方法 - 通知列表项点击 */

        /**
         * 绑定数据
         */
        @Override
        protected void bindData(final int position, final QueryInformationBean.InformationListBean data) {
            //图片配比
            ivInfoNoticePic.setInitSize(2, 1);

            //数据绑定
            tvInfoNoticeTime.setText(data.getShowTime().getZh());
            // If there is no cover image object, or its big-image URL is empty, the placeholder is
            // set directly instead of starting a load, so a recycled row does not keep the
            // previous notice's picture.
            if (data.getCoverImg() != null && !TextUtils.isEmpty(data.getCoverImg().getBig()))
                ImageLoader.loadImage(ivInfoNoticePic.getContext(), data.getCoverImg().getBig(), ivInfoNoticePic, R.mipmap.pic_placeholder, R.mipmap.pic_placeholder);
            else
                ivInfoNoticePic.setImageResource(R.mipmap.pic_placeholder);

            //标题
            tvInfoNoticeTitle.setText(data.getTitle());

            //列表项点击事件
            rootView.setOnClickListener(view -> notifyItemClick(position, data, view));
        }
    }

    /**
     * 创建ViewHolder
     */
    @Override
    protected BaseViewHolder createViewHolder(View view) {
        // Passes the listener as it is now; holders built before setOnItemClickListener runs keep
        // whatever was set then.
        return new ViewHolder(view, mOnItemClickListener);
    }

    /**
     * 设置列表的监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 获取布局ID
     */
    @Override
    protected int getLayoutId() {
        return R.layout.item_info_notice;
    }

    /**
     * 自定义点击监听
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, QueryInformationBean.InformationListBean data);
    }
}
