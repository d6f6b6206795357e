/*
 * Checks a field's whole text after each edit. Empty input counts as valid; other input is checked
 * with StringUtils as a mobile number or as a password, according to the type given at
 * construction. The error view is hidden when the input is valid and shown when it is not.
 */
package com.zenleno.app.utils.toast;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.widget.CleanableEditText;

/**
 * Checks an input field while the user types and shows its error text while the input is
 * invalid. An empty field shows no error.
 */
public class InputValidWatcher implements TextWatcher {

    /** the field holds a mobile number */
    private static final int TYPE_PHONE = 1;
    /** the field holds a password */
    private static final int TYPE_PASSWORD = 2;

    private final int type;
    private final CleanableEditText editText;
    private final TextView errorView;

    /**
     * @param type      1 for a mobile number, 2 for a password
     * @param editText  the field
     * @param errorView the error text of the field
     */
    public InputValidWatcher(int type, CleanableEditText editText, TextView errorView) {
        this.type = type;
        this.editText = editText;
        this.errorView = errorView;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is read from the field rather than from s, and a null Editable is treated as
        // empty, so the watcher needs the same field it is attached to.
        String input = editText.getText() == null ? "" : editText.getText().toString();
        // A type other than 1 or 2 matches neither branch, so every non-empty input then shows the
        // error.
        boolean valid = input.isEmpty()
                || (type == TYPE_PHONE && StringUtils.isChinaMobileNumber(input))
                || (type == TYPE_PASSWORD && StringUtils.isValidPassword(input));
        errorView.setVisibility(valid ? View.GONE : View.VISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
