/*
 * Builds a share poster from the image passed in the launching intent and lets the user save it to
 * storage. initListeners reads the intent extras, fills the horizontal picker adapter with at most
 * five entries and calls initContentView. initContentView collects the selected entries, updates
 * the count label and swaps in a one-image or two-image poster fragment. Each later selection
 * change in the adapter reruns initContentView through DataChangeListener. Shortly after each
 * fragment swap the url and QR settings are pushed into the new fragment, and the two checkboxes
 * toggle parts of whichever fragment posterMode names. Saving renders layout_takeout_content
 * through PosterPresenter, which hands the bitmap back to showImage.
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
import com.zenleno.app.adapter.takeout.TakeoutImageSharePosterAdapter;
import com.zenleno.app.config.ShareTextConfig;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivityWithPermission;
import com.zenleno.app.bean.SwitchState;
import com.zenleno.app.contract.ImageContract;
import com.zenleno.app.helper.LinearItemDecoration;
import com.zenleno.app.presenter.PosterPresenter;
import com.zenleno.app.ui.fragment.TakeoutPosterShareOneFragment;
import com.zenleno.app.ui.fragment.TakeoutPosterShareTwoFragment;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.ImageSaver;
import com.zenleno.app.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 外卖分享-海报制作页
 */

public class TakeoutSharePosterMakeActivity extends BaseMvpActivityWithPermission<PosterPresenter> implements CompoundButton.OnCheckedChangeListener, ImageContract.ImageView2 {
    @BindView(R.id.rv_goods_pics)
    RecyclerView rv_goods_pics;
    @BindView(R.id.tv_indicator)
    TextView tv_indicator;
    private TakeoutImageSharePosterAdapter posterAdapter;
    /**
     * Labels of the adapter entries currently selected. It is rebuilt from scratch on each
     * initContentView call and then handed to the poster fragment.
     */
    private ArrayList<String> imageUrls= new ArrayList<>();
    @BindView(R.id.checkbox_qrcode)
    CheckBox checkbox_qrcode;
    @BindView(R.id.checkbox_minicode)
    CheckBox checkbox_minicode;
    @BindView(R.id.layout_takeout_content)
    FrameLayout layout_takeout_content;
    /**
     * Which poster fragment is live: 1 for the single-image fragment, 2 for the two-image one.
     * applyUrl and onCheckedChanged use it to choose the fragment to update, and it changes only
     * when showPosterFragment sees one or two images.
     */
    public int posterMode=1;
    private TakeoutPosterShareOneFragment posterOneFragment;
    private TakeoutPosterShareTwoFragment posterTwoFragment;

    @BindView(R.id.layout_goods_list_title)
    LinearLayout layout_goods_list_title;
    @BindView(R.id.tv_goods_list_title)
    TextView tv_goods_list_title;
    /**
     * Read from the top-level launch extras under "type" and passed only to the two-image
     * fragment.
     */
    private int posterType;

