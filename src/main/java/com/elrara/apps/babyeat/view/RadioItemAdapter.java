/*
 * Supplies the count and RadioButtons that AdaptableRadioGroup adds in index order.
 */
package com.elrara.apps.babyeat.view;

import android.view.ViewGroup;
import android.widget.RadioButton;

public interface RadioItemAdapter {
	public int getCount();
	public RadioButton createItemView(int index, ViewGroup container);
}
