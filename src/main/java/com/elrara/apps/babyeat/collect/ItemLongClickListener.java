/*
 * A long press asks for confirmation before a favourite is deleted; the dialog callback receives
 * the position that was pressed.
 */
package com.elrara.apps.babyeat.collect;

import android.view.View;
import android.widget.AdapterView;

import com.elrara.apps.babyeat.dialog.ConfirmDialog;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final CollectActivity activity;

	ItemLongClickListener(CollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		ConfirmDialog dialog = new ConfirmDialog(activity, "\u5220\u9664\u6b64\u6761\u6536\u85cf\uff1f", new DeleteConfirmCallback(this, position));
		dialog.setPositiveText("\u5426");
		dialog.setNegativeText("\u662f");
		dialog.show();

		// Returning true consumes the long press, so no item click follows it.
		return true;
	}
}
