/*
 * Renders a product sharing poster: one large picture above three square thumbnails, price and
 * coupon text, and a QR code with a tip line. newInstance stores the product, the picture URLs and
 * a flag in the arguments Bundle. initView sizes the four ImageViews, and initListeners reads the
 * Bundle back and fills the bound views from it. Callers then use showQrCode or setShareVisible to
 * set or hide the QR image and its tip.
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

public class GoodsPosterShareFourFragment extends BaseFragment {

    @BindView(R.id.layout_coupon)
    LinearLayout layout_coupon;
    @BindView(R.id.poster_pic_1)
    ImageView poster_pic_1;
    @BindView(R.id.poster_pic_2)
    ImageView poster_pic_2;
    @BindView(R.id.poster_pic_3)
    ImageView poster_pic_3;
    @BindView(R.id.poster_pic_4)
    ImageView poster_pic_4;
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
     * Set from the arguments in initListeners, and null until then.
     */
    private ProductDetail2 goods;

    /**
     * "data", "pics" and "show" are the Bundle keys. initListeners reads back "data" and "pics".
     * Passing values through the arguments Bundle lets them survive when the system recreates the
     * fragment.
     */
    public static GoodsPosterShareFourFragment newInstance(ProductDetail2 goods, ArrayList<String> list, boolean isHaveQrCode){
        Bundle args = new Bundle();
        GoodsPosterShareFourFragment fragment = new GoodsPosterShareFourFragment();
        args.putSerializable("data", goods);
        args.putStringArrayList("pics",list);
        args.putBoolean("show",isHaveQrCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_goods_share_poster_make4;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View v) {
        /**
         * 设置图片尺寸
         */
        int picSize = AndroidUtils.dpToPx(getContext(),300);
        // picSize is 300dp converted to pixels. The main picture becomes a square of that size.
        ViewGroup.LayoutParams myLayoutParams = poster_pic_1.getLayoutParams();
        myLayoutParams.width = picSize;
        myLayoutParams.height = myLayoutParams.width;
        poster_pic_1.setLayoutParams(myLayoutParams);//把LayoutParams传递给控件

        // A 20dp gap in pixels, taken off each thumbnail so three of them fit beneath the main
        // picture.
        int interval = AndroidUtils.dpToPx(getContext(),20);

        //参数二
        ViewGroup.LayoutParams poster_pic_2LayoutParams = poster_pic_2.getLayoutParams();
        // Each thumbnail is a third of picSize minus the gap, kept square. For example, if dpToPx
        // gives 900 for 300dp and 60 for 20dp, this is 900 / 3 - 60 = 240 px. Integer division
        // drops any remainder before the gap is subtracted.
        poster_pic_2LayoutParams.width = picSize / 3 - interval;
        poster_pic_2LayoutParams.height = poster_pic_2LayoutParams.width;
        poster_pic_2.setLayoutParams(poster_pic_2LayoutParams);
        //参数三
        ViewGroup.LayoutParams poster_pic_3LayoutParams = poster_pic_3.getLayoutParams();
        poster_pic_3LayoutParams.width = picSize / 3  - interval;
        poster_pic_3LayoutParams.height = poster_pic_3LayoutParams.width;
        poster_pic_3.setLayoutParams(poster_pic_3LayoutParams);
        //参数四
        ViewGroup.LayoutParams poster_pic_4LayoutParams = poster_pic_4.getLayoutParams();
        poster_pic_4LayoutParams.width = picSize / 3 - interval;
        poster_pic_4LayoutParams.height = poster_pic_4LayoutParams.width;
        poster_pic_4.setLayoutParams(poster_pic_4LayoutParams);
    }

    @Override
    protected void initListeners() {
        // getArguments() returns the Bundle set in newInstance. A fragment created without
        // arguments would throw here.
        goods = (ProductDetail2) getArguments().getSerializable("data");
        ArrayList<String> list = getArguments().getStringArrayList("pics");
        // The struck-through line shows "￥" plus getPrice. The main price shows getOriginPrice.
        // Both pass through stripTrailingZeros.
        tv_price_origin.setText(StringUtils.stripTrailingZeros("￥" + goods.getPrice()));
        tv_price_origin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_price.setText(StringUtils.stripTrailingZeros(goods.getOriginPrice()));
        tv_goods_name.setText(goods.getRemark());
        // couponPrice decides whether the coupon block shows. getSales is parsed as the amount,
        // and a null or non-numeric value throws. Any failure while building the date from
        // getDetailUrl also lands in the catch. In every failing case couponPrice ends as 0. The
        // date text is set after the parse, so an unparsable amount also leaves tv_limit_date
        // unset.
        double couponPrice = 0;
        try {
            couponPrice = Double.parseDouble(goods.getSales());
            tv_limit_date.setText(DateFormatUtil.getMonth(goods.getDetailUrl()) +"月"+DateFormatUtil.getDay(goods.getDetailUrl())+"日前有效");
        }catch (Exception e){
            couponPrice = 0;
        }
        // A zero, negative or failed amount hides the coupon block with INVISIBLE, which keeps its
        // space so nothing shifts. A positive amount, such as 10.0 parsed from getSales, shows
        // getSales with trailing zeros stripped, followed by 元券.
        if (couponPrice <= 0) {
            layout_coupon.setVisibility(View.INVISIBLE);
        } else {
            tv_coupon.setText(StringUtils.stripTrailingZeros(goods.getSales()) + "元券");
        }
        // The pictures load only when the list holds at least four URLs, and entries after the
        // fourth are ignored. With a null list or three or fewer URLs, all four ImageViews keep
        // whatever the layout gave them.
        if(null != list && list.size() > 3){
            ImageLoader.load(getContext(),list.get(0),poster_pic_1);
            ImageLoader.load(getContext(),list.get(1),poster_pic_2);
            ImageLoader.load(getContext(),list.get(2),poster_pic_3);
            ImageLoader.load(getContext(),list.get(3),poster_pic_4);
        }
    }

    /**
     * 显示分享二维码
     *
     * @param code 二维码内容
     * @param isShareVisible 是否显示二维码和提示
     */
    public void showQrCode(String code, boolean isShareVisible) {
        // A null or empty code hides both the QR image and the tip, whatever isShareVisible is.
        if (TextUtils.isEmpty(code)) {
            img_qr_share.setVisibility(View.GONE);
            tv_poster_share_bottom_tips.setVisibility(View.GONE);
        } else {
            // With a code present, isShareVisible picks VISIBLE or GONE for both views. The
            // 500-pixel QR bitmap is set even when hidden, so a later setShareVisible(true) shows
            // it without drawing it again.
            int show = isShareVisible ? View.VISIBLE : View.GONE;
            if (img_qr_share != null) {
                img_qr_share.setVisibility(show);
                img_qr_share.setImageBitmap(CodeUtils.createQRCode(code,500));
            }
            tv_poster_share_bottom_tips.setVisibility(show);
        }
    }

    /**
     * Shows or hides the QR image and tip together without changing the image. GONE removes their
     * space from the layout.
     */
    public void setShareVisible(boolean visible) {
        int isVisible = visible ? View.VISIBLE : View.GONE;
        tv_poster_share_bottom_tips.setVisibility(isVisible);
        isVisible = visible ? View.VISIBLE : View.GONE;
        img_qr_share.setVisibility(isVisible);
    }
}
