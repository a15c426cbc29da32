/*
 * Shows a confirmation popup built from the confirm_dailog layout, sized to 70% of the screen
 * width, whose two buttons report to a ConfirmListener through ButtonClickHandler. Button labels
 * must be set before show, because bindViews reads them only once while building the views. Labels
 * left unset keep the layout's own text.
 */
package com.elrara.apps.babyeat.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrara.apps.babyeat.R;
import com.utilkit.android.base.util.ScreenUtils;

public class ConfirmDialog {
	/**
	 * Package-visible so ButtonClickHandler can call it; when it is null, clicks only close the
	 * dialog.
	 */
	ConfirmListener listener;
	private Activity activity;
	Dialog dialog;
	private String positiveText;
	private String negativeText;
	private String message;
	private int buttonBackground;
	public  ConfirmDialog(Activity activity,String message,ConfirmListener listener){
		this.activity = activity;
		this.listener = listener;
		this.message = message;
	}
	
	public void show(){
		LayoutInflater inflater = LayoutInflater.from(activity);
		LinearLayout content = (LinearLayout)inflater.inflate(R.layout.confirm_dailog, null);
		dialog = new AlertDialog.Builder(activity).create();
		// Window size and content are applied after show, to the window that is already showing.
		dialog.show();
		bindViews(content);		
	}
	
	public void setPositiveText(String positiveText){
		this.positiveText = positiveText;
	}
	
	public void setNegativeText(String negativeText){
		this.negativeText = negativeText;
	}
	
	private void bindViews(LinearLayout content){
		int phoneWidth = ScreenUtils.getScreenWidth(activity);
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		// For example, a screen 1080 pixels wide gives a dialog 756 pixels wide.
		params.width = (int) (phoneWidth * 0.7F);		
		dialog.getWindow().setAttributes(params);
		dialog.getWindow().setContentView(content);		
		ButtonClickHandler clickHandler = new ButtonClickHandler(this);
		Button positiveButton = (Button)content.findViewById(R.id.positive_bt);	
		positiveButton.setOnClickListener(clickHandler);			
		Button negativeButton = (Button)content.findViewById(R.id.negative_bt);	
		negativeButton.setOnClickListener(clickHandler);
		TextView messageView = (TextView)content.findViewById(R.id.message_tv);
		messageView.setText(message);
		if(!TextUtils.isEmpty(positiveText)){
			positiveButton.setText(positiveText);
		}
		if(!TextUtils.isEmpty(negativeText)){
			negativeButton.setText(negativeText);
		}
		// A zero value leaves both buttons with the layout's own background.
		if(buttonBackground > 0){
			positiveButton.setBackgroundResource(buttonBackground);
			negativeButton.setBackgroundResource(buttonBackground);
		}
	}

}
