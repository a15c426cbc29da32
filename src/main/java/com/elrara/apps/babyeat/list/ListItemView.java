/*
 * Binds a Category to a view and exposes that view.
 */
package com.elrara.apps.babyeat.list;

import android.view.View;

public interface ListItemView {
	
	void bind(Category cat);
	
	View getItemView();

}
