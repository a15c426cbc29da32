package com.elrara.apps.babyeat.scroll.loading;

import android.view.View;

/**
 * Contract for something that binds footer content into a given view; no implementation is shown
 * here.
 */
public interface FooterBinder {
	void bindView(View target);
}
