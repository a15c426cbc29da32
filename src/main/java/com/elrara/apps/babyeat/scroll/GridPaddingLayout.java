/*
 * FrameLayout that sizes and places itself to match the content area of a grid, inside the grid's
 * left and right padding.
 */
package com.elrara.apps.babyeat.scroll;

import android.content.Context;
import android.widget.FrameLayout;

class GridPaddingLayout extends FrameLayout {
    final GridViewWithHeaderAndFooter grid;
    public GridPaddingLayout(GridViewWithHeaderAndFooter grid,
                               Context context) {
        super(context);
        this.grid = grid;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = grid.getPaddingLeft() + getPaddingLeft();
        if (x != left) {
            // Shifts the view so its left edge sits at the grid's left padding plus its own. For
            // example, grid padding 16, own padding 0 and left 0 give a shift of 16.
            offsetLeftAndRight(x - left);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width becomes the grid's measured width minus both horizontal paddings, keeping the
        // incoming mode. For example, 400 - 16 - 16 gives 368.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                grid.getMeasuredWidth() - grid.getPaddingLeft()
                        - grid.getPaddingRight(),
                MeasureSpec.getMode(widthMeasureSpec));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
