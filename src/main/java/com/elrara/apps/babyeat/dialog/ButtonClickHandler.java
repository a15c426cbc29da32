/*
 * Routes clicks on a ConfirmDialog's two buttons to its listener, then closes the dialog.
 */
package com.elrara.apps.babyeat.dialog;

import android.view.View;
import android.view.View.OnClickListener;

import com.elrara.apps.babyeat.R;

class ButtonClickHandler implements OnClickListener {
	final ConfirmDialog dialog;
	ButtonClickHandler(ConfirmDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.positive_bt:
				if(dialog.listener != null){
					dialog.listener.onPositive();
				}
				break;
			case R.id.negative_bt:
				if(dialog.listener != null){
					dialog.listener.onNegative();
				}
				break;
			
		}
		// Runs for any clicked view, so every click closes the dialog even when no listener is
		// set.
		dialog.dialog.dismiss();
	}
}
