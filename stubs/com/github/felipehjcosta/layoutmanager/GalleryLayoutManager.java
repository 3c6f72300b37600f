// Stand-in for GalleryLayoutManager (com.github.felipehjcosta.layoutmanager; the library is not served): a
// horizontal gallery. Items are laid out in a row by LinearLayoutManager, the first and last can come to
// the middle, a scroll settles with the nearest item centred (LinearSnapHelper), and that item is the
// selected one. After each layout and scroll the ItemTransformer is given every visible item with its
// offset from the centre in item widths (0 = centred, -1 = one item to the left, 1 = one to the right).
package com.github.felipehjcosta.layoutmanager;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class GalleryLayoutManager extends LinearLayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;

    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private RecyclerView recyclerView;
    private ItemTransformer itemTransformer;
    private int selectedPosition;

    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    public void attach(RecyclerView recyclerView, int selectedPosition) {
        this.recyclerView = recyclerView;
        this.selectedPosition = selectedPosition;
        recyclerView.setLayoutManager(this);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                int count = state.getItemCount();
                if (position == RecyclerView.NO_POSITION || view.getLayoutParams().width <= 0) {
                    return;
                }
                int side = Math.max(0, (parent.getWidth() - view.getLayoutParams().width) / 2);
                if (position == 0) {
                    outRect.left = side;
                }
                if (position == count - 1) {
                    outRect.right = side;
                }
            }
        });
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                transformItems();
            }

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View centre = snapHelper.findSnapView(GalleryLayoutManager.this);
                    if (centre != null) {
                        GalleryLayoutManager.this.selectedPosition = getPosition(centre);
                    }
                }
            }
        });
        scrollToPosition(selectedPosition);
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    public int getCurrentSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        transformItems();
    }

    private void transformItems() {
        if (itemTransformer == null || recyclerView == null) {
            return;
        }
        float centre = recyclerView.getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null || child.getWidth() == 0) {
                continue;
            }
            float childCentre = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            float fraction = (childCentre - centre) / child.getWidth();
            itemTransformer.transformItem(this, child, Math.max(-1f, Math.min(1f, fraction)));
        }
    }
}
