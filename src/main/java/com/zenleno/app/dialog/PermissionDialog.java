/*
 * Explains a permission request in a modal dialog whose title and reminder texts get the app's
 * name filled in, with an acknowledgement card that reports to a listener. onCreate, run on the
 * first show, looks up the views, writes the texts and binds the card. show then rewrites the
 * texts on each display, so setter changes made between shows appear.
 */
package com.zenleno.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zenleno.app.R;
import com.zenleno.app.utils.StringUtils;

/**
 * 申请授权弹出框
 */
public class PermissionDialog extends Dialog {

    public OnKnowListener listener;
    private TextView tvTitle;
    private TextView tvRemind;
    private TextView tvStorageTips ;
    private CardView knowButton;

    private int getLayoutId() {
        return layoutId;
    }

    private int layoutId;
    private String titleText ;
    private String tipsText ;

    public PermissionDialog(@NonNull Context context) {
        super(context, R.style.TipsDialog);
        layoutId = R.layout.dialog_app_permission;
    }

    /**
     * A layout passed here must contain the four view ids looked up in initViews, since
     * updateTexts and bindListeners use those views without null checks.
     */
    public PermissionDialog(@NonNull Context context, int layoutId) {
        super(context, R.style.TipsDialog);
        this.layoutId = layoutId;
    }

    @Override
    public void show() {
        super.show();
        updateTexts();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setCanceledOnTouchOutside(false);
        initViews();
        updateTexts();
        bindListeners();
    }

    private void updateTexts(){
        if (StringUtils.isEmptyObject(titleText)) {
            // With no custom title, the title view's current text serves as the format string and
            // the app name fills its placeholder. For example, a text of "%s needs storage"
            // becomes the app name followed by " needs storage".
            tvTitle.setText(String.format(tvTitle.getText().toString(), getContext().getString(R.string.app_name)));
        } else {
            tvTitle.setText(titleText);
        }
        tvRemind.setText(String.format(tvRemind.getText().toString(), getContext().getString(R.string.app_name)));
        // An empty tipsText leaves the storage tips view with its existing text.
        if (!StringUtils.isEmptyObject(tipsText)) {
            tvStorageTips.setText(tipsText);
        }
    }

    private void initViews(){
        tvTitle = findViewById(R.id.tv_permission_dialog_title);
        tvRemind = findViewById(R.id.tv_permission_dialog_remind);
        tvStorageTips = findViewById(R.id.tv_permission_storage_tips) ;
        knowButton = findViewById(R.id.card_permission_dialog_i_know);
    }

    public PermissionDialog setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public PermissionDialog setTipsText(String tipsText) {
        this.tipsText = tipsText;
        return this;
    }

    private void bindListeners(){
        knowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card does not close the dialog itself; that is left to the listener.
                if(listener != null){
                    listener.onKnow();
                }
            }
        });
    }

    public PermissionDialog setListener(OnKnowListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnKnowListener {
        void onKnow();
    }

}
