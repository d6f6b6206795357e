/*
 * Shows a share poster built from two supplied pictures: the first in poster_pic_1, the second in
 * a 100 dp bottom-left poster_pic_2, and an optional QR code in poster_pic_3. initView sizes and
 * places these views and reads posterType from arguments. It also hands poster_pic_2, poster_pic_3
 * and tv_drag_test to mDragFrameLayout and registers this fragment as its drop listener;
 * onDragDrop does nothing. initListeners loads the pictures, and the host controls poster_pic_3
 * through setPoster3Qr and setPoster3Visible.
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
public class TakeoutPosterShareTwoFragment extends BaseFragment implements DragFrameLayout.OnDragDropListener {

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
    @BindView(R.id.tv_drag_test)
    TextView tv_drag_test;
    /**
     * Poster type taken from the "type" argument, set in initView.
     */
    private int posterType;

    public static TakeoutPosterShareTwoFragment newInstance(ArrayList<String> imgUrls, int posterType, boolean showQr) {
        Bundle args = new Bundle();
        TakeoutPosterShareTwoFragment fragment = new TakeoutPosterShareTwoFragment();
        args.putStringArrayList("pics", imgUrls);
        args.putBoolean("show", showQr);
        args.putInt("type", posterType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_takeout_share_poster_make2;
    }

    @Override
    protected void initView(View view) {
        int width = AndroidUtils.dpToPx(getContext(), 300);
        ViewGroup.LayoutParams p = poster_pic_1.getLayoutParams();
        //按照 宽600,高900 的比例进行设定view的大小
        p.width = width;
        // Same 1.5 ratio as the width; a 900 px width gives a 1350 px height.
        p.height = Math.round(1.5f * width);
        poster_pic_1.setLayoutParams(p);

        posterType = getArguments().getInt("type");
        //初始化 qrcode
        int wh = UIUtil.dip2px(getContext(), 100);
        // The new params replace any size, gravity or margins from the layout file: 100 dp square
        // at the bottom-left, with 10 dp padding on the left and bottom.
        final FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(wh, wh);
        lps.gravity = Gravity.BOTTOM | Gravity.LEFT;
        poster_pic_2.setLayoutParams(lps);
        int py = UIUtil.dip2px(getContext(), 10);
        poster_pic_2.setPadding(py, 0, 0, py);

        mDragFrameLayout.addDragView(poster_pic_2);
        mDragFrameLayout.addDragView(poster_pic_3);
        mDragFrameLayout.addDragView(tv_drag_test);
        // Drop events from mDragFrameLayout come back to onDragDrop below.
        mDragFrameLayout.setOnDragDropListener(this);
    }

    @Override
    protected void initListeners() {
        ArrayList<String> imgs = getArguments().getStringArrayList("pics");
        // Needs at least two URLs; with exactly one, neither picture loads. Index 0 goes to
        // poster_pic_1 and index 1 to poster_pic_2, and any further URLs are ignored.
        if (imgs != null && imgs.size() > 1) {
            ImageLoader.loadImage(getContext(), imgs.get(0), poster_pic_1);
            ImageLoader.loadImage(getContext(), imgs.get(1), poster_pic_2);
        }
    }

    @Override
    protected void initData() {

    }

    public void setPoster3Qr(String url, boolean isCustomImg) {
        // An empty or null url hides poster_pic_3. Otherwise isCustomImg sets visibility, and the
        // size-500 QR bitmap of url is set even when the view stays hidden.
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

    @Override
    public void onDragDrop(boolean inBounds) {

    }
}
