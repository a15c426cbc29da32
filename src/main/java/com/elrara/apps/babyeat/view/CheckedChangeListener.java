/*
 * Adapter from RadioGroup's id-based check callback to OnItemCheckedListener's child index. It
 * looks up the checked view and reports its position in the group.
 */
package com.elrara.apps.babyeat.view;

import android.view.View;
import android.widget.RadioGroup;

class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener{
	final AdaptableRadioGroup group;
	private OnItemCheckedListener listener;
	
	public CheckedChangeListener(AdaptableRadioGroup group, OnItemCheckedListener listener){
		this.group = group;
		this.listener = listener;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup rg, int id) {
		// When the check is cleared the id is -1, findViewById gives null, indexOfChild returns
		// -1, and no callback fires.
		View child = rg.findViewById(id);
		int index = this.group.indexOfChild(child);
		if(this.listener != null && index != -1){
			this.listener.onItemChecked(index);
		}
	}

}
