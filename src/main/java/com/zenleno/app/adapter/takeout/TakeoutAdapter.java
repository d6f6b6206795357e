/*
 * Renders takeout share cards in one of five layouts, picked by the type given at construction:
 * types 0 and 1 use the ele_ layouts and types 2 to 4 use the mt_ layouts. The constructor fixes
 * the row layout, and bindItem reuses the same type to choose which view ids to look up. An item
 * whose share type is 1 shows an error panel with reload and network-settings buttons instead of
 * the QR panel. Other items show the QR panel, register the click ids for their layout, and load
 * the QR image behind a spinner placeholder through ImageLoader, passing the layout type along.
 */
package com.zenleno.app.adapter.takeout;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.bean.ClickUrlInfo;
import com.zenleno.app.entity.ResultWrapper;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TakeoutAdapter extends BaseQuickAdapter {
    /**
     * This field drives both the layout choice and every later view-id lookup. For values outside
     * 0 to 4, the ele_1 layout stays in place, and binding touches neither panel nor QR image.
     */
    private int layoutType;
    private Context context;

    public TakeoutAdapter(Context context, int layoutType, @Nullable List<ClickUrlInfo> data) {
        // The super call needs a layout id, so ele_1 is passed here and then replaced below
        // through the inherited mLayoutResId. This works because BaseQuickAdapter reads that field
        // when it inflates row views, which happens after construction.
        super(R.layout.item_take_out_ele_1, data);
        // 0、1：饿了么布局；2~4：美团布局
        switch (layoutType) {
            case 0:
                mLayoutResId = R.layout.item_take_out_ele_1;
                break;
            case 1:
                mLayoutResId = R.layout.item_take_out_ele_2;
                break;
            case 2:
                mLayoutResId = R.layout.item_take_out_mt_1;
                break;
            case 3:
                mLayoutResId = R.layout.item_take_out_mt_2;
                break;
            case 4:
                mLayoutResId = R.layout.item_take_out_mt_3;
                break;
            default:
                break;
        }

        this.layoutType = layoutType;
        this.context = context;
    }

    /**
     * Shows exactly one of the two panels: true makes the error panel visible and hides the QR
     * panel, and false does the opposite. Both layout families use the same error panel id; only
     * the QR panel id differs. For an unknown layout type both views stay null, so visibility is
     * left as it was.
     */
    private void setErrorViewVisible(BaseViewHolder holder, boolean isError) {
        View qrCodeLayout = null;
        View errorLayout = null;
        switch (layoutType) {
            case 0:
            case 1:
                qrCodeLayout = holder.getView(R.id.linear_take_out_ele_qrcode);
                errorLayout = holder.getView(R.id.linear_take_out_net_error_reload);
                break;
            case 2:
            case 3:
            case 4:
                errorLayout = holder.getView(R.id.linear_take_out_net_error_reload);
                qrCodeLayout = holder.getView(R.id.linear_take_out_mt_qrcode);
                break;
            default:
                break;
        }
        if (errorLayout != null) {
            if (isError) {
                errorLayout.setVisibility(View.VISIBLE);
            } else {
                errorLayout.setVisibility(View.GONE);
            }
        }
        if (qrCodeLayout != null) {
            if (isError) {
                qrCodeLayout.setVisibility(View.GONE);
            } else {
                qrCodeLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
        bindItem(baseViewHolder, (ClickUrlInfo) o);
    }

    protected void bindItem(@NonNull BaseViewHolder holder, ClickUrlInfo item) {
        // 类型为 1 时显示网络错误页
        if (item.getShareType() == 1) {
            setErrorViewVisible(holder, true);
            holder.addOnClickListener(R.id.btn_net_error_reload);
            holder.addOnClickListener(R.id.tv_net_error_go_net_setting);
            return;
        }
        // This must run on every non-error bind because rows are recycled. A view last used for an
        // error item would otherwise keep its error panel and hidden QR code.
        setErrorViewVisible(holder, false);
        ImageView imageView = null;
        // Each case picks its own QR image view and its own button ids. The error panel's two ids
        // are registered as well, so those buttons report clicks from this row too.
        switch (layoutType) {
            case 0:
                imageView = holder.getView(R.id.iv_ele_1_qr_code);
                holder.addOnClickListener(R.id.tv_ele_1_start_wxmini);
                holder.addOnClickListener(R.id.tv_ele_1_start_taobao);
                holder.addOnClickListener(R.id.tv_ele_1_share_wx);
                holder.addOnClickListener(R.id.tv_ele_1_save_poster);
                holder.addOnClickListener(R.id.btn_net_error_reload);
                holder.addOnClickListener(R.id.tv_net_error_go_net_setting);
                break;
            case 1:
                imageView = holder.getView(R.id.iv_ele_2_qr_code);
                holder.addOnClickListener(R.id.tv_ele_2_start_wxmini);
                holder.addOnClickListener(R.id.tv_ele_2_start_taobao);
                holder.addOnClickListener(R.id.tv_ele_2_share_wx);
                holder.addOnClickListener(R.id.tv_ele_2_save_poster);
                holder.addOnClickListener(R.id.btn_net_error_reload);
                holder.addOnClickListener(R.id.tv_net_error_go_net_setting);
                break;
            case 2:
                imageView = holder.getView(R.id.iv_mt_1_qr_code);
                holder.addOnClickListener(R.id.tv_mt_1_start_wxmini);
                holder.addOnClickListener(R.id.tv_mt_1_start_web);
                holder.addOnClickListener(R.id.tv_mt_1_share_wx);
                holder.addOnClickListener(R.id.tv_mt_1_save_poster);
                holder.addOnClickListener(R.id.tv_mt_1_copy_link);
                holder.addOnClickListener(R.id.btn_net_error_reload);
                holder.addOnClickListener(R.id.tv_net_error_go_net_setting);
                // The copy-link button is made visible only when the item has a non-empty short
                // click URL. The same rule applies in the next case, but case 4 never changes this
                // button's visibility.
                if (!StringUtils.isEmptyObject(item.getShortClickUrl())) {
                    holder.getView(R.id.tv_mt_1_copy_link).setVisibility(View.VISIBLE);
                }

                break;
            case 3:
                imageView = holder.getView(R.id.iv_mt_2_qr_code);
                holder.addOnClickListener(R.id.tv_mt_2_start_wxmini);
                holder.addOnClickListener(R.id.tv_mt_2_start_web);
                holder.addOnClickListener(R.id.tv_mt_2_share_wx);
                holder.addOnClickListener(R.id.tv_mt_2_save_poster);
                holder.addOnClickListener(R.id.tv_mt_2_copy_link);
                holder.addOnClickListener(R.id.btn_net_error_reload);
                holder.addOnClickListener(R.id.tv_net_error_go_net_setting);
                if (!StringUtils.isEmptyObject(item.getShortClickUrl())) {
                    holder.getView(R.id.tv_mt_2_copy_link).setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                imageView = holder.getView(R.id.iv_mt_3_qr_code);
                holder.addOnClickListener(R.id.tv_mt_3_start_wxmini);
                holder.addOnClickListener(R.id.tv_mt_3_start_web);
                holder.addOnClickListener(R.id.tv_mt_3_share_wx);
                holder.addOnClickListener(R.id.tv_mt_3_save_poster);
                holder.addOnClickListener(R.id.tv_mt_3_copy_link);
                holder.addOnClickListener(R.id.btn_net_error_reload);
                holder.addOnClickListener(R.id.tv_net_error_go_net_setting);
                break;
            default:
                break;
        }
        // The QR image is loaded only when the layout type matched a case and the item has a
        // non-empty QR code URL.
        if (imageView != null) {
            if (!StringUtils.isEmptyObject(item.getWxQrcodeUrl())) {
                // The placeholder spinner cycles through three pink shades with a 30-pixel centre
                // radius and a 5-pixel stroke. It is started before the load so it animates while
                // the image downloads.
                CircularProgressDrawable progressDrawable = new CircularProgressDrawable(context);
                progressDrawable.setColorSchemeColors(Color.parseColor("#EA62A3"),
                        Color.parseColor("#E40082"), Color.parseColor("#FF4081"));
                progressDrawable.setCenterRadius(30f);
                progressDrawable.setStrokeWidth(5f);
                progressDrawable.start();
                if (StringUtils.isEmptyObject(item.getWxQrcodeUrl())) {
                    // 二维码地址为空时发送事件
                    EventBus.getDefault().post(new ResultWrapper<>(51, layoutType));
                } else {
                    // The layout type is passed to the loader together with the URL, target view
                    // and spinner.
                    ImageLoader.loadWithProgressEvent(context, item.getWxQrcodeUrl(), imageView, progressDrawable, layoutType);
                }
            }
        }
    }


}
