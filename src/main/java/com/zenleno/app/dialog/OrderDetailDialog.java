/*
 * Shows one order's number, status, delivery details and card details in a modal dialog, and lets
 * the user copy each value to the clipboard. The caller fills the values through the chained
 * setters and then shows the dialog. The first show triggers onCreate, which inflates the layout
 * and copies the stored strings into the views once. The delivery rows and the card rows are each
 * hidden as a pair when their leading value is empty. Taps on the copy labels and on the cancel
 * label all arrive at the single onClick handler, which branches on the view id.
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

public class OrderDetailDialog extends Dialog implements View.OnClickListener {

    /**
     * View references are assigned in initViews and stay null until the first show has run
     * onCreate.
     */
    private TextView tvOrderId ;
    private TextView tvOrderStatus ;
    private TextView tvOrderDeliveryNo ;
    private TextView tvOrderDeliveryTime ;
    private TextView tvOrderCardNumber ;
    private TextView tvOrderCardPassword ;

    private LinearLayout linearOrderExpressNumber ;
    private LinearLayout linearOrderExpressTime ;
    private LinearLayout linearOrderCardNumber ;
    private LinearLayout linearOrderCardPassword ;

    private TextView tvCopyOrderNo ;
    private TextView tvCopyOrderDeliveryNo ;
    private TextView tvCopyOrderCardNumber ;
    private TextView tvCopyOrderCardPassword ;

    private TextView cancelButton;

    private Context context;
    private OrderDetailDialog.OnResultListener listener;

    /**
     * These values are held between the setters and onCreate. initViews reads them into the views
     * once, and the copy handlers read them again at tap time.
     */
    private String orderNo ;
    private String orderStatus ;
    private String deliveryNo ;
    private String deliveryTime ;
    private String cardNumber ;
    private String cardPassword ;

    /**
     * Uses the platform's default dialog theme, unlike the other dialogs here, which pass a style.
     */
    public OrderDetailDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Like every setter here, this reaches the screen only if called before the first show,
     * because initViews reads the field just once. The copy handler reads the field at tap time,
     * so a later call changes what is copied without changing the text shown.
     */
    public OrderDetailDialog setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public OrderDetailDialog setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
        return this;
    }

    public OrderDetailDialog setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
        return this;
    }

    public OrderDetailDialog setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
        return this;
    }

    public OrderDetailDialog setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
        return this;
    }

    public OrderDetailDialog setCardPassword(String cardPassword) {
        this.cardPassword = cardPassword;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_detail);
        // Taps outside the dialog do not close it, but the back key still can, since cancelability
        // is left at its default.
        setCanceledOnTouchOutside(false);
        initViews();
    }

    private void initViews() {
        tvOrderId = findViewById(R.id.tv_order_id) ;
        tvOrderStatus = findViewById(R.id.tv_order_status) ;
        tvOrderDeliveryNo = findViewById(R.id.tv_order_delivery_no) ;
        tvOrderDeliveryTime = findViewById(R.id.tv_order_delivery_time) ;
        tvOrderCardNumber = findViewById(R.id.tv_order_card_number) ;
        tvOrderCardPassword = findViewById(R.id.tv_order_card_password) ;
        linearOrderExpressNumber = findViewById(R.id.linear_order_express_number) ;
        linearOrderExpressTime = findViewById(R.id.linear_order_express_time) ;
        linearOrderCardNumber = findViewById(R.id.linear_order_card_number) ;
        linearOrderCardPassword = findViewById(R.id.linear_order_card_password) ;
        tvCopyOrderNo = findViewById(R.id.tv_copy_order_no) ;
        tvCopyOrderNo.setOnClickListener(this);
        tvCopyOrderDeliveryNo = findViewById(R.id.tv_copy_order_delivery_no) ;
        tvCopyOrderDeliveryNo.setOnClickListener(this);
        tvCopyOrderCardNumber = findViewById(R.id.tv_copy_order_card_number) ;
        tvCopyOrderCardNumber.setOnClickListener(this);
        tvCopyOrderCardPassword = findViewById(R.id.tv_copy_order_card_password) ;
        tvCopyOrderCardPassword.setOnClickListener(this);
        cancelButton = findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);
        tvOrderId.setText(orderNo);
        tvOrderStatus.setText(orderStatus);
        // deliveryNo alone decides whether both delivery rows appear. With a number and an empty
        // time, the time row shows empty text; with no number, both rows are gone whatever
        // deliveryTime holds.
        if (!StringUtils.isEmptyObject(deliveryNo)) {
            tvOrderDeliveryNo.setText(deliveryNo);
            tvOrderDeliveryTime.setText(deliveryTime);
        } else {
            linearOrderExpressNumber.setVisibility(View.GONE);
            linearOrderExpressTime.setVisibility(View.GONE);
        }
        // cardNumber likewise decides both card rows, so a card password is never shown without a
        // card number.
        if (!StringUtils.isEmptyObject(cardNumber)) {
            tvOrderCardNumber.setText(cardNumber);
            tvOrderCardPassword.setText(cardPassword);
        } else {
            linearOrderCardNumber.setVisibility(View.GONE);
            linearOrderCardPassword.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                if (listener != null) {
                    // The listener, if any, is told false and runs before dismiss() is called.
                    listener.onResult(this, false);
                }
                dismiss();
                break;
            case R.id.tv_copy_order_no:
                // Each copy branch does nothing on an empty value, meaning no clipboard write and
                // no toast. Otherwise it passes the value to ClipboardWatcher's shared instance
                // with the fixed "zenleno" first argument and confirms with a toast, and the
                // dialog stays open.
                if (!StringUtils.isEmptyObject(orderNo)) {
                    ClipboardWatcher.peekInstance().setClipText("zenleno", orderNo);
                    ToastUtils.show(context, context.getString(R.string.clipboard_copy_success));
                }
                break ;
            case R.id.tv_copy_order_delivery_no:
                if (!StringUtils.isEmptyObject(deliveryNo)) {
                    ClipboardWatcher.peekInstance().setClipText("zenleno", deliveryNo);
                    ToastUtils.show(context, context.getString(R.string.clipboard_copy_success));
                }
                break ;
            case R.id.tv_copy_order_card_number:
                if (!StringUtils.isEmptyObject(cardNumber)) {
                    ClipboardWatcher.peekInstance().setClipText("zenleno", cardNumber);
                    ToastUtils.show(context, context.getString(R.string.clipboard_copy_success));
                }
                break ;
            case R.id.tv_copy_order_card_password:
                if (!StringUtils.isEmptyObject(cardPassword)) {
                    ClipboardWatcher.peekInstance().setClipText("zenleno", cardPassword);
                    ToastUtils.show(context, context.getString(R.string.clipboard_copy_success));
                }
                break ;
            default:
                break;
        }
    }

    /**
     * Also used as the callback type by TaobaoOrderDetailDialog; in both dialogs the cancel branch
     * calls it with false as the second argument.
     */
    public interface OnResultListener {
        void onResult(Dialog dialog, boolean saveLocalPic);
    }
}
