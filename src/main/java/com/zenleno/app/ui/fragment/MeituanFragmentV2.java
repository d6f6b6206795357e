/*
 * Hosts a container that, for page position 2, embeds a MeituanTakeOutFragment as a child
 * fragment, and handles the clicks of that page's buttons: launching a mini program, opening a web
 * page, saving or sharing a poster, copying a link, and retrying after a network error. initView
 * registers with EventBus, creates a TakeoutPresenter and attaches this fragment to it as its
 * DetailContract.View2, then fills the container. Apart from retry and network settings, every
 * button action reads the first ClickUrlInfo in items. The presenter is released in onDestroyView
 * and the EventBus subscription is dropped in onDestroy.
 */
package com.zenleno.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenleno.app.R;
import com.zenleno.app.base.LazyFragmentWithPermission;
import com.zenleno.app.bean.ClickUrlInfo;
import com.zenleno.app.dialog.CommonFlatDialog;
import com.zenleno.app.dialog.TipsDialog;
import com.zenleno.app.entity.ResultWrapper;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.contract.takeout.DetailContract;
import com.zenleno.app.presenter.takeout.TakeoutPresenter;
import com.zenleno.app.ui.activity.TakeOutShareActivity;
import com.zenleno.app.ui.activity.WebAuthActivity;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.ClipboardWatcher;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.utils.toast.ToastUtils;
import com.zenleno.app.wxapi.WechatHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeituanFragmentV2 extends LazyFragmentWithPermission<TakeoutPresenter> implements BaseQuickAdapter.OnItemChildClickListener, DetailContract.View2 {

    @BindView(R.id.layout_meituan_content)
    FrameLayout layout_meituan_content;
    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;

    /**
     * Assigned only when position is 2; for every other position it stays null.
     */
    private MeituanTakeOutFragment takeOutFragment;

    /**
     * Created empty in initView; onItemChildClick only ever reads index 0.
     */
    private List<ClickUrlInfo> items;
    /**
     * Page position taken from the "position" argument; it stays 0 when no arguments were set, and
     * the retry button passes it to presenter.loadLink.
     */
    private int position;

    public MeituanFragmentV2() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_meituan_v2;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, position keeps its default of 0, so requestStoragePermission later
        // adds no inner fragment.
        if (getArguments() != null)
            position = getArguments().getInt("position");
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initView; it runs before super so the subscriber is gone
        // before the base class tears down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView(View view) {
        // EventBus throws if the same subscriber registers twice, and initView can run again on
        // the same instance when its view is recreated, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // A new presenter is made for each view and is released in onDestroyView, so it never
        // outlives the view it was attached to.
        presenter = new TakeoutPresenter();
        presenter.attachView(this);
        items = new ArrayList<>();

        // Despite its name, this only shows the container and places the child fragment, so it has
        // to run after the views are bound.
        requestStoragePermission();
    }

    private void requestStoragePermission() {
        layout_meituan_content.setVisibility(View.VISIBLE);
        // The transaction uses the child fragment manager, not the activity's fragment manager, so
        // the inner fragment is tied to this fragment's lifecycle rather than to the activity's.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Only position 2 is handled; for any other value an empty transaction is committed and
        // the container stays visible but empty.
        switch (position) {
            case 2:
                takeOutFragment = MeituanTakeOutFragment.newInstance(position);
                // replace rather than add, so a second call swaps the fragment under the tag
                // "MeituanOneFragment" instead of stacking another copy.
                transaction.replace(R.id.layout_meituan_content, takeOutFragment, "MeituanOneFragment");
                break;
        }
        transaction.commit();
    }


    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // showLoading does nothing, so this call only ever hides the loading view and never shows
        // it again.
        linear_loading.setVisibility(View.GONE);
    }

    @Override
    public void showError(Throwable e) {
        // ApiException codes 10000 to 10003 each map to a fixed message, and any other code shows
        // the exception's own message; a non-ApiException throwable gets one generic message.
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            switch (apiException.getCode()) {
                case 10000:
                    ToastUtils.show(getActivity(), "系统忙，请稍等一下！");
                    break;
                case 10001:
                    ToastUtils.show(getActivity(), "出错了哦，请稍后再试！");
                    break;
                case 10002:
                    ToastUtils.show(getActivity(), "哦豁！您的网络似乎不通畅！");
                    break;
                case 10003:
                    ToastUtils.show(getActivity(), "出错啦，请稍等一下！");
                    break;
                default:
                    ToastUtils.show(getActivity(), apiException.getErrorMessage());
                    break;
            }
        } else
            ToastUtils.show(getActivity(), "系统忙，请稍后再试！");
    }

    @Override
    public void onDataLoaded(Object entity) {
        if (entity instanceof ClickUrlInfo) {
        }
    }

    @Override
    public void showFile(File file, int whichHost) {
        // Hosts 4, 5 and 8 share the file, while 6 and 7 only confirm the save; any other value
        // does nothing.
        switch (whichHost) {
            case 4:
            case 5:
            case 8:
                // A null file skips the share call without showing any message.
                if (file != null) {
                    WechatHelper.getInstance().init(getContext()).shareImage(file.getPath(), 1);
                }
                break;
            case 6:
            case 7:
                // This dialog appears even when file is null, because these cases do not check it.
                CommonFlatDialog
                        .newInstance("海报已保存，赶紧分享给好友吧~")
                        .show(getActivity().getSupportFragmentManager(), "CommonFlatDialog");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Released before super so the presenter drops this view while the bound views still
        // exist.
        if (presenter != null)
            presenter.release();

        super.onDestroyView();
    }

    private void showShareDialog(String leftText, String rightText, String textContent1, String textContent2,
                                 ClickUrlInfo clickUrlInfo, int shareType) {
        // leftText and rightText are passed as empty strings at every call site.
        TipsDialog dialog = new TipsDialog(getActivity(), "");
        dialog.setListener(new TipsDialog.TipsDialogListener() {
            @Override
            public void onConfirm() {
                // The dialog is dismissed first, then the save starts using the QR code URL and
                // shareType captured from the enclosing call.
                dialog.dismiss();
                presenter.saveImage(getContext(), clickUrlInfo.getWxQrcodeUrl(), shareType);
            }

            @Override
            public void onClose() {

            }
        })
                .setTitleText(leftText)
                .setConfirmText(rightText)
                .setMessages(textContent1, textContent2)
                .show();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Every branch except retry and network settings reads this single entry. If items is
        // still empty, which it is right after initView, only the retry and network-settings
        // cases run.
        ClickUrlInfo items = this.items.isEmpty() ? null : this.items.get(0);
        if (items == null && view.getId() != R.id.btn_net_error_reload
                && view.getId() != R.id.tv_net_error_go_net_setting)
            return;
        switch (view.getId()) {
            case R.id.btn_net_error_reload: {//点击重试
                if (!ClickThrottle.isRepeatClick(view.getId()))
                    presenter.loadLink(this.position);
                break;
            }
            case R.id.tv_net_error_go_net_setting: {//网络设置
                if (!ClickThrottle.isRepeatClick(view.getId()))
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            }

            // Each of the three groups handles a mini-program launch the same way: a non-empty
            // path is opened, otherwise the take_out_error string is shown.
            case R.id.tv_mt_1_start_wxmini: {
                String xMini = items.getWxMiniprogramPath();
                if (!StringUtils.isEmptyObject(xMini)) {
                    WechatHelper
                            .getInstance().init(getContext())
                            .launchMiniProgram("MEITUAN_MINI_PROGRAM_ID", xMini);
                } else {
                    ToastUtils.show(getContext(), getString(R.string.take_out_error));
                }
                break;
            }
            // The page title differs per group, but the URL is always the shared entry's click
            // URL; an empty URL shows an error toast instead.
            case R.id.tv_mt_1_start_web: {
                if (StringUtils.isEmptyObject(items.getClickUrl()))
                    ToastUtils.show(getContext(), getString(R.string.take_out_error));
                else {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "美团外卖红包");
                    bundle.putString("url", items.getClickUrl());
                    ActivityNavigator.open(getContext(), WebAuthActivity.class, bundle);
                }
                break;
            }
            case R.id.tv_mt_1_save_poster: {
                if (StringUtils.isEmptyObject(items.getWxQrcodeUrl())) {
                    showToast(getActivity(), "生成分享海报错误，请返回重试！");
                    break;
                }
                // checkStoragePermission comes from the base class, and the share screen only
                // opens when it returns true.
                if (checkStoragePermission("保存海报需要存储权限", "")) {
                    Bundle bundle = new Bundle();
                    // putSerializable requires ClickUrlInfo to be Serializable; the whole entry is
                    // passed, with type 6 here, 7 for group 2 and 9 for group 3.
                    bundle.putSerializable("data", items);
                    bundle.putInt("type", 6);
                    ActivityNavigator.open(getContext(), TakeOutShareActivity.class, bundle);
                }
                break;
            }
            case R.id.tv_mt_1_share_wx: {
                if (!ClickThrottle.isRepeatClick(view.getId()))
                    showShareDialog("", "", "① 分享微信小程序码给好友",
                            "② 好友领红包下单，您有收益",
                            items, 4);
                break;
            }

            case R.id.tv_mt_2_start_wxmini: {
                String xMini = items.getWxMiniprogramPath();
                if (!StringUtils.isEmptyObject(xMini)) {
                    WechatHelper
                            .getInstance().init(getContext())
                            .launchMiniProgram("MEITUAN_MINI_PROGRAM_ID", xMini);
                } else {
                    ToastUtils.show(getContext(), getString(R.string.take_out_error));
                }
                break;
            }
            case R.id.tv_mt_2_start_web: {
                if (StringUtils.isEmptyObject(items.getClickUrl()))
                    ToastUtils.show(getContext(), getString(R.string.take_out_error));
                else {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "美团商超红包");
                    bundle.putString("url", items.getClickUrl());
                    ActivityNavigator.open(getContext(), WebAuthActivity.class, bundle);
                }
                break;
            }
            case R.id.tv_mt_2_save_poster: {
                if (StringUtils.isEmptyObject(items.getWxQrcodeUrl())) {
                    showToast(getActivity(), "生成分享海报错误，请返回重试！");
                    break;
                }
                if (checkStoragePermission("保存海报需要存储权限", "")) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", items);
                    bundle.putInt("type", 7);
                    ActivityNavigator.open(getContext(), TakeOutShareActivity.class, bundle);
                }
                break;
            }
            case R.id.tv_mt_2_share_wx: {
                if (!ClickThrottle.isRepeatClick(view.getId()))
                    showShareDialog("", "", "① 分享微信小程序码给好友",
                            "② 好友领红包下单，您有收益",
                            items, 5);
                break;
            }

            case R.id.tv_mt_1_copy_link:
            case R.id.tv_mt_2_copy_link: {
                // An empty short URL makes the click do nothing at all: no toast and no dialog.
                if (StringUtils.isEmptyObject(items.getShortClickUrl()))
                    break;

                // For a short URL such as s.example/x, the clipboard gets that URL, a CRLF line
                // break, then the fixed slogan.
                String toClip = items.getShortClickUrl() + "\r\n" + "美好和美味，在路上";
                // The text is stored under the watcher's own searchKey.
                ClipboardWatcher.peekInstance().setClipText(ClipboardWatcher.peekInstance().searchKey, toClip);
                CommonFlatDialog
                        .newInstance("文案已复制，赶紧分享给好友吧~")
                        .show(getActivity().getSupportFragmentManager(), "CommonFlatDialog");
                break;
            }

            case R.id.tv_mt_3_start_wxmini: {
                String xMini = items.getWxMiniprogramPath();
                if (!StringUtils.isEmptyObject(xMini)) {
                    // Group 3 uses a different mini program id from groups 1 and 2, while the path
                    // comes from the same entry.
                    WechatHelper
                            .getInstance().init(getContext())
                            .launchMiniProgram("MEITUAN_YOUXUAN_MINI_PROGRAM_ID", xMini);
                } else {
                    ToastUtils.show(getContext(), getString(R.string.take_out_error));
                }
                break;
            }
            case R.id.tv_mt_3_start_web: {
                if (StringUtils.isEmptyObject(items.getClickUrl()))
                    ToastUtils.show(getContext(), getString(R.string.take_out_error));
                else {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "美团优选");
                    bundle.putString("url", items.getClickUrl());
                    ActivityNavigator.open(getContext(), WebAuthActivity.class, bundle);
                }
                break;
            }
            case R.id.tv_mt_3_save_poster: {
                if (StringUtils.isEmptyObject(items.getWxQrcodeUrl())) {
                    showToast(getActivity(), "生成分享海报错误，请返回重试！");
                    break;
                }
                if (checkStoragePermission("保存海报需要存储权限", "")) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", items);
                    bundle.putInt("type", 9);
                    ActivityNavigator.open(getContext(), TakeOutShareActivity.class, bundle);
                }
                break;
            }
            case R.id.tv_mt_3_share_wx: {
                if (!ClickThrottle.isRepeatClick(view.getId()))
                    showShareDialog("", "", "① 分享微信小程序码给好友",
                            "② 好友选好货下单，您有收益",
                            items, 8);
                break;
            }
        }
    }

    /**
     * Because the subscription is sticky, the last ResultWrapper posted before registration is
     * delivered as soon as initView registers, and it runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEventData(ResultWrapper result) {
        // The switch has only a default branch, so every code received here is ignored.
        switch (result.getCode()) {
            default:
                break;
        }
    }
}
