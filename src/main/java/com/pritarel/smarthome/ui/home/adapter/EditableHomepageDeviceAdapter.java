/*
 * Adapter for homepage device cards with a multi-select edit mode. onBindViewHolder runs the base
 * binding and then initCheckStatus, which wires the row's clicks and shows or hides its check mark
 * according to mShowCheckView. A long press enters edit mode. showEditableView then flips that
 * flag, notifies the OnEditListener, slides a top count bar and a bottom action bar into the
 * Activity's decor view, clears the selection and selects the pressed row. Selection is stored by
 * adapter position in a SparseBooleanArray and read back through getSelectData and
 * getUnSelectData. The action buttons only notify the listener. Plain item clicks reach
 * OnItemClickListener only outside edit mode.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.QueryEquipmentListBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.library.utils.ChartAxisUtils;
import com.pritarel.smarthome.library.utils.ImageLoader;
import com.pritarel.smarthome.library.utils.ScreenUtils;
import com.pritarel.smarthome.library.utils.SpUtils;
import com.pritarel.smarthome.viewmodel.wp6003.Activity6003ViewModel;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Items come from the base adapter's getData(). Every selection key here is a position in that
 * list, so a stored selection matches the same items only while the list order stays the same.
 */
public class EditableHomepageDeviceAdapter extends BaseRecyclerAdapter<QueryEquipmentListBean.EquipmentListBean, BaseRecyclerAdapter.BaseViewHolder<QueryEquipmentListBean.EquipmentListBean>> {
    //保存选中的部分
    private SparseBooleanArray mSaveSelectViewsArray = new SparseBooleanArray();
    //长按 显示CheckView
    private boolean mShowCheckView = false;
    /**
     * Each ViewHolder receives this listener when it is created and keeps that reference for its
     * light buttons. Setting it after rows exist changes only later holders and the item clicks,
     * because item clicks read this field at click time.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * The edit bars are built only when this context is an Activity.
     */
    private Context mContext;

    /**
     * Both bars are created lazily on the first hideOrShowEditLayout call and then reused. They
     * stay attached to the decor view and are hidden by translation, not removal.
     */
    private View mSelectTopView;
    private View mSelectBottomView;

    /**
     * These and the bottom-bar views below stay null until the bars are first built;
     * setSelectViewEnabled dereferences them.
     */
    private TextView mTopTvSelectCount;
    private TextView mTopTvSelectComplete;

    private TextView mBottomTvMove;
    private TextView mBottomTvRename;
    private TextView mBottomTvDelete;

    private ImageView mBottomIvMove;
    private ImageView mBottomIvRename;
    private ImageView mBottomIvDelete;
    private ImageView mBottomIvShared;

    private View mBottomLinearMove;
    private View mBottomLinearRename;
    private View mBottomLinearDelete;
    private View mBottomLinearShared;

    /**
     * Every call site checks this for null, so edit callbacks are optional.
     */
    private OnEditListener<QueryEquipmentListBean.EquipmentListBean> onEditListener;

    public EditableHomepageDeviceAdapter(Context context) {

        this.mContext = context;
    }

    /**
     * 开关单项CheckView 状态
     *
     * @param v
     * @param holder
     * @param position
     */
    private void changeCheckViewStatus(View v, ViewHolder holder, int position) {
        // Outside edit mode a tap on the check view changes nothing.
        if (!mShowCheckView) return;
        // A position with no entry reads as false, so the first tap stores true. Tapping position
        // 2 twice stores true and then false; the false entry stays in the array and counts as
        // unselected.
        boolean isChecked = !mSaveSelectViewsArray.get(position, false);
        mSaveSelectViewsArray.put(position, isChecked);
        holder.deviceSelectCheckView.setChecked(isChecked);
        // The listener gets the item at the current position. After it, the bar state is
        // recomputed by rescanning the whole selection, not from a running counter.
        if (onEditListener != null) {
            onEditListener.onItemSelectChanged(v, getData().get(position), position, isChecked);
        }
        //根据选中数量改变选择按钮状态
        setSelectViewEnabled(getSelectData().size());

    }

