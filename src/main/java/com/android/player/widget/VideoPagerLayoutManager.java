/*
 * Pages a RecyclerView one item at a time with a PagerSnapHelper and reports page changes to a
 * VideoPageCallback. Attaching to the list installs the snap helper and registers this class as a
 * child attach listener. The first child attached after creation or reset is reported as the
 * selected page. After that, a page is reported only when scrolling settles on a new item. Each
 * detached child is reported as released, with a direction taken from the last scroll offset.
 */
package com.android.player.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import player.core.app.listener.VideoPageCallback;

public class VideoPagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {

    public PagerSnapHelper snapHelper;

    /**
     * Ensures only the first attached child is reported as the initial page; reset clears it so
     * the next attach reports again.
     */
    public boolean attachHandled;

    public int currentPosition;

    // Last scroll offset; its sign tells the scroll direction when a page is released.
    public int scrollDelta;

    public VideoPageCallback pageListener;

    public VideoPagerLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public VideoPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        snapHelper = new PagerSnapHelper();
    }

    @Override
    public boolean canScrollVertically() {
        // Returns true whatever orientation was passed, so vertical scrolling stays enabled even
        // for a horizontal layout.
        return true;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        if (snapHelper != null) {
            snapHelper.attachToRecyclerView(view);
        }
        // Removed first so that attaching the same list again registers it only once.
        view.removeOnChildAttachStateChangeListener(this);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        if (!attachHandled) {
            attachHandled = true;
            currentPosition = getPosition(view);
            if (pageListener != null) {
                // The last argument is true only for the second-to-last item, e.g. position 8 when
                // there are 10 items.
                pageListener.onPageSelected(currentPosition, view, currentPosition == getItemCount() - 2);
            }
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        if (pageListener != null) {
            // A zero or positive last offset counts as forward, so a release with no scroll at all
            // is reported as forward.
            pageListener.onPageRelease(getPosition(view), view, scrollDelta >= 0);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // The snapped item is reported only if its position changed, so repeated idle
                // states do not repeat the callback.
                View view = snapHelper.findSnapView(this);
                if (view != null && pageListener != null) {
                    int position = getPosition(view);
                    if (currentPosition != position) {
                        currentPosition = position;
                        pageListener.onPageSelected(currentPosition, view, currentPosition == getItemCount() - 2);
                    }
                }
                break;
        }
        super.onScrollStateChanged(state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    /**
     * Call before reusing the list, so the next attached child is reported again and the position
     * starts at 0.
     */
    public void reset() {
        attachHandled = false;
        currentPosition = 0;
        scrollDelta = 0;
    }

    public void setPageListener(VideoPageCallback callback) {
        pageListener = callback;
    }
}
