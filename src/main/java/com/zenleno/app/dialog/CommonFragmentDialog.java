/*
 * Shows a fixed-width dialog with an optional title, a message and one OK button, built as a
 * fragment so its text survives recreation through the arguments bundle. newInstance packs the
 * title and message. onCreateDialog calls readArguments before setupViews so the fields are filled
 * when the views are bound, then wraps the view in an AppCompatDialog that ignores outside
 * touches. The message is drawn through a size span covering its full length, and OK dismisses the
 * dialog before notifying the listener.
 */
package com.zenleno.app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.zenleno.app.R;
import com.zenleno.app.utils.StringUtils;
import com.sc.signview.ScreenUtil;

public class CommonFragmentDialog extends AppCompatDialogFragment
{
    private static final String ARG_MSG = "ARG_MSG";
    private static final String ARG_TITLE = "ARG_TITLE";
    private String message;
    private String title;
    private ConfirmListener listener;
    private int size;
    private ScreenUtil signHelper = ScreenUtil.getInstance();

    public interface ConfirmListener {
        void onConfirm();
    }

    public static CommonFragmentDialog newInstance(String title, String msg)
    {
        CommonFragmentDialog frag = new CommonFragmentDialog();
        Bundle args = new Bundle();
        args.putString(ARG_MSG, msg);
        args.putString(ARG_TITLE, title);
        frag.setArguments(args);
        return frag;
    }




    @Override
    @SuppressLint({"InflateParams"})
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_common_ok, null);
        readArguments();
        setupViews(view);
        AppCompatDialog dialog = new AppCompatDialog(getContext(), R.style.DialogNoTitle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(signHelper.scaleWidth(961), ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private void readArguments() {
        if (getArguments() != null) {
            // Bundle.getString returns the default for a missing key or a stored null. A null msg
            // passed to newInstance therefore arrives as the empty string, and the SpannableString
            // below always gets non-null text.
            this.message = getArguments().getString(ARG_MSG, "");
            this.title = getArguments().getString(ARG_TITLE, null);
            // newInstance never stores a "size" key, so getInt yields 0 unless a caller adds one
            // to the arguments.
            this.size = getArguments().getInt("size");
        }
    }

    private void setupViews(View view) {
        TextView textTitle = view.findViewById(R.id.tv_dialog_common_title);
        TextView textMessage = view.findViewById(R.id.tv_dialog_common_message);
        Button btnOK = view.findViewById(R.id.dialog_common_ok_btn_sure);

        String msg = this.message;

        SpannableString spannable = new SpannableString(msg);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(this.signHelper.scaleHeight(50));
        // The span runs from 0 to msg.length(), for example 0 to 5 for "Hello". Flag 18 is
        // SPAN_INCLUSIVE_INCLUSIVE, and an AbsoluteSizeSpan built from an int is measured in
        // pixels.
        spannable.setSpan(absoluteSizeSpan, 0, msg.length(), 18);
        textMessage.setText(spannable);
        // An empty or null title leaves the title view with whatever text the layout already gives
        // it.
        if (!StringUtils.isEmptyObject(title)) {
            textTitle.setText(title);
        }
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing happens before onConfirm, so the listener runs while the dialog is
                // already closing.
                CommonFragmentDialog.this.getDialog().dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });

        LinearLayout.LayoutParams textTitleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textTitleParams.topMargin = this.signHelper.scaleHeight(67);
        textTitleParams.gravity = 1;
        textTitle.setLayoutParams(textTitleParams);
        textTitle.setTextSize(0, this.signHelper.scaleHeight(44));

        // The message gets no setTextSize call; its size comes only from the span applied above.
        LinearLayout.LayoutParams textMsgParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textMsgParams.topMargin = this.signHelper.scaleHeight(39);
        textMsgParams.gravity = 1;
        textMessage.setLayoutParams(textMsgParams);


        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.signHelper.scaleHeight(100));
        btnParams.topMargin = this.signHelper.scaleHeight(61);
        btnParams.bottomMargin = this.signHelper.scaleHeight(67);
        btnParams.leftMargin = btnParams.rightMargin = this.signHelper.scaleWidth(73);
        btnOK.setLayoutParams(btnParams);
        btnOK.setTextSize(0, this.signHelper.scaleHeight(48));
    }
}
