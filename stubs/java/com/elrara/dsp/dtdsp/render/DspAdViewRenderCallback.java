// Stand-in for the ad SDK's render callback interface.
package com.elrara.dsp.dtdsp.render;

import com.elrara.dsp.dtdsp.baseEntity.AbsAdEntity;

public interface DspAdViewRenderCallback {

	void onRenderSucc(AbsAdEntity entity);

	void onRenderFail();
}
