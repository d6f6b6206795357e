/*
 * Tells an EdgeListener when a list has come to rest at its top or bottom item, and tells a
 * ScrollDeltaListener when the scroll direction flips. Edge checks run only when scrolling goes
 * idle and the layout manager is a LinearLayoutManager. checkBottom and checkTop call
 * onReachBottom or onReachTop on success, or onLoadStateChanged with one flag true when the end
 * item is visible but the content does not overflow as required. Every other outcome ends with
 * onLoadStateChanged(false, false).
 */
package com.zenleno.app.widget;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 滑动辅助类。检测滑动到顶部或底部边缘，并监听滑动方向的变化
 *
 */

public class RecyclerViewScrollHelper extends RecyclerView.OnScrollListener {
    private ScrollDeltaListener scrollDeltaListener;
    private EdgeListener edgeListener;
    /**
     * All flags start false and both offsets start at 0, so by default the bottom is tested first
     * and each edge counts as soon as its end item is visible.
     */
    private boolean repeatEdgeCheck;
    private boolean bottomFirst;
    private boolean bottomCheckEnabled;
    private boolean topCheckEnabled;
    private int topOffset;
    private int bottomOffset;
    private int lastDx,lastDy;

    public RecyclerViewScrollHelper(EdgeListener edgeListener, ScrollDeltaListener scrollDeltaListener) {
        this.edgeListener = edgeListener;
        this.scrollDeltaListener = scrollDeltaListener;
    }

    public interface EdgeListener{
        void onReachBottom();
        void onReachTop();
        void onLoadStateChanged(boolean topLoading, boolean bottomLoading);
    }

    public interface ScrollDeltaListener {
        void onScrollDelta(int dx, int dy);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
       if(edgeListener!=null&&recyclerView.getAdapter()!=null&&recyclerView.getChildCount()>0){
           if(recyclerView.getLayoutManager() instanceof LinearLayoutManager){
               LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
               int lastVisibleItemPos = layoutManager.findLastVisibleItemPosition();
               int firstVisibleItmePos = layoutManager.findFirstVisibleItemPosition();
               RecyclerView.Adapter adapter = recyclerView.getAdapter();
               if(newState==RecyclerView.SCROLL_STATE_IDLE){
                   if(!bottomFirst){
                       //检查scroll到最底部
                       if(checkBottom(recyclerView,lastVisibleItemPos,adapter.getItemCount())){
                           //再检查是否到达了顶部
                           if(repeatEdgeCheck){
                               checkTop(recyclerView,firstVisibleItmePos);
                           }
                           // After an edge is reported, the method returns early and skips the
                           // closing (false, false) call; a check that fails after reporting a
                           // partial edge still reaches that call.
                           return;
                       }else if(checkTop(recyclerView,firstVisibleItmePos)){
                           return;
                       }

                   }else{
                       if(checkTop(recyclerView,firstVisibleItmePos)){
                           if(repeatEdgeCheck){
                              checkBottom(recyclerView,lastVisibleItemPos,adapter.getItemCount());
                           }
                           return;
                       }else if(checkBottom(recyclerView,lastVisibleItemPos, adapter.getItemCount())){
                           return;
                       }
                   }

               }

           }
           edgeListener.onLoadStateChanged(false,false);
       }
    }

    private boolean checkTop(RecyclerView recyclerView,int firstVisibleItemPos){
        if(firstVisibleItemPos==0){
            if(!topCheckEnabled){
                edgeListener.onReachTop();
                return true;
            }
            View firstVisibleView;
            View lastVisibleView;
            int totalVisibleItemCount = recyclerView.getChildCount();
            firstVisibleView = recyclerView.getChildAt(0);
            lastVisibleView = recyclerView.getChildAt(totalVisibleItemCount - 1);
            int firstV=firstVisibleView.getTop();
            int lastV =lastVisibleView.getBottom();
            int padding2Top = recyclerView.getPaddingTop()-topOffset;
            int padding2Bottom = recyclerView.getHeight()-recyclerView.getPaddingBottom()-bottomOffset;
            // With checks enabled, the first child must start at or below the padded top minus
            // topOffset, and the last child must end past the padded bottom minus bottomOffset.
            // Example: no padding or offsets, height 1000. A first top of 0 with a last bottom of
            // 1200 reports the top; a last bottom of 800, a list that fits, gives
            // onLoadStateChanged(true, false).
            if(firstV>=padding2Top&&lastV>padding2Bottom){
                edgeListener.onReachTop();
                return true;
            }else{
                edgeListener.onLoadStateChanged(true,false);
            }

        }
        return false;
    }

    private boolean checkBottom(RecyclerView recyclerView, int lastVisibleItemPos,int totalItemCount){
        // The last adapter item is visible when its position plus one equals the count, for
        // example position 19 of 20 items.
        if(lastVisibleItemPos+1==totalItemCount){
            if(!bottomCheckEnabled){
               edgeListener.onReachBottom();
                return true;
            }
            View firstVisibleView;
            View lastVisibleView;
            firstVisibleView = recyclerView.getChildAt(0);
           lastVisibleView = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
            int firstV=firstVisibleView.getTop();
            int lastV =lastVisibleView.getBottom();
            int padding2Bottom = recyclerView.getHeight()-recyclerView.getPaddingBottom()+bottomOffset;
            int padding2Top = recyclerView.getPaddingTop()+topOffset;
            // This mirrors checkTop: the last child must end at or above the padded bottom plus
            // bottomOffset, and the first child must start above the padded top plus topOffset. A
            // list that fits gives onLoadStateChanged(false, true).
            if(lastV<=padding2Bottom&&firstV<padding2Top){
                edgeListener.onReachBottom();
                return true;
            }else{
                edgeListener.onLoadStateChanged(false,true);
            }
        }
        return false;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if(scrollDeltaListener!=null){
            // A zero delta is passed on every time; RecyclerView also sends (0, 0) when the
            // visible range changes after a layout. A scroll with both deltas nonzero matches no
            // branch and leaves lastDx and lastDy unchanged.
            if(dx==0&&dy==0){
                scrollDeltaListener.onScrollDelta(0,0);
            }else if(dx==0){
                //纵向滑动方向改变时才回调
                if((dy>0)!=(lastDy>0)){
                    lastDx=dx;
                    lastDy=dy;
                    scrollDeltaListener.onScrollDelta(dx,dy);
                }
            }else if(dy==0&&(dx>0)!=(lastDx>0)){
                //横向滑动方向改变时才回调
                lastDx=dx;
                lastDy=dy;
                scrollDeltaListener.onScrollDelta(dx,dy);
            }
        }
    }

}
