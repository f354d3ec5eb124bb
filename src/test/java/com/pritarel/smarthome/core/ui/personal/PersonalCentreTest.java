package com.pritarel.smarthome.core.ui.personal;

import static com.pritarel.smarthome.core.ui.login.AccountTestSupport.await;
import static com.pritarel.smarthome.core.ui.login.AccountTestSupport.confirm;
import static com.pritarel.smarthome.core.ui.login.AccountTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.pritarel.smarthome.MainLooper;
import com.pritarel.smarthome.core.LoginManager;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.SocialInfoBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.ui.login.AccountTestSupport;
import com.pritarel.smarthome.core.ui.login.activity.LoginActivity;
import com.pritarel.smarthome.core.ui.personal.activity.AboutUsActivity;
import com.pritarel.smarthome.core.ui.personal.activity.AccountManageActivity;
import com.pritarel.smarthome.core.ui.personal.activity.BindPhoneActivity;
import com.pritarel.smarthome.core.ui.personal.activity.DeleteAccountActivity;
import com.pritarel.smarthome.core.ui.personal.activity.FeedbackActivity;
import com.pritarel.smarthome.core.ui.personal.activity.HelpFeedbackActivity;
import com.pritarel.smarthome.core.ui.personal.activity.PersonalInfoActivity;
import com.pritarel.smarthome.core.ui.personal.activity.ServicePrivacyActivity;
import com.pritarel.smarthome.core.ui.personal.activity.SocialInfoActivity;
import com.pritarel.smarthome.core.ui.personal.activity.UpdatePasswordActivity;
import com.pritarel.smarthome.core.ui.personal.fragment.PersonalFragment;
import com.pritarel.smarthome.core.ui.webview.WebviewActivity;
import com.pritarel.smarthome.stub.cloud.CloudError;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;
import com.pritarel.smarthome.stub.cloud.CloudStore;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import crypto.CertificateUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The personal centre of a logged-in account against the cloud stand-in: the tab (pages, test
 * server switch), the profile (nickname, avatar chosen, cropped and uploaded), account management and
 * deletion, binding a phone, changing the password and logging out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AccountTestSupport.NoExitApp.class)
public class PersonalCentreTest {
    private CloudStandIn cloud;
    private CloudStore.Account account;

    /**
     * Holds the personal tab as the main screen does.
     */
    public static class Host extends BaseActivity<ViewBinding> {
        /**
         * Generated once when the class loads. It gives the frame an id that doesn't clash with
         * resource ids, so the fragment transaction can target it.
         */
        private static final int CONTAINER = View.generateViewId();

        @Override
        public ViewBinding createViewBinding() {
            FrameLayout frame = new FrameLayout(this);
            frame.setId(CONTAINER);
            // ViewBinding has the single method getRoot, so this lambda is a binding whose root is
            // the bare frame.
            return () -> frame;
        }

        @Override
        public int getTitleBarId() {
            return 0;
        }

        @Override
        public void initView() {
            // commitNow attaches the fragment synchronously, so its views exist as soon as setup()
            // returns and tests can find and click them at once.
            getSupportFragmentManager().beginTransaction()
                    .add(CONTAINER, PersonalFragment.newFragment()).commitNow();
        }

        @Override
        public void initData(Bundle savedInstanceState) {
        }

