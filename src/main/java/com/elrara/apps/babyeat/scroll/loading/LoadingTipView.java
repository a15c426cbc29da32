/*
 * Footer tip that shows idle, loading or error text. showLoading starts a LoadingDotsAnimator,
 * which reads the package-private tipView and handler fields to write its frames. Idle and error
 * stop the animator; showPulled and showRelease leave it running. While disabled is set, every
 * state method except showError diverts to showError. The view pauses the dots when it leaves its
 * window and resumes them when it is attached again, as long as a task is still stored.
 */
package com.elrara.apps.babyeat.scroll.loading;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrara.apps.babyeat.R;

@SuppressLint("ViewConstructor")
public class LoadingTipView extends BaseFooterView{
	
    private String  idleText;
	private String  loadingText;
	private String  errorText;
	private RelativeLayout container;
    /**
     * Package-private so that LoadingDotsAnimator can set its text.
     */
    TextView       tipView;
    private boolean       disabled = false;

    /**
     * A new Handler is created on each startDots call and set to null by stopDots; the animator
     * posts through this field.
     */
    Handler handler;
    /**
     * Non-null only while a dots animation is started and not stopped; the window callbacks check
     * it.
     */
    private Runnable dotsTask;

    public LoadingTipView(Context context, int height) {
        super(context);

        idleText = context.getString(R.string.show_clock_load_more_rolling);
        loadingText = context.getString(R.string.show_clock_load_more_loading);
        errorText = context.getString(R.string.show_clock_loading_error);
        
        ViewGroup root=(ViewGroup) LayoutInflater.from(context).inflate(R.layout.list_header_footer_tips, this);
        container = (RelativeLayout) root.findViewById(R.id.layout_list_pull_tip);
        tipView = (TextView) root.findViewById(R.id.text_pull_tip);
        tipView.setText(idleText);
    }

    public void setTextColor(int color) {
        tipView.setTextColor(color);
    }

  
    /**
     * Idle and error are the states that stop the dots animation.
     */
    public void showIdle() {
    	// Diverts to showError, which also stops any dots.
    	if(disabled){
    		showError();
    		return;
    	}
        container.setVisibility(View.VISIBLE);
       stopDots();
        tipView.setText(idleText);
    }

    public void showPulled() {
    	if(disabled){
    		showError();
    		return;
    	}
        container.setVisibility(View.VISIBLE);
        // Any dots that are running keep going and will overwrite this text on their next frame.
        tipView.setText(idleText);
    }


    public void showRelease() {
        if(disabled){
    		showError();
    		return;
    	}
        container.setVisibility(View.VISIBLE);
        // The release state shows the error string.
        tipView.setText(errorText);
    }

    /**
     * Starts the dots, which overwrite the loading text on the first frame.
     */
    public void showLoading() {
    	if(disabled){
    		showError();
    		return;
    	}
        container.setVisibility(View.VISIBLE);
        tipView.setText(loadingText);
        startDots();
    }

    /**
     * Stops any dots animation and shows the error string.
     */
    public void showError() {
        container.setVisibility(View.VISIBLE);
        stopDots();
        tipView.setText(errorText);
    }

    public void reset() {
    	this.disabled = false;
    }
    
    private void startDots(){
    	// Stopping first removes any earlier task, so only one task reposts itself at a time.
    	stopDots();
		handler = new Handler();
        dotsTask = new LoadingDotsAnimator(this);
        // The first frame runs at once on the calling thread; later frames come from the task
        // posting itself every 500 ms.
        dotsTask.run();
	}
	/**
	 * Running dots pause while the view is off its window and go on when it is back.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (dotsTask != null) {
			// Removing before posting keeps a task that is still queued from running twice in
			// parallel chains.
			handler.removeCallbacks(dotsTask);
			handler.post(dotsTask);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (dotsTask != null) {
			// Only removes the queued task; the fields stay set, so onAttachedToWindow can restart
			// it.
			handler.removeCallbacks(dotsTask);
		}
	}

	private void stopDots(){
        // Both fields are cleared, so the window callbacks skip the restart until startDots runs
        // again.
        if (handler != null && dotsTask != null) {
            handler.removeCallbacks(dotsTask);
            dotsTask = null;
            handler = null;
        }
	}
    
}
