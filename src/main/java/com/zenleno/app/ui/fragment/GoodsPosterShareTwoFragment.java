/*
 * Fills a two-picture product share poster from its arguments. newInstance packs the product, a
 * list of picture URLs and a flag into a Bundle under "data", "pics" and "show". initView forces
 * both pictures into equal squares, and initListeners reads the arguments and fills the price,
 * name, validity date, coupon text and images. The host then calls showQrCode to draw the share QR
 * code, or setShareViewsVisible to toggle it, once the views are bound.
 */
package com.zenleno.app.ui.fragment;

import android.graphics.Bitmap;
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
import com.zenleno.app.utils.StringUtils;
import com.king.zxing.util.CodeUtils;

import java.util.ArrayList;

public class GoodsPosterShareTwoFragment extends BaseFragment {

    @BindView(R.id.layout_coupon)
    LinearLayout layout_coupon;
    @BindView(R.id.poster_pic_1)
    ImageView poster_pic_1;
    @BindView(R.id.poster_pic_2)
    ImageView poster_pic_2;
    @BindView(R.id.img_qr_share)
    ImageView img_qr_share;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_limit_date)
    TextView tv_limit_date;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_price_origin)
    TextView tv_price_origin;
    @BindView(R.id.tv_poster_share_bottom_tips)
    TextView tv_poster_share_bottom_tips;
    /**
     * Product read from the "data" argument in initListeners; null before that.
     */
    private ProductDetail2 goodsInfo;

    /**
     * putSerializable means ProductDetail2 must be Serializable. The same product object is
     * restored from the Bundle under the "data" key.
     */
    public static GoodsPosterShareTwoFragment newInstance(ProductDetail2 goodsInfo, ArrayList<String> posterPics, boolean showBottomQrView) {
        Bundle args = new Bundle();
        GoodsPosterShareTwoFragment fragment = new GoodsPosterShareTwoFragment();
        args.putSerializable("data", goodsInfo);
        args.putStringArrayList("pics", posterPics);
        args.putBoolean("show", showBottomQrView);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_goods_share_poster_make2;
    }

    @Override
    protected void initView(View view) {
        // Side length for both pictures: 300dp converted to pixels by AndroidUtils.dpToPx.
        int wh = AndroidUtils.dpToPx(getContext(), 300.0F);

        // The existing layout params are edited and set back, which overrides whatever size the
        // XML gave both pictures.
        ViewGroup.LayoutParams layoutParams = poster_pic_1.getLayoutParams();
        layoutParams.width = wh;
        layoutParams.height = wh;
        poster_pic_1.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = poster_pic_2.getLayoutParams();
        layoutParams2.width = wh;
        layoutParams2.height = wh;
        poster_pic_2.setLayoutParams(layoutParams2);
    }

    @Override
    protected void initListeners() {
        // Expects arguments built by newInstance. Without them, the reads below fail.
        goodsInfo = (ProductDetail2) getArguments().getSerializable("data");
        ArrayList<String> posterPics = getArguments().getStringArrayList("pics");

        // tv_price_origin shows getPrice with a ￥ prefix and strike-through, while tv_price shows
        // getOriginPrice. The names are used as they stand.
        tv_price_origin.setText(StringUtils.stripTrailingZeros("￥" + goodsInfo.getPrice()));
        tv_price_origin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_price.setText(StringUtils.stripTrailingZeros(goodsInfo.getOriginPrice()));
        tv_goods_name.setText(goodsInfo.getRemark());

        // getSales is parsed as the coupon amount. A parse failure, including null or non-numeric
        // text, or any exception from the date formatting, leaves reduce at 0. For example, "abc"
        // gives 0, so the coupon block is hidden and the date text is not set.
        double reduce;
        try {
            reduce = Double.parseDouble(goodsInfo.getSales());
            tv_limit_date.setText(DateFormatUtil.getMonth(goodsInfo.getDetailUrl())
                    + "月" + DateFormatUtil.getDay(goodsInfo.getDetailUrl())
                    + "日前有效");
        } catch (Exception e) {
            reduce = 0;
        }

        // Zero, negative or failed amounts hide the coupon block. For example, sales "5" shows
        // "5元券" after trailing zeros are stripped.
        if (reduce <= 0) {
            // INVISIBLE keeps the block's space in the layout, unlike GONE.
            layout_coupon.setVisibility(View.INVISIBLE);
        } else {
            tv_coupon.setText(StringUtils.stripTrailingZeros(goodsInfo.getSales()) + "元券");
        }

        // Pictures load only when there are at least two URLs. The first two fill the slots and
        // any extras are ignored. A single URL leaves both slots empty.
        if (posterPics != null && posterPics.size() > 1) {
            com.zenleno.app.utils.ImageLoader.load(getContext(), posterPics.get(0), poster_pic_1);
            com.zenleno.app.utils.ImageLoader.load(getContext(), posterPics.get(1), poster_pic_2);
        }
    }

    /**
     * Empty or null content hides the QR image and the tips. Otherwise showBottomQrView chooses
     * VISIBLE or GONE for both, and a QR bitmap of size 500 is generated even when it ends up
     * hidden.
     */
    public void showQrCode(String contentShareString, boolean showBottomQrView) {
        if (TextUtils.isEmpty(contentShareString)) {
            img_qr_share.setVisibility(View.GONE);
            tv_poster_share_bottom_tips.setVisibility(View.GONE);
        } else {
            int visable = showBottomQrView ? View.VISIBLE : View.GONE;
            // Only the non-empty branch checks img_qr_share for null, and it skips the whole
            // update when the view is absent.
            if (img_qr_share != null) {
                img_qr_share.setVisibility(visable);
                Bitmap mBitmap = CodeUtils.createQRCode(contentShareString, 500);
                img_qr_share.setImageBitmap(mBitmap);
                tv_poster_share_bottom_tips.setVisibility(visable);
            }
        }
    }

    /**
     * Toggles the tips and the QR image together without regenerating the bitmap.
     */
    public void setShareViewsVisible(boolean visible) {
        tv_poster_share_bottom_tips.setVisibility(visible ? View.VISIBLE : View.GONE);
        img_qr_share.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Nothing to load: all setup happens in initListeners from the arguments.
     */
    @Override
    protected void initData() {

    }

}
