/*
 * Shows the homepage device list in a RecyclerView and adds a multi-select edit mode on top of it.
 * ViewHolder.bindData fills each row from an EquipmentListBean: picture, name, room, a reading
 * line, light and switch controls, and a mask. onBindViewHolder then calls initCheckStatus, which
 * wires the click and long-click listeners and applies the edit-mode look. A long press enters
 * edit mode through showEditableView, which slides in a top bar and a bottom action bar that are
 * attached to the activity's decor view, and then clears the selection. Selection is kept per
 * adapter position in a SparseBooleanArray, and each toggle recounts it and enables the bottom
 * actions through setSelectViewEnabled.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryEquipmentListBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.commons.utils.FileUtils;
import com.pritarel.smarthome.core.commons.utils.ImageLoader;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.ScreenUtils;
import com.pritarel.smarthome.core.databinding.ItemMultiSelectionHomepageDeviceBinding;
import com.pritarel.smarthome.core.viewmodel.wp6003.Activity6003ViewModel;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EditableHomepageDeviceAdapter extends BaseRecyclerAdapter<ItemMultiSelectionHomepageDeviceBinding, QueryEquipmentListBean.EquipmentListBean, EditableHomepageDeviceAdapter.ViewHolder> {
    //存储选中状态
    private final SparseBooleanArray mSaveSelectViewsArray = new SparseBooleanArray();
    //是否显示多选模式
    private boolean mShowCheckView = false;
    //条目点击事件监听
    private OnItemClickListener mOnItemClickListener;
    /**
     * Receives selection changes and the bar button clicks; every call site checks it for null
     * first.
     */
    private OnEditListener<QueryEquipmentListBean.EquipmentListBean> onEditListener;
    /**
     * Used for resources, and, when it is an Activity, to reach the window decor view; with any
     * other Context the edit bars are never created.
     */
    private final Context mContext;
    /**
     * The two bars are inflated on the first hideOrShowEditLayout call and then reused; they stay
     * attached to the decor view and are hidden by translating them off screen, not by removing
     * them.
     */
    private View mSelectTopView;
    private View mSelectBottomView;
    private TextView mTopTvSelectCount;
    private TextView mTopTvSelectComplete;
    private TextView mBottomTvMove;
    private TextView mBottomTvRename;
    private TextView mBottomTvDelete;
    private ImageView mBottomIvMove;
    private ImageView mBottomIvRename;
    private ImageView mBottomIvDelete;
    private ImageView mBottomIvShared;
    private View mBottomLinearRename;
    private View mBottomLinearMove;
    private View mBottomLinearDelete;
    private View mBottomLinearShared;

    @Override
    protected ItemMultiSelectionHomepageDeviceBinding createViewBinding(ViewGroup parent) {
        return ItemMultiSelectionHomepageDeviceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    /**
     * The holder keeps the listener it is given here, so holders created before a later
     * setOnItemClickListener call keep the earlier value for their light buttons.
     */
    @Override
    protected ViewHolder createViewHolder(ViewGroup parent) {
        return new ViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // initCheckStatus runs after the base bind, so its listeners and edit-mode visibility
        // changes are applied last.
        super.onBindViewHolder(holder, position);
        initCheckStatus(ViewHolder.extractBinding(holder), position);
    }

    public EditableHomepageDeviceAdapter(Context context) {
        mContext = context;
    }

    /**
     * 条目选中的状态切换事件
     */
    private void changeCheckViewStatus(View v, ItemMultiSelectionHomepageDeviceBinding binding, int adapterPosition) {
        // Ignored outside edit mode. The stored state is flipped with absent counting as false, so
        // the first tap on an untouched position stores true. After the listener is told, the
        // selection is recounted from scratch through getSelectData to refresh the bars.
        if (!mShowCheckView) return;//多选关闭点击没有效果
        //获取当前条目的选择状态
        boolean isChecked = !mSaveSelectViewsArray.get(adapterPosition, false);
        //保存当前条目的选择状态
        mSaveSelectViewsArray.put(adapterPosition, isChecked);
        //更新当前条目的选择状态
        binding.deviceSelectCheckView.setChecked(isChecked);
        if (onEditListener != null)
            //回调选中事件回调
            onEditListener.onItemCheckChanged(v, getData().get(adapterPosition), adapterPosition, isChecked);
        //改变选择设备数量
        setSelectViewEnabled(getSelectData().size());
    }

    /**
     * @return 已选列表中是否包含状态为"3"的设备（8215、8613除外）
     */
    private boolean hasSelectedBleDevice() {
        // Returns true as soon as one selected item has status "3" and a type other than the two
        // excluded ones; for example, a selection holding only a type "8215" item with status "3"
        // gives false.
        for (QueryEquipmentListBean.EquipmentListBean bean : getSelectData()) {
            if (!"8215".equals(bean.getType()) && !"8613".equals(bean.getType())) {
                if ("3".equals(bean.getStatus())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @return 已选列表中是否包含分享设备
     */
    private boolean hasSelectedSharedDevice() {
        // Any selected item with a non-empty sharedId makes this true; both null and "" count as
        // not shared.
        for (QueryEquipmentListBean.EquipmentListBean bean : getSelectData()) {
            if (!TextUtils.isEmpty(bean.getSharedId())) return true;
        }
        return false;
    }

    /**
     * 选择模式的布局显示与隐藏
     */
    private void hideOrShowEditLayout(boolean isShow) {
        // Does something only when the context is an Activity, since the bars are added to its
        // decor view. Heights are recomputed on every call: with a 24px status bar and dp_55
        // resolving to 110px, the top bar is 134px, and a shown 48px navigation bar makes the
        // bottom bar 182px.
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            //获取对应的界面根布局
            ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
            //获取topView的高度（状态栏+55dp的内容高度）
            int topViewHeight = ScreenUtils.getStatusBarHeight(mContext) + (int) mContext.getResources().getDimension(R.dimen.dp_55);
            //获取bottomView的高度（与topView同高，有虚拟导航栏时再加上导航栏的高度）
            int bottomViewHeight = topViewHeight;
            if (ScreenUtils.isNavigationBarShown(activity)) {
                bottomViewHeight = topViewHeight + ScreenUtils.getNavigationBarHeight(mContext);
            }

            // Built once. The width is taken from the root's current width, the top padding equals
            // the status bar height so the content sits below it, and the bar starts at
            // -topViewHeight so it stays fully above the screen until animated in.
            if (mSelectTopView == null) {
                mSelectTopView = LayoutInflater.from(mContext).inflate(R.layout.home_page_top_selects_layout, rootView, false);
                mTopTvSelectCount = mSelectTopView.findViewById(R.id.tvSelectDeviceCount);
                mTopTvSelectComplete = mSelectTopView.findViewById(R.id.tvSelectComplete);

                FrameLayout.LayoutParams topLayoutParams = new FrameLayout.LayoutParams(
                        rootView.getWidth(),
                        topViewHeight, Gravity.TOP);
                mSelectTopView.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
                mSelectTopView.setLayoutParams(topLayoutParams);
                // Returning true consumes every touch on the bar, so taps on it do not reach the
                // list underneath.
                mSelectTopView.setOnTouchListener((v, event) -> true);
                mTopTvSelectComplete.setOnClickListener(v -> {
                    if (onEditListener != null) {
                        onEditListener.onSelectComplete();
                    }
                });
                mSelectTopView.setTranslationY(-topViewHeight);
                rootView.addView(mSelectTopView);
            }

            // Built the same way as the top bar, but it starts pushed down by its own height. Each
            // action row forwards to onEditListener, and setSelectViewEnabled switches the rows
            // with setEnabled; a disabled row does not deliver its click.
            if (mSelectBottomView == null) {
                mSelectBottomView = LayoutInflater.from(mContext).inflate(R.layout.home_page_bottom_selects_layout, rootView, false);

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

                // The height is fixed here from the first call; later calls only change the
                // distance used for the hide translation.
                FrameLayout.LayoutParams bottomLayoutParams = new FrameLayout.LayoutParams(
                        rootView.getWidth(),
                        bottomViewHeight, Gravity.BOTTOM);
                mSelectBottomView.setLayoutParams(bottomLayoutParams);
                mSelectBottomView.setOnTouchListener((v, event) -> true);
                mBottomLinearRename.setOnClickListener(v -> {
                    if (onEditListener != null) {
                        onEditListener.onRenameClick();
                    }
                });
                mBottomLinearDelete.setOnClickListener(v -> {
                    if (onEditListener != null) {
                        onEditListener.onDeleteClick();
                    }
                });
                mBottomLinearMove.setOnClickListener(v -> {
                    if (onEditListener != null) {
                        onEditListener.onMoveClick();
                    }
                });
                mBottomLinearShared.setOnClickListener(v -> {
                    if (onEditListener != null) {
                        onEditListener.onShareClick();
                    }
                });
                mSelectBottomView.setTranslationY(bottomViewHeight);
                rootView.addView(mSelectBottomView);
            }
            // Resets the count label and disables every action before animating. It must come
            // after the inflation above, because setSelectViewEnabled writes to these views.
            setSelectViewEnabled(0);
            // Both bars animate over 200 ms, to 0 to show and back to their off-screen offsets to
            // hide.
            if (isShow) {
                ViewCompat.animate(mSelectTopView).translationY(0).setDuration(200).start();
                ViewCompat.animate(mSelectBottomView).translationY(0).setDuration(200).start();
            } else {
                ViewCompat.animate(mSelectTopView).translationY(-topViewHeight).setDuration(200).start();
                ViewCompat.animate(mSelectBottomView).translationY(bottomViewHeight).setDuration(200).start();
            }
        }
    }

    /**
     * 显示或隐藏条目中的控件
     */
    private void hideOrShowItemViews(ItemMultiSelectionHomepageDeviceBinding binding, int adapterPosition, boolean check) {
        // The getData() null check guards only the light row; the checkbox visibility and checked
        // state below are set on every call.
        if (getData() != null) {
            QueryEquipmentListBean.EquipmentListBean bean = getData().get(adapterPosition);
            // Same condition bindData uses to show the light row: a non-empty big picture, one of
            // these two types and status not "3". Then the row is hidden in edit mode and set
            // visible outside it. Other items keep what bindData chose.
            if (bean.getPic() != null && !TextUtils.isEmpty(bean.getPic().getBig())
                    && ("8215".equals(bean.getType()) || "8218".equals(bean.getType()))
                    && !"3".equals(bean.getStatus())) {
                if (check) {
                    binding.llHomepageDeviceLight.setVisibility(View.GONE);
                } else {
                    binding.llHomepageDeviceLight.setVisibility(View.VISIBLE);
                }
            }
        }
        // Checkbox visibility follows edit mode, and the checked state is read again from
        // mSaveSelectViewsArray because a recycled row may still show another position's state.
        if (check) {
            binding.deviceSelectCheckView.setVisibility(View.VISIBLE);
        } else {
            binding.deviceSelectCheckView.setVisibility(View.GONE);
        }
        boolean isChecked = mSaveSelectViewsArray.get(adapterPosition, false);
        binding.deviceSelectCheckView.setChecked(isChecked);
    }

    /**
     * item选择状态
     */
    private void initCheckStatus(ItemMultiSelectionHomepageDeviceBinding binding, int adapterPosition) {
        // Listeners are set again on every bind and capture this bind's position and bean. The
        // root and the mask layer get identical handlers, so a tap behaves the same whether or not
        // the mask, shown in bindData for status "1", is visible.
        final QueryEquipmentListBean.EquipmentListBean bean = getData().get(adapterPosition);
        //根布局点击事件
        binding.getRoot().setOnClickListener(v -> {
            // In edit mode, row taps do nothing; selection changes only through the checkbox or
            // the first long press.
            if (!mShowCheckView) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, adapterPosition, bean);
                }
            }
        });
        //设备遮罩层点击事件
        binding.flHomepageDeviceMaskLayer.setOnClickListener(v -> {
            if (!mShowCheckView) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, adapterPosition, bean);
                }
            }
        });

        // Returning true consumes the long press so no click follows; longClickItem enters edit
        // mode and selects this row.
        binding.getRoot().setOnLongClickListener(view -> {
            longClickItem(binding, adapterPosition);
            return true;
        });
        binding.flHomepageDeviceMaskLayer.setOnLongClickListener(view -> {
            longClickItem(binding, adapterPosition);
            return true;
        });

        binding.deviceSelectCheckView.setOnClickListener(v -> changeCheckViewStatus(v, binding, adapterPosition));

        // Forwards only for status "0", the same status for which bindData makes ivHomeSwitch
        // visible.
        binding.ivHomeSwitch.setOnClickListener(v -> {
            if ("0".equals(bean.getStatus())) {
                if (null != mOnItemClickListener)
                    mOnItemClickListener.onSwitchClick(v, adapterPosition, bean);
            }
        });

        //根据当前是否为编辑状态进行view的初始化
        hideOrShowItemViews(binding, adapterPosition, mShowCheckView);
    }

    /**
     * Binds one device row. It keeps its binding so the adapter can reach it through
     * extractBinding, and it keeps the item listener it was created with for the light buttons.
     */
    @SuppressLint("NonConstantResourceId")
    static class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder<ItemMultiSelectionHomepageDeviceBinding, QueryEquipmentListBean.EquipmentListBean> {

        /**
         * Formats readings to exactly one decimal with a dot separator whatever the device locale;
         * new BigDecimal("23.456") becomes "23.5" under the default HALF_EVEN rounding.
         */
        private final DecimalFormat decimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));

        private ItemMultiSelectionHomepageDeviceBinding binding;

        OnItemClickListener clickListener;

        static ItemMultiSelectionHomepageDeviceBinding extractBinding(ViewHolder holder) {
            return holder.binding;
        }

        ViewHolder(ItemMultiSelectionHomepageDeviceBinding viewBinding, OnItemClickListener clickListener) {
            super(viewBinding);
            this.binding = viewBinding;
            this.clickListener = clickListener;
        }

        /**
         * Rows are recycled, so each optional view is first reset to a default before the item
         * decides what to show. Any exception, such as a NumberFormatException from a non-numeric
         * onoff or value, is caught and printed, and the row stays bound only up to that point.
         */
        @Override
        protected void bindData(int adapterPosition, final QueryEquipmentListBean.EquipmentListBean itemData) {
            // A null item leaves the row exactly as its previous binding left it.
            if (itemData == null) return;
            try {
                Context context = this.itemView.getContext();
                binding.llHomepageDeviceLight.setVisibility(View.GONE);//灯控制默认隐藏，需要判断类型在显示
                binding.rlPhotoFramesPic.setVisibility(View.GONE);
                binding.ivHomepageDevicePic.setVisibility(View.VISIBLE);
                binding.ivHomeSwitch.setVisibility(View.GONE);
                // There are three outcomes. Without a big picture, the row shows the placeholder.
                // The types "8215" and "8218" get the light row (unless status is "3") and their
                // own picture source. Any other type loads the big picture URL, with the
                // placeholder used while loading and on error.
                if (itemData.getPic() != null && !TextUtils.isEmpty(itemData.getPic().getBig())) {
                    if ("8215".equals(itemData.getType()) || "8218".equals(itemData.getType())) {
                        if (!"3".equals(itemData.getStatus())) {
                            binding.llHomepageDeviceLight.setVisibility(View.VISIBLE);
                            String onoff = itemData.getOnoff();
                            // onoff counts as on only when it parses to a positive integer, so "2"
                            // is on, while "0" and an empty value are off.
                            if (!TextUtils.isEmpty(onoff) && Integer.parseInt(onoff) > 0) {
                                binding.ivHomepageDeviceLight.setImageResource(R.mipmap.trun_on_small);
                            } else {
                                binding.ivHomepageDeviceLight.setImageResource(R.mipmap.trun_off_small);
                            }
                            binding.tvHomepageDeviceLightOn.setOnClickListener(view -> onLightOnClick(adapterPosition, itemData, view));//开
                            binding.tvHomepageDeviceLightOff.setOnClickListener(view -> onLightOffClick(adapterPosition, itemData, view));//关
                        }
                        if ("8215".equals(itemData.getType())) {
                            // If loadDevicePhoto returns false, the framed layout replaces the
                            // plain picture. For "8218" the test is the other way round: a local
                            // image found by id shows the frame, and otherwise the big picture URL
                            // is loaded.
                            if (!PrefsUtils.loadDevicePhoto(binding.ivHomepageDevicePic.getContext(), "Device8215RealtimeFragment.device_8215photo_frame", itemData.getId(), itemData.getPic().getSmall(), binding.ivHomepageDevicePic, binding.ivPhotoFrames)) {
                                binding.rlPhotoFramesPic.setVisibility(View.VISIBLE);
                                binding.ivHomepageDevicePic.setVisibility(View.GONE);
                            }
                        } else if ("8218".equals(itemData.getType())) {
                            if (FileUtils.loadLocalImage(binding.ivPhotoFrames.getContext(), binding.ivPhotoFrames, itemData.getId())) {
                                binding.rlPhotoFramesPic.setVisibility(View.VISIBLE);
                                binding.ivHomepageDevicePic.setVisibility(View.GONE);
                            } else {
                                ImageLoader.loadImageWithPlaceholderError(binding.ivHomepageDevicePic.getContext(), itemData.getPic().getBig(), binding.ivHomepageDevicePic, R.mipmap.pic_placeholder_square, R.mipmap.pic_placeholder_square);
                            }
                        }
                    } else {
                        //加载设备图片
                        ImageLoader.loadImageWithPlaceholderError(binding.ivHomepageDevicePic.getContext(), itemData.getPic().getBig(), binding.ivHomepageDevicePic, R.mipmap.pic_placeholder_square, R.mipmap.pic_placeholder_square);
                    }
                } else {
                    binding.ivHomepageDevicePic.setImageResource(R.mipmap.pic_placeholder_square);
                }
                binding.tvHomepageDeviceName.setText(itemData.getName());
                binding.tvHomepageDeviceInfoRoom.setText(itemData.getRoomName());
                // A shared device replaces the room name with the shared label in the main colour;
                // otherwise the room name stays grey. The colour is set in both branches because a
                // recycled view keeps its last colour.
                if (!TextUtils.isEmpty(itemData.getSharedId())) {
                    //分享的设备显示为分享设备
                    binding.tvHomepageDeviceInfoRoom.setText(context.getString(R.string.shared_device));
                    binding.tvHomepageDeviceInfoRoom.setTextColor(context.getResources().getColor(R.color.colorAppMain, null));
                } else {
                    binding.tvHomepageDeviceInfoRoom.setTextColor(context.getResources().getColor(R.color.gray_normal, null));
                }

                // Builds the reading text per type. Cases with empty blocks fall through to the
                // next case, so "1320" reaches the "8580" block and shows the first valueList
                // entry unchanged.
                StringBuilder stringBuilder = new StringBuilder();

                switch (itemData.getType()) {
                    case "6003": {
                        String value = itemData.getValue();
                        if (!TextUtils.isEmpty(value)) {
                            // A true result keeps the stored value with the temperature unit; a
                            // false result passes it through AxisTickValues.celsiusToFahrenheit
                            // and appends the Fahrenheit unit. Both are rounded to one decimal.
                            boolean tempCof = Activity6003ViewModel.getTempUnit(context, itemData.getMac());
                            if (tempCof) {
                                stringBuilder.append(decimalFormat.format(new BigDecimal(value)).concat(binding.tvHomepageDeviceName.getContext().getString(R.string.unit_temperature)));
                            } else {
                                double cttofValue = AxisTickValues.celsiusToFahrenheit(Float.parseFloat(value));
                                stringBuilder.append(decimalFormat.format(BigDecimal.valueOf(cttofValue)).concat(binding.tvHomepageDeviceName.getContext().getString(R.string.unit_fahrenheit)));
                            }
                        }
                    }
                    break;
                    case "6810": {
                        String value = itemData.getValue();
                        if (!TextUtils.isEmpty(value)) {
                            stringBuilder.append(value.concat(binding.tvHomepageDeviceName.getContext().getString(R.string.unit_ugm3)));
                        }
                    }
                    break;
                    case "8215": {
                        String humidity = itemData.getHumidity();
                        // A missing humidity or temperature is shown as 0.0 instead of being
                        // skipped, so this type always shows both readings, humidity first,
                        // separated by a space.
                        if (TextUtils.isEmpty(humidity)) humidity = "0.0";
                        stringBuilder.append(decimalFormat.format(new BigDecimal(humidity)).concat(binding.tvHomepageDeviceName.getContext().getString(R.string.unit_humidity)).concat(" "));
                        String temperature = itemData.getTemperature();
                        if (TextUtils.isEmpty(temperature)) temperature = "0.0";
                        stringBuilder.append(decimalFormat.format(new BigDecimal(temperature)).concat(binding.tvHomepageDeviceName.getContext().getString(R.string.unit_temperature)));
                    }
                    break;
                    case "6150": {
                        String value = itemData.getValue();
                        if (!TextUtils.isEmpty(value)) {
                            stringBuilder.append(value.concat(context.getString(R.string.unit_ppm)));
                        }
                    }
                    break;
                    case "1320": {
                    }
                    case "3918": {
                    }
                    case "3928": {
                    }
                    case "8601": {
                    }
                    case "8580": {
                        // Only the first valueList entry is shown, and only when the list is
                        // neither null nor empty.
                        if (!isEmpty(itemData.getValueList()))
                            stringBuilder.append(itemData.getValueList().get(0));
                    }
                    break;
                    case "1215": {
                        if (!isEmpty(itemData.getValueList()))
                            stringBuilder.append(itemData.getValueList().get(0).concat(context.getString(R.string.unit_10_mg_l)));
                    }
                    break;
                    case "3931": {
                    }
                    case "6223": {
                        if (!isEmpty(itemData.getValueList()))
                            stringBuilder.append(itemData.getValueList().get(0).concat(context.getString(R.string.unit_ppm)));
                    }
                    break;
                    case "8611": {
                        if (!isEmpty(itemData.getValueList())) {
                            String humidity = itemData.getValueList().get(0);
                            // An empty first entry is shown as 0.0; the value is appended as is,
                            // without the one-decimal format.
                            if (TextUtils.isEmpty(humidity)) humidity = "0.0";
                            stringBuilder.append(humidity.concat(binding.tvHomepageDeviceName.getContext().getString(R.string.unit_humidity)));
                        }
                    }
                    break;
                    case "6933": {
                        if (!isEmpty(itemData.getValueList()))
                            stringBuilder.append(itemData.getValueList().get(0).concat(context.getString(R.string.unit_mgm3)));
                    }
                    break;
                    // This group shows the power switch only for status "0" and picks the on or
                    // off icon from onoff by the same rule as the light row. "86581" and "86582"
                    // reach this block through empty fall-through cases.
                    case "3201":
                    case "3211":
                    case "3212":
                    case "32121":
                    case "8625":
                    case "86251":
                    case "86293":
                    case "8629":
                    case "3911":
                    case "8602":
                    case "86021":
                    case "8605":
                    case "86292":
                    case "86581": {
                    }
                    case "86582": {
                    }
                    case "8651":
                    case "8653":
                    case "8655":
                    case "8661": {
                            if ("0".equals(itemData.getStatus())) {
                                binding.ivHomeSwitch.setVisibility(View.VISIBLE);
                                String onoff = itemData.getOnoff();
                                if (!TextUtils.isEmpty(onoff) && Integer.parseInt(onoff) > 0) {
                                    binding.ivHomeSwitch.setImageResource(R.mipmap.ic_home_page_poweron);
                                } else {
                                    binding.ivHomeSwitch.setImageResource(R.mipmap.ic_home_page_poweroff);
                                }
                            } else {
                                binding.ivHomeSwitch.setVisibility(View.GONE);
                            }
                        }
                        break;
                    // Uses the same status rule, but the switch always shows the feeding icon
                    // instead of an on/off state.
                    case "86211":
                    case "86221":
                    case "86231":
                    case "86241":
                    case "86232":
                    case "8618":
                    case "8616":
                    case "8621":
                    case "8622":
                    case "8623":
                    case "8624": {
                        if ("0".equals(itemData.getStatus())) {
                            binding.ivHomeSwitch.setVisibility(View.VISIBLE);
                            binding.ivHomeSwitch.setImageResource(R.mipmap.ic_home_page_feeding);
                        } else {
                            binding.ivHomeSwitch.setVisibility(View.GONE);
                        }
                    }
                    break;
                    default:
                        break;
                }
                // The reading goes into its own view, and the room line gets the " | " separator
                // only when there is a reading, for example "Kitchen | " followed by the reading.
                // Appending does not pile up on recycled rows because the room text was set again
                // above.
                if (!TextUtils.isEmpty(stringBuilder))
                    binding.tvHomepageDeviceInfoRoom.append(" | ");
                binding.tvHomepageDeviceInfo.setText(stringBuilder.toString());

                // Status "1" shows the mask layer; every other status hides it.
                if ("1".equals(itemData.getStatus())) {
                    binding.flHomepageDeviceMaskLayer.setVisibility(View.VISIBLE);
                } else {
                    binding.flHomepageDeviceMaskLayer.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Forwards to the listener captured when the holder was created; nothing happens when that
         * listener is null.
         */
        private void onLightOnClick(int adapterPosition, QueryEquipmentListBean.EquipmentListBean itemData, View view) {//开
            if (clickListener != null) {
                clickListener.onLightOn(view, adapterPosition, itemData);
            }
        }

        private void onLightOffClick(int adapterPosition, QueryEquipmentListBean.EquipmentListBean itemData, View view) {//关
            if (clickListener != null) {
                clickListener.onLightOff(view, adapterPosition, itemData);
            }
        }

    }

    /**
     * Null and zero-size lists both count as empty. It is checked before reading valueList.get(0).
     */
    public static <T> boolean isEmpty(List<T> list) {
        return list == null || list.size() == 0;
    }

    /**
     * 条目选中状态
     */
    private boolean longClickItem(ItemMultiSelectionHomepageDeviceBinding binding, int adapterPosition) {
        // Only acts outside edit mode. Edit mode must be switched on first, or
        // changeCheckViewStatus would return early; and because turning it on clears the selection
        // before the toggle, this row starts as the only selected item.
        if (!mShowCheckView) {
            //是否显示多选界面的设置
            showEditableView(true);
            changeCheckViewStatus(binding.deviceSelectCheckView, binding, adapterPosition);
            return true;
        }
        return false;
    }

    /**
     * 操作按钮是否可用，主要处理分享的设备不可以多选的问题
     *
     * @param selectCount 已选中的设备数量
     */
    private void setSelectViewEnabled(int selectCount) {
        // The action states come from the count and from whether any shared device is selected.
        // Delete needs at least one item. Move and share also need no shared item. Rename needs
        // exactly one non-shared item. With two normal items, delete, move and share are on and
        // rename is off; with one shared item, only delete is on.
        mTopTvSelectCount.setText(mContext.getString(R.string.select_item_count, String.valueOf(selectCount)));
        boolean AllEnabled = selectCount != 0;
        boolean baseButtonEnabled, moveButtonEnabled, singleButtonEnabled;
        baseButtonEnabled = moveButtonEnabled = AllEnabled;
        boolean hasSharedItem = hasSelectedSharedDevice();
        hasSelectedBleDevice();

        if (hasSharedItem) {
            //分享的设备不可以做移动处理
            moveButtonEnabled = false;
        }
        if (selectCount > 1 || hasSharedItem) {
            //多选或包含分享设备不可以单选操作
            singleButtonEnabled = false;
        } else {
            singleButtonEnabled = AllEnabled;
        }
        boolean shareButtonEnabled = baseButtonEnabled;
        if (hasSharedItem) {
            shareButtonEnabled = false;
        }
        mBottomIvRename.setEnabled(singleButtonEnabled);
        mBottomLinearRename.setEnabled(singleButtonEnabled);
        mBottomIvMove.setEnabled(moveButtonEnabled);
        mBottomLinearMove.setEnabled(moveButtonEnabled);
        mBottomIvDelete.setEnabled(baseButtonEnabled);
        mBottomLinearDelete.setEnabled(baseButtonEnabled);
        mBottomIvShared.setEnabled(shareButtonEnabled);
        mBottomLinearShared.setEnabled(shareButtonEnabled);
    }

    /**
     * 清除所有的选择
     */
    public void clearAllSelect() {
        // Clears the stored states, resets the bars and rebinds every row so checkboxes lose their
        // checks. The bars must already exist, since setSelectViewEnabled writes to them.
        mSaveSelectViewsArray.clear();
        setSelectViewEnabled(0);
        notifyDataSetChanged();
    }


    /**
     * 获取选中的数据项
     */
    public List<QueryEquipmentListBean.EquipmentListBean> getSelectData() {
        // Walks indices 0 to size-1 of getData() and collects the positions stored as checked, in
        // list order; stored positions beyond the list are ignored. Returns a new list, which is
        // empty when there is no data.
        List<QueryEquipmentListBean.EquipmentListBean> list = new ArrayList<>();
        if (getData() == null || getData().size() == 0) return list;
        for (int i = 0; i < getData().size(); i++) {
            boolean isChecked = mSaveSelectViewsArray.get(i, false);
            if (isChecked) {
                list.add(getData().get(i));
            }
        }
        return list;
    }

    /**
     * The complement of getSelectData over the same indices, so the two results together hold
     * every item exactly once.
     */
    public List<QueryEquipmentListBean.EquipmentListBean> getUnSelectData() {
        List<QueryEquipmentListBean.EquipmentListBean> list = new ArrayList<>();
        if (getData() == null || getData().size() == 0) return list;
        for (int i = 0; i < getData().size(); i++) {
            boolean isChecked = mSaveSelectViewsArray.get(i, false);
            if (!isChecked) {
                list.add(getData().get(i));
            }
        }
        return list;
    }

    public boolean isEditableState() {
        return mShowCheckView;
    }

    public void setOnEditListener(OnEditListener onEditListener) {
        this.onEditListener = onEditListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    //View的点击事件回调
    public interface OnItemClickListener {
        /**
         * onLightOn and onLightOff come from the light row buttons in the holder, onItemClick from
         * row taps outside edit mode, and onSwitchClick from the switch only when status is "0".
         */
        void onLightOn(View view, int position, QueryEquipmentListBean.EquipmentListBean itemData);//开

        void onLightOff(View view, int position, QueryEquipmentListBean.EquipmentListBean itemData);//关

        void onItemClick(View view, int position, QueryEquipmentListBean.EquipmentListBean itemData);

        void onSwitchClick(View view, int position, QueryEquipmentListBean.EquipmentListBean itemData);
    }

    //多选模式的回调
    public interface OnEditListener<K> {
        /**
         * onItemCheckChanged fires after each toggle with the new state. The four action callbacks
         * come from the bottom bar rows, onSelectComplete from the top bar, and onEditableChanged
         * from showEditableView before the bars move.
         */
        void onItemCheckChanged(View v, K itemData, int position, boolean check);

        void onSelectComplete();

        void onMoveClick();

        void onDeleteClick();

        void onRenameClick();

        void onShareClick();

        void onEditableChanged(boolean isEditable);
    }

    /**
     * 是否显示item中的多选按钮
     */
    public void showEditableView(boolean isShow) {
        // Acts only when the value changes, so repeated calls with the same value neither animate
        // nor clear. On a change, in either direction, it notifies the listener, animates the
        // bars, then clears the selection.
        if (mShowCheckView != isShow) {
            mShowCheckView = isShow;
            if (onEditListener != null) {
                onEditListener.onEditableChanged(isShow);
            }
            hideOrShowEditLayout(isShow);
            clearAllSelect();
        }
    }
}
