/*
 * Shows a share poster made of a main picture in poster_pic_1, a picture loaded from the
 * "wx_qr_url" argument in poster_pic_2, and an optional QR code in poster_pic_3. newInstance packs
 * the picture list, that URL and a flag into arguments. initView sizes poster_pic_1, places
 * poster_pic_2 and hands poster_pic_2 and poster_pic_3 to mDragFrameLayout, and initListeners then
 * loads the pictures. The host toggles poster_pic_2 and poster_pic_3 and supplies the QR URL
 * through the public setters, which need the bound view fields to be set.
 */
package com.zenleno.app.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenleno.app.R;
import com.zenleno.app.base.BaseFragment;
import com.zenleno.app.utils.AndroidUtils;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.widget.DragFrameLayout;
import com.king.zxing.util.CodeUtils;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 分享图片生成 item card
 */
public class TakeoutPosterShareOneFragment extends BaseFragment {

    @BindView(R.id.drag_frame_image)
    DragFrameLayout mDragFrameLayout;
    @BindView(R.id.layout_coupon)
    LinearLayout layout_coupon;
    @BindView(R.id.poster_pic_1)
    ImageView poster_pic_1;
    @BindView(R.id.poster_pic_2)
    ImageView poster_pic_2;
    @BindView(R.id.poster_pic_3)
    ImageView poster_pic_3;
    @BindView(R.id.img_qr_share)
    ImageView img_qr_share;
    @BindView(R.id.tv_poster_share_bottom_tips)
    TextView tv_poster_share_bottom_tips;

    /**
     * The keys "pics" and "wx_qr_url" must match the ones initListeners reads back.
     */
    public static TakeoutPosterShareOneFragment newInstance(ArrayList<String> imgUrls, String wxQr,boolean showQr) {
        Bundle args = new Bundle();
        TakeoutPosterShareOneFragment fragment = new TakeoutPosterShareOneFragment();
        args.putStringArrayList("pics", imgUrls);
        args.putBoolean("show",showQr);
        args.putString("wx_qr_url", wxQr);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_takeout_share_poster_make1;
    }

    @Override
    protected void initView(View view) {
        int width = AndroidUtils.dpToPx(getContext(), 300);
        ViewGroup.LayoutParams layoutParams = poster_pic_1.getLayoutParams();
        //按照 宽600,高900 的比例进行设定view的大小
        layoutParams.width = width;
        // Height is 1.5 times the width; for example, a width of 825 px gives 1237.5, which rounds
        // to 1238 px.
        layoutParams.height = Math.round(1.5f * layoutParams.width);
        poster_pic_1.setLayoutParams(layoutParams);

        //初始化 qrcode
        int wh = UIUtil.dip2px(getContext(), 100);
        // A new FrameLayout.LayoutParams replaces whatever size, gravity or margins the layout
        // file gave poster_pic_2: it becomes 100 dp square, anchored bottom-left, with 10 dp
        // padding on its left and bottom.
        final FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(wh, wh);
        lps.gravity = Gravity.BOTTOM | Gravity.LEFT;
        poster_pic_2.setLayoutParams(lps);
        int py = UIUtil.dip2px(getContext(), 10);
        poster_pic_2.setPadding(py, 0, 0, py);

        mDragFrameLayout.addDragView(poster_pic_2);
        mDragFrameLayout.addDragView(poster_pic_3);
    }

    @Override
    protected void initListeners() {
        ArrayList<String> imgs = getArguments().getStringArrayList("pics");
        String qrCodeUrl = getArguments().getString("wx_qr_url");
        // Nothing loads unless at least one picture URL is given, and only the first URL is used.
        // The wx_qr_url picture loads only under the same condition, even though it does not come
        // from the list.
        if (imgs != null && imgs.size() >= 1) {
            ImageLoader.loadImage(getContext(), imgs.get(0), poster_pic_1);
            ImageLoader.loadImage(getContext(), qrCodeUrl, poster_pic_2);
        }
    }

    @Override
    protected void initData() {

    }

    public void setPoster3Qr(String url, boolean isCustomImg) {
        // An empty or null url hides poster_pic_3. Otherwise isCustomImg decides visibility, and
        // the QR bitmap of url at size 500 is built and set either way, so a later
        // setPoster3Visible(true) shows it.
        if (TextUtils.isEmpty(url)) {
            poster_pic_3.setVisibility(View.GONE);
        } else {
            int visibility = isCustomImg ? View.VISIBLE : View.GONE;
            if(poster_pic_3 != null){
                poster_pic_3.setVisibility(visibility);
                poster_pic_3.setImageBitmap(CodeUtils.createQRCode(url, 500));
            }
        }
    }

    /**
     * false->关闭，true->打开
     */
    public void setPoster3Visible(boolean visibility) {
        int v = visibility ? View.VISIBLE : View.GONE;
        poster_pic_3.setVisibility(v);
    }

    public void setPoster2Visible(boolean visibility){
        int v =  visibility ? View.VISIBLE : View.GONE;
        poster_pic_2.setVisibility(v);
    }
}
