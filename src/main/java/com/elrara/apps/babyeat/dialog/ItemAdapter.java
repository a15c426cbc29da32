package com.elrara.apps.babyeat.dialog;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrara.apps.babyeat.R;

import java.util.List;

public class ItemAdapter extends BaseAdapter {
	private Activity activity;
	private List<PopupItem> items;

	public ItemAdapter(Activity activity, List<PopupItem> items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public PopupItem getItemAt(int i) {
		return items.get(i);
	}

	@Override
	public Object getItem(int i) {
		return getItemAt(i);
	}

	@Override
	public long getItemId(int i) {
		// The position doubles as the row id, so ids are not stable if the list changes.
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		PopupItem item = getItemAt(i);
		View resView = null;
		if(view==null){
			LayoutInflater inflater = LayoutInflater.from(activity);			
			resView = inflater.inflate(R.layout.popup_item,viewgroup,false);			
		}else{
			resView = view;
		}
		TextView textView = (TextView)resView.findViewById(R.id.label);
		textView.setText(item.getLabel());		
		Drawable iconDrawableable = null;
		// An icon resource of 0 means no icon. The null drawable is still set so a recycled row
		// loses its previous icon.
		if(item.getIconRes()!=0){
			iconDrawableable = activity.getResources().getDrawable(item.getIconRes());
			// setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
			// minimum size.
			iconDrawableable.setBounds(0, 0,iconDrawableable.getMinimumWidth(), iconDrawableable.getMinimumHeight());
		}	
		textView.setCompoundDrawables(iconDrawableable, null, null, null);
		return resView;
	}

}
