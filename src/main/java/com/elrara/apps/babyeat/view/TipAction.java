/*
 * Callback run when the tip page's action button is tapped.
 */
package com.elrara.apps.babyeat.view;

public interface TipAction {
	public void onAction();
}
