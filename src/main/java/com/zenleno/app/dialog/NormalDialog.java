/*
 * A plain Dialog with a message, an optional title and icon, a positive button, a negative button
 * and a close control, which reports button presses through OnButtonClickListener. The constructor
 * takes the layout and the message. Chained setters store the title, the negative label and the
 * icon, and initViews copies them into the views once, in onCreate. Values set after the dialog is
 * first shown are therefore not applied.
 */
package com.zenleno.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenleno.app.R;

public class NormalDialog extends Dialog implements View.OnClickListener {
    private TextView messageView;
    private TextView titleView;
    private TextView positiveButton;
    private TextView negativeButton;
    private LinearLayout closeView;
    private ImageView iconView;
    private int iconRes;


    private String title;
    private String positiveText;
    private String negativeText;

    private OnButtonClickListener listener;
    private int layoutRes;
    private String message;
    private Context context;

    public interface OnButtonClickListener {
        void onButtonClick(Dialog dialog, boolean isClickYes);
    }


    /**
     * The layout must contain every view id looked up in initViews, because each lookup result is
     * used without a null check.
     */
    public NormalDialog(Context context, int themeId, int layout, String msg, OnButtonClickListener onButtonClickListener) {
        super(context, themeId);
        this.context = context;
        this.message = msg;
        this.listener = onButtonClickListener;
        this.layoutRes = layout;
    }

    /**
     * Returns this so calls can chain. It must be called before the first show for the title to
     * appear.
     */
    public NormalDialog setTitle(String title) {
        this.title = title;
        return this;
    }


    public NormalDialog setNegativeText(String text) {
        this.negativeText = text;
        return this;
    }

    public NormalDialog setIconResource(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes);
        setCanceledOnTouchOutside(false);
        initViews();
    }

    private void initViews() {
        closeView = findViewById(R.id.linear_dialog_norm_close_btn_top);
        messageView = this.findViewById(R.id.tv_dialog_norm_message2);
        titleView = this.findViewById(R.id.tv_dialog_norm_message1);
        positiveButton = this.findViewById(R.id.tv_dialog_norm_pos_btn);
        iconView = findViewById(R.id.img_dialog_norm_remind);
        positiveButton.setOnClickListener(this);
        negativeButton = this.findViewById(R.id.tv_dialog_norm_neg_btn);
        negativeButton.setOnClickListener(this);
        closeView.setOnClickListener(this);

        // Each text is applied only when it is non-empty, so null or "" keeps the layout's default
        // text.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
        if (!TextUtils.isEmpty(positiveText)) {
            positiveButton.setText(positiveText);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton.setText(negativeText);
        }
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        // Resource ids are positive, so the default 0 means no icon was set and the layout's image
        // stays.
        if(iconRes > 0) {
            iconView.setImageResource(iconRes);
        }
    }

    @Override
    public void onClick(View v) {
        // The close control dismisses without telling the listener. The positive button reports
        // true and leaves the dialog open for the listener to dismiss. The negative button reports
        // false and then dismisses.
        switch (v.getId()) {
            case R.id.linear_dialog_norm_close_btn_top:
                this.dismiss();
                break;
            case R.id.tv_dialog_norm_pos_btn:
                if (listener != null) {
                    listener.onButtonClick(this, true);
                }
                break;
            case R.id.tv_dialog_norm_neg_btn:
                if (listener != null) {
                    listener.onButtonClick(this, false);
                }
                this.dismiss();
                break;
            default:
                break;
        }
    }



}
