/*
 * Shows a guide dialog whose message is rendered from HTML, with a pass button and a close view
 * that both report to a GuideDialogListener. The message set before show() is applied in onCreate
 * and again on each later show(). Neither handler closes the dialog, so the listener is
 * responsible for dismissing it.
 */
package com.zenleno.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenleno.app.R;

public class NewMemberGuideDialog extends Dialog {

    private String message;
    private Button passButton;
    private TextView closeView;
    private TextView messageView;
    public GuideDialogListener listener;

    public NewMemberGuideDialog(@NonNull Context context) {
        super(context, R.style.AppUpdateInfoDialog);
    }

    @Override
    public void show() {
        // Runs after super.show(), so a message changed between shows is applied even though
        // onCreate runs only once.
        super.show();
        updateViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_member_guide);
        setCanceledOnTouchOutside(false);
        bindViews();
        updateViews();
        bindListeners();
    }

    /**
     * Html.fromHtml turns markup such as bold or line-break tags into styled text. A null or empty
     * message keeps the layout's default text.
     */
    private void updateViews() {
        if(!TextUtils.isEmpty(message)){
            messageView.setText(Html.fromHtml(message));
        }
    }

    private void bindViews() {
        passButton = findViewById(R.id.btn_pass);
        closeView = findViewById(R.id.img_close);
        messageView = findViewById(R.id.tv_message);
    }

    /**
     * Both handlers check the listener at click time and do nothing when it is unset.
     */
    private  void bindListeners(){
        passButton.setOnClickListener(new View.OnClickListener() {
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

    public NewMemberGuideDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public NewMemberGuideDialog setListener(GuideDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public interface GuideDialogListener{
        void onConfirm();
        void onClose();
    }
}
