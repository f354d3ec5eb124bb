/*
 * Shows the detail page for one museum object. A list header holds an image banner and text
 * fields, the list rows hold detail images, and a button opens the object's shop link. initData
 * reads the id, wraps ShopDetailAdapter with a header and a footer, builds the header views, and
 * then starts the request. The response fills the header fields and the adapter, and the loaded
 * bean is kept so that button and banner taps can open its link. The id is saved so the page
 * survives recreation.
 */
package com.pritarel.smarthome.core.ui.mall.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryMuseumObjectDetailBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.ScreenUtils;
import com.pritarel.smarthome.core.commons.utils.AppUtils;
import com.pritarel.smarthome.core.databinding.ActivityShopDetailLayoutBinding;
import com.pritarel.smarthome.core.ui.mall.adapter.HeaderFooterWrapperAdapter;
import com.pritarel.smarthome.core.ui.mall.adapter.ShopDetailAdapter;

import java.text.MessageFormat;

@SuppressLint("NonConstantResourceId")
public class ShopDetailActivity extends BaseActivity<ActivityShopDetailLayoutBinding> {
    public static final String PARAMS_SHOP_ID = "params_shop_id";
    /**
     * Null until a successful response arrives; goShopping does nothing until then.
     */
    private QueryMuseumObjectDetailBean mShopDetailBean;

    private String mShopId;

    private ShopDetailAdapter mDetailAdapter;
    private BGABanner mBannerShop;
    private TextView mTvShopName;
    private ImageView mIvMuseumLogo;
    private TextView mTvMuseumName;
    private TextView mTvShopDescribe;
    private TextView mTvShopModel; // 朝代
    private TextView mTvShopSize;
    private TextView mTvShopWeight;
    private TextView mTvShopProduct;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public ActivityShopDetailLayoutBinding createViewBinding() {
        return ActivityShopDetailLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle bundle) {
        // On a fresh start the id comes from the launching intent; after recreation it comes from
        // the state saved in onSaveInstanceState. A missing id becomes "", and
        // queryMuseumObjectDetail then makes no request.
        if (bundle == null) {
            mShopId = getIntent().getExtras().getString(PARAMS_SHOP_ID, "");
        } else {
            mShopId = bundle.getString(PARAMS_SHOP_ID, "");
        }
        mDetailAdapter = new ShopDetailAdapter(null);
        HeaderFooterWrapperAdapter wrapperAdapter = new HeaderFooterWrapperAdapter(mDetailAdapter);
        // The header must be built here, before the request starts, because addHeaderViews assigns
        // the view fields that updateViewsByData writes into.
        wrapperAdapter.addHeaderView(addHeaderViews());
        wrapperAdapter.addFootView(addFootViews());
        binding.rvShopDetail.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rvShopDetail.setAdapter(wrapperAdapter);
        queryMuseumObjectDetail(mShopId);
    }

