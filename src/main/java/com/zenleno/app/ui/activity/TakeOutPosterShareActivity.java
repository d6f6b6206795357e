/*
 * Shows a share screen for one promotion: initListeners reads the type, link and code from the
 * intent extras, fills an editable share text and an earnings note, and asks the presenter for
 * poster images, which onDataLoaded puts into a three-column grid. Tapping a cell's checkbox moves
 * the highlight and writes the choice to the adapter's selectedPosition. The save and make-poster
 * buttons read that value back as an index into posterList. Saving loads the chosen poster through
 * Glide as a bitmap and writes it with ImageSaver behind a loading dialog, and the copy buttons
 * put the text or the link on the clipboard.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenleno.app.R;
import com.zenleno.app.adapter.takeout.TakeoutImageShareAdapter;
import com.zenleno.app.config.ShareTextConfig;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.contract.takeout.DetailContract;
import com.zenleno.app.helper.GridItemDecoration;
import com.zenleno.app.presenter.takeout.TakeoutPresenter;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.ClipboardWatcher;
import com.zenleno.app.utils.ImageSaver;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.utils.crypto.SignUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's View2, getting the poster list in onDataLoaded, and as the adapter's
 * child-click listener for the checkbox in each poster cell.
 */
public class TakeOutPosterShareActivity extends BaseMvpActivity<TakeoutPresenter> implements BaseQuickAdapter.OnItemChildClickListener, DetailContract.View2 {


    @BindView(R.id.layout_goods_list_title)
    LinearLayout layout_goods_list_title;

    @BindView(R.id.load_status_view)
    LinearLayout load_status_view;
    @BindView(R.id.linear_share_goods_remind)
    LinearLayout linear_share_goods_remind;
    @BindView(R.id.tv_goods_list_title)
    TextView tv_goods_list_title;

    @BindView(R.id.edt_share_text)//分享文案
            EditText edt_share_text;
    @BindView(R.id.tv_share_goods_remind)
    TextView tv_share_goods_remind;

    @BindView(R.id.recycler_share_pic)
    RecyclerView recycler_share_pic;
    @BindView(R.id.tv_make_poster)
    TextView tv_make_poster;
    @BindView(R.id.tv_goods_detail_share_copy_remind1)
    TextView tv_goods_detail_share_copy_remind1;

