// Replacement for the maker's link callback interface.
package com.elrara.libs.link;

public interface OnLinkListener {

	void onLink(String url);
}
