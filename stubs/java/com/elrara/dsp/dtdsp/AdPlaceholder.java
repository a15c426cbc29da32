// Stand-in for the ad SDK's rendering: shows a plain "广告" placeholder once setupDt was called, else nothing.
package com.elrara.dsp.dtdsp;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elrara.dsp.dtdsp.baseEntity.AbsAdEntity;
import com.elrara.dsp.dtdsp.render.DspAdViewRenderCallback;

class AdPlaceholder {

	static void render(FrameLayout view, DspAdViewRenderCallback callback) {
		view.removeAllViews();
		if (!DspAdConfigCenter.dtReady) {
			if (callback != null) {
				callback.onRenderFail();
			}
			return;
		}
		TextView text = new TextView(view.getContext());
		text.setText("广告");
		text.setGravity(Gravity.CENTER);
		text.setBackgroundColor(Color.LTGRAY);
		view.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		if (callback != null) {
			callback.onRenderSucc(new AbsAdEntity());
		}
	}
}
