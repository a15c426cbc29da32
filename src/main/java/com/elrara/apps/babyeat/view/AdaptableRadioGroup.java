/*
 * RadioGroup that builds its buttons from a RadioItemAdapter and reports checks by child index.
 * setAdapter appends one button per adapter position. setOnItemCheckedListener wraps the callback
 * in a CheckedChangeListener, which turns view ids into indexes. setChecked selects by index and
 * calls the wrapper itself when the button was already checked, so the caller still gets a
 * callback.
 */
package com.elrara.apps.babyeat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class AdaptableRadioGroup extends RadioGroup{
	private CheckedChangeListener checkedListener;
	
	public AdaptableRadioGroup(Context context) {
		super(context);
	}
	
	public AdaptableRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setAdapter(RadioItemAdapter adapter){
		// Buttons are appended after any existing children; an earlier adapter's buttons are not
		// removed.
		addItems(adapter);
	}
	
	private void addItems(RadioItemAdapter adapter){
		for(int i = 0; i < adapter.getCount(); i++){
			// Buttons are added in adapter order, so child index equals adapter position as long
			// as the group holds no other children.
			RadioButton child = adapter.createItemView(i, this);
			addView(child);
		}
	}
	
	public void setOnItemCheckedListener(OnItemCheckedListener listener){
		// The wrapper is kept in a field so setChecked can call it directly.
		this.checkedListener = new CheckedChangeListener(this, listener);
		setOnCheckedChangeListener(this.checkedListener);
	}

	/**
	 * Out-of-range or non-RadioButton indexes are ignored; the group reports a newly checked button,
	 * and a button that was checked already is reported here.
	 */
	public void setChecked(int index){
		View child = getChildAt(index);
		if(child instanceof RadioButton){
			boolean wasChecked = ((RadioButton)child).isChecked();
			((RadioButton)child).setChecked(true);
			if(wasChecked && this.checkedListener != null){
				this.checkedListener.onCheckedChanged(this, child.getId());
			}
		}
	}
	
}
