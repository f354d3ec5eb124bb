/*
 * Shows and edits four stored attributes of one record: classify, brand, model and production
 * date. The record id comes from the intent extras or from saved state, and a network query fills
 * the four text views with the result. Each field row opens an input dialog or picker that changes
 * only its own text view. Nothing is sent until Save is tapped, which reads all four text views
 * back into a new bean and posts them as a string map. Every request is unsubscribed at DESTROY
 * through the lifecycle binding, and each dialog and picker is built once on first use and then
 * reused.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp1215;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device1215BrandInfoBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.ActivityDevice1215InfoBinding;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;


import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 1215
 * 记录数据详情
 */
@SuppressLint("NonConstantResourceId")
public class Device1215DetailInfoActivity extends BaseActivity<ActivityDevice1215InfoBinding> {

    /**
     * Serves as the key both for the intent extra and for the saved-instance bundle, so an id
     * passed by the list screen survives recreation.
     */
    public static final String ARGUMENT_DEVICE_INFO_ID = "argument_device_info_id";

    /**
     * Stays empty until initData runs; an empty id makes the query skip, but saving still sends
     * whatever value is held here.
     */
    private String deviceInfoId = "";
    /**
     * Holds the attributes last loaded from the server, replaced by the submitted bean after a
     * save that returns code 0.
     */
    private Device1215BrandInfoBean brandInfoBean;

    private BaseDialog typeInputDialog;
    private BaseDialog brandInputDialog;
    private TimePickerView productTimePickerView;
    private OptionsPickerView classifyOptionsPickerView;
    /**
     * Backs the classify picker, whose callback looks up the chosen index here, so it must match
     * the list last passed to setPicker.
     */
    private List<String> currentClassifyList = new ArrayList<>();

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public ActivityDevice1215InfoBinding createViewBinding() {
        return ActivityDevice1215InfoBinding.inflate(this.getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A first launch reads the id from the intent, and a recreated activity reads the copy
        // written in onSaveInstanceState.
        if (savedInstanceState == null) {
            deviceInfoId = getIntent().getExtras().getString(ARGUMENT_DEVICE_INFO_ID);
        } else {
            deviceInfoId = savedInstanceState.getString(ARGUMENT_DEVICE_INFO_ID);
        }
        queryHighlighterAttribute(deviceInfoId);
    }

    /*
     * 查询荧光笔属性信息
     */
    private void queryHighlighterAttribute(String id) {
        // A null or empty id sends no request, so the views keep their layout text.
        if (TextUtils.isEmpty(id)) return;
        RetrofitClient.getApiService().queryHighlighterAttribute(id, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<>(this, true,"") {
                    @Override
                    public void onSuccess(DataResponse<Device1215BrandInfoBean> response) {
                        // The views change only when the code is 0 and a result is present; any
                        // other reply leaves the current text in place.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            brandInfoBean = response.getResult();
                            setBrandViews(brandInfoBean);
                        }
                    }
                });
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Writes the id before calling super so that initData can read it back after the activity
        // is recreated.
        outState.putString(ARGUMENT_DEVICE_INFO_ID, deviceInfoId);
        super.onSaveInstanceState(outState);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // 按钮返回
        binding.iv1215DetailInfoBack.setOnClickListener(view -> this.finish());
        // 保存
        binding.tv1215Save.setOnClickListener(view -> saveHighlighterAttribute());
        // 品牌
        binding.flBrand.setOnClickListener(view -> showBrandInputDialog());
        // 型号
        binding.flType.setOnClickListener(view -> showTypeInputDialog());
        // 分类
        binding.flClassify.setOnClickListener(view -> queryHighlighterTypeList());
        // 出厂时间
        binding.flProductTime.setOnClickListener(view -> showProductTimeDialog());
    }

