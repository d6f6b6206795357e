/*
 * Shows a single link item in a one-column list for the tab index passed in the arguments,
 * fetching it lazily through TakeoutPresenter and rendering it with TakeoutAdapter. Presenter
 * results come back through the View2 callbacks: onDataLoaded replaces the item, while showError
 * and a sticky EventBus event with code 51 reset the adapter's row to a blank item whose shareType
 * is 1. Child-view clicks are dispatched by view id to reload, open Wi-Fi settings, launch a
 * WeChat mini program, open the poster screen, copy share text, show a share dialog or open a web
 * page. EventBus registration spans initView to onDestroy, and the presenter lives from initView
 * until onDestroyView releases it.
 */
package com.zenleno.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenleno.app.R;
import com.zenleno.app.adapter.takeout.TakeoutAdapter;
import com.zenleno.app.base.LazyFragmentWithPermission;
import com.zenleno.app.bean.ClickUrlInfo;
import com.zenleno.app.contract.takeout.DetailContract;
import com.zenleno.app.dialog.CommonFlatDialog;
import com.zenleno.app.dialog.TipsDialog;
import com.zenleno.app.entity.ResultWrapper;
import com.zenleno.app.exception.ApiException;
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

/**
 * Implements the adapter's child-click listener so buttons inside the item route to
 * onItemChildClick, and View2 so the presenter can report data, files and errors back here.
 */
