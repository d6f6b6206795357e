/*
 * Runs the home screen: a gradient header with search, guide and sign-in entries, a tab strip
 * whose pages come from the locally stored hot item list, and the app upgrade flow. initView
 * creates and attaches the HomePresenter, paints the header from the two configured colours and
 * builds the tabs and pages. It then posts a delayed update check and a delayed new member guide.
 * The presenter answers through the view callbacks: showMenus with code 5 hides the error view and
 * rebuilds the tabs, showUpdateDialog hands the user to startDownload, and setMaxProgress,
 * showProgress and showDownloadedFile then drive one progress dialog in that order.
 * currentPageIndex, set by the page callback, is read by the back-to-top click so that the click
 * reaches the page on screen.
 */
package com.zenleno.app.ui.fragment;

import com.zenleno.app.api.ApiConfig;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenleno.app.R;
import com.zenleno.app.adapter.base.ViewPager2FragmentAdapter;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpFragment;
import com.zenleno.app.bean.HomeData;
import com.zenleno.app.bean.LinkInfo;
import com.zenleno.app.data.user.contract.UploadContract;
import com.zenleno.app.home.presenter.HomePresenter;
import com.zenleno.app.dialog.NewMemberGuideDialog;
import com.zenleno.app.dialog.TopAdDialog;
import com.zenleno.app.dialog.UpgradeDialog;
import com.zenleno.app.entity.AppConfig;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.ui.activity.LoginActivity;
import com.zenleno.app.ui.activity.SuperSearchActivity;
import com.zenleno.app.ui.activity.UserHelpActivity;
import com.zenleno.app.ui.activity.UserSignInActivity;
import com.zenleno.app.ui.activity.WebActivity;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.DateUtil;
import com.zenleno.app.utils.LogStub;
import com.zenleno.app.utils.PrefsCache;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.db.AttemptCounter;
import com.zenleno.app.utils.db.HistoryUtils;
import com.zenleno.app.utils.indicator.IndicatorUtils;
import com.zenleno.app.utils.navigation.ActivityNavigator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implements UploadContract.UploadView, so the update check, download progress, download result
 * and load errors from the presenter all arrive as calls on this fragment.
 */
public class HomeFragment extends BaseMvpFragment<HomePresenter> implements UploadContract.UploadView {
    @BindView(R.id.rl_index_base)
    RelativeLayout rl_index_base;

    @BindView(R.id.index_home_search_base) LinearLayout index_home_search_base;   //搜索及功能模块根布局
    @BindView(R.id.linear_index_home_search_box)
    LinearLayout linear_index_home_search_box;
    @BindView(R.id.index_home_strategy_base)
    LinearLayout index_home_strategy_base;
    @BindView(R.id.index_home_category_base)
    RelativeLayout index_home_category_base;

    @BindView(R.id.relative_index_home_sign_base)
    RelativeLayout relative_index_home_sign_base;
    @BindView(R.id.linear_index_home_strategy_btn) LinearLayout linear_index_home_strategy_btn;
    @BindView(R.id.tv_index_home_search_recommend) TextView tv_index_home_search_recommend;
    @BindView(R.id.view_pager) ViewPager2 mViewPager2; //ViewPager2 用来显示各标签页
    @BindView(R.id.frame_index_home_tab_base)
    FrameLayout frame_index_home_tab_base;

    @BindView(R.id.relative_float_btn) RelativeLayout relative_float_btn; //浮动按钮
    @BindView(R.id.linear_float_btn_to_top) LinearLayout linear_float_btn_to_top;

    @BindView(R.id.linear_loading) LinearLayout linear_loading;      //加载中布局
    @BindView(R.id.linear_net_error_reload) LinearLayout linear_net_error_reload;   //网络错误后重新加载布局
    /**
     * Not bound by ButterKnife but found by id in initView. It gets the gradient in
     * applyGradientBackground and a fresh one on every onResume.
     */
    private LinearLayout topBase;

    private ProgressDialog progressDialog;  //下载进度弹框
    private HomeIndexFragment homeIndexFragment;  //推荐
    private HomeClassifyFragment homeClassifyFragment; //首页分类fragment

