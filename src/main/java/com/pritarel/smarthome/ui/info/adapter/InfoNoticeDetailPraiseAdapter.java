/*
 * Shows the avatars of users who praised an information notice, one PraiseListBean per row. Each
 * row loads the big head image or falls back to a default avatar. The adapter supplies the row
 * layout and holder type to BaseRecyclerAdapter, and passes its current OnPraiseItemClickListener
 * to each holder when the holder is created.
 */
package com.pritarel.smarthome.ui.info.adapter;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.QueryInformationDetailBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.util.image.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 资讯通知详情点赞适配器
 */
@SuppressWarnings("rawtypes")
public class InfoNoticeDetailPraiseAdapter extends BaseRecyclerAdapter {

    /* #region 私有字段 - 成员变量 */

    private OnPraiseItemClickListener mOnItemClickListener;

    /* #endregion 私有字段 - 成员变量 */

    /**
     * ViewHolder——绑定ID
     */
    class ViewHolder extends BaseViewHolder<QueryInformationDetailBean.PraiseListBean> {

        /* #region id注解绑定 */

        @BindView(R.id.civ_praise_header_img)
        CircleImageView civPraiseHeaderImg;

        /* #endregion */

        /* #region 成员变量 */

        View rootView;
        /**
         * Copied from the adapter at construction, so changing the adapter's listener later does
         * not update existing holders.
         */
        OnPraiseItemClickListener listener;

        /* #endregion 成员变量 */

        ViewHolder(View view, OnPraiseItemClickListener onItemClickListener) {
            super(view);
            this.rootView = view;
            this.listener = onItemClickListener;
        }

        /**
         * 绑定数据
         */
        @Override
        protected void bindData(final int position, final QueryInformationDetailBean.PraiseListBean data) {
            // Uses the big image size, where the comment adapter uses medium. A null head image or
            // an empty URL sets the default avatar directly, so a recycled row does not keep
            // showing the previous user.
            if (data.getHeadImg() != null && !TextUtils.isEmpty(data.getHeadImg().getBig()))
                ImageLoader.loadImage(civPraiseHeaderImg.getContext(), data.getHeadImg().getBig(), civPraiseHeaderImg, R.mipmap.pic_personal, R.mipmap.pic_personal);
            else
                civPraiseHeaderImg.setImageResource(R.mipmap.pic_personal);
        }
    }

    /**
     * 创建ViewHolder
     */
    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view, mOnItemClickListener);
    }

    /**
     * 设置列表的监听
     */
    public void setOnItemClickListener(OnPraiseItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 获取布局ID
     */
    @Override
    protected int getLayoutId() {
        return R.layout.item_info_notice_detail_praise;
    }

    /**
     * 自定义点击监听
     */
    public interface OnPraiseItemClickListener {
        void onItemClick(View view, int position, QueryInformationDetailBean.PraiseListBean data);
    }
}
