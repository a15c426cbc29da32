// Stand-in for the ad SDK's banner view: renders a plain placeholder (see AdPlaceholder).
package com.elrara.dsp.dtdsp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DspBannerView extends FrameLayout {

	public DspBannerView(Context context) {
		super(context);
	}

	public DspBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void render(int adPosition) {
		AdPlaceholder.render(this, null);
	}
}
