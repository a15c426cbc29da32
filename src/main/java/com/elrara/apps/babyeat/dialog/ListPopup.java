/*
 * Builds a dropdown PopupWindow around a ListView and leaves adapter, styling, placement and setup
 * to subclasses. The constructor runs createAdapter, then initView (which calls getBackgroundResId
 * and styleList and attaches the adapter), then initPopup and configure. All of these hooks run
 * before any subclass field initializer or constructor body. A picked row or the back key closes
 * the window, and a pick is then passed to the ItemClickListener.
 */
package com.elrara.apps.babyeat.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.elrara.apps.babyeat.R;

import java.util.List;

public abstract class ListPopup implements OnItemClickListener {
	private Activity activity;
	private PopupWindow popupWindow;
	private View anchorView;
	private View contentView;
	private ListView listView;
	private ItemClickListener listener;
	private BaseAdapter adapter;
	private List items;
	public ListPopup(Activity activity,View anchorView, List items,ItemClickListener listener){
		this.activity = activity;
		this.anchorView = anchorView;
		this.listener = listener;
		this.items = items;
		// Hooks called here see subclass fields at their defaults, and values they store survive
		// only in fields without initializers.
		this.adapter = createAdapter(activity, items);
		initView();
		initPopup();
		configure(activity);
	}
	private void initView(){
		LayoutInflater inflater = LayoutInflater.from(activity);
		contentView = inflater.inflate(R.layout.popup_dropdown, null);
		contentView.setBackgroundResource(getBackgroundResId());
		listView = (ListView)contentView.findViewById(R.id.list);
		styleList(listView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		contentView.setOnKeyListener(new OnKeyDismissListener(this));
	}
	private void initPopup(){
		popupWindow = new PopupWindow(contentView,
                 LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				/* 将该popupwindow的背景设为透明 */
         Drawable transDrawable = new BitmapDrawable(activity.getResources(), (Bitmap)null);
         // A non-null background, together with outside touch and focus, lets the window close on
         // an outside tap and receive the back key.
         popupWindow.setBackgroundDrawable(transDrawable);
         popupWindow.setOutsideTouchable(true);
         popupWindow.setFocusable(true);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Closes first, then reports the position; listener must not be null.
		dismiss();
        listener.onItemSelected(position);		
	}
	
	public void dismiss(){
		if(popupWindow!=null&&popupWindow.isShowing()){
			popupWindow.dismiss();
		}
	}
	
	/**
	 * Placement is left to showAt, where the subclass chooses gravity and offsets.
	 */
	public void show(){
		if(popupWindow!=null){
			showAt(popupWindow,anchorView);
		}
	}
	
	protected abstract BaseAdapter createAdapter(Activity activity,List items);
	protected abstract void showAt(PopupWindow popupWindow, View anchorView);
	protected abstract void configure(Activity activity);
	protected abstract void styleList(ListView listView);
	protected abstract int getBackgroundResId();
}
