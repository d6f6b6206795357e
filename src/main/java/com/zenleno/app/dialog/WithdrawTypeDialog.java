/*
 * Asks the user to pick a withdrawal method, Alipay or WeChat, and reports the choice to a
 * listener; a close area dismisses the dialog. onCreate, run on the first show, finds the views
 * and fills the two message texts when present. It then registers this class as the click handler
 * for all three areas and afterwards binds dedicated listeners for the two payment choices.
 */
package com.zenleno.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenleno.app.R;
import com.zenleno.app.utils.StringUtils;

public class WithdrawTypeDialog extends Dialog implements View.OnClickListener {

    private LinearLayout btnAlipay;
    private LinearLayout btnWechat;
    private LinearLayout btnClose;
    public OnWithdrawTypeClickListener listener;
    private Context context;
    private TextView tvTitle;
    private TextView tvMessage1;
    private TextView tvMessage2;

    private String titleText ;
    private String message1Text ;
    private String message2Html ;

    public WithdrawTypeDialog(@NonNull Context context) {
        super(context, R.style.TipsDialog);
        this.context = context;
    }

    @Override
    public void show() {
        super.show();
        // Rewrites the title on every show, after onCreate has already done so on the first one.
        updateTitle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_withdraw_type);
        setCanceledOnTouchOutside(false);
        // initViews must run before bindListeners. If they were swapped, this class's onClick
        // would stay on the payment buttons, their taps would hit the default branch, and nothing
        // would be reported.
        initViews();
        updateTitle();
        bindListeners();
    }

    private void updateTitle() {
        if (!TextUtils.isEmpty(titleText)) {
            tvTitle.setText(titleText);
        }
    }

    private void initViews(){
        btnAlipay = findViewById(R.id.btn_dialog_withdraw_type_alipay);
        btnWechat = findViewById(R.id.btn_dialog_withdraw_type_wechat);
        btnClose = findViewById(R.id.linear_dialog_withdraw_type_close_button);
        tvTitle = findViewById(R.id.tv_tips_title) ;
        tvMessage1 = findViewById(R.id.tv_rebate_message1) ;
        tvMessage2 = findViewById(R.id.tv_rebate_message2) ;
        if (!StringUtils.isEmptyObject(message1Text)) {
            tvMessage1.setText(message1Text);
        }
        if (!StringUtils.isEmptyObject(message2Html)) {
            // The second message is parsed as HTML, while the first is set as plain text.
            tvMessage2.setText(Html.fromHtml(message2Html));
        }
        btnAlipay.setOnClickListener(this);
        btnWechat.setOnClickListener(this);
        btnClose.setOnClickListener(this);
    }

    // replaces the click listeners set in initViews for the Alipay and WeChat buttons
    private void bindListeners(){
        btnAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The payment choices leave the dialog open; here only the close area dismisses
                // it.
                if(listener != null){
                    listener.onAlipay();
                }
            }
        });
        btnWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onWechat();
                }
            }
        });
    }

    public WithdrawTypeDialog setListener(OnWithdrawTypeClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnWithdrawTypeClickListener {
        void onAlipay();
        void onWechat() ;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // After bindListeners, only the close area still routes here, and it dismisses without
            // telling the listener.
            case R.id.linear_dialog_withdraw_type_close_button:
                dismiss();
                break;
            default:
                break;
        }
    }
}
