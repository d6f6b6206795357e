/*
 * Static helpers that build and show common dialogs. Three of them use MessageDialog with
 * different button wiring, one uses the platform AlertDialog, and one shows a fragment dialog. The
 * recharge and normal variants inflate custom layouts and store the result in the shared static
 * currentDialog, which dismissCurrentDialog closes. Each call creates a new dialog and shows it at
 * once.
 */
package com.zenleno.app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zenleno.app.R;

public class DialogHelper {
    /**
     * Holds only the latest dialog from showRechargeDialog or showNormalDialog. Each of those
     * calls overwrites it, so an earlier dialog can no longer be closed through
     * dismissCurrentDialog.
     */
    public static AlertDialog currentDialog;

    /**
     * MessageDialog only forwards button clicks and never dismisses on its own, so both listeners
     * must dismiss the dialog themselves. A null listener leaves its button visible but inactive.
     */
    public static void showConfirmCancelDialog(Context context, String message, DialogInterface.OnClickListener confirmListener, DialogInterface.OnClickListener cancelListener) {
        MessageDialog.Builder builder = new MessageDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton("确定", confirmListener);
        builder.setNegativeButton("取消", cancelListener);
        MessageDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * okListener is attached to the negative slot and cancelListener to the positive slot. Each is
     * paired with its own label, so tapping a label reaches the matching listener.
     */
    public static void showOkCancelDialog(Context context, String message, DialogInterface.OnClickListener cancelListener, DialogInterface.OnClickListener okListener) {
        MessageDialog.Builder builder = new MessageDialog.Builder(context);
        builder.setMessage(message);
        builder.setNegativeButton("确定", okListener);
        builder.setPositiveButton("取消", cancelListener);
        MessageDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Cancel is wired here to dismiss the dialog. confirmListener receives the other button and
     * must dismiss the dialog itself if it should close.
     */
    public static void showCancelConfirmDialog(Context context, String message, DialogInterface.OnClickListener confirmListener) {
        MessageDialog.Builder builder = new MessageDialog.Builder(context);
        builder.setTitle(context.getString(R.string.title_alert));
        builder.setMessage(message);
        DialogInterface.OnClickListener cancelListener = (di, i) -> dismissOnCancel(di, i);
        builder.setPositiveButton("取消", cancelListener);
        builder.setNegativeButton("确定", confirmListener);
        MessageDialog dialog = builder.create();
        dialog.show();
    }

    private static void dismissOnCancel(DialogInterface di, int i) {
        di.dismiss();
    }

    /**
     * The platform AlertDialog dismisses itself after its positive button is handled, and because
     * it is cancelable, back or an outside tap closes it too.
     */
    public static void showSimpleDialog(Context context, String message, DialogInterface.OnClickListener confirmListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setMessage(message);

        builder.setPositiveButton("确定", confirmListener);
        builder.create().show();
    }

    public static void showCommonFragmentDialog(FragmentActivity context, String title, String message) {
        FragmentManager manager = context.getSupportFragmentManager();
        CommonFragmentDialog dialog = CommonFragmentDialog.newInstance(title, message);
        // Shown through the activity's support fragment manager under a fixed tag.
        dialog.show(manager, "CommonFragmentDialog");
    }

    public static void showRechargeDialog(Context context, String message, String btnTitle, View.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_title, null);
        Button button = layout.findViewById(R.id.btn_recharge);
        button.setText(btnTitle);
        TextView messageTextView = layout.findViewById(R.id.tv_dialog_message);
        messageTextView.setText(message);
        builder.setView(layout);
        currentDialog = builder.create();
        currentDialog.show();
        // The click handler is set after show(). With no listener, the button dismisses the dialog
        // held in a local copy, so a later overwrite of currentDialog does not redirect this tap.
        if (listener == null) {
            AlertDialog rechargeDialog = currentDialog;
            button.setOnClickListener(v -> rechargeDialog.dismiss());
        } else {
            button.setOnClickListener(listener);
        }
    }

    private static void dismissRechargeDialog(View v) {
        currentDialog.dismiss();
    }

    public static void showNormalDialog(Context context, String message, String btnTitle, View.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog_FS);
        builder.setCancelable(false);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_message_normal, null);
        Button button = layout.findViewById(R.id.btn_message_ok);
        button.setText(btnTitle);
        TextView messageTextView = layout.findViewById(R.id.tv_dialog_message);
        messageTextView.setText(message);
        builder.setView(layout);
        currentDialog = builder.create();
        currentDialog.show();
        // Same wiring as the recharge dialog: without a listener, the button closes this
        // particular dialog rather than whatever currentDialog later holds.
        if (listener == null) {
            AlertDialog normalDialog = currentDialog;
            button.setOnClickListener(v -> normalDialog.dismiss());
        } else {
            button.setOnClickListener(listener);
        }
    }

    private static void dismissNormalDialog(View view) {
        currentDialog.dismiss();
    }

    /**
     * Does nothing until a recharge or normal dialog has been shown. After that it dismisses only
     * the most recent one.
     */
    public static void dismissCurrentDialog() {
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
    }
}
