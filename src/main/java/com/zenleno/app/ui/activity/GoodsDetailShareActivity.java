/*
 * Share screen for a product or live room, driven by the intent extras "word", "url", "short_url"
 * and a serialized ProductDetail2. initListeners builds editable share text whose layout depends
 * on the item's code, and fills a three-column grid with the item's images. Click handlers copy
 * text, the word or the short link to the clipboard through ClipboardWatcher, save the selected
 * image, or open the poster maker with the same extras. onItemChildClick moves the visual
 * selection and writes picAdapter.selectedIndex, which the save action reads to choose which image
 * URL to download.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextPaint;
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

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenleno.app.R;
import com.zenleno.app.adapter.GoodsImageShareAdapter;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivityWithPermission;
import com.zenleno.app.bean.ProductDetail2;
import com.zenleno.app.config.ShareTextConfig;
import com.zenleno.app.helper.GridItemDecoration;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.ClipboardWatcher;
import com.zenleno.app.utils.ImageSaver;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.utils.crypto.SignUtils;

public class GoodsDetailShareActivity extends BaseMvpActivityWithPermission implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recycler_share_pic)
    RecyclerView recycler_share_pic;

    @BindView(R.id.load_status_view)
    LinearLayout load_status_view;

    @BindView(R.id.tv_goods_list_title)
    TextView tv_goods_list_title;

    @BindView(R.id.edt_share_text)
    EditText edt_share_text;

    @BindView(R.id.linear_share_goods_remind)
    LinearLayout linear_share_goods_remind;

    @BindView(R.id.tv_share_goods_remind)
    TextView tv_share_goods_remind;

    @BindView(R.id.layout_goods_list_title)
    LinearLayout layout_goods_list_title;

    @BindView(R.id.tv_make_poster)
    TextView tv_make_poster;

    @BindView(R.id.tv_goods_detail_share_copy_remind1)
    TextView tv_goods_detail_share_copy_remind1;

    /**
     * Read from the extras in initListeners and forwarded unchanged to
     * GoodsSharePosterMakeActivity.
     */
    private String word;
    private String url;
    private String shortUrl;

    private GoodsImageShareAdapter picAdapter;
    private ProductDetail2 goodsItem;

    /**
     * Root and checkbox of the currently highlighted grid cell; both stay null until the first
     * checkbox click.
     */
    private RelativeLayout selectedLayout;
    private ImageView selectedCheckbox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        initViews();

        initListeners();
    }


    @Override
    protected void initViews() {
        // Pushes the title bar below the status bar by AppManager.statusBarHeight pixels.
        layout_goods_list_title.setPadding(0, AppManager.statusBarHeight, 0, 0);

        linear_share_goods_remind.setVisibility(View.VISIBLE);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recycler_share_pic.setLayoutManager(layoutManager);//选择图片部分

        //渲染下划线
        TextPaint tp = tv_make_poster.getPaint();
        // setFlags replaces every paint flag with underline alone, so anti-aliasing has to be
        // turned back on by the next line.
        tp.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tp.setAntiAlias(true);
    }

    @Override
    protected void initListeners() {

        // The launching intent must carry extras; otherwise getExtras returns null and the
        // following getString throws.
        Bundle bundle = getIntent().getExtras();
        word = bundle.getString("word");
        url = bundle.getString("url");
        shortUrl = bundle.getString("short_url");
        goodsItem = (ProductDetail2) bundle.getSerializable("data");

        // For a code outside 0, 1, 6 and 7, no case matches, so the text box is set to this empty
        // string.
        String shareText = "";

        if (goodsItem != null) {
            // Code 7 is the live room case; every other code gets the product title.
            if (goodsItem.getCode() != 7) {
                tv_goods_list_title.setText("分享商品赚钱");
            } else {
                tv_goods_list_title.setText("分享直播间赚钱");
            }

            switch (goodsItem.getCode()) {
                case 0://口令
                    // Code 0 starts with two random 10-digit strings joined by a dot. Then come
                    // the remark, a price line with trailing zeros stripped by StringUtils, the
                    // word and the description, and the text ends with "//".
                    shareText = StringUtils.randomNumberString(10) + "." + StringUtils.randomNumberString(10) +
                            goodsItem.getRemark() + "\r\n" + "【专享价】￥" + StringUtils.stripTrailingZeros(goodsItem.getOriginPrice())
                            + "\r\n" + word + "\r\n" + goodsItem.getDescription() + "//";
                    break;
                case 1://链接
                    tv_goods_detail_share_copy_remind1.setText("仅复制链接");
                    // Code 1 puts the full url first, then the remark and the price line.
                    shareText = url + "\r\n" + goodsItem.getRemark() + "\r\n" + "【专享价】￥" + StringUtils.stripTrailingZeros(goodsItem.getOriginPrice());
                    break;
                case 6://直播口令
                    tv_goods_detail_share_copy_remind1.setText("仅复制口令");
                    shareText = word + "\r\n" + goodsItem.getRemark() + "\r\n" + "【直播价】￥" + StringUtils.stripTrailingZeros(goodsItem.getOriginPrice());
                    break;
                case 7://直播间口令
                    tv_goods_detail_share_copy_remind1.setText("仅复制口令");
                    // Code 7 shares the word alone, with no price or remark.
                    shareText = word;

                    break;
            }

            edt_share_text.setText(shareText);

            if (goodsItem.getCode() != 7) {
                // The value from getImage is shown as a yuan amount here, and as a percentage for
                // the live room case.
                tv_share_goods_remind.setText("分享商品被他人购买成功，您可获得收益约￥" + goodsItem.getImage());
            } else {
                tv_share_goods_remind.setText("他人从分享的直播间成功购买商品，您可获得收益平均约" + goodsItem.getImage() + "%");
            }

            // The adapter holds the item's image URLs, and its selectedIndex picks the one the
            // save action downloads.
            picAdapter = new GoodsImageShareAdapter(this, goodsItem.getImages());

            // The decoration is added each time initListeners runs. Here that is once per initData.
            recycler_share_pic.addItemDecoration(new GridItemDecoration(6f, 6f, 6f));

            picAdapter.setOnItemChildClickListener(GoodsDetailShareActivity.this);
            // Attaching through bindToRecyclerView lets getViewByPosition find cells later in
            // onItemChildClick.
            picAdapter.bindToRecyclerView(recycler_share_pic);
        }

    }

    @OnClick({R.id.linear_left_back, R.id.linear_goods_share_text, R.id.linear_goods_share_pic, R.id.linear_goods_share_word, R.id.tv_make_poster})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.tv_make_poster://制作海报
                // A repeat click on the poster link within ClickThrottle's window is dropped
                // before any bundle is built.
                if (ClickThrottle.isRepeatClick(R.id.tv_make_poster))
                    return;

                Bundle bundle = new Bundle();
                bundle.putString("word", word);
                bundle.putString("url", url);
                bundle.putString("short_url", shortUrl);
                bundle.putSerializable("data", goodsItem);
                // The poster screen receives the same four extras this screen was started with.
                ActivityNavigator.startActivity(getActivity2(), GoodsSharePosterMakeActivity.class, bundle);
                break;
            case R.id.linear_goods_share_text://分享商品文案
                if (edt_share_text.getText() != null) {
                    //复制到剪切板
                    ClipboardWatcher.peekInstance().setClipText(ClipboardWatcher.peekInstance().searchKey, edt_share_text.getText().toString());

                    showToastLong(GoodsDetailShareActivity.this, "文案已复制，赶紧分享给好友吧~");
                }
                break;
            case R.id.linear_goods_share_pic://保存图片
                // Saving stops here unless storage permission is already granted.
                if (!checkStoragePermission("", getString(R.string.view_dialog_permission_storage_tips))) {
                    return;
                }

                // The throttle is checked only after permission passes. A null image list skips
                // saving, and the URL is taken at the adapter's selectedIndex.
                if (!ClickThrottle.isRepeatClick(R.id.linear_goods_share_pic) && goodsItem.getImages() != null)
                    saveImage(goodsItem.getImages().get(picAdapter.selectedIndex));
                break;
            case R.id.linear_goods_share_word://复制口令
                if (!StringUtils.isEmptyObject(word)) {
                    // The word gets 10 random digits in front and "://" after it. When the word is
                    // empty, the short link is copied instead, and when both are empty nothing is
                    // copied or shown.
                    String shareWord = StringUtils.randomNumberString(10) + word + "://";
                    //复制到剪切板
                    ClipboardWatcher.peekInstance().setClipText(ClipboardWatcher.peekInstance().searchKey, shareWord);
                    showToastLong(GoodsDetailShareActivity.this, "口令已复制，赶紧分享给好友吧~");
                } else {
                    if (!StringUtils.isEmptyObject(shortUrl)) {//复制链接

                        ClipboardWatcher.peekInstance().setClipText(ClipboardWatcher.peekInstance().searchKey, shortUrl);
                        showToastLong(GoodsDetailShareActivity.this, "链接已复制，赶紧分享给好友吧~");
                    }
                }
                break;
        }
    }

    /**
     * Saves url as a PNG named shareKeyPrefix + SignUtils.sign(url), so the same url always yields
     * the same file name. The loading indicator is hidden both in the onLoadFailed override and in the bitmap
     * override.
     */
    private void saveImage(String url) {
        showLoading2();

        // Glide ties the request to this activity and decodes the image as a Bitmap; the
        // no-argument CustomTarget asks for the original size.
        com.bumptech.glide.Glide.with(getActivity2())
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        hideLoading2();
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                        // Written at quality 100.
                        ImageSaver.saveBitmap(getActivity2(), resource, 100, ShareTextConfig.shareKeyPrefix + SignUtils.sign(url) + ".png");

                        hideLoading2();

                        showToastLong(getActivity2(), "图片保存成功");
                    }

                    // Nothing to release, because the bitmap is not kept after it has been saved.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * Empty callbacks: onBegin, onError and onComplete do nothing on this screen.
     */
    public void onBegin() {
    }

    public void onError(Throwable ex) {
    }

    public void onComplete() {
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail_share;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only clicks on a cell's checkbox change the selection.
        if (view.getId() == R.id.checkbox_pic_select) {

            // 首次点击时取消第一张图片的默认选中状态
            if (selectedLayout == null) {
                selectedLayout = (RelativeLayout) picAdapter.getViewByPosition(0, R.id.layout_cell_share_img_root);
                selectedCheckbox = (ImageView) picAdapter.getViewByPosition(0, R.id.checkbox_pic_select);

                if (selectedLayout != null && selectedCheckbox != null) {
                    selectedLayout.setBackgroundResource(0);//设置背景为null
                    selectedCheckbox.setImageResource(R.drawable.like_delete_default2);
                }
            } else {
                // Later clicks reset the previously stored cell instead.
                selectedLayout.setBackgroundResource(0);
                selectedCheckbox.setImageResource(R.drawable.like_delete_default2);
            }

            // The clicked cell becomes the stored selection and is highlighted with the selected
            // background and checkbox image.
            selectedLayout = (RelativeLayout) picAdapter.getViewByPosition(position, R.id.layout_cell_share_img_root);
            selectedCheckbox = (ImageView) picAdapter.getViewByPosition(position, R.id.checkbox_pic_select);

            selectedLayout.setBackgroundResource(R.drawable.shape_image_select);
            selectedCheckbox.setImageResource(R.drawable.like_delete_selected2);

            // Read by the save action to choose the image URL.
            picAdapter.selectedIndex = position;
        }
    }
}
