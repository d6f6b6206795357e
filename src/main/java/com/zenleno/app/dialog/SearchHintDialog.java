/*
 * Shows a search hint with a title and two tappable areas, go and close, which report to a
 * listener without closing the dialog. The title text is stored by setTitle and written in
 * onCreate on the first show, then again on every later show.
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

public class SearchHintDialog extends Dialog {

    private TextView tvTitle ;
    private LinearLayout goLayout ;
    private LinearLayout closeLayout ;
    public OnSearchHintClickListener listener;
    private String titleText ;

    public SearchHintDialog(@NonNull Context context) {
        super(context, R.style.AppUpdateInfoDialog);
    }

    @Override
    public void show() {
        super.show();
        updateTitle() ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_search_hint);
        setCanceledOnTouchOutside(false);
        initViews();
        updateTitle();
        bindListeners();
    }

    private void updateTitle() {
        // An empty or null title keeps whatever the view already shows.
        if (!TextUtils.isEmpty(titleText)) {
            tvTitle.setText(titleText);
        }
    }

    private void initViews(){
        goLayout = findViewById(R.id.linear_search_pro_dialog_go);
        closeLayout = findViewById(R.id.linear_search_pro_dialog_close);
        tvTitle = findViewById(R.id.tv_search_pro_dialog_title) ;
    }

    private void bindListeners(){
        goLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onGo();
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

    /**
     * For String arguments this overload is chosen over Dialog's own setTitle(CharSequence), so it
     * sets the text view rather than the window title. A CharSequence that is not statically a
     * String still reaches Dialog's method.
     */
    public SearchHintDialog setTitle(String titleText) {
        this.titleText = titleText;
        return this ;
    }

    public SearchHintDialog setListener(OnSearchHintClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnSearchHintClickListener {
        void onGo();
        void onClose();
    }
}
