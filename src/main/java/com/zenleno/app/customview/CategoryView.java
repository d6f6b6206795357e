/*
 * A pager page whose active state is its selected state. Marking it active also marks all of its
 * children, so their selectors change with the page.
 */
package com.zenleno.app.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Page of a category pager. The pager marks the page it shows as active; the page's children
 * follow through their selected state.
 */
public class CategoryView extends FrameLayout {

    public CategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Marks the page as the one shown, or not.
     */
    public void setActive(boolean active) {
        // ViewGroup passes the selected state down to every child, so backgrounds and text colours
        // with a selected state follow the page.
        setSelected(active);
    }
}
