/*
 * Shows MainActivity's ad container when a DSP ad renders, and hides it with GONE when rendering
 * fails, so the empty container takes no layout space.
 */
package com.elrara.apps.babyeat;

import android.view.View;

import com.elrara.dsp.dtdsp.baseEntity.AbsAdEntity;
import com.elrara.dsp.dtdsp.render.DspAdViewRenderCallback;

class AdRenderListener implements DspAdViewRenderCallback {

	final MainActivity activity;

	AdRenderListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRenderSucc(AbsAdEntity entity) {
		activity.findViewById(R.id.ad_container).setVisibility(View.VISIBLE);
	}

	@Override
	public void onRenderFail() {
		activity.findViewById(R.id.ad_container).setVisibility(View.GONE);
	}

}
