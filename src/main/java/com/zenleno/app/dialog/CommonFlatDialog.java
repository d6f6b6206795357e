/*
 * Builds a fixed-width dialog that shows one title and a single OK button, wrapped in a fragment
 * so the system can recreate it. newInstance stores the title in the arguments bundle.
 * onCreateDialog inflates the layout, reads the title back, sizes and wires the views, then wraps
 * them in an AppCompatDialog that ignores outside touches. Pressing OK dismisses the dialog first
 * and only then calls the confirm listener, if one is set.
 */
package com.zenleno.app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.zenleno.app.R;
import com.sc.signview.ScreenUtil;

public class CommonFlatDialog extends AppCompatDialogFragment {
    private static final String ARG_TITLE = "ARG_TITLE";
    private String title;
    private ConfirmListener listener;
    private ScreenUtil signHelper = ScreenUtil.getInstance();
    public interface ConfirmListener {
        void onConfirm();
    }


    /**
     * The title goes through setArguments rather than a field, so it survives fragment recreation:
     * readArguments restores it from the bundle each time the dialog is built.
     */
    public static CommonFlatDialog newInstance(String title) {
        CommonFlatDialog frag = new CommonFlatDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        frag.setArguments(args);
        return frag;
    }

    @Override
    @SuppressLint("InflateParams")
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_common_flat, null);
        // readArguments must run before setupViews, because setupViews copies the title field into
        // the TextView.
        this.readArguments();
        this.setupViews(view);
        AppCompatDialog dialog = new AppCompatDialog(this.getContext(), R.style.DialogNoTitle);
        // Width comes from scaleWidth(961), and a height of -2 is WRAP_CONTENT, so the dialog
        // grows with the title and button.
        dialog.setContentView(view, new ViewGroup.LayoutParams(this.signHelper.scaleWidth(961), -2));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private void readArguments() {
        if(this.getArguments() != null) {
            // A missing title stays null, and a TextView shows null text as empty.
            this.title = this.getArguments().getString(ARG_TITLE, null);
        }

    }

    private void setupViews(View view) {
        TextView textTitle = (TextView)view.findViewById(R.id.dialog_common_flat_title);
        Button btnOK = (Button)view.findViewById(R.id.dialog_common_float_btn_ok);
        textTitle.setText(this.title);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonFlatDialog.this.getDialog().dismiss();
                if(CommonFlatDialog.this.listener != null) {
                    CommonFlatDialog.this.listener.onConfirm();
                }

            }
        });
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(-2, -2);
        textParams.topMargin = this.signHelper.scaleHeight(67);
        // Gravity 1 is CENTER_HORIZONTAL. Unit 0 in setTextSize is pixels, so the value from
        // scaleHeight is used as a raw pixel size.
        textParams.gravity = 1;
        textTitle.setLayoutParams(textParams);
        textTitle.setTextSize(0, this.signHelper.scaleHeight(44));
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(-1, this.signHelper.scaleHeight(100));
        btnParams.topMargin = this.signHelper.scaleHeight(61);
        btnParams.bottomMargin = this.signHelper.scaleHeight(67);
        btnParams.leftMargin = btnParams.rightMargin = this.signHelper.scaleWidth(73);
        btnOK.setLayoutParams(btnParams);
        btnOK.setTextSize(0, this.signHelper.scaleHeight(48));
    }
}
