/*
 * Turns touches on a RecyclerView into single tap, double tap and long press callbacks that name
 * the touched item. Once it is registered as an item touch listener, onInterceptTouchEvent feeds
 * every event to a GestureDetectorCompat, which calls back onSingleTapUp, onDoubleTap and
 * onLongPress here. Each of those finds the child under the touch point, looks up its ViewHolder
 * and adapter position, and passes them to the combined ItemClickListener if set, otherwise to the
 * matching single-purpose listener. The listeners' return values are ignored.
 */
package com.zenleno.app.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewOnClickHelper implements  GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener,RecyclerView.OnItemTouchListener {

    /**
     * All item lookups go through this view; when it is null, every gesture callback does nothing.
     */
    private RecyclerView recyclerView;
    private LongPressListener longPressListener;
    private SingleTapListener singleTapListener;
    private DoubleTapListener doubleTapListener;
    private ItemClickListener itemClickListener;

    private GestureDetectorCompat gestureDetector;

    public RecyclerViewOnClickHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // This helper is also the double tap listener, so the detector reports double taps to it.
        this.gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), this);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSingleTapListener(SingleTapListener singleTapListener) {
        this.singleTapListener = singleTapListener;
    }

    public void setDoubleTapListener(DoubleTapListener doubleTapListener) {
        this.doubleTapListener = doubleTapListener;
    }

    public void setLongPressListener(LongPressListener longPressListener) {
        this.longPressListener = longPressListener;
    }

    public interface DoubleTapListener{
        boolean onItemDoubleTap(View v, int position, RecyclerView.ViewHolder holder);
    }

    public interface LongPressListener{
        void onItemLongPress(View v,int position,RecyclerView.ViewHolder holder);
    }

    public interface SingleTapListener{
        boolean onItemSingleTapUp(View v, int position, RecyclerView.ViewHolder holder);
    }

    /**
     * When set, this combined listener takes precedence for every gesture, so the separate
     * listeners are not called.
     */
    public interface ItemClickListener extends DoubleTapListener,SingleTapListener,LongPressListener {
    }


    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Returning false lets the RecyclerView keep scrolling and its children keep receiving
        // touches; the detector only watches the stream. Since nothing is intercepted,
        // onTouchEvent below gets no events.
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    /**
     * The detector reports this on the second tap's down, after the first tap has already produced
     * onSingleTapUp, so a double tap gives a single tap callback first.
     */
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        float x= 0.0f,y=0.0f;
        View view = null;
        RecyclerView.ViewHolder holder = null;
        int position = 0;
        if(recyclerView!=null){
            x = e.getX();
            y=e.getY();
            // A touch on empty space finds no child, and nothing is reported.
            view = recyclerView.findChildViewUnder(x,y);
            if(view==null){
                return false;
            }
            holder = recyclerView.getChildViewHolder(view);
            // The position can be RecyclerView.NO_POSITION (-1) when the adapter position is not
            // known, for example while adapter updates are pending; it is passed on unchecked.
            position = recyclerView.getChildAdapterPosition(view);
            if(view!=null&&holder!=null){
                if(itemClickListener!=null){
                    itemClickListener.onItemDoubleTap(view,position,holder);
                }else if(doubleTapListener!=null){
                    doubleTapListener.onItemDoubleTap(view,position,holder);
                }
            }
        }
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    /**
     * Reported as soon as a tap lifts, without waiting to rule out a second tap.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        View view = null;
        RecyclerView.ViewHolder holder = null;
        int position =0;
        float x = 0.0f,y=0.0f;
        if(recyclerView!=null){
            x = e.getX();
            y = e.getY();
            view = recyclerView.findChildViewUnder(x,y);
            if(view==null){
                return false;
            }
            holder = recyclerView.getChildViewHolder(view);
            position = recyclerView.getChildAdapterPosition(view);
            if(holder!=null){
                if(itemClickListener!=null){
                    itemClickListener.onItemSingleTapUp(view,position,holder);
                }else if(singleTapListener!=null){
                    singleTapListener.onItemSingleTapUp(view,position,holder);
                }
            }
        }
        return false;
    }

    /**
     * Fires once the finger stays down past the long press timeout; after it, the detector sends
     * no single tap for that touch.
     */
    @Override
    public void onLongPress(MotionEvent e) {
        View view = null;
        RecyclerView.ViewHolder holder = null;
        int position = 0;
        float x = 0.0f,y = 0.0f;
        if(recyclerView!=null){
            x = e.getX();
            y=e.getY();
            view = recyclerView.findChildViewUnder(x,y);
            if(view==null){
                return;
            }
            holder=recyclerView.getChildViewHolder(view);
            position = recyclerView.getChildAdapterPosition(view);
            if(view!=null&&holder!=null){
                if(itemClickListener!=null){
                     itemClickListener.onItemLongPress(view,position,holder);
                }else if(longPressListener!=null){
                    longPressListener.onItemLongPress(view,position,holder);
                }
            }
        }
    }

    /**
     * Confirmed single taps are not reported; item taps come only from onSingleTapUp.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {

        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
