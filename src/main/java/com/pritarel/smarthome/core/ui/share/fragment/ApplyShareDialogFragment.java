/*
 * Shows a bottom dialog presenting the devices another user wants to share, and lets the user
 * accept or decline them. The share data arrives as a Parcelable argument from newInstance and is
 * read in onCreate. In onViewCreated it fills a title, a description and two horizontal lists, one
 * of pictures and one of names. Either button joins the offered device ids with ampersands and
 * calls dropShare or consentShare. On success a toast is shown, and when it closes EventBus events
 * are posted and the dialog dismisses itself. Each request's Disposable is kept so onDestroy can
 * cancel requests that are still running.
 */
package com.pritarel.smarthome.core.ui.share.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.HomepageShareConfirmBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.ScreenUtils;
import com.pritarel.smarthome.core.ui.share.adapter.ApplyShareAdapter;
import com.pritarel.smarthome.core.ui.share.adapter.SharedDeviceShowAdapter;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;


import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 分享应用的界面
 *
 */
public class ApplyShareDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener {
    /**
     * 取消或者确认了设备的分享
     */
    public static final String CANCEL_OR_CONFIRM_SHARE = "ApplyShareDialogFragment.CANCEL_OR_CONFIRM_SHARE";

    private TextView mTvApplyShareTitle;
    private TextView mTvApplyShareDes;
    private RecyclerView mRvApplyShareImg;
    private RecyclerView mRvApplyShareName;

    private static final String APPLY_SHARE_DIALOG_PARAM1 = "APPLY_SHARE_DIALOG_PARAM1";

    /**
     * Null when no arguments were given; the init methods then leave the views empty.
     */
    private HomepageShareConfirmBean mShareData;

    /**
     * Filled in onSubscribe of each request and disposed in onDestroy, so callbacks do not run
     * after the fragment is gone.
     */
    private final List<Disposable> mDisposableList = new ArrayList<>();