        @Override
        public void setListener() {
        }
    }

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        account = AccountTestSupport.login(cloud, "13800138000", "abc12345");
        // Set after login so the tab's first profile fetch returns "Ann". Several tests wait for
        // that name as the sign that the fetch has finished.
        account.nickName = "Ann";
        // Reset to null so logOut can wait for it to become non-null as the sign of the restart,
        // and tests can then assert the recorded FALSE.
        AccountTestSupport.NoExitApp.adaptState = null;
    }

    @After
    public void tearDown() {
        // LoginManager is a shared instance, so its login data is cleared to keep it out of the
        // next test.
        LoginManager.getInstance().clear();
        cloud.stop();
    }

    /** The personal tab that personalInfo() opened. */
    private Host personalTab;

    /**
     * Builds the screen with the intent that the last click started for that class. The screen
     * therefore gets the extras the previous screen put in, and setup() runs it through to
     * resumed.
     */
    private static <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        return Robolectric.buildActivity(screen, started(screen)).setup().get();
    }

    /**
     * Sets the text directly, with no key events, which is enough for the screens that read the
     * field on a button click.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The personal tab and from it the profile screen.
     */
    private PersonalInfoActivity personalInfo() throws InterruptedException {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        personalTab = host;
        // Waiting for the fetched nickname before clicking ensures the profile has loaded, so the
        // screen opened next is started with the loaded profile.
        await(() -> "Ann".equals(((TextView) host.findViewById(R.id.tv_personal_user_nickname)).getText().toString()));
        host.findViewById(R.id.rl_personal_user).performClick();
        return open(PersonalInfoActivity.class);
    }

    @Test
    public void theBannerShowsTheKeptBanners() throws Exception {
        // Two banner records, b1 and b2, are stored, each with an image and a link address, so a
        // count of 2 shows the tab loaded every stored banner.
        for (String id : new String[]{"b1", "b2"}) {
            Map<String, Object> banner = new LinkedHashMap<>();
            banner.put("img", "http://127.0.0.1/" + id + ".png");
            banner.put("url", "http://127.0.0.1/" + id + ".html");
            cloud.store().table("banners").put(id, banner);
        }
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        BGABanner banner = host.findViewById(R.id.bn_personal_ad);
        await(() -> banner.getItemCount() == 2);
    }

    @Test
    public void tabPagesAndTestServerSwitch() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.findViewById(R.id.tv_personal_about_us).performClick();
        AboutUsActivity about = open(AboutUsActivity.class);
        // Only checks that some version text is shown, without fixing its value.
        assertTrue(((TextView) about.findViewById(R.id.tv_about_us_app_version)).getText().length() > 0);

        host.findViewById(R.id.tv_personal_user_agreement_privacy_policy).performClick();
        ServicePrivacyActivity pages = open(ServicePrivacyActivity.class);
        pages.findViewById(R.id.tv_agreement_service).performClick();
        // Each agreement entry opens the web view. Its url extra is checked only for the page name
        // it contains.
        assertTrue(started(WebviewActivity.class).getStringExtra("url").contains("serviceAgreement"));
        pages.findViewById(R.id.tv_agreement_privacy).performClick();
        assertTrue(started(WebviewActivity.class).getStringExtra("url").contains("privacyPolicy"));

        // Built without an intent, since the help screen is not reached from the tab here.
        HelpFeedbackActivity help = Robolectric.buildActivity(HelpFeedbackActivity.class).setup().get();
        help.findViewById(R.id.tv_help_feedback_opinion).performClick();
        started(FeedbackActivity.class);

        // Long press on the title shows the switch; switching and confirming stores the choice
        // and logs out, then the app restarts (recorded by the test Application).
        host.findViewById(R.id.tv_personal_title).performLongClick();
        // The switch row stays hidden until the long press on the title reveals it.
        assertEquals(View.VISIBLE, host.findViewById(R.id.ll_home_test_server).getVisibility());
        host.findViewById(R.id.swb_home_test_server).performClick();
        confirm();
        // Each default is the opposite of the expected value. For example, use_test_server
        // defaults to FALSE, so reading TRUE proves the switch wrote it, and reading FALSE for
        // is_login (default TRUE) proves the logout wrote it.
        assertEquals(Boolean.TRUE, PrefsUtils.getDataPref(host, "use_test_server", Boolean.FALSE));
        assertEquals(Boolean.FALSE, PrefsUtils.getDataPref(host, "is_login", Boolean.TRUE));
        // FALSE is the value the test Application records when the app restarts after the logout.
        assertEquals(Boolean.FALSE, AccountTestSupport.NoExitApp.adaptState);
    }

    @Test
    public void profileNicknameAndAvatar() throws Exception {
        // A login on the login screen fetches the upload token, with no new start.
        LoginManager.getInstance().clear();
        // A token that an earlier test fetched is dropped, so the wait below sees this login's own.
        CertificateUtils.putUploadToken(LoginManager.getInstance().getUserAccount(), "");
        // A login through the login screen itself, so its own upload-token fetch runs.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_login_agreement)).setChecked(true);
        type(login, R.id.atv_login_phone, "13800138000");
        type(login, R.id.et_login_pd, "abc12345");
        login.findViewById(R.id.btn_login_sign_in).performClick();
        // Both conditions are needed: the login bean shows the login finished, and a non-empty
        // token shows the upload token arrived for this account.
        await(() -> LoginManager.getInstance().getLoginBean() != null
                && !CertificateUtils.getUploadToken(LoginManager.getInstance().getUserAccount()).isEmpty());
        PersonalInfoActivity info = personalInfo();
        info.findViewById(R.id.rl_personal_info).performClick();
        SocialInfoActivity social = open(SocialInfoActivity.class);
        assertEquals("Ann", ((TextView) social.findViewById(R.id.et_social_info_nickname)).getText().toString());

        // Avatar: a photo from the camera goes to the square crop.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        social.findViewById(R.id.civ_social_info_avatar).performClick();
        // await is used here with a supplier. It returns the button once the latest dialog is
        // showing, and null until then keeps it waiting.
        View takePhoto = await(() -> {
            android.app.Dialog d = MainLooper.latestDialog();
            return d != null && d.isShowing() ? d.findViewById(R.id.btn_take_photo) : null;
        });
        takePhoto.performClick();
        ShadowActivity.IntentForResult capture = await(() -> shadowOf(social).getNextStartedActivityForResult());
        // Answers the camera request with RESULT_OK and an empty intent. The screen then starts
        // the crop shown next.
        shadowOf(social).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        ShadowActivity.IntentForResult crop = await(() -> shadowOf(social).getNextStartedActivityForResult());
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        // The crop writes to a file named user_avatar.jpg, and both aspect-ratio extras are 1,
        // which makes the crop square.
        assertTrue(crop.intent.<android.net.Uri>getParcelableExtra(UCrop.EXTRA_OUTPUT_URI).getPath().endsWith("user_avatar.jpg"));
        assertEquals(1f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0f);
        assertEquals(1f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0f);
        // The cropped picture is uploaded.
        Uri cropped = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // No real crop runs, so an 8 by 8 JPEG is written at the output path. Its width of 8 later
        // identifies this picture on both screens.
        try (FileOutputStream out = new FileOutputStream(cropped.getPath())) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(social).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        Map<String, Object> upload = await(() -> cloud.store().table("uploads").values().stream().findFirst().orElse(null));
        // The upload's answer reaches the screen (it logs it).
        await(() -> !ShadowLog.getLogsForTag("QiniuImageUploader").isEmpty());

        // Nickname and sex.
        type(social, R.id.et_social_info_nickname, "Annie");
        // The woman option is stored as sex 2, as asserted below.
        social.findViewById(R.id.rb_social_info_woman).performClick();
        social.findViewById(R.id.tv_social_info_comfirm).performClick();
        await(() -> "Annie".equals(account.nickName));
        assertEquals(2, account.sex);
        // The saved avatar address ends with "/" plus the upload key, which ties the profile save
        // to the upload.
        assertTrue(account.avatar.endsWith("/" + upload.get("key")));
        await(() -> "Annie".equals(LoginManager.getInstance().getLoginBean().getNickName()));
        // The form closes itself after a successful save.
        await(social::isFinishing);
        // The profile screen shows the uploaded picture (8 px wide), fetched from its address.
        ImageView avatar = info.findViewById(R.id.civ_personal_info_avatar);
        // A bitmap 8 px wide can only be the picture written above, so this shows the profile
        // screen downloaded the uploaded image.
        await(() -> avatar.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 8);
        // The personal tab fetches the profile again and shows the new name and picture.
        await(() -> "Annie".equals(((TextView) personalTab.findViewById(R.id.tv_personal_user_nickname)).getText().toString()));
        ImageView tabAvatar = personalTab.findViewById(R.id.civ_personal_user_avatar);
        await(() -> tabAvatar.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) tabAvatar.getDrawable()).getBitmap().getWidth() == 8);
    }

    @Test
    public void accountManagementAndDelete() throws Exception {
        PersonalInfoActivity info = personalInfo();
        info.findViewById(R.id.tv_personal_info_account_manage).performClick();
        AccountManageActivity manage = open(AccountManageActivity.class);
        manage.findViewById(R.id.sb_close_ad).performClick();
        // The preference defaults to true, so reading FALSE proves the ad switch stored it.
        assertEquals(Boolean.FALSE, PrefsUtils.getDataPref(manage, "sp_agree_load_ad", true));

        manage.findViewById(R.id.cv_account_manage_delete).performClick();
        DeleteAccountActivity delete = open(DeleteAccountActivity.class);
        // The delete screen takes the account's current password before it asks for confirmation.
        type(delete, R.id.et_original_pd, "abc12345");
        delete.findViewById(R.id.btn_delete_account).performClick();
        confirm();
        await(() -> cloud.store().findAccount("13800138000") == null);
        await(() -> LoginManager.getInstance().getToken() == null);
        started(LoginActivity.class);
    }

    @Test
    public void bindPhone() throws Exception {
        // With no mobile and only an email, the profile shows the bind label instead of a number,
        // and the test waits for that label.
        account.mobile = null;
        account.email = "ann@example.com";
        PersonalInfoActivity info = personalInfo();
        await(() -> info.getString(R.string.personal_info_bind).equals(
                ((TextView) info.findViewById(R.id.tv_personal_info_phone)).getText().toString()));
        info.findViewById(R.id.rl_personal_info_phone).performClick();
        BindPhoneActivity bind = open(BindPhoneActivity.class);
        type(bind, R.id.et_bind_phone_num, "13600136000");
        bind.findViewById(R.id.tv_bind_phone_verify_code_send).performClick();
        await(() -> cloud.store().sentCode("13600136000"));
        type(bind, R.id.et_bind_phone_verify_code, cloud.store().verificationCode);
        type(bind, R.id.et_bind_phone_pd, "new12345");
        bind.findViewById(R.id.tv_bind_phone_bind).performClick();
        await(() -> "13600136000".equals(account.mobile));
        // The profile screen shows the new number.
        await(() -> "13600136000".equals(((TextView) info.findViewById(R.id.tv_personal_info_phone)).getText().toString()));
    }

    @Test
    public void changePassword() throws Exception {
        PersonalInfoActivity info = personalInfo();
        info.findViewById(R.id.tv_personal_info_update_pd).performClick();
        UpdatePasswordActivity update = open(UpdatePasswordActivity.class);
        type(update, R.id.et_update_pd_original_pd, "abc12345");
        type(update, R.id.et_update_pd_new_pd, "new12345");
        type(update, R.id.et_update_pd_confirm_pd, "new12345");
        update.findViewById(R.id.tv_update_pd_update).performClick();
        await(() -> "new12345".equals(account.password));
        await(() -> LoginManager.getInstance().getToken() == null);
        started(LoginActivity.class);
    }

    @Test
    public void logOut() throws Exception {
        String token = LoginManager.getInstance().getToken();
        // Set TRUE first, so the FALSE read at the end proves the logout wrote it.
        PrefsUtils.putDataPref(RuntimeEnvironment.getApplication(), "is_login", Boolean.TRUE);
        PersonalInfoActivity info = personalInfo();
        info.findViewById(R.id.tv_personal_info_logout).performClick();
        confirm();
        // Login data cleared, then the app restarts at the welcome screen (which opens login).
        await(() -> AccountTestSupport.NoExitApp.adaptState != null);
        assertEquals(Boolean.FALSE, AccountTestSupport.NoExitApp.adaptState);
        assertNull(LoginManager.getInstance().getToken());
        assertNull(cloud.store().accountOfToken(token));
        // The saved user info object is removed from its preferences store as well as from memory.
        assertNull(PrefsUtils.readObjectFromPrefs(info, "airdoctor_login", "user_info"));
        // The flag the welcome screen reads.
        assertEquals(Boolean.FALSE, PrefsUtils.getDataPref(info, "is_login", Boolean.TRUE));
    }

    @Test
    public void clearCacheSaysTheCacheIsCleared() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        await(() -> "Ann".equals(((TextView) host.findViewById(R.id.tv_personal_user_nickname)).getText().toString()));
        host.findViewById(R.id.rl_personal_clear_cache).performClick();
        // The success text comes from resources, and the test waits for the latest dialog to show
        // it in its message view.
        String cleared = host.getString(R.string.personal_clear_cache_success);
        await(() -> MainLooper.latestDialog() != null && cleared.equals(
                ((TextView) MainLooper.latestDialog().findViewById(R.id.tv_dialog_toast_message)).getText().toString()));
    }

    @Test
    public void aRefusedProfileEndsThePullToRefresh() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        await(() -> "Ann".equals(((TextView) host.findViewById(R.id.tv_personal_user_nickname)).getText().toString()));
        AtomicBoolean asked = new AtomicBoolean();
        cloud.on("vc-airmas-ws-1.0.2/api/m/querySocialInfo", request -> {
            asked.set(true);
            throw new CloudError(1, "Server busy");
        });
        SmartRefreshLayout refresh = host.findViewById(R.id.srl_personal);
        // autoRefresh starts the pull-to-refresh as if the user had pulled it.
        refresh.autoRefresh();
        await(asked::get);
        // A state back at None shows the failed fetch still ended the refresh, rather than leaving
        // the spinner running.
        await(() -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void aProfileWithoutAHeadImageKeepsTheSavedAvatar() throws Exception {
        // The answer has a nickname and sex but no headImg, so the refetch brings no avatar.
        cloud.on("vc-airmas-ws-1.0.2/api/m/querySocialInfo", request -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("nickName", "Ann");
            bean.put("sex", 1);
            return bean;
        });
        PersonalInfoActivity info = personalInfo();
        // As the profile form does after a save with a new avatar.
        LoginManager.getInstance().getLoginBean().getHeadImg().setOriginal("http://127.0.0.1/ann.png");
        // The event makes the profile screen fetch again and receive the answer without an image.
        EventBus.getDefault().post(new String[]{SocialInfoActivity.REFRESH_USER_INFO});
        info.findViewById(R.id.rl_personal_info).performClick();
        SocialInfoBean profile = started(SocialInfoActivity.class).getParcelableExtra("socialInfo");
        // The profile handed to the form still carries the saved address, so a fetched profile
        // with no image leaves the saved avatar as it was.
        assertEquals("http://127.0.0.1/ann.png", profile.getHeadImg().getOriginal());
    }
}
