/*
 * List used inside ScrollListView. It sends setEmptyView calls to its owner, while bindEmptyView
 * lets the owner set the empty view on the list itself through the superclass.
 */
package com.elrara.apps.babyeat.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListView;
import com.elrara.apps.babyeat.scroll.loading.FooterBinder;

class InternalListView extends ListView implements FooterBinder {

    final ScrollListView owner;

    public InternalListView(ScrollListView owner,Context context, AttributeSet attrs) {
        super(context, attrs);
        this.owner = owner;
    }

    @Override
    public void setEmptyView(View emptyView) {
        owner.setEmptyView(emptyView);
    }

    @Override
    public void bindEmptyView(View emptyView) {
        // Goes straight to the superclass, bypassing the redirect to the owner in setEmptyView.
        super.setEmptyView(emptyView);
    }

    @Override
    public ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return super.getContextMenuInfo();
    }
}
