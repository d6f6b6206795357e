/*
 * Builds a tab-like button from a title text and an arrow image, set up from styled XML
 * attributes, for a row of category or sort tabs. Each button keeps its own index, set through
 * setPosition. The caller then passes the currently selected index to every button, either through
 * setColor, which hides the arrow, or through setSortState, which shows it. A button whose index
 * matches colours its title with selectedColor, and for sort state it also shows a direction icon.
 * Any other button falls back to the font_1f colour, with the normal icon when the arrow is shown.
 */
package com.zenleno.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zenleno.app.R;
import com.zenleno.app.res.Styleables;

/********
 * 排序组件
 *
 */
public class CategoryButton extends LinearLayout {
	private TextView titleView;// 标题
	private ImageView arrowView;// 顺序图标
	private boolean useSelectedColor, showArrow;// 是否使用选中颜色,是否显示箭头
	private String title;// 标题
	private boolean sortable = false;// 是否排序
	private Context context;

	private int selected;// 选中
	private int position;// 位置
	private int selectedColor;// 选中颜色
	private int upIconRes, downIconRes;// 向上图标,向下图标

	public CategoryButton(final Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Attributes are read by index into Styleables.category, so each index here must match that
		// array's order.
		TypedArray a = context.obtainStyledAttributes(attrs, Styleables.category);

		selectedColor = a.getColor(0, Color.RED);// 默认的选中颜色
		sortable = a.getBoolean(3, false);// 默认的是否排序
		title = a.getString(6);// 默认标题
		useSelectedColor = a.getBoolean(5, false);// 默认是否用选中颜色
		showArrow = a.getBoolean(4, false);// 默认是否显示箭头
		upIconRes = a.getResourceId(2, 0);// 默认的向上箭头图标
		downIconRes = a.getResourceId(1, 0);// 默认向下的图标
		// Every attribute read has to come before recycle, because the TypedArray must not be used
		// after it is returned.
		a.recycle();
		// Runs after the attribute reads because it uses the title and showArrow values set above.
		initView();
	}

	private void initView(){
		LayoutInflater.from(context).inflate(R.layout.item_screeningcategory,this,true);
		titleView = (TextView)findViewById(R.id.tv_codeName);
		arrowView = (ImageView) findViewById(R.id.iamg2);
		titleView.setText(title);
		if(showArrow){
			arrowView.setVisibility(View.VISIBLE);
		}else{
			arrowView.setVisibility(View.GONE);
		}
		if (2 == position)
			showDefaultArrow();
		else
			applyDefaultStyle();
	}

	private void showDefaultArrow() {
		arrowView.setBackgroundResource(R.drawable.icon_order_tab_normal);
	}

	private void applyDefaultStyle() {
		// getResourceId returns 0 for a missing attribute, so if either icon is unset, both are
		// replaced together and a half-specified pair is never mixed with the fallbacks.
		if (upIconRes == 0 || downIconRes == 0) {
			upIconRes = R.mipmap.pointer1;
			downIconRes = R.mipmap.pointer0;
		}

		// Sets the starting title colour: selectedColor, red unless the attribute overrides it,
		// when the flag is set, otherwise font_1f.
		if (useSelectedColor) {
			titleView.setTextColor(selectedColor);
		} else {
			titleView.setTextColor(context.getResources().getColor(R.color.font_1f));
		}
		invalidate();
	}

	// 设定当前选中
	public void setPosition(int position) {
		// Only stores the index; title color and arrow change on the next setColor or setSortState
		// call.
		this.position = position;
		invalidate();
	}

	public void setColor(int position) {
		// The arrow is hidden whether or not this button matches.
		arrowView.setVisibility(View.GONE);
		selected = position;
		// For a button with position 1, setColor(1) gives selectedColor and setColor(0) gives
		// font_1f.
		if (this.position != position) {
			titleView.setTextColor(context.getResources().getColor(R.color.font_1f));
		} else {
			titleView.setTextColor(selectedColor);
		}
		invalidate();
	}

	public void setSortState(int position, boolean isUp) {
		arrowView.setVisibility(View.VISIBLE);
		selected = position;
		// For a button with position 2, setSortState(2, true) shows icon_order_tab_down in
		// selectedColor, setSortState(2, false) shows icon_order_tab_up, and setSortState(0, true)
		// shows icon_order_tab_normal in font_1f.
		if (selected == this.position) {
			titleView.setTextColor(selectedColor);
			if (isUp) {
				arrowView.setBackgroundResource(R.drawable.icon_order_tab_down);
			} else {
				arrowView.setBackgroundResource(R.drawable.icon_order_tab_up);
			}
		}else {
			titleView.setTextColor(context.getResources().getColor(R.color.font_1f));
			arrowView.setBackgroundResource(R.drawable.icon_order_tab_normal);
		}
		invalidate();
	}
}
