/*
 * Click handler that jumps the wrapped view's adapterView back to position 0 when it is a ListView
 * or GridView. Any other type is left unchanged.
 */
package com.elrara.apps.babyeat.scroll;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

class ScrollToTopListener implements View.OnClickListener {
    final ScrollAdapterViewBase scrollView;
    ScrollToTopListener(ScrollAdapterViewBase scrollView){
            this.scrollView = scrollView;
        }
    @Override
    public void onClick(View v) {
        if (scrollView.adapterView instanceof ListView){
            ((ListView) scrollView.adapterView).setSelection(0);
        }else if (scrollView.adapterView instanceof GridView){
            ((GridView) scrollView.adapterView).setSelection(0);
        }
    }
}
