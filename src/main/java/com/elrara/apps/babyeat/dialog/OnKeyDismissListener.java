/*
 * Closes a ListPopup when the back key reaches its content view and consumes that key; other keys
 * pass through unhandled.
 */
package com.elrara.apps.babyeat.dialog;

import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;

class OnKeyDismissListener implements OnKeyListener {
	final ListPopup popup;
	
	OnKeyDismissListener(ListPopup popup) {
		this.popup = popup;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean handled = false;
		// Down and up events both arrive here; dismiss skips a window that is already closed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			popup.dismiss();
			handled = true;
		}
		return handled;
	}
}
