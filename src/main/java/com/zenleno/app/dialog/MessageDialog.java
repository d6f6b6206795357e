/*
 * A dialog with a title, a message and up to two buttons, built through a nested Builder. The
 * setters store labels and listeners, and create() inflates the layout into a new dialog with the
 * Dialog_FS theme. create() hides the buttons that have no label and forwards clicks to the stored
 * listeners. Clicks are never followed by an automatic dismiss.
 */
package com.zenleno.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenleno.app.R;

public class MessageDialog extends Dialog {
    public MessageDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String positiveText;
        private String negativeText;

        private String title;
        private String message;
        private View customView;

        /**
         * OnClickListener here resolves to DialogInterface.OnClickListener because Builder is
         * nested inside a Dialog subclass. Each listener receives the dialog and a BUTTON_*
         * constant.
         */
        private OnClickListener positiveListener;
        private OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveButton(String positiveText, OnClickListener listener) {
            this.positiveText = positiveText;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeText, OnClickListener listener) {
            this.negativeText = negativeText;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Each call builds a fresh dialog, so one Builder can produce several independent dialogs
         * that share the same listeners. context must be non-null for the inflater lookup.
         */
        public MessageDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final MessageDialog dialog = new MessageDialog(context, R.style.Dialog_FS);
            View layout = inflater.inflate(R.layout.dialog_message_query, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            ((TextView) layout.findViewById(R.id.title)).setText(title);
            // A null label hides the button. A label with a null listener shows a button that does
            // nothing when tapped.
            if (positiveText != null) {
                ((Button) layout.findViewById(R.id.positiveButton)).setText(positiveText);
                if (positiveListener != null) {
                    layout.findViewById(R.id.positiveButton).setOnClickListener(v -> onPositiveClick(dialog, v));
                }
            } else {
                layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
            }

            if (negativeText != null) {
                ((Button) layout.findViewById(R.id.negativeButton)).setText(negativeText);
                if (negativeListener != null) {
                    ((Button) layout.findViewById(R.id.negativeButton)).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // Passes BUTTON_NEGATIVE so one listener shared by both buttons can
                            // tell them apart.
                            negativeListener.onClick(dialog, Dialog.BUTTON_NEGATIVE);
                        }
                    });
                }

            } else {
                layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
            }
            // A non-null message takes priority over customView. The title above is set
            // unconditionally, so a null title shows as empty text.
            if (message != null) {
                ((TextView) layout.findViewById(R.id.message)).setText(message);
            } else if (customView != null) {
                ((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.content)).addView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * Attached only when positiveListener was non-null at create() time. It passes
         * BUTTON_POSITIVE as the which argument.
         */
        private void onPositiveClick(MessageDialog dialog, View v) {
            positiveListener.onClick(dialog, Dialog.BUTTON_POSITIVE);
        }
    }
}
