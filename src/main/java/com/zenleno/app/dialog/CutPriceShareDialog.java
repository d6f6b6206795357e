/*
 * Shows a dialog with one message, a share button and a close view, and reports taps on either to
 * an OnConfirmListener. Text set through setMessage is applied during onCreate and again on every
 * show(), so it can change between shows. Neither handler dismisses the dialog, so the listener
 * decides when it closes.
 */
package com.zenleno.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenleno.app.R;

public class CutPriceShareDialog extends Dialog {

    private TextView closeView;
    private String message;
    private TextView messageView;
    private Button shareButton;
    public OnConfirmListener listener;

    public CutPriceShareDialog(@NonNull Context context) {
        super(context, R.style.AppUpdateInfoDialog);
    }

    @Override
    public void show() {
        super.show();
        updateViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cut_price_share);
        setCanceledOnTouchOutside(false);
        bindViews();
        updateViews();
        bindListeners();
    }

    /**
     * Only the message is refreshed, and a null or empty message keeps the layout's default text.
     */
    private void updateViews() {
        if(!TextUtils.isEmpty(message)){
            messageView.setText(message);
        }
    }

    private void bindViews() {
        shareButton = findViewById(R.id.btn_user_cut_price_share);
        closeView = findViewById(R.id.img_close);
        messageView = findViewById(R.id.tv_message);
    }

    /**
     * With no listener set, both taps do nothing. Only outside touches are disabled, so the back
     * key can still cancel the dialog.
     */
    private void bindListeners() {
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onConfirm();
                }
            }
        });

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onClose();
                }
            }
        });
    }

    public CutPriceShareDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CutPriceShareDialog setListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnConfirmListener{
        void onConfirm();
        void onClose();
    }
}
