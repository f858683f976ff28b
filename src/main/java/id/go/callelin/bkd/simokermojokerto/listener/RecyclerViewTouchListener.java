/*
 * Sits in a RecyclerView's touch chain without consuming anything. Every intercepted event over a
 * row goes to one GestureDetector. A tap is reported from onInterceptTouchEvent when the detector
 * returns true. A long press is reported from the detector's own callback. Both paths find the row
 * with findChildViewUnder, so touches on empty space report nothing.
 */
package id.go.callelin.bkd.simokermojokerto.listener;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns touches on a RecyclerView into row clicks: a tap reports onClick and a long press
 * onLongClick, each with the row view and its adapter position.
 */
public class RecyclerViewTouchListener implements RecyclerView.OnItemTouchListener {

    /**
     * Built once per listener. It keeps gesture state across events, so one instance must serve
     * one RecyclerView.
     */
    private GestureDetector gestureDetector;
    private RecyclerViewClickListener clickListener;

    public RecyclerViewTouchListener(Context context, final RecyclerView recyclerView, final RecyclerViewClickListener clickListener) {
        this.clickListener = clickListener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector's onTouchEvent return true for the UP event of
                // a tap, which is the signal onInterceptTouchEvent tests before reporting a click.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Runs after the long-press timeout while the finger is still down, so the row is
                // looked up again at the press point.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    // getChildAdapterPosition can be RecyclerView.NO_POSITION for a row whose
                    // adapter position is not known, and the listener receives that value as is.
                    clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // The && skips the detector when no row is under the finger, so such events never reach
        // gesture tracking.
        if (child != null && gestureDetector.onTouchEvent(e)) {
            clickListener.onClick(child, rv.getChildAdapterPosition(child));
        }
        // Returning false keeps scrolling and the rows' own touch handling working, and it means
        // onTouchEvent below is never called.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
