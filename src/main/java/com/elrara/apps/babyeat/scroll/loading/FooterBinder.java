package com.elrara.apps.babyeat.scroll.loading;

import android.view.View;

/**
 * Implemented by the inner list and grid, which take the given empty view as their own.
 */
public interface FooterBinder {
	void bindEmptyView(View emptyView);
}
