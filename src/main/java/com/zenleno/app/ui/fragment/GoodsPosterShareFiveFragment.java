/*
 * Fills in a share poster with two prices, the product name, a coupon with its validity date, five
 * pictures and a QR code. newInstance packs the product, the picture URLs and a flag into the
 * arguments. initView sizes the five image views, and initListeners reads the arguments and fills
 * the texts and images. The host calls showQrCode or setBottomTipsVisible afterwards to show or
 * hide the QR code together with the bottom tips.
 */
package com.zenleno.app.ui.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenleno.app.R;
import com.zenleno.app.base.BaseFragment;
import com.zenleno.app.bean.ProductDetail2;
import com.zenleno.app.utils.AndroidUtils;
import com.zenleno.app.utils.DateFormatUtil;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.StringUtils;
import com.king.zxing.util.CodeUtils;

import java.util.ArrayList;

public class GoodsPosterShareFiveFragment extends BaseFragment {
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.layout_coupon)
    LinearLayout layout_coupon;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.img_qr_share)
    ImageView img_qr_share;
    @BindView(R.id.tv_price_origin)
    TextView tv_price_origin;
    @BindView(R.id.tv_limit_date)
    TextView tv_limit_date;

    @BindView(R.id.tv_poster_share_bottom_tips)
    TextView tv_poster_share_bottom_tips;
    @BindView(R.id.poster_pic_1)
    ImageView poster_pic_1;
    @BindView(R.id.poster_pic_2)
    ImageView poster_pic_2;
    @BindView(R.id.poster_pic_3)
    ImageView poster_pic_3;
    @BindView(R.id.poster_pic_4)
    ImageView poster_pic_4;
    @BindView(R.id.poster_pic_5)
    ImageView poster_pic_5;

    private ProductDetail2 goods;

    public static GoodsPosterShareFiveFragment newInstance(ProductDetail2 goods, ArrayList<String> pics, boolean pddGood) {
        Bundle args = new Bundle();
        GoodsPosterShareFiveFragment fragment = new GoodsPosterShareFiveFragment();
        args.putSerializable("data", goods);
        args.putStringArrayList("pics", pics);
        args.putBoolean("show", pddGood);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_goods_share_poster_make5;
    }

    @Override
    protected void initView(View view) {

        // Example: at a screen density of 2.0, w300 is 600 px and w20 is 40 px, so each small
        // picture is 600 / 2 - 40 = 260 px square.
        int w300 = AndroidUtils.dpToPx(getContext(), 300f);//300dp
        int w20 = AndroidUtils.dpToPx(getContext(), 20f);//20dp

        // The first picture is a 300dp square.
        ViewGroup.LayoutParams layout_poster = poster_pic_1.getLayoutParams();
        layout_poster.width = w300;
        layout_poster.height = w300;
        poster_pic_1.setLayoutParams(layout_poster);

        ViewGroup.LayoutParams layout_pic_3 = poster_pic_2.getLayoutParams();
        // Pictures 2 to 5 are squares of half of 300dp minus 20dp, which is 130dp.
        layout_pic_3.width = w300 / 2 - w20;
        layout_pic_3.height = layout_pic_3.width;
        poster_pic_2.setLayoutParams(layout_pic_3);

        ViewGroup.LayoutParams layout_pic_2 = poster_pic_3.getLayoutParams();
        layout_pic_2.width = w300 / 2 - w20;
        layout_pic_2.height = layout_pic_2.width;
        poster_pic_3.setLayoutParams(layout_pic_2);

        ViewGroup.LayoutParams layout_pic_1 = poster_pic_4.getLayoutParams();
        layout_pic_1.width = w300 / 2 - w20;
        layout_pic_1.height = layout_pic_1.width;
        poster_pic_4.setLayoutParams(layout_pic_1);

        ViewGroup.LayoutParams layout_pic_4 = poster_pic_5.getLayoutParams();
        layout_pic_4.width = w300 / 2 - w20;
        layout_pic_4.height = layout_pic_4.width;
        poster_pic_5.setLayoutParams(layout_pic_4);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        // Relies on the arguments Bundle that newInstance set up.
        goods = (ProductDetail2) getArguments().getSerializable("data");
        ArrayList<String> pics = getArguments().getStringArrayList("pics");
        // The struck-through text shows getPrice() with the "￥" prefix, and the main price shows
        // getOriginPrice().
        tv_price_origin.setText(StringUtils.stripTrailingZeros("￥" + goods.getPrice()));
        tv_price_origin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_price.setText(StringUtils.stripTrailingZeros(goods.getOriginPrice()));
        tv_goods_name.setText(goods.getRemark());
        double couponPrice = 0;
        // The coupon amount comes from getSales() and the validity date from getDetailUrl(). If
        // parsing throws, the date text is never set. If the date step throws, couponPrice is
        // reset to 0, which hides the coupon too.
        try {
            couponPrice = Double.parseDouble(goods.getSales());
            tv_limit_date.setText(DateFormatUtil.getMonth(goods.getDetailUrl()) + "月" + DateFormatUtil.getDay(goods.getDetailUrl()) + "日前有效");
        } catch (Exception e) {
            couponPrice = 0;
        }
        if (couponPrice <= 0) {
            // INVISIBLE hides the coupon block but keeps its space in the layout.
            layout_coupon.setVisibility(View.INVISIBLE);
        } else {
            tv_coupon.setText(StringUtils.stripTrailingZeros(goods.getSales()) + "元券");
        }
        // Pictures are loaded only when there are at least five URLs, and only the first five are
        // used. With fewer, all five views stay empty.
        if (pics != null && pics.size() > 4) {
            ImageLoader.loadImage(getContext(), pics.get(0), poster_pic_1);
            ImageLoader.loadImage(getContext(), pics.get(1), poster_pic_2);
            ImageLoader.loadImage(getContext(), pics.get(2), poster_pic_3);
            ImageLoader.loadImage(getContext(), pics.get(3), poster_pic_4);
            ImageLoader.loadImage(getContext(), pics.get(4), poster_pic_5);
        }
    }

    public void showQrCode(String qrcodeContent, boolean show) {
        // Empty content hides both the QR code and the tips, whatever `show` is.
        if (TextUtils.isEmpty(qrcodeContent)) {
            this.img_qr_share.setVisibility(View.GONE);
            tv_poster_share_bottom_tips.setVisibility(View.GONE);
            return;
        }
        int visibility = show ? View.VISIBLE : View.GONE;
        if (img_qr_share != null) {
            img_qr_share.setVisibility(visibility);
            // The QR bitmap is generated from the content with 500 as the size argument.
            img_qr_share.setImageBitmap(CodeUtils.createQRCode(qrcodeContent, 500));
            tv_poster_share_bottom_tips.setVisibility(visibility);
        }
    }

    public void setBottomTipsVisible(boolean visible) {
        // The tips and the QR image are always shown or hidden together.
        tv_poster_share_bottom_tips.setVisibility(visible ? View.VISIBLE : View.GONE);
        img_qr_share.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}
