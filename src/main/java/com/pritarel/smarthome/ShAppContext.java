/*
 * Application class that installs multidex support, configures and initializes the ad SDK only
 * when stored consent flags allow it, and supplies the navigation used after login and after a
 * certificate check. initAppComponents reads the same "agree_declaration_terms" and
 * "sp_agree_load_ad" preferences that the welcome screen checks, so the SDK is set up only for
 * users who accepted both. navigateAfterLogin and updateAdaptState each start a fresh task that
 * replaces the activities already open.
 */
package com.pritarel.smarthome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.multidex.MultiDex;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.ui.login.activity.LoginActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedSearchUserResultActivity;

import java.util.HashMap;
import java.util.Map;

public class ShAppContext extends AppContext
{
    private static final String TAG = ShAppContext.class.getSimpleName();

    @Override
    protected void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
        // MultiDex.install belongs in attachBaseContext so that it runs before any class from a
        // secondary dex is loaded.
        MultiDex.install(base);
    }

    @Override
    public void initAppComponents(Context context)
    {
        // A stored value that is missing or is not a Boolean counts as not agreed, so the method
        // returns before touching the ad SDK.
        Object object = PrefsUtils.getDataPref(context, "agree_declaration_terms", false);
        boolean agreedDeclaration = object instanceof Boolean ? (boolean) object : false;

        if (!agreedDeclaration)
        {
            return;
        }
        // The default here is true, so a user who accepted the terms but never answered the ad
        // question still gets the SDK initialized.
        object = PrefsUtils.getDataPref(context, "sp_agree_load_ad", true);
        boolean agreedLoadAd = object instanceof Boolean ? (boolean) object : false;
        if (!agreedLoadAd)
        {
            return;
        }

        // These are the privacy read permissions given to the ad SDK: Android ID is allowed and
        // every other listed item is false.
        Map<String, Boolean> agreePermissionInfo = new HashMap<>();
        agreePermissionInfo.put("mac_address", false); // 是否允许获取MAC地址
        agreePermissionInfo.put("android_id", true); // 是否允许获取AndroidID
        agreePermissionInfo.put("auto_launch_app", false); // 是否允许自启动
        agreePermissionInfo.put("cell_id", false); // 是否允许获取基站信息
        agreePermissionInfo.put("mipaddr", false);
        agreePermissionInfo.put("wipaddr", false);
        GlobalSetting.setAgreeReadPrivacyInfo(agreePermissionInfo); // 个人信息处理的读取许可设置

        Map<String, Boolean> convOptimizeSetting = new HashMap<>(); // 转化归因相关的特征
        convOptimizeSetting.put("soate", true);
        convOptimizeSetting.put("hieib", false);
        GlobalSetting.setConvOptimizeInfo(convOptimizeSetting);

        Map<String, String> userData = new HashMap<>();
        userData.put("sensor_ts", "0");
        GlobalSetting.setExtraUserData(userData);

        GlobalSetting.setEnableCollectAppInstallStatus(false);
        GlobalSetting.setChannel(9);
        GlobalSetting.setPersonalizedState(0);
        MultiProcessFlag.setMultiProcess(false);
        // initWithoutStart only registers the app; the welcome screen calls GDTAdSdk.start later,
        // before it fetches a splash ad.
        GDTAdSdk.initWithoutStart(AppContext.getInstance(), "YOUR_GDT_APP_ID");
    }

    @Override
    public void navigateAfterLogin(Activity activity, boolean finishActivity)
    {
        Intent intent = new Intent(this, ShMainActivity.class);

        // NEW_TASK is needed because the intent is started from the application context, and
        // CLEAR_TASK removes the login screens from the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (activity instanceof SharedSearchUserResultActivity)
        {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        startActivity(intent);
        // This runs after the main screen is launched and before the finishActivity check, so the
        // token fetch happens whether or not the caller is finished.
        VmWelcome.fetchUploadToken();

        if (finishActivity)
        {
            activity.finish();
        }
    }

    @Override
    public void updateAdaptState(boolean appHasCerError)
    {
        // A certificate error sends the user to login, and otherwise back to the welcome screen;
        // System.exit then ends the current process right after the launch request.
        Intent intent = new Intent(this, appHasCerError ? LoginActivity.class : ShWelcomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        System.exit(0);
    }
}
