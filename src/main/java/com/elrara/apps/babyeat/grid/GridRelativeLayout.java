/*
 * Relative layout whose height is forced from its measured width and a width-to-height ratio read
 * from layout attributes. A ratio of 0 leaves measuring unchanged.
 */
package com.elrara.apps.babyeat.grid;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.elrara.apps.babyeat.R;

/**
 * 分类列表页面的列表项容器, 按宽度和比例确定高度
 */
public class GridRelativeLayout extends RelativeLayout {
    /**
     * Width divided by height. It stays 0 when the attribute is missing or when the one-argument
     * constructor is used.
     */
    private float ratio;

    public GridRelativeLayout(Context context) {
        super(context);
    }

    public GridRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public GridRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FixedRatio);
        ratio = a.getFloat(R.styleable.FixedRatio_width_height_ratio, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is taken from the width minus horizontal padding. For example, width 500 with
        // 10 left padding and ratio 1.5 gives 490 / 1.5, truncated to exactly 326.
        if (0 != ratio) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                    (int) ((MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight()) / ratio),
                    MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
