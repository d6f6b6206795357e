/*
 * Shows a rebate notice with two message texts, a confirm button, a close label and a checkbox
 * that stores a do-not-show-again flag in preferences under the key given at construction. Setters
 * supply format arguments and optional HTML texts before the first show. onCreate then builds the
 * views, renders the HTML, formats the first message and binds the buttons to the listener. The
 * checkbox is handled by this class's own onClick, which writes its state on each tap.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenleno.app.R;
import com.zenleno.app.utils.PrefsCache;
import com.zenleno.app.utils.StringUtils;

public class RebateDialog extends Dialog implements View.OnClickListener {

    private Button btnConfirm ;
    private TextView tvClose ;
    private TextView tvMessage1 ;
    private TextView tvMessage2 ;
    public OnRebateClickListener listener;

    /**
     * configKey may be null, in which case checkbox taps store nothing.
     */
    private Context context ;
    private String configKey ;

    private String messageArg1 ;
    private String messageArg2 ;

    /**
     * Stays null until updateMessage1 first runs with a non-empty first argument.
     */
    private String format1 ;

    private String html1 ;
    private String html2 ;

    private CheckBox checkBox ;

    public RebateDialog(@NonNull Context context, String configKey) {
        super(context, R.style.TipsDialog);
        this.context = context ;
        this.configKey = configKey ;
    }

    @Override
    public void show() {
        super.show();
        // Runs again after onCreate already did on the first show. Each call formats the
        // original text kept from the first call.
        updateMessage1() ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rebate_tips);
        setCanceledOnTouchOutside(false);
        initViews();
        updateMessage1() ;
        bindListeners();
    }

    private void updateMessage1() {
        // Skips entirely when the first argument is empty, leaving the view's text as initViews
        // left it. Because initViews runs first, a set html1 becomes the format source, as plain
        // text with its markup dropped. For example, the format "Back %s, up to %s" with "3.00"
        // and "10" gives "Back 3.00, up to 10"; a null second argument prints as "null".
        if (!TextUtils.isEmpty(messageArg1)) {
            if (format1 == null) {
                format1 = tvMessage1.getText().toString();
            }
            String text = String.format(format1, messageArg1, messageArg2);
            tvMessage1.setText(text);
        }
    }

    private void initViews(){
        checkBox = findViewById(R.id.btn_ignore_next_time) ;
        btnConfirm = findViewById(R.id.btn_rebate_buy_confirm) ;
        tvClose = findViewById(R.id.img_close) ;
        tvMessage1 = findViewById(R.id.tv_rebate_message1) ;
        tvMessage2 = findViewById(R.id.tv_rebate_message2) ;
        // HTML texts are applied only here, so setHtmlMessages has an effect only when called
        // before the first show.
        if (!StringUtils.isEmptyObject(html1)) {
            tvMessage1.setText(Html.fromHtml(html1));
        }
        if (!StringUtils.isEmptyObject(html2)) {
            tvMessage2.setText(Html.fromHtml(html2));
        }
        checkBox.setOnClickListener(this);
    }

    private void bindListeners(){
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither button dismisses the dialog; the listener has to do that.
                if(listener != null){
                    listener.onConfirm();
                }
            }
        });
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onClose();
                }
            }
        });
    }

    public RebateDialog setMessageArgs(String messageArg1, String messageArg2) {
        this.messageArg1 = messageArg1;
        this.messageArg2 = messageArg2;
        return this ;
    }

    public RebateDialog setHtmlMessages(String html1, String html2) {
        this.html1 = html1;
        this.html2 = html2;
        return this ;
    }

    public RebateDialog setListener(OnRebateClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnRebateClickListener {
        void onConfirm();
        void onClose() ;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ignore_next_time:
                if(configKey != null){
                    // The stored flag mirrors the checkbox after each tap, so unchecking writes
                    // false rather than removing the key.
                    if (checkBox.isChecked()) {
                        PrefsCache.getNamed("config", context).putBoolean(configKey, true);
                    } else {
                        PrefsCache.getNamed("config", context).putBoolean(configKey, false);
                    }
                }
                break;
            default:
                break;
        }
    }

}
