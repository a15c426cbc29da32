/*
 * Grid-based refreshable view with a progress footer and paging by load-more. setOnRefreshListener
 * creates the footer and installs GridLoadMoreListener. Most methods that update the footer expect
 * it to have run first. GridLoadMoreListener sets loadingMore when it asks for more data. The
 * result methods (onDataLoaded, onLoadMoreResult, onNoMoreData) update the footer and clear the
 * flag through onLoadComplete.
 */
package com.elrara.apps.babyeat.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import com.elrara.apps.babyeat.scroll.loading.ProgressFooter;

public class ScrollGridView extends ScrollAdapterViewBase {


    private ProgressFooter footerLayout;
    /**
     * While true, GridLoadMoreListener sends no onLoadMore. It is set by that listener and by
     * onRefreshStart, and cleared by onLoadComplete and the result methods.
     */
    boolean loadingMore = false;
    /**
     * Checked by GridLoadMoreListener. resetFooterState sets it to false.
     */
    boolean refreshing = false;
    ScrollRefreshListener refreshListener;
    @Override
    protected View createRefreshableView(Context context, AttributeSet attrs) {
        return createGridView(context, attrs);
    }

    public ScrollGridView(Context context) {
        super(context);
        setDisableScrollingWhileRefreshing(false);
    }

    public ScrollGridView(Context context, int mode) {
        super(context, mode);
        setDisableScrollingWhileRefreshing(false);
    }

    public ScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDisableScrollingWhileRefreshing(false);
    }
    @Override
    public void resetFooterState() {
        refreshing = false;
    }
    @Override
    protected int getNumColumns() {
        return 1;
    }
    @Override
    public ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return ((InternalGridView) getRefreshableView()).getContextMenuInfo();
    }

    protected final GridViewWithHeaderAndFooter createGridView(Context context, AttributeSet attrs) {
        GridViewWithHeaderAndFooter gridView = new InternalGridView(this,context, attrs);
        gridView.setId(android.R.id.list);
        return gridView;
    }

    @Override
    public void setOnRefreshListener(ScrollRefreshListener listener) {
        super.setOnRefreshListener(listener);
        // Each call builds a new footer and adds its view to the grid, so calling this again adds
        // another footer view.
        footerLayout = new ProgressFooter(this.getContext());
        ((GridViewWithHeaderAndFooter)this.getRefreshableView()).addFooterView(footerLayout.getView());
        this.refreshListener = listener;
        enableLoadMore();
    }

    @Override
    public void onLoadComplete() {
        loadingMore = false;
        super.onLoadComplete();
    }
    public ProgressFooter getVisibleFooterLayout(){
        return footerLayout;
    }
    public void enableLoadMore(){
        // Only installs a listener when none is set, so repeated calls keep the existing one.
        if (getOnLastItemVisibleListener() == null)
            setOnLastItemVisibleListener(new GridLoadMoreListener(this));
    }

    public void disableLoadMore(){
        setOnLastItemVisibleListener(null);
        resetLastItemVisible();
    }
    public void resetLoadMore(){
        disableLoadMore();
        footerLayout.clearText();
    }
    public void setNoDataString(String error){
        if(footerLayout != null){
            footerLayout.setErrorText(error);
        }
    }
    public void onDataLoaded(int count){
        this.resetRefreshState();
        resetFooterState();
        // A count below 1 (zero or negative) shows the failed footer and removes the last-item
        // listener. Otherwise the footer goes idle and load-more is turned back on.
        if (count < 1){
            footerLayout.showFailed();
            disableLoadMore();
        }else {
            footerLayout.showIdle();
            enableLoadMore();
        }
        // Clears loadingMore and then runs the base class's completion handling.
        onLoadComplete();

    }

    /**
     * Turns load-more back on and clears the footer text before new data arrives. While loadingMore
     * is true, the last-item listener sends no onLoadMore; onLoadComplete clears it.
     */
    public void onRefreshStart(){
        enableLoadMore();
        this.resetRefreshState();
        footerLayout.clearText();
        loadingMore = true;
    }

    public void showLoadingFooter(){
        footerLayout.showLoading();
    }
    /**
     * Handles the result of one load-more page. An empty page shows the failed footer and stops
     * paging. A non-empty page calls resetLastItemVisible and shows the idle footer, leaving the
     * listener installed.
     */
    public void onLoadMoreResult(int count){
        loadingMore = false;
        if (count < 1){
            footerLayout.showFailed();
            disableLoadMore();
        }else {
            this.resetLastItemVisible();
            footerLayout.showIdle();
        }
        onLoadComplete();
    }
    /**
     * Leaves the last-item listener installed. It only shows the complete footer and clears
     * loadingMore.
     */
    public void onNoMoreData(){
        loadingMore = false;
        footerLayout.showComplete();
        onLoadComplete();
    }


}
