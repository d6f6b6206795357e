/*
 * Renders a one-picture product sharing poster with price and coupon text and a QR area. How the
 * QR area is filled depends on the product's code. newInstance packs the product, the picture list
 * and a flag into the arguments. initView sizes the picture, and initListeners fills the views and
 * stores goods. showQrCode reads goods.getCode(), so it must run after initListeners.
 * setShareVisible only changes whether the QR image and tip are visible.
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
import com.zenleno.app.utils.LogUtils;
import com.zenleno.app.utils.StringUtils;
import com.king.zxing.util.CodeUtils;

import java.util.ArrayList;

public class GoodsPosterShareOneFragment extends BaseFragment {

    /**
     * Log tag for the failure logged in initListeners.
     */
    private static String TAG = "GoodsPosterShareOneFragment";

    @BindView(R.id.layout_coupon)
    LinearLayout layout_coupon;
    @BindView(R.id.poster_pic_1)
    ImageView poster_pic_1;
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
     * Price row that is removed for code 7 posters.
     */
    @BindView(R.id.linear_share_poster_base_price)
    LinearLayout linear_share_poster_base_price;


    /**
     * Read in initListeners, and again in showQrCode, which branches on its code.
     */
    private ProductDetail2 goods;

    /**
     * Stores the product under "data", the picture URLs under "pics" and the flag under "show".
     * initListeners reads the first two back.
     */
    public static GoodsPosterShareOneFragment newInstance(ProductDetail2 goods, ArrayList<String> list, boolean isHaveQrCode){
        Bundle args = new Bundle();
        GoodsPosterShareOneFragment fragment = new GoodsPosterShareOneFragment();
        args.putSerializable("data", goods);
        args.putStringArrayList("pics",list);
        args.putBoolean("show",isHaveQrCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_goods_share_poster_make1;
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
        // The picture becomes a square 300dp on each side. For example, if dpToPx returns 900,
        // both width and height are 900.
        ViewGroup.LayoutParams myLayoutParams = poster_pic_1.getLayoutParams();
        myLayoutParams.width = picSize;
        myLayoutParams.height = myLayoutParams.width;
        poster_pic_1.setLayoutParams(myLayoutParams);//把LayoutParams传递给控件
    }

    @Override
    protected void initListeners() {
        // Relies on the Bundle from newInstance. Without arguments this line throws.
        goods = (ProductDetail2) getArguments().getSerializable("data");
        ArrayList<String> list = getArguments().getStringArrayList("pics");
        tv_price_origin.setText(StringUtils.stripTrailingZeros("￥" + goods.getPrice()));
        tv_price_origin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_price.setText(StringUtils.stripTrailingZeros(goods.getOriginPrice()));
        tv_goods_name.setText(goods.getRemark());
        // Parses getSales as the coupon amount, then builds the "valid before month/day" text from
        // getDetailUrl. A failure in either step leaves couponPrice 0. A failed parse also skips
        // the date text.
        double couponPrice = 0;
        try {
            couponPrice = Double.parseDouble(goods.getSales());
            tv_limit_date.setText(DateFormatUtil.getMonth(goods.getDetailUrl()) +"月"+DateFormatUtil.getDay(goods.getDetailUrl())+"日前有效");
        }catch (Exception e){
            // The failure is logged under TAG, and the coupon is then treated as absent.
            LogUtils.logIfEnabled(TAG, e.getMessage());
            couponPrice = 0;
        }
        // INVISIBLE keeps the coupon block's space when there is no positive amount.
        if (couponPrice <= 0) {
            layout_coupon.setVisibility(View.INVISIBLE);
        } else {
            tv_coupon.setText(StringUtils.stripTrailingZeros(goods.getSales()) + "元券");
        }
        // An empty price hides the struck-through line, even though its text was already set
        // above.
        if(StringUtils.isEmptyObject(goods.getPrice())){
            tv_price_origin.setVisibility(View.INVISIBLE);
        }
        // Codes 6 and 7 replace the tip with a scan prompt. Code 7 also removes the price row with
        // GONE so its space closes up. Any other code keeps the layout's tip text.
        switch (goods.getCode()){
            case 6:
                tv_poster_share_bottom_tips.setText("打开抖音app扫一扫抢专享价");
                break;
            case 7:
                tv_poster_share_bottom_tips.setText("打开抖音app扫一扫抢直播优惠");
                linear_share_poster_base_price.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Uses only the first URL and checks nothing, so the list must be non-null and hold at
        // least one entry, or this throws.
        ImageLoader.load(getContext(),list.get(0),poster_pic_1);
    }

    /**
     * 显示分享二维码
     *
     * @param code 二维码内容
     * @param isShareVisible 是否显示二维码和提示
     */
    public void showQrCode(String code, boolean isShareVisible) {
        // With no code, the QR image and tip are hidden whatever isShareVisible says.
        if (TextUtils.isEmpty(code)) {
            img_qr_share.setVisibility(View.GONE);
            tv_poster_share_bottom_tips.setVisibility(View.GONE);
        } else {
            // isShareVisible picks VISIBLE or GONE, applied first to the image and then to the
            // tip.
            int show = isShareVisible ? View.VISIBLE : View.GONE;
            if (img_qr_share != null) {
                img_qr_share.setVisibility(show);
                // For codes 6 and 7 the code string is the address of the QR picture; other codes
                // get a QR bitmap made from the code.
                switch (goods.getCode())
                {
                    case 6:
                    case 7:
                        ImageLoader.load(getContext(),code,img_qr_share);
                        break;
                    default:
                        img_qr_share.setImageBitmap(CodeUtils.createQRCode(code,500));
                        break;
                }
                tv_poster_share_bottom_tips.setVisibility(show);
            }
        }
    }

    /**
     * Changes the visibility of the QR image and the tip, and leaves the image itself as it was.
     */
    public void setShareVisible(boolean visible) {
        int isVisible = visible ? View.VISIBLE : View.GONE;
        tv_poster_share_bottom_tips.setVisibility(isVisible);
        isVisible = visible ? View.VISIBLE : View.GONE;
        img_qr_share.setVisibility(isVisible);
    }
}
