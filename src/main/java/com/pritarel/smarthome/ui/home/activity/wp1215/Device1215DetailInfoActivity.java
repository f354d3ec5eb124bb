/*
 * Edits one device-info record with four fields (category, brand, model and production date),
 * identified by an id from the intent or the saved state. On start, the record is fetched from the
 * server and its values fill four text views. Those text views are the only edit state: two
 * text-input dialogs set brand and model, a picker filled from a server type list sets the
 * category, and a date picker sets the production date. Save reads the four views back into a bean
 * and posts them as a map. Every request is bound to the DESTROY event, so its callback does not
 * run after the activity is destroyed.
 */
package com.pritarel.smarthome.ui.home.activity.wp1215;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.Device1215BrandInfoBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseDialog;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.util.DateUtils;
import com.pritarel.smarthome.util.RxSchedulers;
import com.pritarel.smarthome.view.dialog.InputDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;

import e.b.a.d_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class Device1215DetailInfoActivity extends BaseActivity {
    /**
     * The same key is used for the intent extra and for the saved-instance bundle.
     */
    public static final String ARGUMENT_DEVICE_INFO_ID = "argument_device_info_id";

    @BindView(R.id.iv_1215_detail_info_back)
    ImageView backIv;
    @BindView(R.id.tv_1215_save)
    TextView saveTv;

    @BindView(R.id.tv_1215_category)
    TextView categoryTv;
    @BindView(R.id.tv_1215_brand)
    TextView brandTv;
    @BindView(R.id.tv_1215_type)
    TextView typeTv;
    @BindView(R.id.tv_1215_product_date)
    TextView productDateTv;
    @BindView(R.id.fl_brand)
    View flBrand;
    @BindView(R.id.fl_type)
    View flType;
    @BindView(R.id.fl_classify)
    View flClassify;
    @BindView(R.id.fl_product_time)
    View flProductTime;

    /**
     * Both input dialogs are built on first use and then reused; their initial content is the text
     * view's text at build time only.
     */
    private BaseDialog brandInputDialog;
    private BaseDialog typeInputDialog;

    /**
     * Both pickers are also built once and reused on later clicks.
     */
    private TimePickerView productTimePickerView;
    private OptionsPickerView classifyOptionsPickerView;

    /**
     * When it is empty, queryHighlighterAttribute returns without a request and the views keep
     * their layout text.
     */
    private String deviceInfoId = "";

    /**
     * Assigned when the fetch succeeds and when a save succeeds; saving itself reads the text
     * views, not this bean.
     */
    private Device1215BrandInfoBean brandInfoBean;


    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // A first launch reads the id from the intent, and a recreation reads it from the bundle
        // that onSaveInstanceState wrote.
        if (savedInstanceState == null) {
            deviceInfoId = getIntent().getExtras().getString(ARGUMENT_DEVICE_INFO_ID);
        } else {
            deviceInfoId = savedInstanceState.getString(ARGUMENT_DEVICE_INFO_ID);
        }

        queryHighlighterAttribute(deviceInfoId);
    }

    @Override
    protected void onSaveInstanceState(@d_2 Bundle outState) {
        // The id is stored under the same key that initData reads on recreation.
        outState.putString(ARGUMENT_DEVICE_INFO_ID, deviceInfoId);
        super.onSaveInstanceState(outState);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        backIv.setOnClickListener(this::onBackClick);
        saveTv.setOnClickListener(this::onSaveClick);
        flBrand.setOnClickListener(this::onBrandClick);
        flType.setOnClickListener(this::onTypeClick);
        flClassify.setOnClickListener(this::onClassifyClick);
        flProductTime.setOnClickListener(this::onProductTimeClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSaveClick(View view) {
        saveHighlighterAttribute();
    }

    private void onBrandClick(View view) {
        showBrandInputDialog();
    }

    private void onTypeClick(View view) {
        showTypeInputDialog();
    }

    private void onClassifyClick(View view) {
        queryHighlighterTypeList();
    }

    private void onProductTimeClick(View view) {
        showProductTimeDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_1215_info;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Only the first wheel column is used: options1 indexes into typeList, and the other indices
     * are ignored.
     */
    private void onClassifySelected(List<String> typeList, int options1, int option2, int options3, View v) {
        categoryTv.setText(typeList.get(options1));
    }

    private void onProductDateSelected(Date date, View v) {
        // The date is written as a four-digit year, two-digit month and two-digit day joined by
        // hyphens, and this text is what save sends as "time".
        String timeStr = DateUtils.formatDate(date, "yyyy-MM-dd");
        productDateTv.setText(timeStr);
    }

    private void queryHighlighterAttribute(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }

        // This request names Constant.SERVER_URL explicitly, while the type-list and update
        // requests call ApiClient.create without a URL.
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .getHighlighterAttribute(id)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<Device1215BrandInfoBean>>(this, true,"") {

                    @Override
                    public void onResponse(DataResponse<Device1215BrandInfoBean> result) {
                        // Views are filled only when retCode is 0 and a result is present; any
                        // other response leaves them untouched.
                        if (result.getRetCode() == 0) {
                            if (result.getResult() != null) {
                                brandInfoBean = result.getResult();
                                setBrandViews(brandInfoBean);
                            }
                        }
                    }
                });
    }

    private void queryHighlighterTypeList() {
        ApiClient.create(ApiService.class)
                .getTypeList()
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<JsonObject>>(this, true,"") {

                    @Override
                    public void onResponse(DataResponse<JsonObject> result) {
                        // The list is filled from the "typeList" array, each element as a string;
                        // for example {"typeList":["A","B"]} gives [A, B]. A nonzero code, a null
                        // result, a missing array or an empty array all lead to the warning toast
                        // instead of the picker.
                        List<String> list = new ArrayList<>();
                        if (result.getRetCode() == 0) {
                            if (result.getResult() != null) {
                                JsonArray typeListArray = result
                                        .getResult()
                                        .getAsJsonArray("typeList");
                                if (typeListArray != null) {
                                    for (int i = 0; i < typeListArray.size(); i++) {
                                        list.add(typeListArray.get(i).getAsString());
                                    }
                                }
                            }
                        }

                        if (!list.isEmpty()) {
                            showClassifySelectDialog(list);
                        } else {
                            getUiDelegate().showToast(Device1215DetailInfoActivity.this.getString(R.string.no_classify_data), ToastDialog.Type.WARN);
                        }

                    }
                });
    }

    private void saveHighlighterAttribute() {
        // The bean is built from whatever the four text views show now, even empty text, plus the
        // id this screen was opened with.
        Device1215BrandInfoBean bean = new Device1215BrandInfoBean();
        bean.setId(deviceInfoId);

        String brandStr = brandTv.getText().toString();
        bean.setBrand(brandStr);

        String productTime = productDateTv.getText().toString();
        bean.setTime(productTime);

        String classify = categoryTv.getText().toString();
        bean.setClassify(classify);

        String typeText = typeTv.getText().toString();
        bean.setModel(typeText);

        updateHighlighterAttribute(bean);
    }

    private void setBrandViews(Device1215BrandInfoBean bean) {
        categoryTv.setText(bean.getClassify());
        brandTv.setText(bean.getBrand());
        typeTv.setText(bean.getModel());
        productDateTv.setText(bean.getTime());
    }

    private void showBrandInputDialog() {
        if (brandInputDialog == null) {
            brandInputDialog = new InputDialog.InputDialogBuilder(this)
                    .setTitle(getString(R.string.please_brand_name))
                    .setContent(brandTv.getText())
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText(getString(R.string.dialog_cancel))
                    .setListener(new InputDialog.InputDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog, String text) {
                            // Empty input is rejected with a warning, and the brand view keeps its
                            // previous text.
                            if (TextUtils.isEmpty(text)) {
                                getUiDelegate().showToast(getString(R.string.device_name_null),
                                        ToastDialog.Type.WARN);
                                return;
                            }
                            brandTv.setText(text);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    })
                    .create();
        }
        brandInputDialog.show();
    }

    private void showClassifySelectDialog(List<String> typeList) {
        if (classifyOptionsPickerView == null) {
            // The selection callback captures the typeList passed on the first call, because the
            // picker is built only once.
            classifyOptionsPickerView = new OptionsPickerBuilder(this,
                    (options1, options2, options3, v) -> onClassifySelected(typeList, options1, options2, options3, v))
                    .setOutSideCancelable(true)
                    .build();
            // Styling applies only when the picker has a dialog: the container fills the width at
            // the bottom with no side margins, the window slides in with 0.3 dim.
            Dialog mDialog = classifyOptionsPickerView.getDialog();
            if (mDialog != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);
                params.leftMargin = 0;
                params.rightMargin = 0;
                classifyOptionsPickerView.getDialogContainerLayout().setLayoutParams(params);

                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                    dialogWindow.setGravity(Gravity.BOTTOM);
                    dialogWindow.setDimAmount(0.3f);
                }
            }
        }

        // Every open replaces the items with the latest list and resets the selection to the first
        // entry.
        classifyOptionsPickerView.setPicker(typeList);
        classifyOptionsPickerView.setSelectOptions(0);
        classifyOptionsPickerView.show();
    }

    private void showProductTimeDialog() {
        if (productTimePickerView == null) {
            // Only year, month and day are selectable
            productTimePickerView = new TimePickerBuilder(this, this::onProductDateSelected)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLineSpacingMultiplier(2f)
                    .setOutSideCancelable(true)
                    .build();
        }

        productTimePickerView.show();
    }

    private void showTypeInputDialog() {
        if (typeInputDialog == null) {
            typeInputDialog = new InputDialog.InputDialogBuilder(this)
                    .setTitle(getString(R.string.please_enter_type_name))
                    .setContent(typeTv.getText())
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText(getString(R.string.dialog_cancel))
                    .setListener(new InputDialog.InputDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog, String text) {
                            // As with brand, empty input leaves the type view unchanged and shows
                            // a warning.
                            if (TextUtils.isEmpty(text)) {
                                getUiDelegate().showToast(getString(R.string.device_name_null),
                                        ToastDialog.Type.WARN);
                                return;
                            }
                            typeTv.setText(text);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    })
                    .create();
        }
        typeInputDialog.show();
    }

    private void updateHighlighterAttribute(Device1215BrandInfoBean bean) {
        if (bean == null) {
            return;
        }
        // An initial capacity of 5 rounds up to a table of 8 with a resize threshold of 6, so the
        // five entries below fit without a resize.
        Map<String, String> params = new HashMap<>(5);
        params.put("id", bean.getId());
        params.put("classify", bean.getClassify());
        params.put("brand", bean.getBrand());
        params.put("model", bean.getModel());
        params.put("time", bean.getTime());

        ApiClient.create(ApiService.class)
                .updateHighlighterAttribute(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<JsonObject>>(this, true,"") {

                    @Override
                    public void onResponse(DataResponse<JsonObject> result) {
                        // On success the submitted bean becomes brandInfoBean; on failure the
                        // previous bean and the edited views stay as they are.
                        if (result.getRetCode() == 0) {
                            getUiDelegate().showToast(getString(R.string.update_home_successfully),
                                    ToastDialog.Type.FINISH);
                            brandInfoBean = bean;
                        } else {
                            getUiDelegate().showToast(getString(R.string.update_failed),
                                    ToastDialog.Type.WARN);
                        }
                    }
                });
    }

}
