/*
 * Receives the confirm dialog's choice: positive or negative button pressed.
 */
package com.elrara.apps.babyeat.dialog;

public interface ConfirmListener {
	void onPositive();
	void onNegative();
}
