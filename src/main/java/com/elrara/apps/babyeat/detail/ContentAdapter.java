/*
 * Flattens a list of titled content groups into one ListView sequence, in which each group gives a
 * title row followed by its items. Every position query (count, header test, group index, child
 * position) walks the groups from the start, adding each group's item count plus one for its
 * title, so the cost grows with the group count and nothing is cached. Rows are built by three
 * paths (title, text and image), and each stores its holder in the recycled view's tag.
 */
package com.elrara.apps.babyeat.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrara.apps.babyeat.R;
import com.elrara.apps.babyeat.view.FixedRatioImageView;
import com.elrara.libs.image.ImageLoader;

import java.util.List;

public class ContentAdapter extends BaseAdapter {

	/**
	 * Stored by reference, not copied, and read again on every call.
	 */
	List<ContentGroup> groups;

	public ContentAdapter(List<ContentGroup> groups) {
		this.groups = groups;
	}

	// each group takes one title row followed by its items
	@Override
	public int getCount() {
		int count = 0;
		for (int i = 0; i < getGroupCount(); i++) {
			count += getChildCount(i) + 1;
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Three row kinds, title (0), text (1) and image (2), match getItemViewType, so a recycled
		// view only comes back to a row of the same kind.
		return 3;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return isHeader(position) ? getHeaderView(getGroupIndex(position), convertView, parent) : getItemView(getGroupIndex(position), getChildPosition(position), convertView, parent);
	}

	/**
	 * Returns the group whose block [groupStart, groupStart + childCount] holds position, or -1
	 * past the end. Example: groups with 2 and 3 items cover 0–2 and 3–6, so position 4 gives
	 * group 1.
	 */
	public int getGroupIndex(int position) {
		int groupStart = 0;
		for (int i = 0; i < getGroupCount(); i++) {
			int childCount = getChildCount(i);
			if (position >= groupStart && position < (groupStart + childCount + 1)) {
				return i;
			} else {
				groupStart += childCount + 1;
			}
		}
		return -1;
	}

	/**
	 * Uses the same walk as getGroupIndex but returns the offset after the title row. With blocks
	 * 0–2 and 3–6, position 4 gives 4 − 3 − 1 = 0, and a title position gives -1.
	 */
	public int getChildPosition(int position) {
		int groupStart = 0;
		for (int i = 0; i < getGroupCount(); i++) {
			int childCount = getChildCount(i);
			if (position >= groupStart && position < (groupStart + childCount + 1)) {
				return position - groupStart - 1;
			} else {
				groupStart += childCount + 1;
			}
		}
		return -1;
	}

	/**
	 * A title row uses its TextView as its own tag, so a recycled title view casts straight back
	 * to a TextView.
	 */
	private View getHeaderView(int groupIndex, View convertView, ViewGroup parent) {
		TextView titleView;
		if (convertView == null) {
			titleView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.detail_content_title_item, parent, false);
			titleView.setTag(titleView);
			convertView = titleView;
		} else {
			titleView = (TextView) convertView.getTag();
		}
		titleView.setText(groups.get(groupIndex).getTitle());
		return convertView;
	}

	@Override
	public int getItemViewType(int position) {
		// Title rows are tested first because getChildPosition gives -1 for them, and getItemType
		// would index the item list with it.
		return isHeader(position) ? 0 : getItemType(getGroupIndex(position), getChildPosition(position));
	}

	// 1 for text items, 2 for everything else; 0 is reserved for group titles
	private int getItemType(int groupIndex, int childPos) {
		// Text has type 0 and maps to row type 1; image type 1 maps to 2.
		return groups.get(groupIndex).getItems().get(childPos).getType() == 0 ? 1 : 2;
	}

	private View getItemView(int groupIndex, int childPos, View convertView, ViewGroup parent) {
		int type = getItemType(groupIndex, childPos);
		return type == 1 ? getTextView(groupIndex, childPos, convertView, parent) : getImageView(groupIndex, childPos, convertView, parent);
	}

	private View getImageView(int groupIndex, int childPos, View convertView, ViewGroup parent) {
		ImageItem item = (ImageItem) groups.get(groupIndex).getItems().get(childPos);
		ImageViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.detail_content_image_item, parent, false);
			holder = new ImageViewHolder();
			holder.image = (FixedRatioImageView) convertView.findViewById(R.id.figure);
			convertView.setTag(holder);
		} else {
			holder = (ImageViewHolder) convertView.getTag();
		}
		// Width over height is computed in double so the integer division does not truncate; 600
		// by 400 gives 1.5.
		holder.image.setWidthHeightRatio((float) (item.getWidth() * 1.0 / item.getHeight()));
		ImageLoader.display(item.getDetail(), holder.image, "type_no_default_image");
		
		// A new listener is attached on every bind, so a recycled image view opens the link of the
		// item it now shows.
		holder.image.setOnClickListener(new LinkClickListener(this, item, parent));
		
		return convertView;
	}

	private View getTextView(int groupIndex, int childPos, View convertView, ViewGroup parent) {
		TextItem item = (TextItem) groups.get(groupIndex).getItems().get(childPos);
		TextViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.detail_content_text_item, parent, false);
			holder = new TextViewHolder();
			holder.text = (TextView) convertView.findViewById(R.id.text);
			convertView.setTag(holder);
		} else {
			holder = (TextViewHolder) convertView.getTag();
		}
		holder.text.setText(item.getDetail());
		return convertView;
	}

	/**
	 * True only when position equals the start of some group's block. The loop stops once the walk
	 * has passed position, since later starts are larger. With blocks starting at 0 and 3,
	 * positions 0 and 3 are titles and 4 is not.
	 */
	public final boolean isHeader(int position) {
		int groupStart = 0;
		for (int i = 0; i < getGroupCount(); i++) {
			if (position == groupStart) {
				return true;
			}
			if (position < groupStart) {
				break;
			}
			groupStart += getChildCount(i) + 1;
		}
		return false;
	}

	private int getGroupCount() {
		return groups.size();
	}

	private int getChildCount(int groupPos) {
		return groups.get(groupPos).getItems().size();
	}

}