    /**
     * Read from the extras in initListeners; tkl appears only in the type 0 share text, and url in
     * the other share texts and the copy-link button.
     */
    private String url, tkl, wxQrUrl;
    /**
     * A missing "type" extra reads as 0, so it takes the tkl text; the value also goes to
     * loadPoster and on to the make-poster screen.
     */
    private int type;
    /**
     * Null until onDataLoaded; the same list object is handed to the adapter, so selectedPosition
     * indexes both.
     */
    private List<String> posterList;
    private TakeoutImageShareAdapter shareAdapter;
    /**
     * Views of the cell now highlighted, null before the first tap; onItemChildClick treats null
     * as "cell 0 is highlighted".
     */
    private RelativeLayout selectedLayout;
    private ImageView selectedCheckbox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_out_poster_share;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // initViews must run first: it creates the presenter and sets the grid layout manager, and
        // initListeners uses both.
        initViews();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null)
            presenter.detachView();
        super.onDestroy();
    }


    @Override
    protected void initViews() {
        // attachView ties the presenter to this activity so its results come back through
        // onDataLoaded and the other View2 callbacks.
        presenter = new TakeoutPresenter();
        presenter.attachView(this);
        // The title bar's top padding is taken from AppManager.statusBarHeight.
        this.layout_goods_list_title.setPadding(0, AppManager.statusBarHeight, 0, 0);
        tv_goods_list_title.setText("分享海报赚钱");
        linear_share_goods_remind.setVisibility(View.VISIBLE);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recycler_share_pic.setLayoutManager(manager);
        // setFlags replaces the whole flag set, which also clears anti-aliasing, so the next line
        // turns it back on.
        tv_make_poster.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_make_poster.getPaint().setAntiAlias(true);//抗锯齿

    }

    @Override
    protected void initListeners() {
        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt("type");
        url = bundle.getString("url");
        tkl = bundle.getString("tkl");
        wxQrUrl = bundle.getString("wx_qr_url");

        String text = "";
        // The %s is filled with "5%" for type 5 and "2.8%" for every other type.
        String remind = "他人通过海报成功下单，您可获最高下单金额的%s的收益";
        // Example: type 5 gives the hotel text with url and a 5% note; type 3 takes the default
        // branch, so it gets url and 2.8%.
        switch (type) {
            case 0:
                text = "美好和美味都在路上\r\n" + tkl + "\r\n复制打开手机淘宝领红包";
                // Only the pattern is parsed, so the % inside the argument is kept as text and the
                // note ends in "...金额的2.8%的收益".
                remind = String.format(remind, "2.8%");
                break;
            case 5:
                text = "特惠酒店，好房随心住\r\n" + url;
                remind = String.format(remind, "5%");
                break;

            default:
                text = "美好和美味都在路上\r\n" + url;
                remind = String.format(remind, "2.8%");
                break;

        }

        tv_goods_detail_share_copy_remind1.setText("仅复制链接");
        // The text stays editable, and the copy button reads whatever the field holds at the
        // moment of the tap.
        edt_share_text.setText(text);
        tv_share_goods_remind.setText(remind);

        // The adapter starts with an empty list; onDataLoaded swaps in the posters once the presenter
        // returns them.
        List<String> urls = new ArrayList<>();
        shareAdapter = new TakeoutImageShareAdapter(this, urls);
        recycler_share_pic.addItemDecoration(new GridItemDecoration(6, 6, 6));
        shareAdapter.setOnItemChildClickListener(this);
        // bindToRecyclerView sets the adapter on the grid and keeps that RecyclerView, which
        // getViewByPosition in onItemChildClick needs to find cells.
        shareAdapter.bindToRecyclerView(recycler_share_pic);

        // Asynchronous. Until onDataLoaded runs, posterList stays null and the save and make-poster
        // clicks do nothing.
        presenter.loadPoster(type);

    }

    @OnClick({R.id.linear_left_back, R.id.linear_goods_share_word, R.id.linear_goods_share_pic, R.id.linear_goods_share_text, R.id.tv_make_poster})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.linear_goods_share_text:
                if (edt_share_text.getText() != null) {
                    // Copies through the shared ClipboardWatcher under its searchKey, the same way
                    // the link button below does.
                    ClipboardWatcher.peekInstance().setClipText(ClipboardWatcher.peekInstance().searchKey, edt_share_text.getText().toString());
                    showToast(this, "文案已复制，赶紧分享给好友吧~");
                }
                break;
            case R.id.linear_goods_share_pic://保存图片相册
                // Throttled by view id, so save taps and make-poster taps are counted apart.
                if (!ClickThrottle.isRepeatClick(R.id.linear_goods_share_pic)) {
                    if (posterList != null) {
                        // selectedPosition is the cell last chosen in onItemChildClick, or the
                        // adapter's starting value if no cell has been tapped.
                        savePoster(posterList.get(shareAdapter.selectedPosition));
                    }
                }
                break;
            case R.id.linear_goods_share_word://分享连接
                if (!StringUtils.isEmptyObject(url)) {
                    ClipboardWatcher.peekInstance().setClipText(ClipboardWatcher.peekInstance().searchKey, url);
                    showToast(this, "链接已复制，赶紧分享给好友吧~");
                }
                break;
            case R.id.tv_make_poster:
                if (!ClickThrottle.isRepeatClick(R.id.tv_make_poster)) {
                    if (posterList != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("poster", posterList.get(shareAdapter.selectedPosition));
                        // The make-poster screen gets the chosen poster URL, the whole incoming
                        // extras under "data", and the type.
                        bundle.putBundle("data", getIntent().getExtras());
                        bundle.putInt("type", type);
                        ActivityNavigator.startActivity(getActivity2(), TakeoutSharePosterMakeActivity.class, bundle);
                    }
                }
                break;
        }
    }

    /**
     * The dialog opened here is closed in both onResourceReady and onLoadFailed, so a finished
     * load always ends it.
     */
    private void savePoster(String posterUrl) {
        showLoadingDialog();
        Glide.with(getActivity2()).asBitmap().load(posterUrl).into(new CustomTarget<Bitmap>() {
            // The bitmap is used only inside onResourceReady and not kept, so nothing needs
            // dropping when the target is cleared.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            // The file name is the config prefix plus a sign of the poster URL and ".png", so the
            // same poster always maps to the same name; 100 is passed as the quality.
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                //保存图片
                ImageSaver.saveBitmap(getActivity2(), resource, 100, ShareTextConfig.shareKeyPrefix + SignUtils.sign(posterUrl) + ".png");
                hideLoadingDialog();//取消进度
                showToast(getActivity2(), "图片保存成功");
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // On failure the dialog just closes, with no toast.
                super.onLoadFailed(errorDrawable);
                hideLoadingDialog();
            }
        });
    }


    /**
     * Before any tap, cell 0 counts as highlighted and is cleared; after that the stored cell is
     * cleared. Example: a first tap on 2 clears 0 and highlights 2, then a tap on 1 clears 2 and
     * highlights 1, so selectedPosition goes 2, then 1.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {//海报选择
        if (view.getId() == R.id.checkbox_pic_select) {
            if (selectedLayout == null) {
                RelativeLayout layout = (RelativeLayout) shareAdapter.getViewByPosition(0, R.id.layout_cell_share_img_root);
                ImageView checkbox = (ImageView) shareAdapter.getViewByPosition(0, R.id.checkbox_pic_select);
                // getViewByPosition gives null for a cell that is not laid out, so cell 0 is
                // cleared only when both of its views are found.
                if (layout != null && checkbox != null) {
                    layout.setBackgroundResource(0);
                    checkbox.setImageResource(R.drawable.like_delete_default2);
                }

            } else {
                selectedLayout.setBackgroundResource(0);
                selectedCheckbox.setImageResource(R.drawable.like_delete_default2);
            }

            selectedLayout = (RelativeLayout) shareAdapter.getViewByPosition(position, R.id.layout_cell_share_img_root);
            selectedCheckbox = (ImageView) shareAdapter.getViewByPosition(position, R.id.checkbox_pic_select);
            selectedLayout.setBackgroundResource(R.drawable.shape_image_select);
            selectedCheckbox.setImageResource(R.drawable.like_delete_selected2);
            shareAdapter.selectedPosition = position;

        }
    }

    /**
     * The presenter's loading callbacks do nothing here; savePoster drives its own dialog.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void onDataLoaded(Object data) {
        // Only a List is accepted, and it is cast unchecked to strings, each of them used as an
        // image URL.
        if (data instanceof List) {
            posterList = (List<String>) data;
            shareAdapter.setNewData(posterList);
        }
    }

    @Override
    public void showFile(File data, int type) {

    }


    @Override
    public void showError(Throwable e) {

    }
}
