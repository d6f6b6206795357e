package com.zenleno.app.res;

import com.zenleno.app.R;

/**
 * The attribute arrays the app's widgets read with obtainStyledAttributes. Each array lists its
 * attributes in the order of the indexes the widget reads (see res/values/attrs_widgets.xml).
 */
public class Styleables {

    /** CategoryButton: selected colour, down icon, up icon, sortable, show arrow, use selected colour, title */
    public static final int[] category = {
            R.attr.cb_selected_color, R.attr.cb_down_icon, R.attr.cb_up_icon, R.attr.cb_sortable,
            R.attr.cb_show_arrow, R.attr.cb_use_selected_color, R.attr.cb_title
    };

    /** TasksCompletedView: fill colour, radius, ring colour, ring width */
    public static final int[] TasksCompletedView = {
            R.attr.tcv_fill_color, R.attr.tcv_radius, R.attr.tcv_ring_color, R.attr.tcv_stroke_width
    };

    /** CouponDisplayView: notch colour */
    public static final int[] CouponDisplayView = {R.attr.coupon_color};

    /** RushRadioButton: upper title, lower title */
    public static final int[] RushRadioButton = {R.attr.rush_upper_title, R.attr.rush_lower_title};
}
