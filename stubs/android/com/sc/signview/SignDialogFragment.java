// Stands in for signview's SignDialogFragment, written from the app's calls.
package com.sc.signview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Shows what a sign-in earned; its button tells the listener to mark the day signed.
 */
public class SignDialogFragment extends DialogFragment {
    private static final String ARG_SIGN_COUNT = "signCount";
    private OnSignListener onSignListener;

    public static SignDialogFragment newInstance(int signCount) {
        SignDialogFragment fragment = new SignDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SIGN_COUNT, signCount);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnSignListener(OnSignListener onSignListener) {
        this.onSignListener = onSignListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage("+" + requireArguments().getInt(ARG_SIGN_COUNT))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (onSignListener != null) {
                        onSignListener.onSign();
                    }
                })
                .create();
    }

    public interface OnSignListener {

        void onSign();
    }
}
