/*
 * Keeps the indicator and the page callback in step with the gallery selection, folding the
 * gallery's very large position back into the real item range.
 */
package com.elrara.apps.babyeat.banner;

import android.view.View;
import android.widget.AdapterView;

class BannerSelectionListener implements AdapterView.OnItemSelectedListener {

	final BannerView owner;

	BannerSelectionListener(BannerView owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Returning on a zero count avoids the division by zero in the modulo below.
		if (owner.count == 0) {
			return;
		}

		// Example: with 4 items, position 1073741821 gives index 1.
		owner.indicator.setPosition(position % owner.count);
		if (owner.callback != null) {
			owner.callback.onPageSelected(parent, view, position % owner.count, id);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
