// Stand-in for the ad SDK's icon ad view: renders a plain placeholder (see AdPlaceholder).
package com.elrara.dsp.dtdsp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.elrara.dsp.dtdsp.render.DspAdViewRenderCallback;

public class DspIconDescView extends FrameLayout {

	public DspIconDescView(Context context) {
		super(context);
	}

	public DspIconDescView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void render(int adPosition, DspAdViewRenderCallback callback) {
		AdPlaceholder.render(this, callback);
	}
}