public class MeituanFragment extends LazyFragmentWithPermission<TakeoutPresenter> implements BaseQuickAdapter.OnItemChildClickListener, DetailContract.View2 {

    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;
    @BindView(R.id.rv_takeout_meituan)
    RecyclerView rv_takeout_meituan;
    private TakeoutAdapter adapter;
    /**
     * Always holds exactly one item, because initView seeds a placeholder and onDataLoaded replaces
     * it, so get(0) in click handling never goes out of range.
     */
    private List<ClickUrlInfo> dataList;
    /**
     * Tab index taken from the "position" argument in onCreate; it stays 0 when no arguments were
     * set, and it is passed both to the adapter and to every loadLink call.
     */
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_meituan;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt("position");
        }
    }

    @Override
    protected void lazyLoad() {
        // Loads the link for this fragment's position; the result comes back through onDataLoaded or
        // showError.
        presenter.loadLink(position);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initView, so sticky events stop arriving once the
        // fragment is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView(View view) {
        // EventBus throws if the same subscriber registers twice, so this guard lets initView run
        // again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The presenter is created and attached here, so anything that calls presenter methods
        // depends on initView having already run.
        presenter = new TakeoutPresenter();
        presenter.attachView(this);
        dataList = new ArrayList<>();
        // Seeds a blank placeholder so the list shows one row before loading finishes, and so
        // dataList.get(0) is valid from the first click.
        dataList.add(new ClickUrlInfo());
        adapter = new TakeoutAdapter(getContext(), position, dataList);
        adapter.setOnItemChildClickListener(this);
        //布局管理器
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        rv_takeout_meituan.setLayoutManager(manager);
        rv_takeout_meituan.setAdapter(adapter);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Hides the loading layout once the presenter finishes, whether it succeeded or failed.
        linear_loading.setVisibility(View.GONE);
    }

    @Override
    public void showError(Throwable e) {
        // Codes 10000 to 10003 get fixed toast texts; any other ApiException shows its own error
        // message, and any non-ApiException throwable gets one generic text.
        if (e instanceof ApiException) {
            ApiException exception = (ApiException) e;
            switch (exception.getCode()) {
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
                    ToastUtils.show(getActivity(), exception.getErrorMessage());
                    break;
            }
        } else {
            ToastUtils.show(getActivity(), "系统忙，请稍后再试！");
        }
        // Replaces only the adapter's row with a blank item whose shareType is 1; dataList keeps
        // whatever it held, and click handling keeps reading that. The null check covers an error
        // that arrives before initView has built the adapter.
        if (adapter != null) {
            ClickUrlInfo info = new ClickUrlInfo();
            info.setShareType(1);
            adapter.setData(0, info);
        }
    }

    @Override
    public void showFile(File file, int type) {
        // Types 4, 5 and 8 are the values showShareDialog passes; those shares send the image file
        // to WeChat and are skipped quietly when the file is null. Types 6 and 7 only show a
        // saved-poster dialog, and any other type does nothing.
        switch (type) {
            case 4:
            case 5:
            case 8:
                if (null != file) {
                    WechatHelper.getInstance().init(getContext()).shareImage(file.getPath(), 1);
                }
                break;
            case 6:
            case 7:
                CommonFlatDialog dialog = CommonFlatDialog.newInstance("海报已保存，赶紧分享给好友吧~");
                dialog.show(getActivity().getSupportFragmentManager(), "CommonFlatDialog");
                break;
        }

    }

    @Override
    public void onDataLoaded(Object obj) {
        // Results of any other type are ignored; clearing before adding keeps dataList at exactly
        // one item, so the adapter and click handling see the same object.
        if (obj instanceof ClickUrlInfo) {
            dataList.clear();
            dataList.add((ClickUrlInfo) obj);
            adapter.setData(0, (ClickUrlInfo) obj);
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is released with the view, while the EventBus subscription lasts until
        // onDestroy.
        if (presenter != null) {
            presenter.release();
        }
        super.onDestroyView();
    }

    /**
     * Builds a TipsDialog from the given texts; closing it does nothing, and confirming dismisses
     * it and asks the presenter to save the item's QR code image under the given type, which later
     * reaches showFile.
     */
    private void showShareDialog(String title,
                                 String confirmText,
                                 String message1,
                                 String message2,
                                 ClickUrlInfo info,
                                 int type) {
        TipsDialog dialog = new TipsDialog(getActivity(), "");
        dialog.setListener(new TipsDialog.TipsDialogListener() {
            @Override
            public void onClose() {

            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                presenter.saveImage(getContext(), info.getWxQrcodeUrl(), type);
            }
        }).setTitleText(title)
                .setConfirmText(confirmText)
                .setMessages(message1, message2)
                .show();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Every button acts on the single loaded item, so the clicked row's position argument is
        // not used; reload uses the fragment's own position field instead.
        ClickUrlInfo info = dataList.get(0);
        switch (view.getId()) {
            case R.id.btn_net_error_reload:
                // ClickThrottle is keyed by view id, so fast repeat taps on the same button are
                // dropped.
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                presenter.loadLink(MeituanFragment.this.position);
                break;
            case R.id.tv_net_error_go_net_setting:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                // Opens the system Wi-Fi settings screen so the user can fix the connection before
                // tapping reload.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            // The first two variants launch the same mini program id with the item's path; an
            // empty path shows the take_out_error toast instead of launching.
            case R.id.tv_mt_1_start_wxmini:
            case R.id.tv_mt_2_start_wxmini:
                String path = info.getWxMiniprogramPath();
                if (!StringUtils.isEmptyObject(path)) {
                    WechatHelper.getInstance()
                            .init(getContext())
                            .launchMiniProgram("MINI_PROGRAM_ORIGINAL_ID_1", path);
                } else {
                    ToastUtils.show(getContext(), getString(R.string.take_out_error));
                }
                break;
            // The third variant launches a different mini program id, with the same empty-path
            // toast.
            case R.id.tv_mt_3_start_wxmini:
                String path2 = info.getWxMiniprogramPath();
                if (!StringUtils.isEmptyObject(path2)) {
                    WechatHelper.getInstance()
                            .init(getContext())
                            .launchMiniProgram("MINI_PROGRAM_ORIGINAL_ID_2", path2);
                } else {
                    ToastUtils.show(getContext(), getString(R.string.take_out_error));
                }
                break;
            case R.id.tv_mt_1_save_poster:
                // A poster needs a QR code URL first. If checkStoragePermission returns false the
                // click ends without navigating, so the user must tap again once permission is
                // granted. The screen gets the item under "data" and the type 6 here.
                if (!StringUtils.isEmptyObject(info.getWxQrcodeUrl())) {
                    if (!checkStoragePermission("保存海报需要存储权限", "")) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", info);
                    bundle.putInt("type", 6);
                    ActivityNavigator.start(getContext(), TakeOutShareActivity.class, bundle);
                } else {
                    showToast(getActivity(), "生成分享海报错误，请返回重试！");
                }
                break;
            case R.id.tv_mt_2_save_poster:
                // Same poster flow as the first variant, but it passes type 7 to the share screen.
                if (!StringUtils.isEmptyObject(info.getWxQrcodeUrl())) {
                    if (!checkStoragePermission("保存海报需要存储权限", "")) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", info);
                    bundle.putInt("type", 7);
                    ActivityNavigator.start(getContext(), TakeOutShareActivity.class, bundle);
                } else {
                    showToast(getActivity(), "生成分享海报错误，请返回重试！");
                }
                break;
            case R.id.tv_mt_3_save_poster:
                // Same poster flow again, passing type 9.
                if (!StringUtils.isEmptyObject(info.getWxQrcodeUrl())) {
                    if (!checkStoragePermission("保存海报需要存储权限", "")) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", info);
                    bundle.putInt("type", 9);
                    ActivityNavigator.start(getContext(), TakeOutShareActivity.class, bundle);
                } else {
                    showToast(getActivity(), "生成分享海报错误，请返回重试！");
                }
                break;
            case R.id.tv_mt_1_copy_link:
            case R.id.tv_mt_2_copy_link:
                // The copied text is the short URL followed by CRLF and a fixed line of text. When
                // the short URL is empty the tap does nothing, with no toast.
                if (!StringUtils.isEmptyObject(info.getShortClickUrl())) {
                    String searchKey = info.getShortClickUrl() + "\r\n美好和美味，在路上";
                    ClipboardWatcher.peekInstance().setClipText(ClipboardWatcher.peekInstance().searchKey, searchKey);
                    CommonFlatDialog dialog = CommonFlatDialog.newInstance("文案已复制，赶紧分享给好友吧~");
                    dialog.show(getActivity().getSupportFragmentManager(), "CommonFlatDialog");
                }
                break;
            case R.id.tv_mt_1_share_wx:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                // Opens the confirm dialog with empty title and confirm text; confirming saves the
                // QR image as type 4, which showFile then shares to WeChat.
                showShareDialog(
                        "",
                        "",
                        "① 分享微信小程序码给好友",
                        "② 好友领红包下单，您有收益",
                        info,
                        4
                );
                break;
            case R.id.tv_mt_2_share_wx:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                // Same dialog for the second variant, saving as type 5.
                showShareDialog(
                        "",
                        "",
                        "① 分享微信小程序码给好友",
                        "② 好友领红包下单，您有收益",
                        info,
                        5
                );
                break;
            case R.id.tv_mt_3_share_wx:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                // Third variant, with a different second message line, saving as type 8.
                showShareDialog(
                        "",
                        "",
                        "① 分享微信小程序码给好友",
                        "② 好友选好货下单，您有收益",
                        info,
                        8
                );
                break;
            case R.id.tv_mt_1_start_web:
                // An empty click URL shows the error toast; otherwise the URL opens in
                // WebAuthActivity under the "title" and "url" keys, and each variant passes its
                // own fixed title.
                if (StringUtils.isEmptyObject(info.getClickUrl())) {
                    ToastUtils.show(getContext(), getString(R.string.take_out_error));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("title", "美团外卖红包");
                bundle.putString("url", info.getClickUrl());
                ActivityNavigator.start(getContext(), WebAuthActivity.class, bundle);
                break;
            case R.id.tv_mt_2_start_web:
                if (StringUtils.isEmptyObject(info.getClickUrl())) {
                    ToastUtils.show(getContext(), getString(R.string.take_out_error));
                    return;
                }
                Bundle b = new Bundle();
                b.putString("title", "美团商超红包");
                b.putString("url", info.getClickUrl());
                ActivityNavigator.start(getContext(), WebAuthActivity.class, b);
                break;
            case R.id.tv_mt_3_start_web:
                if (StringUtils.isEmptyObject(info.getClickUrl())) {
                    ToastUtils.show(getContext(), getString(R.string.take_out_error));
                    return;
                }
                Bundle bb = new Bundle();
                bb.putString("title", "美团优选");
                bb.putString("url", info.getClickUrl());
                ActivityNavigator.start(getContext(), WebAuthActivity.class, bb);
                break;
        }
    }

    /**
     * Sticky delivery on the main thread means an event posted before registration still reaches
     * this method as soon as initView registers. Code 51 resets the row exactly as showError does,
     * and all other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEventData(ResultWrapper event) {
        switch (event.getCode()) {
            case 51:
                if (adapter != null) {
                    ClickUrlInfo info = new ClickUrlInfo();
                    info.setShareType(1);
                    adapter.setData(0, info);
                }
                break;
            default:
                break;
        }
    }
}
