/*
 * Builds a share poster from up to five of a product's images and saves it as a PNG. initListeners
 * reads the product and short URL from the launch extras and fills a horizontal picker with the
 * first image selected, and each selection change rebuilds the poster through initContentView.
 * showPosterFragment puts the fragment matching the number of selected images into the content
 * area and sets posterCount; 100 ms later that fragment gets the short URL for its QR code. Share
 * and save have the presenter render the content area to a bitmap, which showImage writes to
 * storage.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenleno.app.R;
import com.zenleno.app.adapter.GoodsImageSharePosterAdapter;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivityWithPermission;
import com.zenleno.app.bean.ProductDetail2;
import com.zenleno.app.bean.SwitchState;
import com.zenleno.app.config.ShareTextConfig;
import com.zenleno.app.helper.LinearItemDecoration;
import com.zenleno.app.contract.ImageContract;
import com.zenleno.app.presenter.PosterPresenter;
import com.zenleno.app.ui.fragment.GoodsPosterShareFiveFragment;
import com.zenleno.app.ui.fragment.GoodsPosterShareFourFragment;
import com.zenleno.app.ui.fragment.GoodsPosterShareOneFragment;
import com.zenleno.app.ui.fragment.GoodsPosterShareThreeFragment;
import com.zenleno.app.ui.fragment.GoodsPosterShareTwoFragment;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.ImageSaver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GoodsSharePosterMakeActivity extends BaseMvpActivityWithPermission<PosterPresenter> implements CompoundButton.OnCheckedChangeListener, ImageContract.ImageView2 {

    @BindView(R.id.layout_goods_list_title)
    LinearLayout layout_goods_list_title;
    @BindView(R.id.tv_goods_list_title)
    TextView tv_goods_list_title;
    @BindView(R.id.layout_goods_content)
    FrameLayout layout_goods_content;//海报布局 最外层
    @BindView(R.id.rv_goods_pics)
    RecyclerView rv_goods_pics;
    @BindView(R.id.tv_indicator)
    TextView tv_indicator;
    @BindView(R.id.checkbox_qrcode)
    CheckBox checkbox_qrcode;

    /**
     * Only the fragment matching posterCount is the one on screen; the other fields may still hold
     * instances that were replaced earlier.
     */
    private GoodsPosterShareOneFragment oneFragment;
    private GoodsPosterShareTwoFragment twoFragment;
    private GoodsPosterShareThreeFragment threeFragment;
    private GoodsPosterShareFourFragment fourFragment;
    private GoodsPosterShareFiveFragment fiveFragment;

    private ProductDetail2 goods;
    private String word;
    private String url;
    private String shortUrl;

    private GoodsImageSharePosterAdapter posterAdapter;
    /**
     * Reused list of the selected image URLs, cleared and refilled on every selection change.
     */
    private ArrayList<String> selectedUrls = new ArrayList<>();
    /**
     * Number of images in the current poster layout, 1 to 5; loadPoster and onCheckedChanged use
     * it to choose which fragment field to call. It keeps its old value when nothing is selected.
     */
    public int posterCount = 1;
    private boolean shareReady = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_share_poster_make;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        initViews();
        initListeners();
    }

    @Override
    protected void initViews() {
        // The presenter is created and attached here, before any click can reach generatePoster.
        presenter = new PosterPresenter();
        presenter.attachView(this);
        layout_goods_list_title.setPadding(0, AppManager.statusBarHeight, 0, 0);
        tv_goods_list_title.setText("制作拼图海报");
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_goods_pics.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initListeners() {
        // The adapter starts with no data; setNewData below fills it once the product has been
        // read.
        posterAdapter = new GoodsImageSharePosterAdapter(this, null);
        rv_goods_pics.addItemDecoration(new LinearItemDecoration(6));
        posterAdapter.bindToRecyclerView(rv_goods_pics);
        // Every selection change in the picker rebuilds the poster through PosterRefreshCallback.
        posterAdapter.setListener(new PosterRefreshCallback(this));
        checkbox_qrcode.setOnCheckedChangeListener(this::onCheckedChanged);
        // The extras are used without a null check, so the launching intent must carry them, and
        // "data" must hold a serialized ProductDetail2.
        Bundle bundle = getIntent().getExtras();
        word = bundle.getString("word");
        url = bundle.getString("url");
        shortUrl = bundle.getString("short_url");
        goods = (ProductDetail2) bundle.getSerializable("data");
        // Without a product or an image list, the picker stays empty and no poster is built.
        if (null != goods && goods.getImages() != null) {
            ArrayList<SwitchState> pics = new ArrayList<>();
            // Caps the picker at five images to match the five poster layouts: 8 images give 5
            // entries and 3 images give 3.
            int picsCount = goods.getImages().size() < 5 ? goods.getImages().size() : 5;
            for (int i = 0; i < picsCount; i++) {
                SwitchState pic = new SwitchState();
                pic.setLabel(goods.getImages().get(i));
                pic.setEnabled(i == 0);//默认选中第一张
                pics.add(pic);
            }
            posterAdapter.setNewData(pics);
            posterAdapter.resetSelection();
            // Builds the first poster from whatever the adapter now reports as selected.
            initContentView();
        }
    }

    /**
     * Passes the adapter's selection-changed event on to the host activity, which rebuilds the
     * poster.
     */
    final class PosterRefreshCallback implements GoodsImageSharePosterAdapter.SelectionChangedListener {
        private final GoodsSharePosterMakeActivity host;

        PosterRefreshCallback(GoodsSharePosterMakeActivity host) {
            this.host = host;
        }

        @Override
        public void onSelectionChanged() {
            host.initContentView();
        }
    }

    private void initContentView() {
        final List<SwitchState> pics = posterAdapter.getSelectedItems();
        selectedUrls.clear();
        if (null != pics && pics.size() > 0) {
            for (SwitchState state : pics) {
                selectedUrls.add(state.getLabel());
            }
        }
        // The indicator reads selected/total; for example, 2 picked out of 5 picker images shows
        // "2/5".
        tv_indicator.setText(String.format(Locale.CHINESE, "%d/%d", selectedUrls.size(), posterAdapter.getData().size()));
        //展示选择的图片列表
        showPosterFragment(selectedUrls, goods);
    }

    /**
     * When nothing is selected, hides the content area and returns, so no fragment changes and no
     * QR code is loaded.
     */
    private void showPosterFragment(ArrayList<String> selectList, ProductDetail2 goods) {
        if (null == selectList || selectList.size() < 1) {
            layout_goods_content.setVisibility(View.GONE);
            return;
        }
        layout_goods_content.setVisibility(View.VISIBLE);
        int selectedCount = selectList.size();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Each case creates a new fragment from the product, the URLs and the current checkbox
        // state and replaces whatever the container held. A count above five matches no case, so
        // posterCount keeps its value and an empty transaction is committed.
        switch (selectedCount) {
            case 1:
                posterCount = 1;
                oneFragment = GoodsPosterShareOneFragment.newInstance(goods, selectList, checkbox_qrcode.isChecked());
                transaction.replace(R.id.layout_goods_content, oneFragment, "PosterOneFragment");
                break;
            case 2:
                posterCount = 2;
                twoFragment = GoodsPosterShareTwoFragment.newInstance(goods, selectList, checkbox_qrcode.isChecked());
                transaction.replace(R.id.layout_goods_content, twoFragment, "PosterTwoFragment");
                break;
            case 3:
                posterCount = 3;
                threeFragment = GoodsPosterShareThreeFragment.newInstance(goods, selectList, checkbox_qrcode.isChecked());
                transaction.replace(R.id.layout_goods_content, threeFragment, "PosterThreeFragment");
                break;
            case 4:
                posterCount = 4;
                fourFragment = GoodsPosterShareFourFragment.newInstance(goods, selectList, checkbox_qrcode.isChecked());
                transaction.replace(R.id.layout_goods_content, fourFragment, "PosterFourFragment");
                break;
            case 5:
                posterCount = 5;
                fiveFragment = GoodsPosterShareFiveFragment.newInstance(goods, selectList, checkbox_qrcode.isChecked());
                transaction.replace(R.id.layout_goods_content, fiveFragment, "PosterFiveFragment");
                break;
            default:
                break;
        }
        //注意提交事务需要调用该方法
        transaction.commit();
        //延迟一段时间后再把二维码加载到fragment中

        new Handler().postDelayed(this::shareDelayed, 100);
    }

    /**
     * Runs 100 ms after the commit on the thread that created the Handler, because commit only
     * schedules the transaction and the new fragment may not be attached yet.
     */
    private void shareDelayed() {
        loadPoster(shortUrl);
    }

    @Override
    public void showError(Throwable e) {
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    //生成二维码图片并且显示到fragment
    public void loadPoster(String qrCodeUrl) {
        // shareReady is set even when there is no URL. An empty or null URL leaves the poster
        // without a QR code; otherwise the fragment chosen by posterCount gets the URL and the
        // checkbox state, and a null fragment field is skipped.
        shareReady = true;
        if (!TextUtils.isEmpty(qrCodeUrl)) {
            switch (posterCount) {
                case 1:
                    if (null != oneFragment) {
                        oneFragment.showQrCode(qrCodeUrl, checkbox_qrcode.isChecked());
                    }
                    break;
                case 2:
                    if (null != twoFragment) {
                        twoFragment.showQrCode(qrCodeUrl, checkbox_qrcode.isChecked());
                    }
                    break;
                case 3:
                    if (null != threeFragment) {
                        threeFragment.showQrCode(qrCodeUrl, checkbox_qrcode.isChecked());
                    }
                    break;
                case 4:
                    if (null != fourFragment) {
                        fourFragment.showQrCode(qrCodeUrl, checkbox_qrcode.isChecked());
                    }
                    break;
                case 5:
                    if (null != fiveFragment) {
                        fiveFragment.showQrCode(qrCodeUrl, checkbox_qrcode.isChecked());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.linear_left_back, R.id.tv_poster_share, R.id.tv_poster_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.tv_poster_share:
                // Share and save both generate the same bitmap, and showImage saves it to
                // storage either way, so both need storage permission first.
                if (!checkStoragePermission("", getString(R.string.view_dialog_permission_storage_tips))) {
                    return;
                }
                // ClickThrottle is given the button id, so a quick repeat tap does not start a
                // second render.
                if (!ClickThrottle.isRepeatClick(R.id.tv_poster_share)) {
                    // Renders layout_goods_content, the container holding the current poster
                    // fragment; the bitmap comes back through showImage.
                    presenter.generatePoster(layout_goods_content, true);
                }

                break;
            case R.id.tv_poster_save:
                if (!checkStoragePermission("", getString(R.string.view_dialog_permission_storage_tips))) {
                    return;
                }
                if (!ClickThrottle.isRepeatClick(R.id.tv_poster_save)) {
                    presenter.generatePoster(layout_goods_content, true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showImage(Bitmap bitmap) {
        // The file name is the share prefix, then the current time in milliseconds, then ".png",
        // so saves made in different milliseconds get different names.
        ImageSaver.saveBitmap(this, bitmap, 100, ShareTextConfig.shareKeyPrefix + System.currentTimeMillis() + ".png");
        showToastLong(this, "图片保存成功");
    }

    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (posterCount) {
            case 1:
                if (null != oneFragment) {
                    oneFragment.setShareVisible(isChecked);
                }
                break;
            case 2:
                if (null != twoFragment) {
                    twoFragment.setShareViewsVisible(isChecked);
                }
                break;
            case 3:
                if (null != threeFragment) {
                    threeFragment.setShareVisible(isChecked);
                }
                break;
            case 4:
                if (null != fourFragment) {
                    fourFragment.setShareVisible(isChecked);
                }
                break;
            case 5:
                if (null != fiveFragment) {
                    fiveFragment.setBottomTipsVisible(isChecked);
                }
                break;
            default:
                break;
        }
    }
}