    /**
     * check 单项点击事件
     *
     * @param holder
     * @param position
     * @param v
     */
    private void onCheckViewClick(ViewHolder holder, int position, View v) {
        changeCheckViewStatus(v, holder, position);
    }

    /**
     * Returning true consumes the long press, so no click follows it. This happens even when
     * longClickItem does nothing because edit mode is already on.
     */
    private boolean onItemLongClick(ViewHolder holder, int position, View v) {
        longClickItem(holder, position);
        return true;
    }

    /**
     * Long pressing the mask layer behaves the same as long pressing the row, so offline-masked
     * rows can still start edit mode.
     */
    private boolean onMaskLayerLongClick(ViewHolder holder, int position, View v) {
        longClickItem(holder, position);
        return true;
    }

    /**
     * Clicking the mask layer reports the same onItemClick as clicking the row itself.
     */
    private void onMaskLayerClick(int position, QueryEquipmentListBean.EquipmentListBean info, View v) {
        //编辑状态不处理item 点击
        if (mShowCheckView) return;
        if (mOnItemClickListener != null)
            mOnItemClickListener.onItemClick(v, position, info);
    }

    private void onItemClick(int position, QueryEquipmentListBean.EquipmentListBean info, View v) {
        //编辑状态不处理item 点击
        if (mShowCheckView) return;
        if (mOnItemClickListener != null)
            mOnItemClickListener.onItemClick(v, position, info);
    }

    /**
     * The order matters. showEditableView clears the selection and sets mShowCheckView, so the
     * toggle must come after it, or it would be wiped or ignored. If edit mode is already on, this
     * returns false and changes nothing.
     */
    private boolean longClickItem(ViewHolder holder, int position) {
        if (!mShowCheckView) {
            showEditableView(true);
            changeCheckViewStatus(holder.deviceSelectCheckView, holder, position);
            return true;
        }
        return false;
    }


    /**
     * Scans positions 0 to size-1, so results come back in list order and keys past the list end
     * are ignored. For example, with {0, 3} selected and a list of size 3, only item 0 is
     * returned.
     */
    public List<QueryEquipmentListBean.EquipmentListBean> getSelectData() {
        List<QueryEquipmentListBean.EquipmentListBean> selectPositions = new ArrayList<>();
        if (getData() == null || getData().size() == 0)
            return selectPositions;
        for (int i = 0; i < getData().size(); i++) {
            if (mSaveSelectViewsArray.get(i, false)) {
                selectPositions.add(getData().get(i));
            }
        }
        return selectPositions;
    }

    /**
     * Returns the complement of getSelectData within the current list; together the two split the
     * list with no overlap.
     */
    public List<QueryEquipmentListBean.EquipmentListBean> getUnSelectData() {
        List<QueryEquipmentListBean.EquipmentListBean> unSelectPositions = new ArrayList<>();
        if (getData() == null || getData().size() == 0)
            return unSelectPositions;
        for (int i = 0; i < getData().size(); i++) {
            if (!mSaveSelectViewsArray.get(i, false)) {
                unSelectPositions.add(getData().get(i));
            }
        }
        return unSelectPositions;
    }

    /**
     * 显示/ 隐藏 选择按钮状态
     * 0 为不可用 ， > 0 即可用，重命名仅在选中 1 项时可用
     *
     * @param size
     */
    private void setSelectViewEnabled(int size) {
        // A size of 0 disables all four actions. A size of 1 enables them all. A size of 2 or more
        // disables only rename. Only the icons and their containers change state; the bottom text
        // views are not touched.
        boolean isEnabled = size > 0;
        boolean isSingleEnabled = size == 1;
        mTopTvSelectCount.setText(mContext.getString(R.string.select_item_count, String.valueOf(size)));
        mBottomIvRename.setEnabled(isSingleEnabled);
        mBottomLinearRename.setEnabled(isSingleEnabled);

        mBottomIvMove.setEnabled(isEnabled);
        mBottomLinearMove.setEnabled(isEnabled);

        mBottomIvDelete.setEnabled(isEnabled);
        mBottomLinearDelete.setEnabled(isEnabled);

        mBottomIvShared.setEnabled(isEnabled);
        mBottomLinearShared.setEnabled(isEnabled);

    }

