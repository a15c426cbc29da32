/*
 * Bottom tip for a scrolling list. It inflates a view with no parent, which the caller places
 * through getView, and switches its text among loading, idle, done and error. One Handler and one
 * ProgressDotsAnimator are created at construction and reused for the object's whole life; loading
 * starts the dots, and every other state stops them. The constructor calls showLoading and then
 * clearText, so the tip starts blank with the animator stopped.
 */
package com.elrara.apps.babyeat.scroll.loading;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elrara.apps.babyeat.R;

public class ProgressFooter{
	private String idleText;
	private String doneText;
	private String loadingText;
	private String errorText;
	Handler handler;
	private ProgressDotsAnimator dotsTask;
	private View rootView;
	private boolean showing = false;
	TextView textView;
	public ProgressFooter(Context context){
		
		loadingText=context.getString(R.string.bottom_text_loading);
		idleText=context.getString(R.string.bottom_text_idle);
		doneText=context.getString(R.string.bottom_text_done);
		errorText=context.getString(R.string.bottom_text_error);
		
		rootView= LayoutInflater.from(context).inflate(R.layout.scroll_view_bottom, null);
		textView=(TextView)rootView.findViewById(R.id.text_bottom_tip);

		// Must run before showLoading, because startDots reads dotsTask.
		initHandler();
		showLoading();
		// Clears the text that showLoading just set and stops the first frame's repost.
		clearText();
	}

	private void initHandler() {
		handler = new Handler();
		dotsTask = new ProgressDotsAnimator(this);
	}
	
	public void showLoading(){
		ensureVisible();
		textView.setText(loadingText);
		startDots();
	}
	
	/**
	 * Stops any dots animation, so the idle text stays.
	 */
	public void showIdle(){
		ensureVisible();
		textView.setText(idleText);
		stopDots();
	}
	
	private void startDots(){
		// The running flag keeps a second showLoading from starting another self-posting chain;
		// without it, frames would advance twice as fast.
		if(!dotsTask.running){
			dotsTask.run();
		}
	}
	
	private void stopDots(){
		if(handler!=null) {
			// Clearing the flag lets the next startDots call run the task again.
			dotsTask.running = false;
			handler.removeCallbacks(dotsTask);
		}
	}

	public void showFailed(){
		ensureVisible();
		stopDots();
		textView.setText(errorText);
	}

	public void showComplete(){
		ensureVisible();
		stopDots();
		textView.setText(doneText);
	}
	
	private void ensureVisible() {
		if(showing){
			rootView.setPadding(0, 0, 0, 0);
			rootView.setVisibility(View.VISIBLE);
		}
	}

	public void clearText(){
		textView.setText("");
		stopDots();
	}

	public View getView() {
		return rootView;
	}
	
	public void setErrorText(String text){
		errorText=text;
		// The new text appears at once whatever the state is; if the dots are running, the next
		// frame overwrites it.
		textView.setText(errorText);
	}
}
