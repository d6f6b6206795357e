/*
 * A radio button with no button mark that reads two titles from the RushRadioButton styleable. It
 * shows them as one centred two-line text whose second line is drawn at three quarters size.
 * setActive and setInactive change only the text colour.
 */
package com.zenleno.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.zenleno.app.res.Styleables;

/**
 * Tab of the rush-price screen: a radio button without a button mark that shows two lines, the
 * rush time above and a smaller state text below. The active tab shows white text, the others
 * dark text.
 */
public class RushRadioButton extends AppCompatRadioButton {

    private static final int ACTIVE_COLOR = Color.WHITE;
    private static final int INACTIVE_COLOR = Color.parseColor("#333333");

    private String upperTitle;
    private String lowerTitle;

    public RushRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.RushRadioButton);
        // Indices 0 and 1 are the first two attributes of Styleables.RushRadioButton, read as the
        // upper and lower title.
        upperTitle = a.getString(0);
        lowerTitle = a.getString(1);
        a.recycle();
        setButtonDrawable(null);
        setGravity(Gravity.CENTER);
        showTitles();
    }

    /**
     * Sets the text of the second line.
     */
    public void setLowerTitle(String lowerTitle) {
        this.lowerTitle = lowerTitle;
        // The whole text is rebuilt, so the upper title is kept.
        showTitles();
    }

    public void setActive() {
        setTextColor(ACTIVE_COLOR);
    }

    public void setInactive() {
        setTextColor(INACTIVE_COLOR);
    }

    private void showTitles() {
        String upper = upperTitle == null ? "" : upperTitle;
        String lower = lowerTitle == null ? "" : lowerTitle;
        SpannableString text = new SpannableString(upper + "\n" + lower);
        // The span starts just after the newline, so only the lower line shrinks. An upper title
        // "10:00" gives a span from 6 to the end, and a null title counts as empty.
        text.setSpan(new RelativeSizeSpan(0.75f), upper.length() + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }
}