    /**
     * Pages behind the ViewPager2, in the same order as the hot item tabs. Index 0 is always the
     * HomeIndexFragment and every later index is a HomeClassifyFragment. Each initTabs call clears
     * and refills the list.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private GradientDrawable gradientDrawable;
    /**
     * Set only when both configured colours are present and parse. reapplyGradient reuses whatever
     * value is held here.
     */
    private int[] gradientColors;
    private UpgradeDialog upgradeDialog;
    private View indicatorTab;
    /**
     * Kept so that a rebuild in initTabs can unregister the previous callback first, leaving just
     * one callback registered on the pager.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    private int currentPageIndex = 0; //默认展示"推荐"标签页(下标0)

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {

    }

    /**
     * 检测更新
     */
    private void requestData() {
        presenter.checkUpdate(); //升级检测
    }

    @Override
    protected void initView(View view) {
        // The presenter is created and attached before the delayed tasks below are posted, because
        // requestData and the click handlers call it.
        presenter = new HomePresenter(getContext());
        presenter.attachView(this);

        topBase = (LinearLayout) view.findViewById(R.id.index_home_new_top_base);
        // AppManager.statusBarHeight is used as the top padding in pixels, so the search bar moves down
        // by exactly that amount.
        index_home_search_base.setPadding(0, AppManager.statusBarHeight, 0, 0);
        //设置渐变背景
        applyGradientBackground();
        //初始化tab布局
        initTabs();
        // Example: with 2 history records for today the update check is posted 2000 ms later. With
        // 3 or more records the check is skipped on this view creation.
        if(HistoryUtils.getRecordsOfDay(DateUtil.getTodayDate()).size() < 3) { //当天记录少于3条时
            //两秒后检测更新
            new Handler().postDelayed(HomeFragment.this::requestData, 2000);
        }
        // Only a value of exactly 1 turns the guide on. showGuideTips then checks the stored read
        // flag before showing anything.
        if(AppConfig.getInstance().getParam62() == 1) {   //新人省钱指南开关
            //弹框弹过一遍后，本地记录一下，以后不弹
            new Handler().postDelayed(HomeFragment.this::showGuideTips, 2500);
        }
    }

    private void showGuideTips(){
        // Reads the flag that onConfirm in showGuideDialog stores as true. Until the user
        // confirms, every qualifying initView shows the guide again.
        boolean isGuideTipsRead = Boolean.valueOf(PrefsCache.getDefault(getContext()).getBoolean("IsGuideTipsRead"));
        if(!isGuideTipsRead) {
            showGuideDialog();
        }
    }

