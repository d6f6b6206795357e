/*
 * Toolbar that shows its title in its own single-line TextView, added as a centered child, instead
 * of the base title handling. It also centers the navigation button and menu view by reading the
 * base class's private fields through reflection. setTitle creates the TextView lazily and applies
 * any appearance or color stored earlier, so those setters work before or after the first title.
 * Every layout-params factory here forces center gravity.
 */
package com.zenleno.app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import java.lang.reflect.Field;

public class MyToolbar extends Toolbar {
    private int titleAppearance;
    private int titleColor;
    private CharSequence title;
    private TextView titleView;

    @Override
    public CharSequence getTitle() {
        // Returns the value cached by setTitle; the base class's title is never set, because
        // setTitle does not call super.
        return title;
    }

    @Override
    public void setTitle(CharSequence title) {
        // An empty or null title detaches the TextView but keeps it, so a later non-empty title
        // re-adds the same instance.
        if (!TextUtils.isEmpty(title)) {
            if (null == titleView) {
                Context context = getContext();
                titleView = new TextView(context);
                titleView.setSingleLine();
                titleView.setEllipsize(TextUtils.TruncateAt.END);
                // Zero means no appearance or color has been stored yet, so the TextView keeps its
                // defaults.
                if (0 != titleAppearance) {
                    titleView.setTextAppearance(context, titleAppearance);
                }

                if (0 != titleColor) {
                    titleView.setTextColor(titleColor);
                }
            }

            if (titleView.getParent() != this) {
                addTitleView(titleView);
            }
        } else {
            if (null != titleView && titleView.getParent() == this) {
                removeView(titleView);
            }
        }

        // This also runs for an empty title, so a detached TextView is cleared instead of keeping
        // stale text.
        if (null != titleView) {
            titleView.setText(title);
        }

        this.title = title;
    }

    private void addTitleView(View titleView) {
        // Keeps the view's params only if checkLayoutParams accepts them. Missing params get the
        // centered WRAP_CONTENT default, and any other params are converted with center gravity.
        final ViewGroup.LayoutParams lp = titleView.getLayoutParams() == null
                ? generateDefaultLayoutParams()
                : !checkLayoutParams(titleView.getLayoutParams())
                ? generateLayoutParams(titleView.getLayoutParams())
                : (MyToolbar.LayoutParams) titleView.getLayoutParams();
        addView(titleView, lp);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        LayoutParams layoutParams = new MyToolbar.LayoutParams(getContext(), attrs);
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        LayoutParams layoutParams;
        // The copy constructors keep the source's margins and other fields; gravity is then set to
        // CENTER whatever p held.
        if (p instanceof LayoutParams) {
            layoutParams = new MyToolbar.LayoutParams((LayoutParams) p);
        } else if (p instanceof ActionBar.LayoutParams) {
            layoutParams = new MyToolbar.LayoutParams((ActionBar.LayoutParams) p);
        } else if (p instanceof MarginLayoutParams) {
            layoutParams = new MyToolbar.LayoutParams((MarginLayoutParams) p);
        } else {
            layoutParams = new MyToolbar.LayoutParams(p);
        }
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        LayoutParams layoutParams = new MyToolbar.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    @Override
    public void setTitleTextAppearance(Context context, int resId) {
        titleAppearance = resId;
        if (null != titleView) {
            titleView.setTextAppearance(context, resId);
        }
    }

    @Override
    public void setTitleTextColor(@ColorInt int color) {
        titleColor = color;
        if (null != titleView) {
            titleView.setTextColor(color);
        }
    }

    @Override
    public void setNavigationIcon(@Nullable Drawable icon) {
        super.setNavigationIcon(icon);
        // super.setNavigationIcon creates or updates the navigation button first, so centering
        // runs afterwards.
        centerChildViews();
    }

    public void centerChildViews() {
        // Posting defers the change to a later turn of the view's message queue, after the current
        // call has returned.
        this.post(new Runnable() {
            @Override
            public void run() {
                setCenter("mNavButtonView");
                setCenter("mMenuView");
            }
        });
    }

    private void setCenter(String parent) {
        try {
            // Looks the field up on the direct superclass of the runtime class, which is Toolbar
            // for a MyToolbar instance. A missing field only prints a stack trace.
            Field field = this.getClass().getSuperclass().getDeclaredField(parent);
            field.setAccessible(true);
            Object child = field.get(this);
            if (child == null) return;
            if (child instanceof View) {
                View view = (View) child;
                ViewGroup.LayoutParams vlp = view.getLayoutParams();
                // Only ActionBar.LayoutParams are changed. setLayoutParams is called again so the
                // new gravity takes effect in layout.
                if (vlp instanceof ActionBar.LayoutParams) {
                    ((ActionBar.LayoutParams) vlp).gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
                    view.setLayoutParams(vlp);
                }
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    protected MyToolbar() {
        super(null);
    }

    public MyToolbar(Context context) {
        super(context);
    }

    public MyToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
