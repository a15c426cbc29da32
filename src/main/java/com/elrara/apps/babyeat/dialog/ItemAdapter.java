/*
 * Supplies rows for a popup list, each showing a PopupItem's label with an optional icon drawn to
 * the left of the text.
 */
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

	public PopupItem getItemAt(int position) {
		return items.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PopupItem item = getItemAt(position);
		View resView = null;
		// Reuses a recycled row when the list offers one and inflates popup_item only otherwise.
		if(convertView==null){
			LayoutInflater inflater = LayoutInflater.from(activity);			
			resView = inflater.inflate(R.layout.popup_item,parent,false);			
		}else{
			resView = convertView;
		}
		TextView textView = (TextView)resView.findViewById(R.id.label);
		textView.setText(item.getLabel());		
		Drawable icon = null;
		// Zero means no icon; icon then stays null, so a recycled row's old icon is cleared as
		// well.
		if(item.getIconRes()!=0){
			icon = activity.getResources().getDrawable(item.getIconRes());
			// setCompoundDrawables draws only within explicit bounds, so the icon is given its
			// minimum size.
			icon.setBounds(0, 0,icon.getMinimumWidth(), icon.getMinimumHeight());
		}	
		textView.setCompoundDrawables(icon, null, null, null);
		return resView;
	}

}