    /**
     * false 为隐藏  true 为显示
     *
     * @param isShow
     */
    public void showEditableView(boolean isShow) {
        // The method acts only on a real change. Calling it again with the same value does not
        // notify, animate or clear the selection again.
        if (mShowCheckView != isShow) {
            mShowCheckView = isShow;
            if (onEditListener != null) {
                // The listener hears about the new state before the bars move and before the
                // selection is cleared.
                onEditListener.onEditStateChanged(isShow);
            }
            hideOrShowEditLayout(isShow);
            // The selection is cleared both when entering and when leaving edit mode, so a new
            // session starts empty.
            clearAllSelect();
        }
    }

    /**
     * 清空所有已选中数据
     */
    public void clearAllSelect() {
        // After clearing, the count shows 0 and the buttons are disabled. notifyDataSetChanged
        // then rebinds every row, so each check mark re-reads the now empty array.
        mSaveSelectViewsArray.clear();
        //清除所有选中的元素后 删除按钮选择不可用
        setSelectViewEnabled(0);
        notifyDataSetChanged();
    }


    public boolean isEditableState() {
        return mShowCheckView;
    }


    private void onRenameClick(View v) {
        if (onEditListener != null) {
            onEditListener.onRename();
        }
    }


    private void onDeleteClick(View v) {
        if (onEditListener != null) {
            onEditListener.onDelete();
        }
    }

    private void onMoveClick(View v) {
        if (onEditListener != null) {
            onEditListener.onMove();
        }
    }

    private void onShareClick(View v) {
        if (onEditListener != null) {
            onEditListener.onShare();
        }
    }

