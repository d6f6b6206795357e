/*
 * A horizontal, centered RadioGroup of indicator dots. The constructor copies dot width, height,
 * spacing, a circle flag and two colors from the view's XML attributes, falling back to defaults
 * when an attribute is absent. setSelectPosition then checks the child radio button at an index so
 * that dot shows as selected.
 */
package cn.weldalia.www.gridviewpager_recycleview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import cn.weldalia.www.gridviewpager_recycleview.R;

/**
 * 圆点选择控件
 */

@SuppressLint("Recycle")
public class AndSelectCircleView extends RadioGroup {
    private static final String TAG = "AndSelectCircleView";

    /**
     * All three sizes are in pixels; each defaults to 8dp, converted through DimenUtils.dp2px,
     * when its attribute is not set in the layout.
     */
    private int childWidth = 0;                             // 子项的宽
    private int childHeight = 0;                            // 子项的高
    private int childMargin = 0;                            // 子项间的margin

    private int normalColor = Color.GRAY;                   // 普通颜色
    private int selectColor = Color.RED;                    // 选中颜色
    private Drawable normalDrawable = null;                 // 普通的背景
    private Drawable selectDrawable = null;                 // 选中的背景
    private boolean isCircle = true;                        // 是否是圆圈

    /**
     * 构造方法
     */
    public AndSelectCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 设置样式居中
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);

        // Values come from the AttributeSet given to the constructor; the array is recycled at the
        // end, only after every field has been copied out of it.
        TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.AndSelectCircleView);
        // 获取属性配置
        childWidth = tArray.getDimensionPixelSize(R.styleable.AndSelectCircleView_child_width, DimenUtils.dp2px(context, 8.0F));
        childHeight = tArray.getDimensionPixelSize(R.styleable.AndSelectCircleView_child_height, DimenUtils.dp2px(context, 8.0F));
        childMargin = tArray.getDimensionPixelSize(R.styleable.AndSelectCircleView_child_margin, DimenUtils.dp2px(context, 8.0F));

        isCircle = tArray.getBoolean(R.styleable.AndSelectCircleView_is_circle, true);

        // 设置颜色
        normalColor = tArray.getColor(R.styleable.AndSelectCircleView_normal_color, Color.GRAY);
        selectColor = tArray.getColor(R.styleable.AndSelectCircleView_select_color, Color.RED);

        tArray.recycle();
    }

    /**
     * Checking a child through setChecked lets the RadioGroup uncheck the sibling that was checked
     * before. Indices outside 0 to getChildCount() minus 1 are ignored, so with three children
     * position 3 or -1 does nothing; every child is cast to RadioButton.
     */
    public void setSelectPosition(int position) {
        if (position < getChildCount() && position >= 0)
            ((RadioButton) getChildAt(position)).setChecked(true);
    }

}
