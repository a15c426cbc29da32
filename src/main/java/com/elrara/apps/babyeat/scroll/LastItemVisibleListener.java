package com.elrara.apps.babyeat.scroll;

/**
 * Interface definition for a callback to be invoked when the last item in the
 * Adapter View is reached.
 *
 */
public interface LastItemVisibleListener {

	/**
	 * Called when the last item is visible to the user.
	 */
	public void onLastItemVisible();

}