    @Override
    public void initView() {

    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Keeps the id so initData can reload the same object after recreation.
        outState.putString(PARAMS_SHOP_ID, mShopId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListener() {
        binding.ivShopBack.setOnClickListener(v -> finish());
        binding.btnGoShopping.setOnClickListener(v -> goShopping());
    }

    private View addFootViews() {
        // A blank spacer of dp_60 height that ends the list; it holds no content.
        View footView = new View(this);
        int height = getResources().getDimensionPixelSize(R.dimen.dp_60);
        footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return footView;
    }

    private View addHeaderViews() {
        // Inflated with no parent, so the layout params on the header's root element in the XML
        // are not applied.
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_shop_detail_header_layout, null);
        mBannerShop = headerView.findViewById(R.id.banner_shop_header);
        mTvShopName = headerView.findViewById(R.id.tv_shop_name);
        mIvMuseumLogo = headerView.findViewById(R.id.iv_museum_logo);
        mTvMuseumName = headerView.findViewById(R.id.tv_museum_name);
        mTvShopDescribe = headerView.findViewById(R.id.tv_shop_describe);
        mTvShopModel = headerView.findViewById(R.id.tv_shop_model);
        mTvShopSize = headerView.findViewById(R.id.tv_shop_size);
        mTvShopWeight = headerView.findViewById(R.id.tv_shop_weight);
        mTvShopProduct = headerView.findViewById(R.id.tv_shop_product);
        // Tapping any banner image does the same as pressing the shopping button.
        mBannerShop.setDelegate((banner, itemView, model, position) ->
                goShopping());
        // Each banner item is an ImgBean from getObjectPriImgList, sized by loadBannerImg.
        mBannerShop.setAdapter((banner, itemView, model, position) -> {
            QueryMuseumObjectDetailBean.ImgBean bean = (QueryMuseumObjectDetailBean.ImgBean) model;
            loadBannerImg((ImageView) itemView, bean);
        });
        return headerView;
    }

    private void goShopping() {
        if (mShopDetailBean == null) {
            return;
        }
        AppUtils.openTaobao(activity, mShopDetailBean.getTaobaoUrl());
    }

    private void loadBannerImg(ImageView view, QueryMuseumObjectDetailBean.ImgBean bean) {
        int width = bean.getWidth();
        int height = bean.getHeight();
        // For example, a 1080 px wide screen gives 648. An 800x400 image then gets a ratio of 1.62
        // and is requested at 1296x648, which keeps its aspect ratio.
        float screenWidth = ScreenUtils.getScreenWidth(AppContext.getInstance()) * 0.6f;

        // scale the image so that its height becomes 60% of the screen width
        float ratio = screenWidth / height;
        Glide.with(view.getContext())
                .load(bean.getBig())
                .placeholder(R.mipmap.pic_placeholder_square)
                .error(R.mipmap.pic_placeholder_square)
                .override((int) (width * ratio), (int) (height * ratio))
                .into(view);
    }

    private void queryMuseumObjectDetail(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // The subscription is disposed when the activity is destroyed, so a late response never
        // writes into destroyed views.
        RetrofitClient.getApiService()
                .queryMuseumObjectDetail(id, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryMuseumObjectDetailBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryMuseumObjectDetailBean> response) {
                        // Only a retCode of 0 with a non-null result updates the screen; any other
                        // response leaves the views as they were built.
                        if (response.getRetCode() == 0) {
                            if (response.getResult() != null) {
                                updateViewsByData(response.getResult());
                            }
                        }
                    }
                });
    }

    private void updateViewsByData(QueryMuseumObjectDetailBean bean) {
        if (bean == null) {
            return;
        }
        mShopDetailBean = bean;

        // With exactly one image, autoplay is turned off; any other count keeps the banner's own
        // setting.
        if (bean.getObjectPriImgList().size() == 1) {
            mBannerShop.setAutoPlayAble(false);
        }
        mBannerShop.setData(bean.getObjectPriImgList(), null);
        binding.tvShopDetailTitle.setText(bean.getName());
        mTvShopName.setText(bean.getName());
        mTvMuseumName.setText(bean.getMuseumName());
        // The logo is requested at dp_100 wide and half that high, for example 300x150 px when
        // dp_100 resolves to 300 px.
        int logoSize = getResources().getDimensionPixelSize(R.dimen.dp_100);
        Glide.with(mIvMuseumLogo.getContext())
                .load(bean.getMuseumLogo().getBig())
                .placeholder(R.mipmap.pic_placeholder_square)
                .error(R.mipmap.pic_placeholder_square)
                .override(logoSize, (int) (logoSize * 0.5f))
                .into(mIvMuseumLogo);
        mTvShopDescribe.setText(bean.getDescribe());
        mTvShopModel.setText(bean.getEra());
        mTvShopSize.setText(bean.getSize());
        // Weight 12 with unit "kg" renders as "12(kg)".
        mTvShopWeight.setText(MessageFormat.format("{0}({1})", bean.getWeight(), bean.getWeightUnit()));
        mTvShopProduct.setText(bean.getPlace());
        // The detail images replace the inner adapter's data, and that adapter is then told its
        // whole data set changed.
        mDetailAdapter.setData(bean.getObjectDetImgList());
        mDetailAdapter.notifyDataSetChanged();
    }

}
