/*
 * ImageView whose height follows its width through the width_height_ratio attribute or
 * setWidthHeightRatio. A non-zero ratio turns the height spec into an exact width / ratio. For
 * example, width 300 and ratio 2 give 150. A ratio of 0 leaves ImageView's own measuring in place.
 */
package com.elrara.apps.babyeat.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.elrara.apps.babyeat.R;

public class FixedRatioImageView extends ImageView {
	private float ratio;

	public FixedRatioImageView(Context context){
		super(context);
	}

	public FixedRatioImageView(Context context, AttributeSet attrs){
		super(context, attrs);
		readStyle(context, attrs);
	}

	public FixedRatioImageView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		readStyle(context, attrs);
	}

	private void readStyle(Context context, AttributeSet attrs){
		TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.FixedRatio);
		ratio = attr.getFloat(R.styleable.FixedRatio_width_height_ratio, 0f);
		attr.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
		int desireHeight = heightMeasureSpec;
		if(0 != ratio){
			int targetWidth = MeasureSpec.getSize(widthMeasureSpec);
			// The cast truncates the quotient; the width spec's mode is not checked, only its size
			// is used.
			int targetHeight = (int) (targetWidth / ratio);
			desireHeight = MeasureSpec.makeMeasureSpec(targetHeight, MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, desireHeight);
	}
	
	public void setWidthHeightRatio(float ratio){
		this.ratio = ratio;
		// Asks for a new measure pass so the new ratio takes effect.
		requestLayout();
	}
}
