/*
 * Shows one museum object as a product page and lets the user jump to its shop link. initData
 * reads the shop id from saved state or the launching intent. It sets up a RecyclerView whose
 * adapter is wrapped with a header (banner plus object facts) and a blank footer, then starts the
 * network query. When the query succeeds, updateViewsByData stores the result in mShopDetailBean
 * and fills the header fields and the detail image list. The banner and the go-shopping button
 * both lead to goShopping, which does nothing until that result has arrived.
 */
package com.pritarel.smarthome.ui.mall.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.AppContext;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.QueryMuseumObjectDetailBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.lib.util.ScreenUtils;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.ui.mall.adapter.HeaderFooterWrapperAdapter;
import com.pritarel.smarthome.ui.mall.adapter.ShopDetailAdapter;
import com.pritarel.smarthome.ui.webview.WebviewActivity;

import androidx.annotation.NonNull;

import java.text.MessageFormat;

@SuppressLint("NonConstantResourceId")
public class ShopDetailActivity extends BaseActivity {
    public static final String PARAMS_SHOP_ID = "params_shop_id";
    @BindView(R.id.tv_shop_detail_title)
    TextView mTvTitle;
    @BindView(R.id.iv_shop__back)
    ImageView mIvShopBack;
    @BindView(R.id.rv_shop_detail)
    RecyclerView mRvShopDetail;
    private ImageView mIvMuseumLogo;
    private TextView mTvMuseumName;
    private TextView mTvShopDescribe;
    private TextView mTvShopModel;
    private TextView mTvShopSize;
    private TextView mTvShopWeight;
    private TextView mTvShopProduct;
    private ShopDetailAdapter mDetailAdapter;
    private BGABanner mBannerShop;
    /**
     * Null until the detail query succeeds; goShopping checks it so that clicks made before data
     * arrives are ignored.
     */
    private QueryMuseumObjectDetailBean mShopDetailBean;
    private String mShopId;
    private TextView mTvShopName;
    @BindView(R.id.btn_go_shopping)
    Button mBtnGoShopping;

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Saved so that initData can recover the id after the activity is recreated, without
        // relying on the intent.
        outState.putString(PARAMS_SHOP_ID, mShopId);
        super.onSaveInstanceState(outState);
    }

    private View addFootViews() {
        View footView = new View(this);
        // Blank spacer of dp_60 height, placed after the last detail image.
        int height = getResources().getDimensionPixelSize(R.dimen.dp_60);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        footView.setLayoutParams(layoutParams);
        return footView;
    }

    private View addHeaderViews() {
        // Inflated with no parent. The header views are kept in fields because updateViewsByData
        // fills them later. This must run before any query result is handled, which initData
        // ensures by calling it before the query starts.
        View rootView = LayoutInflater.from(this).inflate(R.layout.item_shop_detail_header_layout, null);
        // header初始化
        mBannerShop = rootView.findViewById(R.id.banner_shop_header);
        mTvShopName = rootView.findViewById(R.id.tv_shop_name);
        mIvMuseumLogo = rootView.findViewById(R.id.iv_museum_logo);
        mTvMuseumName = rootView.findViewById(R.id.tv_museum_name);
        mTvShopDescribe = rootView.findViewById(R.id.tv_shop_describe);
        mTvShopModel = rootView.findViewById(R.id.tv_shop_model);
        mTvShopSize = rootView.findViewById(R.id.tv_shop_size);
        mTvShopWeight = rootView.findViewById(R.id.tv_shop_weight);
        mTvShopProduct = rootView.findViewById(R.id.tv_shop_product);
        // Any banner tap acts like the go-shopping button. The banner adapter expects each model
        // to be an ImgBean, which is what updateViewsByData passes to setData.
        mBannerShop.setDelegate(this::onBannerItemClick);
        mBannerShop.setAdapter(this::bindBannerItem);
        return rootView;
    }

    private void bindBannerItem(BGABanner banner, View itemView, Object model, int position) {
        QueryMuseumObjectDetailBean.ImgBean imgBean = (QueryMuseumObjectDetailBean.ImgBean) model;
        ImageView iv = (ImageView) itemView;
        loadBannerImg(iv, imgBean);
    }

    private void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
        goShopping();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_detail_layout;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (null == savedInstanceState) {
            // A missing id falls back to the empty string, which makes queryMuseumObjectDetail
            // return early and leaves the page unfilled.
            mShopId = getIntent().getExtras().getString(PARAMS_SHOP_ID, "");
        } else {
            mShopId = savedInstanceState.getString(PARAMS_SHOP_ID, "");
        }
        // The inner adapter starts with no data; updateViewsByData supplies the detail images once
        // the query returns.
        mDetailAdapter = new ShopDetailAdapter(null);
        HeaderFooterWrapperAdapter hfAdapter = new HeaderFooterWrapperAdapter(mDetailAdapter);
        hfAdapter.addHeaderView(addHeaderViews());
        hfAdapter.addFootView(addFootViews());
        mRvShopDetail.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRvShopDetail.setAdapter(hfAdapter);
        queryMuseumObjectDetail(mShopId);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void setListener() {
        mIvShopBack.setOnClickListener(this::onBackClick);
        mBtnGoShopping.setOnClickListener(this::onGoShoppingClick);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onGoShoppingClick(View v) {
        goShopping();
    }

    private void goShopping() {
        if (null == mShopDetailBean) {
            return;
        }
        String taobaoUrl = mShopDetailBean.getTaobaoUrl();
        // If the app with this package is installed, its detail screen is launched with the shop
        // URL as data. Otherwise the URL opens in WebviewActivity under a fixed title.
        if (WeekUtils.isAppInstalled(this, "com.taobao.taobao")) {
            Intent intent = this.getPackageManager().getLaunchIntentForPackage("com.taobao.taobao");
            intent.setAction("android.intent.action.VIEW");
            intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
            intent.setData(Uri.parse(taobaoUrl));
            startActivity(intent);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.tao_bao_detail));
            bundle.putString("url", taobaoUrl);
            startActivity(WebviewActivity.class, bundle);
        }
    }


    private void loadBannerImg(ImageView imageView, QueryMuseumObjectDetailBean.ImgBean imgBean) {
        String bigImgUrl = imgBean.getBig();
        int imageWidth = imgBean.getWidth();
        int imageHeight = imgBean.getHeight();
        // Scales the image so that its height becomes 60% of the screen width, keeping the aspect
        // ratio. With a 1080-pixel screen and a 1200x900 image, the ratio is 0.6*1080/900 = 0.72,
        // so the image is requested at 864x648.
        float imageRatio = 0.6f * ScreenUtils.getScreenWidth(AppContext.getInstance()) / imageHeight;
        Glide.with(imageView.getContext()).load(bigImgUrl)
                .D0(R.mipmap.pic_placeholder_square)
                .x(R.mipmap.pic_placeholder_square)
                .override(((int) (imageWidth * imageRatio)), (int) (imageHeight * imageRatio))
                .into(imageView);
    }

    private void queryMuseumObjectDetail(String shopId) {
        if (TextUtils.isEmpty(shopId)) {
            return;
        }

        ApiClient.createService(Constant.SERVER_URL, ApiService.class).queryMuseumObjectDetail(shopId)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<QueryMuseumObjectDetailBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryMuseumObjectDetailBean> obj) {
                        // Only retCode 0 with a non-null result updates the views; any other
                        // response leaves the page as it is.
                        if (obj.getRetCode() == 0 && null != obj.getResult()) {
                            QueryMuseumObjectDetailBean shopDetailBean = obj.getResult();
                            updateViewsByData(shopDetailBean);
                        }
                    }
                });
    }

    private void updateViewsByData(QueryMuseumObjectDetailBean shopDetailBean) {
        if (null == shopDetailBean) {
            return;
        }
        // The button is made visible once there is data for goShopping to use.
        mBtnGoShopping.setVisibility(View.VISIBLE);
        mShopDetailBean = shopDetailBean;
        // With a single image, auto-play is turned off so the banner does not cycle one picture.
        if (shopDetailBean.getObjectPriImgList().size() == 1) {
            mBannerShop.setAutoPlayAble(false);
        }
        mBannerShop.setData(shopDetailBean.getObjectPriImgList(), null);
        mTvTitle.setText(shopDetailBean.getName());
        mTvShopName.setText(shopDetailBean.getName());
        mTvMuseumName.setText(shopDetailBean.getMuseumName());

        ImageView imageView = mIvMuseumLogo;
        int newWidth = getResources().getDimensionPixelSize(R.dimen.dp_100);
        // The logo is requested at half its width in height; for example, a dp_100 of 300 pixels
        // gives 300x150.
        int newHeight = (int) (newWidth * 0.5f);
        Glide.with(imageView.getContext()).load(shopDetailBean.getMuseumLogo().getBig())
                .D0(R.mipmap.pic_placeholder_square)
                .x(R.mipmap.pic_placeholder_square)
                .override(newWidth, newHeight)
                .into(imageView);
        mTvShopDescribe.setText(shopDetailBean.getDescribe());
        mTvShopModel.setText(shopDetailBean.getEra());
        mTvShopSize.setText(shopDetailBean.getSize());
        // Shows the weight followed by its unit in parentheses; for example, weight 12 and unit kg
        // give "12(kg)".
        mTvShopWeight.setText(MessageFormat.format("{0}({1})", shopDetailBean.getWeight(), shopDetailBean.getWeightUnit()));
        mTvShopProduct.setText(shopDetailBean.getPlace());
        // Detail images go to the inner adapter, and notifyDataSetChanged then redraws the list.
        mDetailAdapter.setData(shopDetailBean.getObjectDetImgList());
        mDetailAdapter.notifyDataSetChanged();
    }
}
