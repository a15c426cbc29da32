// Replacement for the maker's HTTP client: callback of an ApiRequest. parse and onSuccess run on the main thread.
package com.elrara.libs.http;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonCallback {

	/** Turns the whole reply (with "code" 0) into the result handed to onSuccess. */
	Object parse(JSONObject json) throws JSONException;

	void onSuccess(Object result);

	/** A non-zero "code" from the server, or a negative code for a network (-1) or JSON (-2) error. */
	void onFailure(int code, String msg);
}