    /**
     * 设置顶部导航栏渐变背景色
     */
    private void applyGradientBackground() {
        try {
            String colorStart = AppConfig.getInstance().getColorHeadBackgroundStart();
            String colorEnd = AppConfig.getInstance().getColorHeadBackgroundEnd();
            // Both ends are required. If either one is empty, every header view keeps the
            // background from its layout.
            if (StringUtils.isEmptyObject(colorStart) || StringUtils.isEmptyObject(colorEnd)) {
                return;
            }

            // Color.parseColor throws IllegalArgumentException on a malformed string. The catch
            // below then logs the message, gradientColors is not assigned and no background is
            // changed.
            gradientColors = new int[]{Color.parseColor(colorStart), Color.parseColor(colorEnd)};
            // A single drawable instance is shared by all four header views set below.
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors);
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            topBase.setBackground(gradientDrawable);
            index_home_search_base.setBackground(gradientDrawable);
            index_home_strategy_base.setBackground(gradientDrawable);
            index_home_category_base.setBackground(gradientDrawable);
        }catch(Exception e){
            LogStub.logError(e.getMessage());
        }
    }

    /**
     * Builds a new drawable from the saved colours for topBase only. The other three header views
     * keep the shared drawable from applyGradientBackground.
     */
    private void reapplyGradient(){
        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        topBase.setBackground(gradientDrawable);
    }

    /**
     * 初始化首页分类tab及对应页面
     */
    private void initTabs() {
        //本地分类数据为空时不初始化
        if(HomeData.load().getHotItems() == null){
            return;   //本次将不会再初始化界面
        }

        //显示分类以及推荐tab
        List<LinkInfo> hotItems = HomeData.load().getHotItems();
        // An empty list, unlike a missing one, shows the reload layout so that the user can retry
        // through btn_net_error_reload.
        if(hotItems.size() == 0){
            showErrorView();
            return;   //本次将不会再初始化界面信息
        }

        if (indicatorTab != null) {
            frame_index_home_tab_base.removeView(indicatorTab);
        }
        fragments.clear();
        indicatorTab = LayoutInflater.from(getContext()).inflate(R.layout.layout_index_home_indicator_tab, frame_index_home_tab_base,false);
        // This is also reached from showMenus code 5. The indicator view and pages from an
        // earlier call are removed first, so findViewById finds the new indicator.
        frame_index_home_tab_base.addView(indicatorTab);

        // The search is limited to the tab frame and relies on the freshly inflated indicator
        // layout containing R.id.magic_indicator.
        MagicIndicator magicIndicator = (MagicIndicator) frame_index_home_tab_base.findViewById(R.id.magic_indicator);
        // The indicator gets the same hot item list as the pages built below, so tab i drives page
        // i.
        IndicatorUtils.initIndicator(getContext(), magicIndicator, mViewPager2, hotItems);

        // Page 0 is always the recommendation page, so hot item 0's linkType is never used to
        // build a page.
        homeIndexFragment = HomeIndexFragment.newInstance(0);
        homeIndexFragment.onOverlayVisibilityChanged(relative_float_btn, false);   //传入浮动按钮及初始显隐状态
        fragments.add(0, homeIndexFragment);
        for (int i = 1; i < hotItems.size(); i++) {
            int linkType = hotItems.get(i).getLinkType();
            // The field is overwritten on each pass and ends up holding the last page. Other code
            // reaches category pages through fragments instead.
            homeClassifyFragment = HomeClassifyFragment.newInstance(linkType);
            homeClassifyFragment.updateOverlay(relative_float_btn, false);
            // Pages are appended in list order, so each page sits at the same position as its
            // tab whatever the linkType values are.
            fragments.add(homeClassifyFragment);
        }
        //设置Fragment适配器adapter，适配ViewPager
        ViewPager2FragmentAdapter viewPager2FragmentAdapter = new ViewPager2FragmentAdapter(getActivity(), fragments);
        mViewPager2.setAdapter(viewPager2FragmentAdapter);
        // hotItems.size() is at least 1 here because of the empty check above, and ViewPager2
        // rejects a limit of 0. Example: with 6 tabs the limit is 6, so all pages are created and
        // none is dropped while switching tabs.
        mViewPager2.setOffscreenPageLimit(hotItems.size());  //设置缓存页面值,缓存数量与标签页数量保持一致
        // User swipes are disabled, so pages change only through the indicator wiring or
        // setCurrentItem calls.
        mViewPager2.setUserInputEnabled(false); //禁用滑动
        if (pageChangeCallback != null) {
            mViewPager2.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPageIndex = position;  //更新当前页面索引

                // The float button is shared by all pages, so on each selection its visibility is
                // reset from the newly selected page's own flag. Category pages use
                // isOverlayVisible and page 0 uses overlayVisible. The cast holds because only
                // index 0 is not a HomeClassifyFragment.
                if(position != 0){
                    if(((HomeClassifyFragment)fragments.get(position)).isOverlayVisible){
                        relative_float_btn.setVisibility(View.VISIBLE);
                    } else {
                        relative_float_btn.setVisibility(View.GONE);
                    }
                } else {
                    if(homeIndexFragment.overlayVisible){
                        relative_float_btn.setVisibility(View.VISIBLE);
                    } else {
                        relative_float_btn.setVisibility(View.GONE);
                    }
                }
            }
        };
        mViewPager2.registerOnPageChangeCallback(pageChangeCallback);
    }

    @Override
    public void initListeners() {
        // Shows the configured param13 text as the search bar prompt. An empty value leaves the
        // text from the layout.
        String param13 = AppConfig.getInstance().getParam13();
        if (StringUtils.isEmptyObject(param13)) {
            return;
        }
        tv_index_home_search_recommend.setText(param13);
    }
    
    private void hideErrorView() {
        linear_net_error_reload.setVisibility(View.GONE);   //隐藏加载失败布局
        linear_loading.setVisibility(View.GONE);            //不显示加载中圆圈
    }
    /**
     * Used when the stored hot item list is empty and from showError. It swaps whatever loading
     * state is showing for the reload layout.
     */
    private void showErrorView() {
        linear_net_error_reload.setVisibility(View.VISIBLE);//显示加载失败布局
        linear_loading.setVisibility(View.GONE);            //不显示加载中圆圈
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view destroyed before initView created the presenter.
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroyView();
    }

    /**
     * 监听按钮点击事件
     * @param view
     */
    @OnClick({R.id.relative_index_home_sign_base, R.id.linear_float_btn_to_top,
            R.id.tv_index_home_search_recommend,
            R.id.linear_index_home_strategy_btn,
            R.id.btn_net_error_reload, R.id.tv_net_error_go_net_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_float_btn_to_top:
                if (!ClickThrottle.isRepeatClick(R.id.linear_float_btn_to_top)) { //点击返回顶部按钮
                    // currentPageIndex picks the page type. Page 0 takes
                    // onOverlayVisibilityChanged and every other page takes updateOverlay, each
                    // given the back-to-top view and true.
                    if(currentPageIndex == 0){
                        if(homeIndexFragment != null) {
                            homeIndexFragment.onOverlayVisibilityChanged(linear_float_btn_to_top, true);
                        }
                    } else {
                        HomeClassifyFragment homeClassifyFragment = (HomeClassifyFragment) fragments.get(currentPageIndex);
                        homeClassifyFragment.updateOverlay(linear_float_btn_to_top, true);
                    }
                }
                break;
            case R.id.linear_index_home_strategy_btn:  //平台攻略
                if(!ClickThrottle.isRepeatClick(R.id.linear_index_home_strategy_btn)){
                    // Opens the help page at the API base URL plus "/help", passed under the extra
                    // key "url".
                    ActivityNavigator.startWithExtra(ApiConfig.getBaseUrl() + "/help", "url", getActivity(),UserHelpActivity.class);
                }
                break;
            case R.id.relative_index_home_sign_base: //签到
                // Login is checked before throttling, so a signed-out tap always opens
                // LoginActivity and returns without reaching the sign-in page.
                if(UserInfo.getInstance().getUserId() == null){
                    ActivityNavigator.start(getContext(), LoginActivity.class);
                    return;
                }
                if(!ClickThrottle.isRepeatClick(R.id.relative_index_home_sign_base)){
                    ActivityNavigator.start(getActivity(), UserSignInActivity.class);
                }
                break;
            case R.id.tv_index_home_search_recommend: //搜索栏
                if(!ClickThrottle.isRepeatClick(R.id.tv_index_home_search_recommend)){
                    ActivityNavigator.start(getActivity(), SuperSearchActivity.class);
                }
                break;
            case R.id.btn_net_error_reload:
                if(!ClickThrottle.isRepeatClick(view.getId())) {
                    linear_net_error_reload.setVisibility(View.GONE);  //隐藏加载失败布局
                    linear_loading.setVisibility(View.VISIBLE);        //显示加载中圆圈
                    // The loading layout shown here is hidden again by hideErrorView in showMenus
                    // code 5 or by showErrorView in showError.
                    presenter.loadInitData();
                }
                break;
            case R.id.tv_net_error_go_net_setting:
                if(!ClickThrottle.isRepeatClick(view.getId())) {
                    startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS)); //跳转到系统设置WIFI的页面
                }
                break;
        }
    }

    @Override
    public void showMenus(Object event, int eventCode) {
        // Every code other than 5 is ignored, and the event object is never read.
        switch (eventCode) {
            case 5:
                hideErrorView();
                initTabs();
                break;
        }
    }

    /**
     * 安装新版本
     */
    @Override
    public void showDownloadedFile(File apk) {
        // This assumes setMaxProgress has already created the dialog. It finishes the host
        // activity once the installer has been launched.
        progressDialog.dismiss();
        ActivityNavigator.installApk(apk, getContext()); //安装app
        getActivity().finish();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void showDownloadError(Throwable e) {
        // The dialog stays on screen but becomes cancelable, so after a failed download the user
        // can back out of it.
        progressDialog.setCancelable(true);
        showToast(getContext(),getString(R.string.isNetworkAvailableError));
    }

    /**
     * 显示下载的进度条
     */
    @Override
    public void setMaxProgress(int max) {
        // A new dialog is created on every download. showProgress and showDownloadedFile always
        // use the latest one.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle("下载中,不要关闭哦~");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL); //设置水平进度条
        progressDialog.setCancelable(false); //设置不可关闭
        progressDialog.setMax(max);//设置进度的最大值
        // An empty format removes the current/max count text under the bar.
        progressDialog.setProgressNumberFormat("");//不显示进度文字
        progressDialog.show();
    }

    @Override
    public void showProgress(int progress) {
        // progress uses the same units as the max given to setMaxProgress for this dialog.
        progressDialog.setProgress(progress);
    }

    /**
     * 软件更新提示
     */
    @Override
    public void showUpdateDialog(String updateUrl, String apkVersion, String content, String versionName, String currVer, boolean forceUpdate) {
        LogStub.logError("====弹出Dialog");
        // A new dialog is built on every call. The field keeps only the latest one.
        upgradeDialog = new UpgradeDialog(getActivity(), forceUpdate);  //定义对话框Dialog
        upgradeDialog.setUpdateUrl(updateUrl);
        upgradeDialog.setApkVersion(apkVersion);
        upgradeDialog.setMessage(content);
        // The dialog calls back into this fragment. startDownload starts the download.
        upgradeDialog.setCallback(this);
        upgradeDialog.setLocalVersion(versionName);
        upgradeDialog.setRemoteVersion(currVer);
        upgradeDialog.show();
    }

    /**
     *  开始下载更新
     */
    @Override
    public void startDownload() {
        presenter.downloadUpdate();
    }

    /**
     * 展示顶部广告弹窗，每天最多展示3次
     */
    @Override
    public void onCheckComplete() {
        // The count is keyed by today's date and type 12, and it is only read here. Example: a
        // count of 2 lets the dialog show, 3 or more returns early.
        if(AttemptCounter.getCount(DateUtil.getTodayDate(), 12) >= 3){
            return;
        }
        String redpacketTmallUrl = AppConfig.getInstance().getRedpacketTmallUrl();
        // The URL only decides whether the dialog appears; it is not passed to TopAdDialog here.
        if(StringUtils.isEmptyObject(redpacketTmallUrl)){
            return;
        }
        TopAdDialog topAdDialog = new TopAdDialog(getActivity());
        topAdDialog.show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(Throwable e) {
        // Every presenter error, including a failed reload, ends in the reload layout.
        showErrorView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume(){
        super.onResume();
        //重画背景色
        reapplyGradient();
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    public void onStop(){
        super.onStop();
    }

    private void showGuideDialog(){
        // The dialog is created fresh each time it is shown and is not kept in a field.
        NewMemberGuideDialog guideDialog = new NewMemberGuideDialog(getContext());
        guideDialog.setListener(new NewMemberGuideDialog.GuideDialogListener() {
            @Override
            public void onConfirm() {
                //跳转到指南页
                Bundle bundle = new Bundle();
                bundle.putString("title", "新人省钱指南");
                bundle.putString("url", AppConfig.getInstance().getParam66());
                ActivityNavigator.startWithBundle(getContext(), WebActivity.class, bundle);

                //弹窗消失
                PrefsCache.getDefault(getContext()).putBoolean("IsGuideTipsRead", true); //永久存储，不丢失
                guideDialog.dismiss();
            }

            @Override
            public void onClose() {

            }
        });
        // param63 supplies the message shown in the dialog, and param66 supplies the page opened
        // on confirm.
        String msg = AppConfig.getInstance().getParam63();
        guideDialog.setMessage(msg).show();
    }
}
