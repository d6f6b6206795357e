/*
 * Renders a product sharing poster with one large picture and two square thumbnails, plus price,
 * coupon text and a QR code. newInstance puts the product and the URL list into the arguments.
 * initView sizes the three pictures, and initListeners reads the arguments back into the bound
 * views. showQrCode and setShareVisible later control the QR image and tip below it.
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

public class GoodsPosterShareThreeFragment extends BaseFragment {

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
     * Filled from the arguments in initListeners.
     */
    private ProductDetail2 goods;

    /**
     * The keys "data", "pics" and "show" must match what initListeners reads. The arguments Bundle
     * keeps these values when the fragment is recreated.
     */
    public static GoodsPosterShareThreeFragment newInstance(ProductDetail2 goods, ArrayList<String> list, boolean isHaveQrCode){
        Bundle args = new Bundle();
        GoodsPosterShareThreeFragment fragment = new GoodsPosterShareThreeFragment();
        args.putSerializable("data", goods);
        args.putStringArrayList("pics",list);
        args.putBoolean("show",isHaveQrCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_goods_share_poster_make3;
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
        // picSize is 300dp in pixels. Width and height are both set to it, which makes the main
        // picture square.
        ViewGroup.LayoutParams myLayoutParams = poster_pic_1.getLayoutParams();
        myLayoutParams.width = picSize;
        myLayoutParams.height = picSize;
        poster_pic_1.setLayoutParams(myLayoutParams);//把LayoutParams传递给控件

        // A 20dp gap subtracted from each thumbnail so the pair fits beneath the main picture.
        int interval = AndroidUtils.dpToPx(getContext(),20);

        //参数二
        ViewGroup.LayoutParams poster_pic_2LayoutParams = poster_pic_2.getLayoutParams();
        // Each thumbnail is half of picSize minus the gap, kept square. If dpToPx gives 900 and
        // 60, the result is 900 / 2 - 60 = 390 px.
        poster_pic_2LayoutParams.width = picSize / 2 - interval;
        poster_pic_2LayoutParams.height = poster_pic_2LayoutParams.width;
        poster_pic_2.setLayoutParams(poster_pic_2LayoutParams);
        //参数三
        ViewGroup.LayoutParams poster_pic_3LayoutParams = poster_pic_3.getLayoutParams();
        poster_pic_3LayoutParams.width = picSize / 2 - interval;
        poster_pic_3LayoutParams.height = poster_pic_3LayoutParams.width;
        poster_pic_3.setLayoutParams(poster_pic_3LayoutParams);
    }

    @Override
    protected void initListeners() {
        // Expects the Bundle from newInstance. With no arguments this throws.
        goods = (ProductDetail2) getArguments().getSerializable("data");
        ArrayList<String> list = getArguments().getStringArrayList("pics");
        // getPrice goes to the struck-through line with a "￥" prefix, and getOriginPrice goes to
        // the main price.
        tv_price_origin.setText(StringUtils.stripTrailingZeros("￥" + goods.getPrice()));
        tv_price_origin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_price.setText(StringUtils.stripTrailingZeros(goods.getOriginPrice()));
        tv_goods_name.setText(goods.getRemark());
        // Any exception, whether from a null or non-numeric getSales or from formatting the date
        // from getDetailUrl, leaves couponPrice 0. Because the parse comes first, an unparsable
        // amount also leaves the date text unset.
        double couponPrice = 0;
        try {
            couponPrice = Double.parseDouble(goods.getSales());
            tv_limit_date.setText(DateFormatUtil.getMonth(goods.getDetailUrl()) +"月"+DateFormatUtil.getDay(goods.getDetailUrl())+"日前有效");
        }catch (Exception e){
            couponPrice = 0;
        }
        // For example, getSales "0" parses to 0.0 and hides the coupon block with INVISIBLE, so
        // the layout keeps its space. A positive amount shows getSales, trailing zeros stripped,
        // with 元券.
        if (couponPrice <= 0) {
            layout_coupon.setVisibility(View.INVISIBLE);
        } else {
            tv_coupon.setText(StringUtils.stripTrailingZeros(goods.getSales()) + "元券");
        }
        // All three pictures load only when the list holds at least three URLs. A shorter or null
        // list loads none, and extra entries are ignored.
        if(null != list && list.size() > 2){
            ImageLoader.load(getContext(),list.get(0),poster_pic_1);
            ImageLoader.load(getContext(),list.get(1),poster_pic_2);
            ImageLoader.load(getContext(),list.get(2),poster_pic_3);
        }
    }

    /**
     * 显示分享二维码
     *
     * @param code 二维码内容
     * @param isShareVisible 是否显示二维码和提示
     */
    public void showQrCode(String code, boolean isShareVisible) {
        // A null or empty code hides the QR image and tip, whatever the flag is.
        if (TextUtils.isEmpty(code)) {
            img_qr_share.setVisibility(View.GONE);
            tv_poster_share_bottom_tips.setVisibility(View.GONE);
        } else {
            // With a code, the 500-pixel QR bitmap is drawn even when isShareVisible is false, so
            // setShareVisible(true) can reveal it later.
            int show = isShareVisible ? View.VISIBLE : View.GONE;
            if (img_qr_share != null) {
                img_qr_share.setVisibility(show);
                img_qr_share.setImageBitmap(CodeUtils.createQRCode(code,500));
                tv_poster_share_bottom_tips.setVisibility(show);
            }
        }
    }

    /**
     * Shows or hides the QR image and tip as a pair. GONE frees their layout space.
     */
    public void setShareVisible(boolean visible) {
        int isVisible = visible ? View.VISIBLE : View.GONE;
        tv_poster_share_bottom_tips.setVisibility(isVisible);
        isVisible = visible ? View.VISIBLE : View.GONE;
        img_qr_share.setVisibility(isVisible);
    }
}