    private void hideOrShowEditLayout(boolean isShow) {
        // Without an Activity no bars are added and nothing animates.
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView();
            int topLayoutMarginTop = (int) mContext.getResources().getDimension(R.dimen.dp_55);
            // For example, if dp_55 resolves to 150 px and the status bar is 60 px, the top bar is
            // 210 px. With a 126 px navigation bar the bottom bar is 336 px; without one it is
            // also 210 px.
            int topViewHeight = topLayoutMarginTop + ScreenUtils.getStatusBarHeight(mContext);
            int bottomViewHeight;
            if (ScreenUtils.hasNavigationBar(activity)) {
                bottomViewHeight = topViewHeight + ScreenUtils.getNavigationBarHeight(mContext);
            } else {
                bottomViewHeight = topViewHeight;
            }
            //添加 上部分选择布局
            if (mSelectTopView == null) {
                mSelectTopView = LayoutInflater.from(mContext).inflate(R.layout.home_page_top_selects_layout, contentView, false);
                mTopTvSelectCount = mSelectTopView.findViewById(R.id.tvSelectDeviceCount);
                mTopTvSelectComplete = mSelectTopView.findViewById(R.id.tvSelectComplete);
                // The width is read from the decor view once, at creation, and the bar keeps it
                // afterwards.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(contentView.getWidth(), topViewHeight, Gravity.TOP);
                // The top padding places the bar's content below the status bar, while its
                // background still spans it.
                mSelectTopView.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
                mSelectTopView.setLayoutParams(layoutParams);
                //阻止滑动事件分发给Recycler view
                mSelectTopView.setOnTouchListener((v, event) -> true);
                mTopTvSelectComplete.setOnClickListener(this::onSelectCompleteClick);
                // The bar starts shifted up by its full height, fully off screen, so the first
                // show slides it in.
                mSelectTopView.setTranslationY(-topViewHeight);
                contentView.addView(mSelectTopView);
            }
            //添加底部 选择布局
            if (mSelectBottomView == null) {
                mSelectBottomView = LayoutInflater.from(mContext).inflate(R.layout.home_page_bottom_selects_layout, contentView, false);
                mBottomTvMove = mSelectBottomView.findViewById(R.id.tv_move);
                mBottomTvRename = mSelectBottomView.findViewById(R.id.tv_rename);
                mBottomTvDelete = mSelectBottomView.findViewById(R.id.tv_delete);
                mBottomIvMove = mSelectBottomView.findViewById(R.id.iv_move);
                mBottomIvRename = mSelectBottomView.findViewById(R.id.iv_rename);
                mBottomIvDelete = mSelectBottomView.findViewById(R.id.iv_delete);
                mBottomIvShared = mSelectBottomView.findViewById(R.id.iv_shared);
                mBottomLinearMove = mSelectBottomView.findViewById(R.id.ll_move);
                mBottomLinearRename = mSelectBottomView.findViewById(R.id.ll_rename);
                mBottomLinearDelete = mSelectBottomView.findViewById(R.id.ll_delete);
                mBottomLinearShared = mSelectBottomView.findViewById(R.id.ll_shared);
                // The bottom bar includes the navigation bar height when one is present, so its
                // content can sit above the navigation bar.
                FrameLayout.LayoutParams buttonLayoutParams = new FrameLayout.LayoutParams(contentView.getWidth(), bottomViewHeight, Gravity.BOTTOM);
                mSelectBottomView.setLayoutParams(buttonLayoutParams);
                //阻止滑动事件分发给Recycler view
                mSelectBottomView.setOnTouchListener((v, event) -> true);
                mBottomLinearRename.setOnClickListener(this::onRenameClick);
                mBottomLinearDelete.setOnClickListener(this::onDeleteClick);
                mBottomLinearMove.setOnClickListener(this::onMoveClick);
                mBottomLinearShared.setOnClickListener(this::onShareClick);
                // The bar starts shifted down by its full height, off the bottom edge.
                mSelectBottomView.setTranslationY(bottomViewHeight);
                contentView.addView(mSelectBottomView);
            }
            // On every show or hide, the count resets to 0 and all actions are disabled.
            setSelectViewEnabled(0);
            if (isShow) {
                // Both bars slide to their resting place in 200 ms. Hiding slides them back to the
                // off-screen offsets computed in this call.
                ViewCompat.animate(mSelectTopView).translationY(0).setDuration(200).start();
                ViewCompat.animate(mSelectBottomView).translationY(0).setDuration(200).start();
            } else {
                ViewCompat.animate(mSelectTopView).translationY(-topViewHeight).setDuration(200).start();
                ViewCompat.animate(mSelectBottomView).translationY(bottomViewHeight).setDuration(200).start();
            }
        }

    }

    /**
     * 根据是否是选择状态  隐藏或者显示编辑布局数据
     *
     * @param holder
     * @param position
     * @param show
     */
    private void hideOrShowItemViews(ViewHolder holder, int position, boolean show) {
        // Same condition bindData uses to show the light controls: a non-empty large picture, type
        // "8215", a non-empty gateway MAC, and status not "3". In edit mode those controls are
        // hidden; outside it they are shown again.
        QueryEquipmentListBean.EquipmentListBean info;
        // Only the light-control part depends on the data. The check mark below is updated even
        // when getData() is null.
        if (getData() != null) {
            info = getData().get(position);
            if ("8215".equals(info.getType())) {
                //8215 设备
                if (info.getPic() != null && !TextUtils.isEmpty(info.getPic().getBig())
                        && !TextUtils.isEmpty(info.getGatewayMac()) && !"3".equals(info.getStatus())) {
                    if (show) {
                        holder.llHomepageDeviceLight.setVisibility(View.GONE);
                    } else {
                        holder.llHomepageDeviceLight.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // The check mark is shown only in edit mode.
        if (show) {
            holder.deviceSelectCheckView.setVisibility(View.VISIBLE);
        } else {
            holder.deviceSelectCheckView.setVisibility(View.GONE);
        }
        // The checked state is read again from the array because recycled holders can still show
        // the check state of the row they held before.
        boolean isChecked = mSaveSelectViewsArray.get(position, false);
        holder.deviceSelectCheckView.setChecked(isChecked);
    }


    /**
     * All uses check for null, so passing null turns the edit callbacks off.
     */
    public void setOnEditListener(OnEditListener listener) {
        this.onEditListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }





    /**
     * initView check
     *
     * @param holder
     * @param position
     */
    private void initCheckStatus(ViewHolder holder, int position) {
        // The lambdas capture this bind's position and item, so a click reports the position the
        // row was last bound at. Each rebind replaces these listeners.
        QueryEquipmentListBean.EquipmentListBean info = getData().get(position);
        holder.rootView.setOnClickListener
                (v -> onItemClick(position, info, v));
        holder.flHomepageDeviceMaskLayer.setOnClickListener
                (v -> onMaskLayerClick(position, info, v));
        holder.rootView.setOnLongClickListener
                ((v) -> onItemLongClick(holder, position, v));
        holder.flHomepageDeviceMaskLayer.setOnLongClickListener
                ((v) -> onMaskLayerLongClick(holder, position, v));
        holder.deviceSelectCheckView.setOnClickListener(v -> {
            onCheckViewClick(holder, position, v);

        });
        // The current edit state is applied on every bind, so rows scrolled into view during edit
        // mode show their check marks.
        hideOrShowItemViews(holder, position, mShowCheckView);
    }


    @Override
    protected BaseViewHolder createViewHolder(View view) {
        // Passes the click listener set at this moment; see mOnItemClickListener.
        return new ViewHolder(view,mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The base binding runs first and edit-mode state is applied after it. In edit mode,
        // hideOrShowItemViews can therefore hide light controls the base binding made visible.
        super.onBindViewHolder(holder, position);
        ViewHolder viewHolder = (ViewHolder) holder;
        initCheckStatus(viewHolder, position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_multi_selection_homepage_device;
    }


    /**
     * Treats null and an empty list alike. bindData uses it before reading the first element of a
     * value list.
     */
    public static <T> boolean isEmpty(List<T> data) {
        return data == null || data.size() == 0;
    }


    private void onSelectCompleteClick(View v) {
        if (onEditListener != null) {
            onEditListener.onSelectComplete();
        }
    }


    /**
     * onDelete, onRename, onMove and onShare carry no data, so the receiver must read the
     * selection through getSelectData or getUnSelectData.
     */
    public interface OnEditListener<K> {
        void onSelectComplete();

        /**
         * Called once for each toggle, with the new checked state.
         */
        void onItemSelectChanged(View v, K info, int position, boolean isChecked);

        /**
         * Called only when the edit state actually changes.
         */
        void onEditStateChanged(boolean isEditable);

        void onDelete();

        void onRename();

        void onMove();

        void onShare();

    }

    /**
     * Only onItemClick comes from the adapter, and only outside edit mode. The two light callbacks
     * come from the ViewHolder's on and off buttons.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, QueryEquipmentListBean.EquipmentListBean equipmentListBean);

        void onLightOnClick(View view, int position, QueryEquipmentListBean.EquipmentListBean equipmentListBean);

        void onLightOffClick(View view, int position, QueryEquipmentListBean.EquipmentListBean equipmentListBean);
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder<QueryEquipmentListBean.EquipmentListBean> {
        @BindView(R.id.iv_homepage_device_pic)
        ImageView ivHomepageDevicePic;//设备的图片
        @BindView(R.id.ll_homepage_device_light)
        RelativeLayout llHomepageDeviceLight;
        @BindView(R.id.tv_homepage_device_light_on)
        TextView tvHomepageDeviceLightOn;
        @BindView(R.id.iv_homepage_device_light)
        ImageView ivPhotoLightStatue;
        @BindView(R.id.tv_homepage_device_light_off)
        TextView tvHomepageDeviceLightOff;
        @BindView(R.id.tv_homepage_device_name)
        TextView tvHomepageDeviceName;//设备名称
        @BindView(R.id.tv_homepage_device_info)
        TextView tvHomepageDeviceInfo;//设备详情

        @BindView(R.id.rl_photo_frames_pic)
        RelativeLayout rlPhotoFramesPic;//相框布局
        @BindView(R.id.iv_photo_frames)
        ImageView ivPhotoFrames;//相框的图片

        @BindView(R.id.tv_homepage_device_info_room)
        TextView tvHomepageDeviceInfoRoom;//设备房间
        @BindView(R.id.fl_homepage_device_mask_layer)
        FrameLayout flHomepageDeviceMaskLayer;
        @BindView(R.id.device_select_check_view)
        CheckedTextView deviceSelectCheckView;//选中

        /**
         * The inflated item view. Clicks and long clicks for the whole row are attached here by
         * initCheckStatus.
         */
        View rootView;
        OnItemClickListener clickListener;

        /**
         * Using English symbols keeps '.' as the decimal separator on every device locale. "0.0"
         * always gives one decimal place; for example 23.46 becomes "23.5" and 5 becomes "5.0".
         */
        private DecimalFormat decimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
        ViewHolder(View rootView,OnItemClickListener clickListener) {
            super(rootView);
            this.rootView=rootView;
            this.clickListener=clickListener;

        }

        /**
         * Forwards to the listener this holder was created with; it does nothing if that listener
         * is null.
         */
        private void onLightOffClick(int position, QueryEquipmentListBean.EquipmentListBean info, View v) {
            if (clickListener != null)
                clickListener.onLightOffClick(v, position, info);
        }


        private void onLightOnClick(int position, QueryEquipmentListBean.EquipmentListBean info, View v) {
            if (clickListener != null)
                clickListener.onLightOnClick(v, position, info);
        }


        @Override
        protected void bindData(int position, QueryEquipmentListBean.EquipmentListBean info) {

            // A null item returns before anything is reset, so the row keeps whatever it showed
            // before.
            if (info == null) return;
            // Any exception, for example a non-numeric level or value or a null type or value, is
            // printed. The row is left with only the steps done before the failure.
            try {
                Context context = rootView.getContext();

                // Visibility is reset first because the holder may be recycled from a row that
                // showed lights or a framed photo.
                llHomepageDeviceLight.setVisibility(View.GONE);
                rlPhotoFramesPic.setVisibility(View.GONE);
                ivHomepageDevicePic.setVisibility(View.VISIBLE);
                if (info.getPic() != null) {
                    if (!TextUtils.isEmpty(info.getPic().getBig())) {
                        if ("8215".equals(info.getType())) {
                            //有网关且状态不为 3 时显示灯光开关
                            if (!TextUtils.isEmpty(info.getGatewayMac()) && !"3".equals(info.getStatus())) {
                                llHomepageDeviceLight.setVisibility(View.VISIBLE);
                                String level = info.getLevel();
                                // A level above 0 shows the "on" icon. An empty level or a level
                                // of 0 or less shows the "off" icon.
                                if (!TextUtils.isEmpty(level) && Integer.parseInt(level) > 0) {
                                    ivPhotoLightStatue.setImageResource(R.mipmap.trun_on_small);
                                } else {
                                    ivPhotoLightStatue.setImageResource(R.mipmap.trun_off_small);
                                }
                                // The light buttons get listeners only on this path, where the
                                // controls are visible.
                                tvHomepageDeviceLightOn.setOnClickListener((v) -> onLightOnClick(position, info, v));
                                tvHomepageDeviceLightOff.setOnClickListener(v -> onLightOffClick(position, info, v));
                            }
                            // When SpUtils.loadDevicePic returns false, the frame layout takes the
                            // place of the plain picture.
                            if (!SpUtils.loadDevicePic(ivHomepageDevicePic.getContext(),
                                    "Device8215RealtimeFragment.device_8215photo_frame", info.getId(),
                                    info.getPic().getSmall(), ivHomepageDevicePic,
                                    ivPhotoFrames)) {
                                //这里去展示有相框的图片
                                rlPhotoFramesPic.setVisibility(View.VISIBLE);
                                ivHomepageDevicePic.setVisibility(View.GONE);
                            }


                        } else {
                            // Types other than 8215 load the plain picture from the big picture
                            // URL, using the same placeholder resource for both image arguments.
                            Context iconContext = ivHomepageDevicePic.getContext();
                            ImageLoader.loadImage(iconContext, info.getPic().getBig(), ivHomepageDevicePic, R.mipmap.pic_placeholder_square, R.mipmap.pic_placeholder_square);

                        }

                    }
                }
                tvHomepageDeviceName.setText(info.getName());
                // The room text is set here so the " | " separator further down can be appended
                // after it.
                tvHomepageDeviceInfoRoom.setText(info.getRoomName());
                StringBuilder stringBuilder = new StringBuilder();
                String value;
                float fahrenheitFloat;
                // The type picks how the reading is built. Types not listed leave the reading
                // empty.
                switch (info.getType()) {
                    case "6150":
                        // The raw value is shown as-is with the ppm unit, with no number
                        // formatting.
                        value = info.getValue();
                        stringBuilder.append(value.concat(context.getString(R.string.unit_ppm)));
                        break;
                    case "8215":
                        // An empty humidity or temperature falls back to "0.0". For example,
                        // humidity "45.678" and an empty temperature give "45.7" plus the humidity
                        // unit, a space, then "0.0" plus the temperature unit.
                        String humidityStr = TextUtils.isEmpty(info.getHumidity()) ? "0.0" : info.getHumidity();
                        String temperatureStr = TextUtils.isEmpty(info.getTemperature()) ? "0.0" : info.getTemperature();
                        stringBuilder.append(decimalFormat.format(new BigDecimal(humidityStr)).concat(tvHomepageDeviceName.getContext().getString(R.string.unit_humidity))
                                .concat(" ").concat(decimalFormat.format(new BigDecimal(temperatureStr))).concat(tvHomepageDeviceName.getContext().getString(R.string.unit_temperature)));
                        break;
                    case "6003":
                        // When getTempUnit returns true, the value is formatted with the
                        // temperature unit. Otherwise it is passed through celsiusToFahrenheit and
                        // shown with the Fahrenheit unit.
                        boolean isC = Activity6003ViewModel.getTempUnit(context, info.getMac());
                        if (isC) {
                            stringBuilder.append(decimalFormat.format(new BigDecimal(info.getValue())).concat(tvHomepageDeviceName.getContext().getString(R.string.unit_temperature)));
                        } else {
                            fahrenheitFloat = ChartAxisUtils.celsiusToFahrenheit(Float.parseFloat(info.getValue()));
                            stringBuilder.append(decimalFormat.format(BigDecimal.valueOf(fahrenheitFloat)).concat(tvHomepageDeviceName.getContext().getString(R.string.unit_fahrenheit)));
                        }
                        break;
                    case "6810":
                        stringBuilder.append(info.getValue().concat(tvHomepageDeviceName.getContext().getString(R.string.unit_ugm3)));
                        break;
                    case "1215":
                        // Types that use valueList show only its first element. A null or empty
                        // list leaves the reading blank.
                        if (!isEmpty(info.getValueList())) {
                            value = info.getValueList().get(0);
                            value = value.concat(context.getString(R.string.unit_10_mg_l));
                            stringBuilder.append(value);
                        }
                        break;
                    case "1320":
                        if (!isEmpty(info.getValueList())) {
                            value = info.getValueList().get(0);
                            stringBuilder.append(value);
                        }
                        break;
                    case "3918":
                    case "3928":
                        if (!isEmpty(info.getValueList())) {
                            value = info.getValueList().get(0);
                            stringBuilder.append(value);
                        }
                        break;
                    case "6933":
                        if (!isEmpty(info.getValueList())) {
                            value = info.getValueList().get(0);
                            value = value.concat(context.getString(R.string.unit_mgm3));
                            stringBuilder.append(value);
                        }
                        break;
                    case "3931":
                    case "6223":
                        if (!isEmpty(info.getValueList())) {
                            value = info.getValueList().get(0);
                            value = value.concat(context.getString(R.string.unit_ppm));
                            stringBuilder.append(value);
                        }
                        break;
                    case "8601":
                        if (!isEmpty(info.getValueList())) {
                            value = info.getValueList().get(0);
                            stringBuilder.append(value);
                        }
                        break;
                    case "8580":
                        if (!isEmpty(info.getValueList())) {
                            value = info.getValueList().get(0);
                            stringBuilder.append(value);
                        }
                        break;
                    default:
                        break;
                }
                // The separator is appended only when there is a reading. The room view then ends
                // with " | " and the reading is shown in its own view.
                if (!TextUtils.isEmpty(stringBuilder)) {

                    tvHomepageDeviceInfoRoom.append(" | ");
                }
                tvHomepageDeviceInfo.setText(stringBuilder.toString());
                // A status of "1" shows the mask layer over the card; any other status hides it.
                if ("1".equals(info.getStatus())) {

                    flHomepageDeviceMaskLayer.setVisibility(View.VISIBLE);
                } else {

                    flHomepageDeviceMaskLayer.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
}