    /**
     * Read from the nested "data" bundle and applied to the live fragment shortly after each
     * fragment swap; an empty value is skipped.
     */
    private String url;
    private String wxQrUrl; // 微信二维码URL
    private boolean urlApplied = false; // 标记是否已应用url

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        initViews();
        initListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_takeout_share_poster_make;
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    protected void initViews() {
        // The presenter is created and attached here, before initListeners runs, so it exists by
        // the time a save or share click reaches onViewClicked.
        presenter = new PosterPresenter();
        presenter.attachView(this);
        layout_goods_list_title.setPadding(0, AppManager.statusBarHeight, 0,0);
        tv_goods_list_title.setText("制作拼图海报");
        // Candidate images scroll horizontally in one strip.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_goods_pics.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initListeners() {
        // The adapter starts with no data; entries arrive only when the launch extras carry a
        // non-empty poster image.
        posterAdapter = new TakeoutImageSharePosterAdapter(this,null);
        rv_goods_pics.addItemDecoration(new LinearItemDecoration(6));
        posterAdapter.bindToRecyclerView(rv_goods_pics);
        posterAdapter.setSelectionListener(new DataChangeListener(this));
        // The QR box is reset before its listener is set, so this call does not reach
        // onCheckedChanged. Its state is read later each time a fragment is built.
        checkbox_qrcode.setChecked(false);
        checkbox_qrcode.setOnCheckedChangeListener(this::onCheckedChanged);
        checkbox_minicode.setOnCheckedChangeListener(this::onCheckedChanged);
        // 读取传入的海报数据
        Bundle bundle1=getIntent().getExtras();
        // Requires launch extras that contain a nested "data" bundle. url and wx_qr_url come from
        // that nested bundle, while poster and type come from the top-level extras.
        Bundle bundle = bundle1.getBundle("data");
        url = bundle.getString("url");
        wxQrUrl = bundle.getString("wx_qr_url");
        String image = bundle1.getString("poster");
        posterType = bundle1.getInt("type");
        ArrayList<String> images = new ArrayList<>();
        // The image is added before the emptiness check, so the list always holds exactly one
        // entry. That entry is used only when the image is non-empty.
        images.add(image);
        if (!StringUtils.isEmptyObject(image)) {
            ArrayList<SwitchState> switchStates = new ArrayList<>();
            int size = images.size();
            // Caps the picker at five entries. With the single image here, size is 1 and
            // selectedCount is 1.
            int selectedCount = size >= 5 ? 5 : size;
            for (int i = 0; i < selectedCount; i++) {
                SwitchState switchState = new SwitchState();
                switchState.setLabel(images.get(i));
                switchState.setEnabled(i==0);
                switchStates.add(switchState);
            }
            // The data must be in the adapter before initContentView runs, because that method
            // reads the adapter's selected items and its total count.
            posterAdapter.setNewData(switchStates);
            posterAdapter.resetSelection();
            initContentView();
        }
    }

    /**
     * Rebuilds the selected image list from the adapter, shows it as selected/total and redisplays
     * the poster. It runs once at startup and again on each adapter selection change.
     */
    private void initContentView() {
        List<SwitchState> selectedItems = posterAdapter.getSelectedItems();
        imageUrls.clear();
        if (selectedItems!=null && selectedItems.size()>0) {
            for (SwitchState switchState : selectedItems) {
                imageUrls.add(switchState.getLabel());
            }
        }
        // Example: one selected entry out of one adapter entry shows "1/1". A fixed locale keeps
        // the number formatting the same on every device.
        tv_indicator.setText(String.format(Locale.CHINESE,"%d/%d", imageUrls.size(), posterAdapter.getData().size()));
        showPosterFragment(imageUrls);
    }

    /**
     * Chooses the fragment by image count. With no images, the content area is hidden and the
     * method returns before any transaction or delayed url update. A count other than 1 or 2
     * commits an empty transaction and leaves posterMode and the current fragment unchanged.
     */
    private void showPosterFragment(ArrayList<String> images) {
        if(images==null || images.size()<1){
            layout_takeout_content.setVisibility(View.GONE);
            return;
        }
        layout_takeout_content.setVisibility(View.VISIBLE);
        int size = images.size();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        switch (size){
            case 1:
                posterMode=1;
                // 创建新Fragment，传入图片和二维码URL
                posterOneFragment=TakeoutPosterShareOneFragment.newInstance(images, wxQrUrl, checkbox_qrcode.isChecked());
                // replace removes whatever fragment the container holds, so only the new one is
                // shown. The field for the other mode still keeps its old reference.
                fragmentTransaction.replace(R.id.layout_takeout_content,posterOneFragment, "PosterOneFragment");
                break;
            case 2:
                posterMode=2;
                // The two-image fragment receives posterType where the one-image fragment receives
                // wxQrUrl.
                posterTwoFragment=TakeoutPosterShareTwoFragment.newInstance(images, posterType, checkbox_qrcode.isChecked());
                fragmentTransaction.replace(R.id.layout_takeout_content,posterTwoFragment, "PosterTwoFragment");
                break;
        }
        // commit() runs asynchronously, so the new fragment's views may not exist yet. For that
        // reason the url is applied 100 ms later on this thread's looper rather than at once. Each
        // call schedules its own delayed apply.
        fragmentTransaction.commit();

        // 等待Fragment提交完成后再设置URL
        new Handler().postDelayed(() -> {
            applyPendingUrl();
        }, 100);
    }
    
