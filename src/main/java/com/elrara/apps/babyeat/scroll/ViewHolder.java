/*
 * Mutable holder for a view, its container, a selected flag and a tag.
 */
package com.elrara.apps.babyeat.scroll;

import android.view.View;
import android.view.ViewGroup;

class ViewHolder {
    public View view;

    public ViewGroup container;

    public boolean selected;

    public Object tag;

}
