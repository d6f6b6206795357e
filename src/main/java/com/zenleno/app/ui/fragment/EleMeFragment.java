/*
 * Shows one takeout promotion card and turns taps on it into actions: opening a Taobao link,
 * launching a WeChat mini program, copying share text or opening the poster share screen. initView
 * sets up the presenter, the EventBus registration and a single-row adapter backed by dataList.
 * lazyLoad asks the presenter for the link for this tab's position, and onDataLoaded or showError
 * then replaces that one row. From initView on, dataList holds exactly one ClickUrlInfo, and every
 * click handler relies on element 0 existing.
 */
package com.zenleno.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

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
import com.zenleno.app.entity.ResultWrapper;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.presenter.takeout.TakeoutPresenter;
import com.zenleno.app.sdk.TaobaoHelper;
import com.zenleno.app.ui.activity.TakeOutPosterShareActivity;
import com.zenleno.app.utils.ClipboardWatcher;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.utils.toast.ToastUtils;
import com.zenleno.app.wxapi.WechatHelper;
import com.zenleno.app.entity.AppConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EleMeFragment extends LazyFragmentWithPermission<TakeoutPresenter> implements BaseQuickAdapter.OnItemChildClickListener, DetailContract.View2 {
    @BindView(R.id.sv_ele_container)
    ScrollView sv_ele_container;
    @BindView(R.id.rv_takeout_ele)
    RecyclerView rv_takeout_ele;
    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;
    private TakeoutAdapter adapter;
    /**
     * Tab index read from the arguments. It selects which link the presenter loads and is passed
     * to the adapter and the poster screen; it stays 0 when no arguments were set.
     */
    private int position;              //位置
    /**
     * Holds one element after initView; click handlers always read index 0.
     */
    private List<ClickUrlInfo> dataList;

    /**
     * Only position is stored in the arguments, and onCreate reads it back, so it is restored when
     * the system recreates the fragment.
     */
    public static EleMeFragment newInstance(List<Integer> couponSort, int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        EleMeFragment fragment = new EleMeFragment();
        fragment.setArguments(args);
        return fragment;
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
        // Uses the presenter built in initView, so initView must have run first; the result
        // arrives in onDataLoaded or showError.
        presenter.loadLink(position);
    }

    @Override
    public void onDestroy() {
        // Unregistering here rather than in onDestroyView keeps the subscription across view
        // recreations, which is why initView checks isRegistered before registering again.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ele_me;
    }

    @Override
    protected void initView(View view) {
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A fresh presenter is created for each view, and onDestroyView releases it.
        presenter = new TakeoutPresenter();
        presenter.attachView(this);

        dataList = new ArrayList<>();
        // Placeholder row, so the adapter has one item to draw before the link arrives.
        dataList.add(new ClickUrlInfo());

        adapter = new TakeoutAdapter(getContext(), position, dataList);
        adapter.setOnItemChildClickListener(this);
        // A one-column grid, so the single card takes the full width.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        rv_takeout_ele.setLayoutManager(gridLayoutManager);
        rv_takeout_ele.setAdapter(adapter);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(Throwable t) {
        // API codes 10000 to 10003 get fixed messages, any other ApiException shows the server's
        // own error message, and failures that are not ApiException get a generic one.
        if (t instanceof ApiException) {
            ApiException exception = (ApiException) t;
            switch (exception.getCode()) {
                case 10000:
                    showToast(getActivity(), "系统忙，请稍等一下！");
                    break;
                case 10001:
                    showToast(getActivity(), "出错了哦，请稍后再试！");
                    break;
                case 10002:
                    showToast(getActivity(), "哦豁！您的网络似乎不通畅！");
                    break;
                case 10003:
                    showToast(getActivity(), "出错啦，请稍等一下！");
                    break;
                default:
                    showToast(getActivity(), exception.getErrorMessage());
                    break;
            }
        } else {
            showToast(getActivity(), "系统忙，请稍后再试！");
        }
        // Whatever the error, adapter row 0 becomes an empty ClickUrlInfo with share type 1, the
        // same placeholder the event handler installs for code 51.
        if (adapter != null) {
            ClickUrlInfo clickUrlInfo = new ClickUrlInfo();
            clickUrlInfo.setShareType(1);
            adapter.setData(0, clickUrlInfo);
        }
    }

    @Override
    public void onDataLoaded(Object data) {
        // Other result types are ignored. Both dataList and the adapter row are replaced, so later
        // clicks read the newly loaded link.
        if(data instanceof ClickUrlInfo) {
            ClickUrlInfo clickUrlInfo = (ClickUrlInfo) data;
            dataList.clear();
            dataList.add(clickUrlInfo);
            adapter.setData(0, clickUrlInfo);
        }
    }

    @Override
    public void showFile(File file, int shareType) {
        // Types 0 and 1 send the image file to WeChat and do nothing if the file is null. Types 2
        // and 3 only confirm in a dialog, and any other type does nothing.
        switch (shareType) {
            case 0:
            case 1:
                if (file != null) {
                    WechatHelper.getInstance().init(getContext()).shareImage(file.getPath(), 1);
                }
                break;
            case 2:
            case 3:
                CommonFlatDialog.newInstance("海报已保存，赶紧分享给好友吧~").show(getActivity().getSupportFragmentManager(), "CommonFlatDialog");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            // Releases the presenter together with the view; initView creates a new one if the
            // view is built again.
            presenter.release();
        }
        super.onDestroyView();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Read once for every branch below. Before a load succeeds this is the empty placeholder
        // from initView.
        ClickUrlInfo clickUrlInfo = dataList.get(0);
        switch (view.getId()) {
            case R.id.btn_net_error_reload:
                // The throttle is keyed by view id. The field this.position is used because the
                // parameter named position is the adapter row.
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    presenter.loadLink(this.position);
                }
                break;
            case R.id.tv_net_error_go_net_setting:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
                break;
            case R.id.tv_ele_1_start_taobao:
                String clickUrl = clickUrlInfo.getClickUrl();
                if (!StringUtils.isEmptyObject(clickUrl)) {
                    // The user's email is appended as relationId only when it is non-empty and the
                    // URL has no relationId yet, so a link that already carries one opens
                    // unchanged. For example, a URL ending in a=1 becomes a=1&relationId= followed
                    // by the email.
                    if (!StringUtils.isEmptyObject(UserInfo.getInstance().getEmail()) && !clickUrl.contains("relationId=")) {
                        clickUrl += "&relationId=" + UserInfo.getInstance().getEmail();
                    }
                    TaobaoHelper.openUrl(getActivity(), clickUrl);
                } else {
                    showToast(getActivity(), "生成分享信息错误，请返回重试！");
                }
                break;
            case R.id.tv_ele_1_start_wxmini:
                String path = clickUrlInfo.getWxMiniprogramPath();
                if (!StringUtils.isEmptyObject(path)) {
                    // The mini program id comes from AppConfig, and only the path comes from the
                    // loaded link.
                    WechatHelper.getInstance().init(getContext()).launchMiniProgram(AppConfig.getInstance().getEleAppId(), path);
                } else {
                    showToast(getActivity(), "生成分享信息错误，请返回重试！");
                }
                break;
            case R.id.tv_ele_1_share_wx:
            case R.id.tv_ele_2_share_wx:
                // 打开海报分享页
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    Bundle bundle = new Bundle();
                    // type carries this fragment's tab position, not the adapter row.
                    bundle.putInt("type", this.position);
                    bundle.putString("url", clickUrlInfo.getTbClickUrl());
                    bundle.putString("wx_qr_url", clickUrlInfo.getWxQrcodeUrl());
                    bundle.putString("tkl", clickUrlInfo.getPasswordSimple());
                    bundle.putSerializable("data", clickUrlInfo);
                    ActivityNavigator.startWithBundle(getActivity(), TakeOutPosterShareActivity.class, bundle);
                }
                break;
            case R.id.tv_ele_1_save_poster:
                String msg = clickUrlInfo.getShortClickUrl();
                if (!StringUtils.isEmptyObject(msg)) {
                    // An empty short link is skipped silently, without the error toast the launch
                    // buttons show.
                    ClipboardWatcher.peekInstance().setClipText(ClipboardWatcher.peekInstance().searchKey, msg);
                    ToastUtils.show(getActivity(), "文案已复制，赶紧分享给好友吧~");
                }
                break;
            // Same copy action as the first poster button, for the second card layout's id.
            case R.id.tv_ele_2_save_poster:
                String msg2 = clickUrlInfo.getShortClickUrl();
                if (!StringUtils.isEmptyObject(msg2)) {
                    ClipboardWatcher.peekInstance().setClipText(ClipboardWatcher.peekInstance().searchKey, msg2);
                    ToastUtils.show(getActivity(), "文案已复制，赶紧分享给好友吧~");
                }
                break;
            case R.id.tv_ele_2_start_wxmini:
                String path1 = clickUrlInfo.getWxMiniprogramPath();
                if (!StringUtils.isEmptyObject(path1)) {
                    WechatHelper.getInstance().init(getContext()).launchMiniProgram(AppConfig.getInstance().getEleAppId(), path1);
                } else {
                    showToast(getActivity(), "生成分享信息错误，请返回重试！");
                }
                break;
            // Same relationId rule as the first Taobao button.
            case R.id.tv_ele_2_start_taobao:
                String clickUrl1 = clickUrlInfo.getClickUrl();
                if (!StringUtils.isEmptyObject(clickUrl1)) {
                    if (!StringUtils.isEmptyObject(UserInfo.getInstance().getEmail()) && !clickUrl1.contains("relationId=")) {
                        clickUrl1 += "&relationId=" + UserInfo.getInstance().getEmail();
                    }
                    if (clickUrl1 != null) {
                        TaobaoHelper.openUrl(getActivity(), clickUrl1);
                    }
                } else {
                    showToast(getActivity(), "生成分享信息错误，请返回重试！");
                }
                break;
        }
    }

    /**
     * Sticky, so a ResultWrapper posted before registration is still delivered when initView
     * registers. Only code 51 is handled; it resets row 0 to the share-type-1 placeholder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEventData(ResultWrapper event) {
        switch (event.getCode()) {
            case 51:
                if (adapter != null) {
                    ClickUrlInfo clickUrlInfo = new ClickUrlInfo();
                    clickUrlInfo.setShareType(1);
                    adapter.setData(0, clickUrlInfo);
                }
                break;
        }
    }
}
