/*
 * A tips dialog with a title, a confirm button, two HTML messages and an optional "ignore next
 * time" checkbox. Ticking or unticking the checkbox immediately stores a boolean under configKey
 * in the "config" preferences. Confirm and close only notify the listener, and the dialog never
 * dismisses itself. The class writes the stored flag but never reads it back.
 */
package com.zenleno.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenleno.app.R;
import com.zenleno.app.utils.PrefsCache;
import com.zenleno.app.utils.StringUtils;

public class TipsDialog extends Dialog implements View.OnClickListener{

    private Context context;
    /**
     * An empty key hides the checkbox row. A null key leaves the row visible, but taps on it store
     * nothing.
     */
    private String configKey;

    private String title;
    private String confirmText;
    private String message1Html;
    private String message2Html;

    public TipsDialogListener listener;

    private LinearLayout saveTipsLayout;
    private CheckBox ignoreCheckBox;
    private Button confirmButton;
    private TextView titleView;
    private TextView messageView1;
    private TextView messageView2;
    private TextView closeButton;

    /**
     * The context is kept for the preferences lookup in onClick.
     */
    public TipsDialog(@NonNull Context ctx,String configKey){
        super(ctx,R.style.TipsDialog);
        this.context = ctx;
        this.configKey = configKey;
    }

    @Override
    public void show() {
        // Title and confirm text are applied again on every show, so they can change between
        // shows.
        super.show();
        updateViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips_common);
        setCanceledOnTouchOutside(false);
        bindViews();
        updateViews();
        bindListeners();
    }

    private void updateViews(){
        if(!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
        if(!TextUtils.isEmpty(confirmText)){
            confirmButton.setText(confirmText);
        }
    }

    private void bindViews() {
        saveTipsLayout = findViewById(R.id.linear_dialog_save_tips);
        ignoreCheckBox = findViewById(R.id.btn_ignore_next_time);
        confirmButton = findViewById(R.id.btn_dialog_tips_confirm);
        closeButton = findViewById(R.id.img_close);
        titleView = findViewById(R.id.tv_tips_title);
        messageView1 = findViewById(R.id.tv_rebate_message1);
        messageView2 = findViewById(R.id.tv_rebate_message2);
        // The messages are applied only here, during onCreate, so calling setMessages after the
        // first show has no visible effect.
        if(!StringUtils.isEmptyObject(message1Html)){
            messageView1.setText(Html.fromHtml(message1Html));
        }
        if(!StringUtils.isEmptyObject(message2Html)){
            messageView2.setText(Html.fromHtml(message2Html));
        }
        // without a config key there is nothing to remember, so hide the "ignore next time" option
        if("".equals(configKey)){
            saveTipsLayout.setVisibility(View.GONE);
        }
        // Checkbox taps go to this dialog's own onClick rather than to the listener.
        ignoreCheckBox.setOnClickListener(this);
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onConfirm();
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onClose();
                }
            }
        });
    }

    public TipsDialog setTitleText(String title) {
        this.title = title;
        return this;
    }

    public TipsDialog setConfirmText(String text){
        this.confirmText = text;
        return this;
    }

    public TipsDialog setMessages(String messageHtml1,String messageHtml2){
        this.message1Html = messageHtml1;
        this.message2Html = messageHtml2;
        return this;
    }

    public TipsDialog setListener(TipsDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public interface TipsDialogListener{
        void onConfirm();
        void onClose();
    }

    /**
     * Every tap writes the current checked state, so unticking stores false rather than removing
     * the key.
     */
    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btn_ignore_next_time && configKey != null){
            if(ignoreCheckBox.isChecked()){
                PrefsCache.getNamed("config",context).putBoolean(configKey,true);
            }else {
                PrefsCache.getNamed("config",context).putBoolean(configKey,false);
            }
        }
    }
}
