/*
 * FrameLayout whose height follows its width through the width_height_ratio attribute. When the
 * ratio is non-zero, onMeasure replaces the height spec with an exact height of width / ratio. For
 * example, width 600 and ratio 1.5 give exactly 400. A zero ratio leaves measuring to FrameLayout
 * unchanged.
 */
package com.elrara.apps.babyeat.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.elrara.apps.babyeat.R;

public class FixedRatioFrameLayout extends FrameLayout {
	private float ratio;

	/**
	 * This constructor reads no attributes, so ratio stays 0 and the height is measured normally.
	 */
	public FixedRatioFrameLayout(Context context){
		super(context);
	}

	public FixedRatioFrameLayout(Context context, AttributeSet attrs){
		super(context, attrs);
		readStyle(context, attrs);
	}

	public FixedRatioFrameLayout(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		readStyle(context, attrs);
	}

	private void readStyle(Context context, AttributeSet attrs){
		TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.FixedRatio);
		// A missing attribute gives 0.
		ratio = attr.getFloat(R.styleable.FixedRatio_width_height_ratio, 0f);
		attr.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
		int desireHeight = heightMeasureSpec;
		if(0 != ratio){
			int targetWidth = MeasureSpec.getSize(widthMeasureSpec);
			// The cast truncates: width 100 with ratio 3 gives 33, not 33.33.
			int targetHeight = (int) (targetWidth / ratio);
			desireHeight = MeasureSpec.makeMeasureSpec(targetHeight, MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, desireHeight);
	}
}
