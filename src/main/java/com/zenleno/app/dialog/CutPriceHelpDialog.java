/*
 * Shows a dialog with a goods name and a tips line, and passes taps on its two buttons to a
 * listener. Callers set the text through the chained setters and then call show(). The first
 * show() runs onCreate, which inflates the layout and binds the views. show() then applies the
 * text again, so values set before a later show() also appear. Neither tap handler dismisses the
 * dialog, so the listener has to do that.
 */
package com.zenleno.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenleno.app.R;

public class CutPriceHelpDialog extends Dialog {

    private LinearLayout closeLayout;
    private TextView tipsView;
    private LinearLayout goLayout;
    private TextView goodsNameView;

    private String goodsName;
    public CutPriceHelpListener listener;
    private String tips;

    public CutPriceHelpDialog(@NonNull Context ctx){
        super(ctx, R.style.AppUpdateInfoDialog);
    }

    @Override
    public void show() {
        // super.show() runs onCreate on first use, so the views exist before updateViews reads
        // them.
        super.show();
        updateViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_cut_price_help);
        setCanceledOnTouchOutside(false);
        bindViews();
        updateViews();
        bindListeners();
    }

    /**
     * A null or empty value leaves the layout's existing text in place instead of clearing it, so
     * a value cannot be reset to blank through the setters.
     */
    private void updateViews(){
        if(!TextUtils.isEmpty(goodsName)){
            goodsNameView.setText(goodsName);
        }
        if(!TextUtils.isEmpty(tips)){
            tipsView.setText(tips);
        }
    }

    private void bindViews() {
        goLayout = findViewById(R.id.linear_search_pro_dialog_go);
        closeLayout = findViewById(R.id.linear_search_pro_dialog_close);
        goodsNameView = findViewById(R.id.tv_cut_price_help_goods_name);
        tipsView = findViewById(R.id.tv_cut_price_user_tips);
    }

    /**
     * The listener field is read at click time, so setListener may be called before or after
     * show() and still takes effect.
     */
    private void bindListeners() {
        goLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onConfirm();
                }
            }
        });
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onClose();
                }
            }
        });
    }

    public CutPriceHelpDialog setGoodsName(String goodsName) {
        this.goodsName = goodsName;
        return this;
    }

    public CutPriceHelpDialog setTips(String tips){
        this.tips = tips;
        return this;
    }

    public CutPriceHelpDialog setListener(CutPriceHelpListener listener) {
        this.listener = listener;
        return this;
    }

    public interface CutPriceHelpListener{
        void onConfirm();
        void onClose();
    }
}
