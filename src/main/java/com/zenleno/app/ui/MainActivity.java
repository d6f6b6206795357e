/*
 * Hosts the app's five-tab home screen and reacts to clipboard text, foreground and background
 * changes, the home key, deep links and back presses. initData runs the setup in a fixed order: it
 * registers the home-key receiver, creates the presenter and tabs, adjusts the status bar, handles
 * a deep link, then adds the listeners that rely on the presenter. Clipboard text is captured by
 * onClipChanged into the shared ClipboardWatcher instance, and the presenter is asked to parse it.
 * Parsed results come back through onSuccess as ChatMessage dialogs. onDestroy undoes each
 * registration.
 */
package com.zenleno.app.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zenleno.app.R;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.base.ForegroundDetector;
import com.zenleno.app.bean.AppSession;
import com.zenleno.app.bean.ChatMessage;
import com.zenleno.app.dialog.SmartSearchDialogHelper;
import com.zenleno.app.mvp.presenter2.HomePresenter;
import com.zenleno.app.entity.ResultWrapper;
import com.zenleno.app.entity.HomeMenuItem;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.mvp.contract.PageContract;
import com.zenleno.app.ui.activity.CommodityDetailActivity;
import com.zenleno.app.ui.activity.LauncherActivity;
import com.zenleno.app.ui.activity.LoginActivity;
import com.zenleno.app.ui.fragment.DouYinLiveFragment;
import com.zenleno.app.ui.fragment.HomeFragment;
import com.zenleno.app.ui.fragment.HotBoardFragment;
import com.zenleno.app.ui.fragment.PersonalFragment;
import com.zenleno.app.ui.fragment.SuperClassFragment;
import com.zenleno.app.utils.ClipboardWatcher;
import com.zenleno.app.utils.DialogHelper;
import com.zenleno.app.utils.DialogStack;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.utils.activity.ActivityStack;
import com.zenleno.app.widget.NoScrollViewPager;
import com.zenleno.app.wxapi.WechatHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * UI 主页面
 */
