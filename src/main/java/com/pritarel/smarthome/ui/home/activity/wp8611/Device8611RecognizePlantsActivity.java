/*
 * Screen bound to a layout with a round head image, name and description fields, a list of other
 * entries and a round picture button. The five views come from the matching binding class. Like
 * the grow record and records screens, it overrides statusBarDarkFont to return false.
 */
package com.pritarel.smarthome.ui.home.activity.wp8611;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressLint("NonConstantResourceId")
public class Device8611RecognizePlantsActivity extends BaseActivity {

    @BindView(R.id.civ_8611_plants_head)
    CircleImageView civ8611PlantsHead;
    @BindView(R.id.et_8611_plants_name)
    EditText et8611PlantsName;
    @BindView(R.id.et_8611_plants_dec)
    EditText et8611PlantsDec;

    @BindView(R.id.rv_8611_other_plants)
    RecyclerView rv8611OtherPlants;
    @BindView(R.id.civ_8611_take_picture)
    CircleImageView civ8611TakePicture;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recognize_plants_layout;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Returns false to the base activity's status bar font hook.
     */
    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }


}
