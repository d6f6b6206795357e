/*
 * Shows a clear icon in the right compound-drawable slot only while the field has focus and holds
 * text. The constructor picks the icon, and a text watcher and the focus listener show or hide it.
 * onTouchEvent empties the field when a tap ends on the icon.
 */
package com.zenleno.app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * Edit text with a clear icon at its right end. The icon shows while the field has focus and
 * text; tapping it empties the field. The icon is the layout's drawableRight, or the system's
 * clear icon when none is set.
 */
public class CleanableEditText extends AppCompatEditText implements View.OnFocusChangeListener {

    /**
     * The only reference to the icon while it is hidden, because hiding puts null in the right
     * slot.
     */
    private Drawable clearDrawable;

    public CleanableEditText(Context context) {
        this(context, null);
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CleanableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearDrawable = getCompoundDrawables()[2];
        // With no right drawable, the system clear icon is used, sized to a square of the text
        // size because compound drawables are drawn only with bounds. A 42 px text size gives
        // 42x42.
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
            int size = (int) getTextSize();
            clearDrawable.setBounds(0, 0, size, size);
        }
        // The icon starts hidden, even when the layout gave the field text.
        setClearIconVisible(false);
        // super is used because the field is its own focus listener. A caller's
        // setOnFocusChangeListener replaces it, and the icon then stops following focus.
        super.setOnFocusChangeListener(this);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setClearIconVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a tap that ends inside the right padding area, left of the inner padding, while the
        // icon is shown clears the field.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()
                && event.getX() < getWidth() - getPaddingRight()) {
            // setText fires the watcher, which hides the icon because the text is now empty.
            setText("");
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        Editable text = getText();
        setClearIconVisible(hasFocus && text != null && text.length() > 0);
    }
}