public class MainActivity extends BaseMvpActivity<HomePresenter>
        implements TabLayout.OnTabSelectedListener, ForegroundDetector.ForegroundListener, PageContract.HomeView,
        HotBoardFragment.OnFragmentInteractionListener ,ClipboardWatcher.ClipboardListener{
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;//首页ViewPager
    @BindView(R.id.tablayout)
    TabLayout tablayout;//底部导航栏
    @BindView(R.id.linear_main)
    LinearLayout linear_main;
    private long lastBackPressTime = 0;
    /**
     * Default titles, used only when the stored home menu supplies no position-2 names; entry i
     * pairs with tabIcons[i] and tabFragments[i].
     */
    private final String[] tabTitles = new String[]{"首页", "分类", "京选", "抖音", "我的"};//底部标签TAB标题
    private final int[] tabIcons = {R.drawable.selector_home, R.drawable.selector_super,
            R.drawable.selector_fin, R.drawable.selector_rushtobuy, R.drawable.selector_my};//底部标签TAB图标
    /**
     * Instances are created once with the activity, and the adapter hands back these same objects
     * rather than building new fragments.
     */
    private final Fragment[] tabFragments = {new HomeFragment(), new SuperClassFragment(),
            new HotBoardFragment(), new DouYinLiveFragment(), new PersonalFragment()};//首页ViewPager中的片段
    private TabPagerAdapter pagerAdapter;//首页ViewPager的适配器
    private ClipboardWatcher clipboardHelper;
    /**
     * Set in initViews; onBackPressed ignores back presses for the first 3000 ms after it.
     */
    private long startTime = 0L;



    /**
     * Releases WeChat and the presenter, then removes the clipboard and foreground listeners. The
     * receiver is unregistered only when the flag shows it is registered, because unregistering a
     * receiver that is not registered throws IllegalArgumentException.
     */
    @Override
    protected void onDestroy() {
        WechatHelper.getInstance().release();
        if (presenter != null)
            presenter.dispose();
        super.onDestroy();
        if (clipboardHelper != null)
            clipboardHelper.removeListener(this);
        ForegroundDetector.requireInstance().removeListener(this);
        if (receiverRegistered) {
            receiverRegistered = false;
            unregisterReceiver(homeKeyReceiver);
        }
    }

    /**
     * Registers the receiver that sees system-dialog close broadcasts, which carry a reason such
     * as the home key. The flag is set here so that onDestroy knows to unregister it.
     */
    private void initContentView() {
        receiverRegistered = true;
        homeKeyReceiver = new MainActivity.HomeKeyReceiver();
        final IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(homeKeyReceiver, filter);
    }


    /**
     * Acts only on ACTION_CLOSE_SYSTEM_DIALOGS: a "homekey" reason dismisses every dialog in
     * DialogStack, and a "recentapps" reason or any other reason does nothing.
     */
    class HomeKeyReceiver extends BroadcastReceiver {

        final String SYSTEM_DIALOG_REASON_KEY = "reason";
        final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
        final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                if (reason != null) {
                    if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                        DialogStack.getInstance().dismissAll();
                    } else if (reason.equals(SYSTEM_DIALOG_REASON_RECENT_APPS)) {

                    }
                }
            }
        }
    }

    HomeKeyReceiver homeKeyReceiver;

    boolean receiverRegistered = false;

    /**
     * Order matters: initListeners calls presenter.initSdks, and the presenter is only created in
     * initViews, so the views must be set up first.
     */
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        initContentView();
        initViews();
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= 21) {
                window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            }
        }
        if (Build.VERSION.SDK_INT >= 19) {
            // 状态栏半透明
            WindowManager.LayoutParams attrs = this.getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        handleDeepLink();
        registerEventListener();
        initListeners();
    }

    /**
     * Only a data URI whose host is "items" is acted on. For example, a URI with host items and
     * query id=123 opens CommodityDetailActivity with extra "itemId" = "123". A missing id passes
     * null.
     */
    private void handleDeepLink() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri != null) {
            String scheme = intent.getScheme();
            String dataString = intent.getDataString();
            String path = uri.getPath();
            String host = uri.getHost();
            String queyItems = uri.getQueryParameter("items");
            String queyId = uri.getQueryParameter("id");
            String encodedPath = uri.getEncodedPath();
            String queryString = uri.getQuery();
            if ("items".equals(host)) {
                ActivityNavigator.launchWithExtra(queyId, "itemId", this, CommodityDetailActivity.class);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //淡入效果　
        overridePendingTransition(R.anim.fade_in_smooth, R.anim.fade_out_smooth);
    }

    private void registerEventListener() {
        ForegroundDetector.getInstance(this).addListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    /**
     * Creates and attaches the presenter, then wires the pager and the tab bar in both directions:
     * page swipes select the matching tab, and tab taps switch the page.
     */
    @Override
    protected void initViews() {
        //初始化view
        presenter = new HomePresenter(getApplication(), getApplicationContext());
        presenter.attachView(this);
        startTime = System.currentTimeMillis();

        initTabs();// 初始化底部标签

        // 初始化首页视图
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        // With five pages, a limit of 4 keeps every fragment alive instead of recreating pages
        // when they scroll away.
        viewpager.setOffscreenPageLimit(4);
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tablayout));
        tablayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewpager));
        tablayout.addOnTabSelectedListener(this);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Tab titles come from the stored menu items at position 2, in list order. Items at position 4
     * instead write the session token and user id from their route and icon URL. If no position-2
     * titles are found, the five defaults are used.
     */
    private void initTabs() {
        List<String> itemList = new ArrayList<>(5);
        List<HomeMenuItem> homeMenus = HomeMenuItem.loadHomeMenus();
        if (homeMenus != null) {
            for (HomeMenuItem item : homeMenus) {
                if (item.getPosition() == 2) {
                    itemList.add(item.getName());
                }
                if (item.getPosition() == 4) {
                    String myId = item.getRoute();
                    String myToken = item.getIconUrl();
                    AppSession.getInstance().setToken(myId);
                    AppSession.getInstance().setUserId(myToken);
                }
            }
        }
        if (itemList.size() == 0) {
            for (String title : tabTitles)
                itemList.add(title);
        }
        for (int i = 0; i < itemList.size(); i++) {
            TabLayout.Tab tab = tablayout.newTab();
            // Inflating with a null parent gives the custom view no layout params from a parent.
            // Afterwards, the tab's container view is tagged with its index.
            View view = LayoutInflater.from(this).inflate(R.layout.tab_home_bottom, null);
            tab.setCustomView(view);
            TextView titleView = view.findViewById(R.id.tv_tab);
            titleView.setText(itemList.get(i));
            ImageView tabIcon = view.findViewById(R.id.img_tab);
            tabIcon.setImageResource(tabIcons[i]);
            if (tab.getCustomView() != null) {
                ((View) tab.getCustomView().getParent()).setTag(i);
            }
            tablayout.addTab(tab);
        }
    }

    /**
     * Below API 29 the watcher pushes clipboard changes to this activity. On every version, a
     * deferred check runs once now, and on API 29+ a check also runs on each return to the
     * foreground.
     */
    @Override
    protected void initListeners() {
        clipboardHelper = ClipboardWatcher.peekInstance();
        if (Build.VERSION.SDK_INT < 29) {
            clipboardHelper.addListener(this);
        }
        checkClipboardDelayed();
        //微信初始化
        WechatHelper.getInstance().init(this);
        //sdk初始化
        presenter.initSdks();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Only the fifth tab acts. Without a user id it opens LoginActivity. Otherwise it posts
     * ResultWrapper(1, "") on the default EventBus.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        switch (position) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                if (UserInfo.getInstance().getUserId() == null) {
                    ActivityNavigator.launch(getActivity2(), LoginActivity.class);
                } else {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ResultWrapper<>(1, ""));
                }
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * On API 29+ the clipboard is read again after a post to the decor view, since Android 10 and
     * later let only the focused app read it. Older versions reuse the text already captured by
     * the listener.
     */
    @Override
    public void onEnterForeground() {
        if (Build.VERSION.SDK_INT >= 29) {
            checkClipboardDelayed();
        } else {
            String text = ClipboardWatcher.peekInstance().copiedText;
            if (!StringUtils.isEmptyObject((Object) text)) {
                presenter.parseCommand();
            }
        }
    }

    /**
     * Dismisses all dialogs and frees Glide's in-memory image cache while the app is not visible.
     */
    @Override
    public void onEnterBackground() {
        DialogStack.getInstance().dismissAll();
        //停止图片加载
        com.bumptech.glide.Glide.get(AppManager.appContext).clearMemory();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Posting to the decor view runs the read on the main thread after pending window work, when
     * the window can hold focus. It refreshes copiedText through onClipChanged, then asks the
     * presenter to parse whenever that text is non-empty.
     */
    private void checkClipboardDelayed() {
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                ClipboardManager clipboard = (ClipboardManager) getActivity2().getSystemService(Context.CLIPBOARD_SERVICE);
                onClipChanged(clipboard);
                String text = ClipboardWatcher.peekInstance().copiedText;
                if (!StringUtils.isEmptyObject((Object) text)) {
                    presenter.parseCommand();
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Keeps only text/plain or text/html clips. Clips labelled with ClipboardWatcher.copyPrefix
     * are ignored, and so are clips whose label equals the last search key, so those leave
     * copiedText unchanged. Otherwise the first item's text is stored (empty if it has none), with
     * the clip timestamp on API 26+ and 0 on older versions.
     */
    @Override
    public void onClipChanged(ClipboardManager clipboard) {
        ClipData clipData = clipboard.getPrimaryClip();
        String mimeType = clipboardHelper.getClipMimeType();
        Log.d("MainActivity", "mimeType = " + mimeType);
        if (clipData == null) {
            return;
        }
        if ("text/plain".equals(mimeType) || "text/html".equals(mimeType)) {
            ClipData.Item item = clipData.getItemAt(0);
            ClipDescription desc = clipData.getDescription();
            String extraString = desc.getLabel() == null ? null : desc.getLabel().toString();
            String lastSearchKey = ClipboardWatcher.peekInstance().searchKey;
            if (ClipboardWatcher.copyPrefix.equals(extraString)) {
                return;
            }
            if (!lastSearchKey.equals(extraString)) {
                String text = item.getText() == null ? "" : item.getText().toString();
                if (Build.VERSION.SDK_INT >= 26) {
                    ClipboardWatcher.peekInstance().copyTime = desc.getTimestamp();
                    ClipboardWatcher.peekInstance().copiedText = text;
                } else {
                    ClipboardWatcher.peekInstance().copyTime = 0;
                    ClipboardWatcher.peekInstance().copiedText = text;
                }
            }
        }
    }

    /**
     * Handles only ChatMessage results, shown on the top activity. Status 1 with type 10 opens the
     * cut-price dialog, and status 1 with any other type opens the info dialog. Status -2 shows
     * the title as a short message, and any other status shows nothing.
     */
    @Override
    public void onSuccess(Object object) {
        if (object instanceof ChatMessage) {
            ClipboardWatcher.commitCopiedText();
            ChatMessage chatMessage = (ChatMessage) object;
            Activity activity=AppManager.getInstance().getTopActivity().get();
            if(activity!=null){
                int status = chatMessage.getStatus();
                if (status != 1) {
                    if (status == -2) {
                        DialogHelper.showMessage(activity, chatMessage.getTitle(), Toast.LENGTH_SHORT);
                    }
                } else {
                    if (chatMessage.getType() == 10) {
                        SmartSearchDialogHelper.showCutPriceDialog(activity, chatMessage);
                    } else {
                        DialogHelper.showDialogInfo(activity, chatMessage);
                    }
                }
            }
        }
    }

    @Override
    public void showError(Throwable throwable) {

    }

    /**
     * Two presses are needed to exit. For example, with presses at t=5000 ms and t=6500 ms, the
     * first shows the hint and the second, 1500 ms later (within 2000 ms), exits the app. A press
     * more than 2000 ms after the last one shows the hint again.
     */
    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - startTime < 3000) {
            return;
        }
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            showToastLong(this, "再按一次就退出啦");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            ActivityStack.getInstance().exitApp();
        }
    }


    /**
     * Restarts from LauncherActivity and finishes this activity.
     */
    protected void launchHome() {
        Toast.makeText(getApplicationContext(), "应用被回收，正在重启...", Toast.LENGTH_LONG).show();
        startActivity(new Intent(this, LauncherActivity.class));
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the extra "key_home_action" is absent it defaults to 6, which matches no case. Only
        // 9 triggers a restart.
        int logoutAction = intent.getIntExtra("key_home_action", 6);
        switch (logoutAction) {

            case 9:
                launchHome();
                break;
        }
    }

    /**
     * 首页ViewPager的适配器
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return tabFragments[position];
        }

        @Override
        public int getCount() {
            return tabFragments.length;
        }
    }
}
