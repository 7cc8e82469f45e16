package com.viterbi.common.widget.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the base library's even grid spacing. */
public class GridSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount, spacing, edge;

    public GridSpacesItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        edge = includeEdge ? spacing : 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        outRect.left = edge - column * (2 * edge - spacing) / spanCount;
        outRect.right = spacing - edge + (column + 1) * (2 * edge - spacing) / spanCount;
        outRect.top = position < spanCount ? edge : spacing - edge;
        outRect.bottom = edge;
    }
}