    /*
     * 查询荧光笔分类列表
     */
    private void queryHighlighterTypeList() {
        // The classify list is fetched again on each tap rather than cached, so the picker always
        // shows the server's current list.
        RetrofitClient.getApiService().queryHighlighterTypeList(getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<>(this, true,"") {
                    @Override
                    public void onSuccess(DataResponse<JsonObject> response) {
                        // Starts empty, so an error code, a null result or a missing "typeList"
                        // key all lead to the warning toast; for example, {"typeList":["A","B"]}
                        // opens the picker with A and B, while {"typeList":[]} shows the toast.
                        List<String> typeList = new ArrayList<>();
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            JsonArray typeArray = response.getResult().getAsJsonArray("typeList");
                            if (typeArray != null) {
                                for (int i = 0; i < typeArray.size(); i++) {
                                    typeList.add(typeArray.get(i).getAsString());
                                }
                            }
                        }
                        if (!typeList.isEmpty()){
                            showClassifySelectDialog(typeList);
                        }else {
                            getUiDelegate().showToastDialog(getString(R.string.no_classify_data), ToastDialog.Type.WARN);
                        }

                    }
                });
    }

    /*
     * 输入品牌 dialog
     */
    private void showBrandInputDialog() {
        // The dialog is built only once, so setContent receives the brand text shown on the first
        // open; later opens do not pass it again.
        if (brandInputDialog == null) {
            brandInputDialog = new InputDialog.InputDialogBuilder(this)
                    .setTitle(getString(R.string.please_brand_name))
                    .setContent(binding.tv1215Brand.getText())
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText(getString(R.string.dialog_cancel))
                    .setListener(new InputDialog.InputDialogListener() {
                        @Override
                        public void onConfirm(Dialog baseDialog, String content) {
                            // Empty input leaves the current brand unchanged and shows a warning
                            // instead.
                            if (TextUtils.isEmpty(content)) {
                                getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            } else {
                                binding.tv1215Brand.setText(content);
                            }
                        }

                        @Override
                        public void onCancel(Dialog baseDialog) {

                        }
                    })
                    .create();
        }
        brandInputDialog.show();
    }

    /*
     * 输入型号 dialog
     */
    private void showTypeInputDialog() {
        // Built once, like the brand dialog, so its initial content is the model text shown on the
        // first open.
        if (typeInputDialog == null) {
            typeInputDialog = new InputDialog.InputDialogBuilder(this)
                    .setTitle(getString(R.string.please_enter_type_name))
                    .setContent(binding.tv1215Type.getText())
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText(getString(R.string.dialog_cancel))
                    .setListener(new InputDialog.InputDialogListener() {
                        @Override
                        public void onConfirm(Dialog baseDialog, String content) {
                            // Empty input leaves the model text unchanged and shows the same
                            // warning as the brand dialog.
                            if (TextUtils.isEmpty(content)) {
                                getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            } else {
                                binding.tv1215Type.setText(content);
                            }
                        }

                        @Override
                        public void onCancel(Dialog baseDialog) {

                        }
                    })
                    .create();
        }
        typeInputDialog.show();
    }

    /**
     * 选择分类 dialog
     */
    private void showClassifySelectDialog(List<String> classifyList) {
        if (classifyOptionsPickerView == null) {
            // The callback reads currentClassifyList when an option is chosen, not a list captured
            // when the picker was built, so a later reload takes effect.
            classifyOptionsPickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> binding.tv1215Category.setText(currentClassifyList.get(options1)))
                    .isAlphaGradient(true)
                    .build();
            Dialog mDialog = classifyOptionsPickerView.getDialog();
            if (mDialog != null) {
                // Makes the picker container span the full width and anchors it at the bottom,
                // with no side margins.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                params.leftMargin = 0;
                params.rightMargin = 0;
                classifyOptionsPickerView.getDialogContainerLayout().setLayoutParams(params);
                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null) {
                    // Uses a slide animation, keeps the window at the bottom and dims the screen
                    // behind it to 0.3.
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                    dialogWindow.setGravity(Gravity.BOTTOM);
                    dialogWindow.setDimAmount(0.3f);
                }
            }
        }
        // The list is assigned before setPicker, so the callback's index points into the same list
        // the wheel is showing.
        currentClassifyList = classifyList;
        classifyOptionsPickerView.setPicker(classifyList);
        // The wheel is reset to the first entry on each open, whatever was chosen before.
        classifyOptionsPickerView.setSelectOptions(0);
        classifyOptionsPickerView.show();
    }

    /*
     * 选择出厂时间 dialog
     */
    private void showProductTimeDialog() {
        if (productTimePickerView == null) {
            // Built once; the chosen date is formatted with a year-month-day pattern into the date
            // view.
            productTimePickerView = new TimePickerBuilder(this, (date, v) -> {
                String time = DateUtils.formatDate(date, "yyyy-MM-dd");
                binding.tv1215ProductDate.setText(time);
            }).setType(new boolean[]{true, true, true, false, false, false}).setLineSpacingMultiplier(2.0f).isAlphaGradient(true).build();
        }
        productTimePickerView.show();
    }

    /*
     * 保存荧光笔信息
     */
    private void saveHighlighterAttribute(){
        // The bean is built from the text views, so fields the user did not touch are resent as
        // they are shown, and a field never loaded sends its layout text.
        Device1215BrandInfoBean infoBean = new Device1215BrandInfoBean();
        infoBean.setId(deviceInfoId);
        infoBean.setBrand(binding.tv1215Brand.getText().toString());
        infoBean.setTime(binding.tv1215ProductDate.getText().toString());
        infoBean.setClassify(binding.tv1215Category.getText().toString());
        infoBean.setModel(binding.tv1215Type.getText().toString());
        updateHighlighterAttribute(infoBean);
    }

    /*
     * 更新荧光笔属性
     */
    private void updateHighlighterAttribute(Device1215BrandInfoBean infoBean){
        if (infoBean == null) return;
        // Sized for the five keys put below; each value is sent as the text taken from its view.
        Map<String, String> paramRequest = new HashMap<>(5);
        paramRequest.put("id",infoBean.getId());
        paramRequest.put("classify", infoBean.getClassify());
        paramRequest.put("brand",infoBean.getBrand());
        paramRequest.put("model", infoBean.getModel());
        paramRequest.put("time", infoBean.getTime());
        RetrofitClient.getApiService().updateHighlighterAttribute(paramRequest,getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<>(this, true,"") {
                    @Override
                    public void onSuccess(DataResponse<JsonObject> response) {
                        if (response.getRetCode() == 0){
                            getUiDelegate().showToastDialog(getString(R.string.update_home_successfully), ToastDialog.Type.FINISH);
                            // The locally held bean is replaced only when the server returns code
                            // 0.
                            brandInfoBean = infoBean;
                        }else {
                            getUiDelegate().showToastDialog(getString(R.string.update_failed), ToastDialog.Type.WARN);
                        }
                    }
                });
    }

    /*
     * UI填充
     */
    private void setBrandViews(Device1215BrandInfoBean infoBean){
        // Copies each field into its text view; if the server leaves a field null, TextView shows
        // it as empty text.
        binding.tv1215Category.setText(infoBean.getClassify());
        binding.tv1215Brand.setText(infoBean.getBrand());
        binding.tv1215Type.setText(infoBean.getModel());
        binding.tv1215ProductDate.setText(infoBean.getTime());
    }
}