    /**
     * 应用待设置的url
     */
    private void applyPendingUrl() {
        applyUrl(url);
    }
    
    /**
     * 将url应用到当前的海报Fragment
     */
    private void applyUrl(String backup) {
        urlApplied = true;
        // An empty url leaves the fragment untouched. Otherwise the url goes to the fragment
        // together with the current QR checkbox state.
        if(!TextUtils.isEmpty(backup)) {
            // posterMode picks the target, not the fragment fields, because both fields can be
            // non-null after the user switches between one and two images.
            switch (posterMode) {
                case 1:
                    if(posterOneFragment!=null){
                        posterOneFragment.setPoster3Qr(backup, checkbox_qrcode.isChecked());
                    }
                    break;
                case 2:
                    if(posterTwoFragment!=null){
                        posterTwoFragment.setPoster3Qr(backup, checkbox_qrcode.isChecked());
                    }
                    break;
            }
        }
    }

    /**
     * Save and share both check storage permission first. Both render the same poster with the
     * same arguments, and the bitmap comes back through showImage.
     */
    @OnClick({R.id.linear_left_back, R.id.tv_poster_save, R.id.tv_poster_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.tv_poster_save:
                // When checkStoragePermission returns false, the click ends here and nothing is
                // rendered.
                if (!checkStoragePermission("", getString(R.string.view_dialog_permission_storage_tips))) {
                    return;
                }
                // ClickThrottle receives this button's id, and a click it reports as a repeat is
                // ignored.
                if (!ClickThrottle.isRepeatClick(R.id.tv_poster_save)) {
                    presenter.generatePoster(layout_takeout_content, true);
                }
                break;

            case R.id.tv_poster_share:
                if (!checkStoragePermission("", getString(R.string.view_dialog_permission_storage_tips))) {
                    return;
                }
                if (!ClickThrottle.isRepeatClick(R.id.tv_poster_share)) {
                    presenter.generatePoster(layout_takeout_content, true);
                }
                break;
        }
    }

    /**
     * Receives the rendered poster from the presenter and saves it as a PNG at quality 100. The
     * file name is shareKeyPrefix followed by the current time in milliseconds.
     */
    @Override
    public void showImage(Bitmap result) {
        ImageSaver.saveImage(this, result, 100,
                ShareTextConfig.shareKeyPrefix + System.currentTimeMillis() + ".png");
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

    /**
     * Both checkboxes route here. In mode 1 the QR box drives setPoster3Visible and the mini-code
     * box drives setPoster2Visible. In mode 2 either box calls setPoster3Visible with its own
     * state. Before any fragment exists, the change is held only by the checkbox, and the QR state
     * is read when the next fragment is built.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (posterMode){
            case 1:
                if(posterOneFragment==null){
                    return;
                }
                switch (buttonView.getId()){
                    case R.id.checkbox_qrcode:
                        posterOneFragment.setPoster3Visible(isChecked);
                        break;
                    case R.id.checkbox_minicode:
                        posterOneFragment.setPoster2Visible(isChecked);
                        break;
                }
                break;
            case 2:
                if(posterTwoFragment!=null){
                    posterTwoFragment.setPoster3Visible(isChecked);
                }
                break;
        }

    }

    /**
     * Errors from the presenter produce no message here.
     */
    @Override
    public void showError(Throwable ex) {

    }

    /**
     * Adapter callback: each selection change reruns initContentView on the activity it holds,
     * which rebuilds the image list, the indicator and the fragment.
     */
    final class DataChangeListener implements TakeoutImageSharePosterAdapter.SelectionListener {

        private final TakeoutSharePosterMakeActivity activity;

        DataChangeListener(TakeoutSharePosterMakeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSelectionChanged() {
            activity.initContentView();
        }
    }
}
