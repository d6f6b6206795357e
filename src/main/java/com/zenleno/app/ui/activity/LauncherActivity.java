/*
 * Launch screen that only lets the user into MainActivity once a privacy consent flag has been
 * stored. initData makes the status bar transparent, builds the clickable agreement text, and then
 * either hides the consent overlay or shows the first dialog. It then asks HomePresenter for
 * initial data. When consent was stored on an earlier run, the hidden overlay tells onSuccess, or
 * showError on an ApiException, to go straight on to MainActivity. Otherwise the user must agree,
 * or decline into a second dialog whose refusal stores false and closes the screen; back presses
 * are swallowed throughout.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenleno.app.R;
import com.zenleno.app.base.BaseActivity;
import com.zenleno.app.base.BaseMvpActivityWithPermission;
import com.zenleno.app.base.TabSelection;
import com.zenleno.app.entity.AppConfig;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.mvp.contract.PageContract;
import com.zenleno.app.mvp.presenter2.HomePresenter;
import com.zenleno.app.ui.MainActivity;
import com.zenleno.app.utils.AndroidUtils;
import com.zenleno.app.utils.FileUtil;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.UUID;

public class LauncherActivity extends BaseMvpActivityWithPermission<HomePresenter> implements BaseActivity.ResultListener, PageContract.HomeView {

    @BindView(R.id.linear_dialog_norm_pos_btn)
    LinearLayout linear_dialog_norm_pos_btn;
    @BindView(R.id.linear_dialog_norm_neg_btn)
    LinearLayout linear_dialog_norm_neg_btn;
    @BindView(R.id.linear_user_agree_again_dialog_base)
    LinearLayout linear_user_agree_again_dialog_base;
    @BindView(R.id.linear_user_agree_dialog_base)
    LinearLayout linear_user_agree_dialog_base;
    @BindView(R.id.relative_launcher_user_agree_base)
    RelativeLayout relative_launcher_user_agree_base;
    @BindView(R.id.tv_user_agree_click)
    TextView tv_user_agree_click;
    @BindView(R.id.rl_launcher_bg)
    RelativeLayout rl_launcher_bg;
    @BindView(R.id.tv_laucher_agree_privacy)
    TextView tv_laucher_agree_privacy;
    @BindView(R.id.btn_agree_again_yes)
    Button btn_agree_again_yes;
    @BindView(R.id.tv_user_privcy_read)
    TextView tv_user_privcy_read;

    boolean loadingEnabled = true;

    /**
     * Clickable span over the user-agreement part of the consent text. It opens
     * UserPrivacyActivity with the protocol URL under the "url" key, using the application context
     * rather than this activity.
     */
    private class UserAgreementSpan extends ClickableSpan {
        @Override
        public void onClick(View v) {
            ActivityNavigator.openActivity(AppConfig.getInstance().getUrlProtocol(),"url",getApplicationContext(),UserPrivacyActivity.class);
        }

        /**
         * Only turns on the underline and does not call super, so the default link colour is not
         * applied; the red comes from the ForegroundColorSpan laid over the same range.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(true);
        }
    }

    /**
     * Works like UserAgreementSpan but opens the privacy-policy URL instead.
     */
    private class PrivacyPolicySpan extends ClickableSpan {
        @Override
        public void onClick(View v) {
            ActivityNavigator.openActivity(AppConfig.getInstance().getUrlPrivacy(),"url",getApplicationContext(),UserPrivacyActivity.class);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(true);
        }
    }


    /**
     * 用于透明状态栏或设置状态栏颜色
     */
    private void applyStatusBar(Activity activity, int color) {
        // Below KitKat the method returns without touching the window.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        Window window = activity.getWindow();
        // On Lollipop and later the translucent flag is cleared so setStatusBarColor takes effect,
        // and the layout flags let content draw under the bar. A color of 0, as passed from
        // initData, is fully transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int visibility = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(visibility);
            window.setStatusBarColor(color);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the shared TabSelection index is in place before the base
        // class's setup runs.
        TabSelection.getInstance().setIndex(2);
        super.onCreate(savedInstanceState);
    }

    /**
     * Creates and attaches the presenter, so initListeners must run after this. Both dialogs start
     * hidden and initContentView decides which one to reveal.
     */
    protected void initViews() {
        setupWindow(this);
        presenter = new HomePresenter(getApplication(), getApplicationContext());
        presenter.attachView(this);
        linear_user_agree_again_dialog_base.setVisibility(View.INVISIBLE);
        linear_user_agree_dialog_base.setVisibility(View.INVISIBLE);
        String strUserPrivcyRead = tv_user_privcy_read.getText().toString();
        SpannableStringBuilder spanBulider = new SpannableStringBuilder(strUserPrivcyRead);
        // Two separate instances are needed because attaching the same span object twice to one
        // Spannable moves it to the second range instead of adding a second one.
        ForegroundColorSpan innerColorSpan = new ForegroundColorSpan(Color.RED);
        ForegroundColorSpan outerColorSpan = new ForegroundColorSpan(Color.RED);
        // Offsets are hard-coded into the layout's text: 10–22 for the agreement link and 24–30
        // for the policy link. The text must be at least 30 characters or setSpan throws
        // IndexOutOfBoundsException, and changing the string means changing these offsets.
        spanBulider.setSpan(innerColorSpan, 10, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBulider.setSpan(outerColorSpan, 24, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBulider.setSpan(new UserAgreementSpan(), 10, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBulider.setSpan(new PrivacyPolicySpan(), 24, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what routes taps on this TextView to the ClickableSpans.
        tv_user_privcy_read.setMovementMethod(LinkMovementMethod.getInstance());
        tv_user_privcy_read.setText(spanBulider);
    }

    /**
     * If consent was given on an earlier run, the whole overlay is hidden, which showError and
     * onSuccess later read as the signal to continue. If not, the status bar is dimmed and the
     * first dialog is shown.
     */
    private void initContentView() {
        if (isAgreedPrivacy()) {
            relative_launcher_user_agree_base.setVisibility(View.INVISIBLE);
        } else {
            applyStatusBar(this, this.getResources().getColor(R.color.half_transparent));
            linear_user_agree_again_dialog_base.setVisibility(View.INVISIBLE);
            linear_user_agree_dialog_base.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts the presenter's request; its outcome comes back through onSuccess or showError.
     */
    protected void initListeners() {
        presenter.loadInitialData();
    }

    protected int getLayoutId() {

        return R.layout.activity_launcher_ad;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }


    @Override
    public void finish() {
        super.finish();
    }

    /**
     * The flag is committed before navigating, so the next launch skips the dialogs.
     */
    private void agreeAndEnter() {
        saveAgreePrivacy(true);
        goToMain();
    }

    /**
     * Switches both labels to the loading text, then opens MainActivity and finishes this screen.
     */
    private void goToMain() {
        tv_laucher_agree_privacy.setText("加载中");
        btn_agree_again_yes.setText("加载中");
        ActivityNavigator.openActivity(getActivity2(), MainActivity.class);
        finish();
    }


    /**
     * A positive answer in either dialog starts Bugly crash reporting and enters the app. The
     * first dialog's negative button swaps to the second dialog. The second dialog's refusal
     * stores false and closes this screen without entering.
     */
    @OnClick({R.id.linear_dialog_norm_pos_btn,
            R.id.linear_dialog_norm_neg_btn, R.id.btn_agree_again_not, R.id.btn_agree_again_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_dialog_norm_pos_btn:
                CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);//初始化bugly
                agreeAndEnter();
                break;
            case R.id.linear_dialog_norm_neg_btn:
                linear_user_agree_dialog_base.setVisibility(View.INVISIBLE);
                linear_user_agree_again_dialog_base.setVisibility(View.VISIBLE);
                // The new params replace the layout's own, dropping any RelativeLayout rules it
                // set, and place the second dialog 120 dp below the top.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = AndroidUtils.dpToPx(this, 120.0F);
                linear_user_agree_again_dialog_base.setLayoutParams(layoutParams);
                break;
            case R.id.btn_agree_again_yes:
                CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);//初始化bugly
                agreeAndEnter();
                break;
            case R.id.btn_agree_again_not:
                linear_user_agree_again_dialog_base.setVisibility(View.INVISIBLE);
                saveAgreePrivacy(false);
                finish();
                break;
        }
    }

    /**
     * commit writes synchronously, so the flag is stored before any finish or navigation that
     * follows. The Boolean is unboxed for putBoolean, so it must not be null.
     */
    private void saveAgreePrivacy(Boolean agree) {
        SharedPreferences sp = this.getSharedPreferences("config",
                MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("AgreePrivacy", agree);
        editor.commit();
    }

    /**
     * Returns false when the key is absent, so a first launch always shows the consent dialog.
     */
    private Boolean isAgreedPrivacy() {
        SharedPreferences sp = this.getSharedPreferences("config",
                MODE_PRIVATE);
        return sp.getBoolean("AgreePrivacy", false);
    }


    @Override
    public void showError(Throwable throwable) {
        // Only ApiException is handled; any other throwable is ignored. With the overlay hidden
        // (consent already stored) a failure does not block entry; otherwise a network toast
        // appears unless the code is 401.
        if (throwable instanceof ApiException) {
            ApiException apiException = ((ApiException) throwable);
            loadingEnabled = false;
            if (relative_launcher_user_agree_base.getVisibility()== View.INVISIBLE){
                goToMain();
            } else if (apiException.getCode() != 401) {
                showToast(this, getString(R.string.isNetworkAvailableError));
            }
        }
    }

    @Override
    public void onSuccess(Object o) {
        // Navigates only when consent was stored earlier. After a fresh agree the overlay stays
        // visible, so a late success does not open MainActivity a second time.
        if (relative_launcher_user_agree_base.getVisibility()== View.INVISIBLE){
            goToMain();
        }
    }

    /**
     * Each call creates a new random UUID and strips its dashes, leaving 32 hex characters (36
     * minus 4). It then overwrites the file at FileUtil.getDeviceId().
     */
    private void saveDeviceId() {
        String uuid = UUID.randomUUID().toString();
        String deviceId = uuid.replace("-", "");
        FileUtil.writeTextFile(FileUtil.getDeviceId(), deviceId);
    }

    @Override
    public void onResult(int requestCode, String result) {
        // Code 1 first writes a new device id and then falls through to agree and enter. Codes 2
        // and 3 only agree and enter, and any other code does nothing.
        switch (requestCode) {
            case 1:
                saveDeviceId();
                // fall through
            case 2:
            case 3:
                agreeAndEnter();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initViews created the presenter.
        if (presenter != null) {
            presenter.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Order matters here: the transparent bar is set first and initContentView may repaint it
        // half-transparent. initViews creates the presenter and hides both dialogs,
        // initContentView shows the right one, and initListeners relies on the presenter.
        applyStatusBar(this, 0);
        initViews();
        initContentView();
        initListeners();
    }

    /**
     * Back is ignored, so the user has to answer the dialog or wait to be taken in.
     */
    @Override
    public void onBackPressed() {
        //disable back
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key returns false without calling super, so Activity's default onKeyDown handling
        // is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return false;
        }
    }

}