    /**
     * 取消分享
     *
     * @param deviceIds 设备的id，格式为 xx&yy&zz
     */
    private void dropShare(String deviceIds) {
        // Declining. On success the event carries "0" as its second element and the dialog then
        // closes. Errors go to the shared handler and leave the dialog open.
        RetrofitClient.getApiService().dropShare(deviceIds)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new Observer<DataResponse<JSONObject>>() {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        mDisposableList.add(d);
                    }

                    @Override
                    public void onNext(@Nullable DataResponse<JSONObject> dataResponse) {
                        // The toast and everything after it depend on the host being a
                        // BaseActivity. With any other host, a success changes nothing visible and
                        // the dialog stays open.
                        if (getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).getUiDelegate().showToastDialog(getString(R.string.operate_success),
                                    ToastDialog.Type.FINISH,
                                    new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            // Posting and dismissing happen only once the toast
                                            // has closed.
                                            EventBus.getDefault()
                                                    .post(
                                                            new String[]{CANCEL_OR_CONFIRM_SHARE, "0"});
                                            dismiss();
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        NetworkObserver.handleGlobalError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 确认分享
     *
     * @param deviceIds 设备的id，格式为 xx&yy&zz
     */
    private void confirmShare(String deviceIds) {
        // Accepting. Same flow as dropShare, but on success it also posts a homepage refresh
        // request before the event whose second element is "1".
        RetrofitClient.getApiService().consentShare(deviceIds)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new Observer<DataResponse<JSONObject>>() {
                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        mDisposableList.add(d);
                    }

                    @Override
                    public void onNext(@Nullable DataResponse<JSONObject> dataResponse) {
                        if (getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).getUiDelegate().showToastDialog(getString(R.string.operate_success),
                                    ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            // Subscribers receive String arrays and tell events
                                            // apart by the first element. The refresh event is
                                            // posted first, then the share result.
                                            EventBus.getDefault()
                                                    .post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                                            EventBus.getDefault()
                                                    .post(
                                                            new String[]{CANCEL_OR_CONFIRM_SHARE, "1"});
                                            dismiss();
                                        }
                                    });

                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        NetworkObserver.handleGlobalError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 根据需要分享的设备信息，分享多个设备时用 连接符（&）连接起来
     *
     * @param list list
     * @return 连接的字符串
     */
    private String connectDeviceId(List<HomepageShareConfirmBean.EquipmentShareInfo> list) {
        StringBuilder stringBuilder = new StringBuilder();
        // Separators go only between ids: ids 12, 34 and 56 give "12&34&56", and a single id gives
        // just that id.
        for (int i = 0; i < list.size(); i++) {
            stringBuilder.append(list.get(i).getId());
            if (i < list.size() - 1) {
                stringBuilder.append("&");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 释放观察者
     */
    private void destroyDisposable() {
        for (int i = 0; i < mDisposableList.size(); i++) {
            Disposable disposable = mDisposableList.get(i);
            // Skips null entries and entries already disposed.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    /**
     * 初始化 dialog
     */
    private void initDialog() {
        setCancelable(true);
        if (getDialog() != null) {
            getDialog().getWindow().setWindowAnimations(R.style.DialogBottomAnim);
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Bottom gravity and a transparent window background leave only the inflated layout
            // visible, pinned to the bottom edge of the screen.
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Routes key presses to onKey, so Back goes through this class's dismiss.
            getDialog().setOnKeyListener(this);
        }
    }

    /**
     * 初始化 设备图片的recycle view
     */
    private void initDeviceImgRecycle() {
        if (mShareData != null) {
            // Both lists show the same getNotEquipmentShareList entries, one as pictures and one
            // as names. They differ only in the layout type constant.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            ApplyShareAdapter adapter = new ApplyShareAdapter(mShareData.getNotEquipmentShareList(), SharedDeviceShowAdapter.LAYOUT_TYPE_IMG);
            mRvApplyShareImg.setLayoutManager(layoutManager);
            mRvApplyShareImg.setAdapter(adapter);
        }
    }

    private void initDeviceNameRecycle() {
        if (mShareData != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            ApplyShareAdapter adapter = new ApplyShareAdapter(mShareData.getNotEquipmentShareList(), SharedDeviceShowAdapter.LAYOUT_TYPE_TV);
            mRvApplyShareName.setLayoutManager(layoutManager);
            mRvApplyShareName.setAdapter(adapter);
        }
    }

    /**
     * 初始化标题和内容的文本
     */
    private void initTitleDes() {
        if (mShareData != null) {
            // Only isMulti equal to 1 picks the multi-device title; any other value uses the
            // single-device title. The description inserts the sharing user's name into a format
            // string.
            if (mShareData.getIsMulti() == 1) {
                mTvApplyShareTitle.setText(R.string.multi_device_share);
            } else {
                mTvApplyShareTitle.setText(R.string.add_device_shared);
            }
            mTvApplyShareDes.setText(getString(R.string.share_from_someone, mShareData.getUserName()));
        }
    }

    /**
     * 初始化视图
     *
     * @param view view
     */
    private void initViews(View view) {
        mTvApplyShareTitle = (TextView) view.findViewById(R.id.tv_dialog_apply_share_title);
        mTvApplyShareDes = (TextView) view.findViewById(R.id.tv_dialog_apply_share_des);
        mRvApplyShareImg = (RecyclerView) view.findViewById(R.id.rv_dialog_apply_share_img);
        mRvApplyShareName = (RecyclerView) view.findViewById(R.id.rv_dialog_apply_share_name);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_dialog_apply_share_cancel);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_dialog_apply_share_confirm);
        CardView cardView = (CardView) view.findViewById(R.id.cv_dialog_apply_share);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT);
        // The card gets 8dp side margins, plus a bottom margin equal to the navigation bar height
        // when that bar is shown, so the bar does not cover the buttons.
        int dp8 = getResources().getDimensionPixelOffset(R.dimen.dp_8);
        layoutParams.setMargins(dp8, 0,
                dp8,
                ScreenUtils.isNavigationBarShown(getActivity()) ? ScreenUtils.getNavigationBarHeight(getActivity()) : 0);
        cardView.setLayoutParams(layoutParams);

        // Both buttons send every offered device id in one request, joined by connectDeviceId.
        tvCancel.setOnClickListener(v -> dropShare(connectDeviceId(mShareData.getNotEquipmentShareList())));
        tvConfirm.setOnClickListener(v -> confirmShare(connectDeviceId(mShareData.getNotEquipmentShareList())));
    }


    /**
     * 创建  fragment
     *
     * @param bean bean
     * @return fragment
     */
    public static ApplyShareDialogFragment newInstance(HomepageShareConfirmBean bean) {
        // Passing the bean through arguments lets it be restored with the fragment after
        // recreation.
        Bundle args = new Bundle();
        args.putParcelable(APPLY_SHARE_DIALOG_PARAM1, bean);
        ApplyShareDialogFragment fragment = new ApplyShareDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void dismiss() {
        // dismissAllowingStateLoss avoids the exception a normal dismiss throws once state is
        // saved, which can happen when a toast closes after the activity stops. A destroyed
        // manager is skipped entirely.
        if (!getParentFragmentManager().isDestroyed()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read once here, before any view exists, so the init methods in onViewCreated find it
            // either set or null.
            mShareData = getArguments().getParcelable(APPLY_SHARE_DIALOG_PARAM1);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Called before the layout is inflated, because requestWindowFeature must run before the
        // dialog's content is set, and DialogFragment sets that content after onCreateView
        // returns.
        initDialog();
        return inflater.inflate(R.layout.fragment_dialog_apply_share, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here stops network callbacks from touching a destroyed fragment.
        destroyDisposable();
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back dismisses through this class's dismiss and is consumed, so the dialog's default
        // cancel handling does not also run; other keys pass through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }
        return false;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Dialog windows otherwise keep their default width. Forcing full width and content height
        // here makes the sheet span the screen.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first, because the other three calls use the views it looks up.
        initViews(view);
        initDeviceImgRecycle();
        initDeviceNameRecycle();
        initTitleDes();
    }


    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Removes this instance from the manager before show adds it. Any failure, such as
            // showing after state is saved, is printed and swallowed, so the dialog just does not
            // appear.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
