/*
 * Abstract FrameLayout base that the footer tip views in this package extend.
 */
package com.elrara.apps.babyeat.scroll.loading;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseFooterView extends FrameLayout {

	public BaseFooterView(Context context) {
		super(context);
	}

}
