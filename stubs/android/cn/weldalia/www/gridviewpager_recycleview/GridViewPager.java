// Stands in for GridViewPager (cn.weldalia.www.gridviewpager_recycleview), written from the app's uses.
package cn.weldalia.www.gridviewpager_recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A paged grid of menu cells. The app places it in layouts and implements its cell click
 * callback.
 */
public class GridViewPager extends FrameLayout {

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Told the index of a tapped cell.
     */
    public interface OnGridItemClickListener {

        void onGridItemClick(int index);
    }
}
