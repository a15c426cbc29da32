/*
 * Keeps a text row's TextView so ContentAdapter skips findViewById on reuse.
 */
package com.elrara.apps.babyeat.detail;

import android.widget.TextView;

class TextViewHolder {

	TextView text;

}
