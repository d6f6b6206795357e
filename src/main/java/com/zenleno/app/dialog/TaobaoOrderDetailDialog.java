/*
 * Shows one order's number, statuses, item title, commission and payment details in a modal
 * dialog, with copy actions for the order number and item title. The caller fills values through
 * chained setters before the first show. onCreate then runs initViews once, which writes the
 * stored strings into the views and makes optional rows visible when their values are non-empty.
 * Taps on the registered labels and on the cancel label all go through the single onClick handler,
 * and cancel reports to a listener of OrderDetailDialog's result type.
 */
package com.zenleno.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenleno.app.R;
import com.zenleno.app.utils.ClipboardWatcher;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.toast.ToastUtils;

public class TaobaoOrderDetailDialog extends Dialog implements View.OnClickListener {

    private TextView tvOrderId ;
    private TextView tvOrderStatus ;
    private TextView tvOrderStatusEx ;
    private TextView tvCommissionTitle ;
    private TextView tvCommission ;
    private TextView tvItemTitle ;
    private TextView tvPayPrice ;
    private TextView tvPayTime ;
    private TextView tvItemNum ;


    private LinearLayout payMoneyLayout ;
    private LinearLayout payTimeLayout ;
    private LinearLayout commissionLayout ;
    private LinearLayout thirdPartLayout ;

    private TextView tvCopyOrderNo ;
    private TextView tvCopyOrderDeliveryNo ;
    private TextView tvCopyOrderCardNumber ;
    private TextView tvCopyItemTitle ;

    private TextView cancelButton;

    private Context context;
    private OrderDetailDialog.OnResultListener listener;

    /**
     * initViews reads these once for display, and the copy branches read them again at tap time,
     * so setters called after the first show change only what is copied.
     */
    private String orderNo ;
    private String orderStatus ;
    private String orderStatusEx ;
    private String payPrice ;
    private String payTime ;
    private String itemNum ;
    private String itemTitle ;
    private String commissionValue ;
    private String commissionTitleText ;

    /**
     * Uses the platform's default dialog theme rather than a passed style.
     */
    public TaobaoOrderDetailDialog(Context context) {
        super(context);
        this.context = context;
    }

    public TaobaoOrderDetailDialog setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public TaobaoOrderDetailDialog setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
        return this;
    }

    public TaobaoOrderDetailDialog setOrderStatusEx(String orderStatusEx) {
        this.orderStatusEx = orderStatusEx;
        return this;
    }

    public TaobaoOrderDetailDialog setPayPrice(String payPrice) {
        this.payPrice = payPrice;
        return this;
    }

    public TaobaoOrderDetailDialog setPayTime(String payTime) {
        this.payTime = payTime;
        return this;
    }

    public TaobaoOrderDetailDialog setItemNum(String itemNum) {
        this.itemNum = itemNum;
        return this;
    }

    public TaobaoOrderDetailDialog setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
        return this;
    }
    public TaobaoOrderDetailDialog setCommission(String commission) {
        this.commissionValue = commission;
        return this;
    }

    public TaobaoOrderDetailDialog setCommissionTitle(String commissionTitle) {
        this.commissionTitleText = commissionTitle;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_taobao_order_detail);
        setCanceledOnTouchOutside(false);
        initViews();
    }

    private void initViews() {
        tvCommissionTitle =findViewById(R.id.tv_taobao_order_commission_title) ;
        tvCommission =findViewById(R.id.tv_taobao_order_commission) ;
        tvItemTitle =findViewById(R.id.tv_taobao_order_item_title) ;
        tvOrderStatusEx = findViewById(R.id.tv_order_status_ex) ;
        tvOrderId = findViewById(R.id.tv_order_id) ;
        tvOrderStatus = findViewById(R.id.tv_order_status) ;
        tvPayPrice = findViewById(R.id.tv_taobao_order_pay_price) ;
        tvPayTime = findViewById(R.id.tv_taobao_order_pay_time) ;
        tvItemNum = findViewById(R.id.tv_taobao_order_item_num) ;
        payMoneyLayout = findViewById(R.id.linear_order_pay_money) ;
        payTimeLayout = findViewById(R.id.linear_order_pay_time) ;
        commissionLayout = findViewById(R.id.linear_taobao_order_commission) ;
        thirdPartLayout = findViewById(R.id.linear_order_third_part) ;
        tvCopyOrderNo = findViewById(R.id.tv_copy_order_no) ;
        tvCopyOrderNo.setOnClickListener(this);
        tvCopyOrderDeliveryNo = findViewById(R.id.tv_copy_order_delivery_no) ;
        tvCopyOrderDeliveryNo.setOnClickListener(this);
        tvCopyOrderCardNumber = findViewById(R.id.tv_copy_order_card_number) ;
        tvCopyOrderCardNumber.setOnClickListener(this);
        tvCopyItemTitle = findViewById(R.id.tv_copy_taobao_order_item_title) ;
        tvCopyItemTitle.setOnClickListener(this);
        cancelButton = findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);
        // Order number, both statuses, item title and commission are written unconditionally, so a
        // null value leaves that view showing empty text.
        tvOrderId.setText(orderNo);
        tvOrderStatus.setText(orderStatus);
        tvOrderStatusEx.setText(orderStatusEx);
        tvItemTitle.setText(itemTitle);
        tvCommission.setText(commissionValue);
        // Payment price, pay time and item count are written together, gated on the price alone.
        if (!StringUtils.isEmptyObject(payPrice)) {
            tvPayPrice.setText(payPrice);
            tvPayTime.setText(payTime);
            tvItemNum.setText(itemNum);
        }
        // The commission title keeps the layout's text unless a non-empty title is given.
        if (!StringUtils.isEmptyObject(commissionTitleText)) {
            tvCommissionTitle.setText(commissionTitleText);
        }
        // Rows are only ever set to VISIBLE here and never hidden, so a row whose value is empty
        // keeps the visibility the layout gives it. The third-party row follows orderStatusEx, the
        // commission row follows commissionValue, and the two pay rows follow payPrice and payTime
        // separately.
        if (!StringUtils.isEmptyObject(orderStatusEx)) {
            thirdPartLayout.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmptyObject(commissionValue)) {
            commissionLayout.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmptyObject(payPrice)) {
            payMoneyLayout.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmptyObject(payTime)) {
            payTimeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                // Cancel calls the listener, if any, with false and then dismisses the dialog.
                // Outside taps are disabled in onCreate, so this label or the back key closes it.
                if (listener != null) {
                    listener.onResult(this, false);
                }
                dismiss();
                break;
            case R.id.tv_copy_order_no:
                // Copy branches act only on a non-empty value. They hand it to ClipboardWatcher's
                // shared instance with the same "zenleno" first argument as OrderDetailDialog and
                // confirm with a toast, leaving the dialog open.
                if (!StringUtils.isEmptyObject(orderNo)) {
                    ClipboardWatcher.peekInstance().setClipText("zenleno", orderNo);
                    ToastUtils.show(context, context.getString(R.string.clipboard_copy_success));
                }
                break ;
            case R.id.tv_copy_taobao_order_item_title:
                if (!StringUtils.isEmptyObject(itemTitle)) {
                    ClipboardWatcher.peekInstance().setClipText("zenleno", itemTitle);
                    ToastUtils.show(context, context.getString(R.string.clipboard_copy_success));
                }
                break;
            default:
                break;
        }
    }
}
