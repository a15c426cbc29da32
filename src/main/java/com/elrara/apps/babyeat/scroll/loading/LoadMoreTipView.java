/*
 * Footer tip for pull-to-load-more lists. It inflates the shared tip layout into itself and shows
 * one of four strings, chosen by which state method the list calls: pull text for idle and pulled,
 * release text, loading text, or the disabled label. While the locked flag is set, every state
 * method except showDisabled diverts to showDisabled, so the disabled label stays on screen. The
 * text is the only state the view shows; the layout container is made visible on each call.
 */
package com.elrara.apps.babyeat.scroll.loading;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrara.apps.babyeat.R;

@SuppressLint("ViewConstructor")
public class LoadMoreTipView extends BaseFooterView {
    
	private String  normalText;
    private String  releaseText;
    private String  refreshingText;
    private String  disableLabel;
    private RelativeLayout layout;
    private TextView       tipView;
    /**
     * When true, showIdle, showPulled, showRelease and showRefreshing all fall through to
     * showDisabled.
     */
    private boolean       	locked = false;
    
    private final Animation upAnimation;
    private final Animation downAnimation;

    public LoadMoreTipView(Context context, int height) {
        super(context);
        normalText = context.getString(R.string.show_clock_pull_load_more);
        refreshingText = context.getString(R.string.show_clock_loading_more);
        releaseText = context.getString(R.string.show_clock_release_load_more);
        disableLabel = context.getString(R.string.show_clock_load_more_disabled);
        
        // Passing this as the root attaches the inflated layout to this view and returns this, so
        // the lookups below search the view itself.
        ViewGroup root=(ViewGroup) LayoutInflater.from(context).inflate(R.layout.list_header_footer_tips, this);
        layout = (RelativeLayout) root.findViewById(R.id.layout_list_pull_tip);
        tipView = (TextView) root.findViewById(R.id.text_pull_tip);
        tipView.setText(normalText);
        
        LinearInterpolator interpolator = new LinearInterpolator();
        // Rotates from 0 to -180 degrees about the view's centre in 150 ms; setFillAfter keeps the
        // final angle after the animation ends.
        upAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        upAnimation.setInterpolator(interpolator);
        upAnimation.setDuration(150);
        upAnimation.setFillAfter(true);
        // Mirror of upAnimation, turning from -180 back to 0 degrees with the same centre, speed
        // and fill.
        downAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        downAnimation.setInterpolator(interpolator);
        downAnimation.setDuration(150);
        downAnimation.setFillAfter(true);
    }

    /**
     * Only stores the label; the screen changes on the next showDisabled call.
     */
    public void setDisableLabel(String disableLabel) {
        this.disableLabel = disableLabel;
    }

    public void setTextColor(int color) {
        tipView.setTextColor(color);
    }

    public void showIdle() {
    	if(locked){
    		showDisabled();
    		return;
    	}
        layout.setVisibility(View.VISIBLE);
        tipView.setText(normalText);
    }

    /**
     * Shows the same pull text as showIdle.
     */
    public void showPulled() {
    	if(locked){
    		showDisabled();
    		return;
    	}
        layout.setVisibility(View.VISIBLE);
        tipView.setText(normalText);
    }

    public void showRelease() {
        if(locked){
    		showDisabled();
    		return;
    	}
        layout.setVisibility(View.VISIBLE);
        tipView.setText(releaseText);
    }

    public void showRefreshing() {
    	if(locked){
    		showDisabled();
    		return;
    	}
        layout.setVisibility(View.VISIBLE);
        tipView.setText(refreshingText);
    }

    public void showDisabled() {
        layout.setVisibility(View.VISIBLE);
        tipView.setText(disableLabel);
    }

    /**
     * Only clears the lock; the text on screen stays until the next state call.
     */
    public void reset() {
    	this.locked = false;
    }

    public TextView getTipTextView(){
    	return tipView;
    }
}
