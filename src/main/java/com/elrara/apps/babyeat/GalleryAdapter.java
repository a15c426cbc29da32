/*
 * Builds the home banner's image views. createView makes or reuses an ImageView sized from
 * MainActivity's screen width and banner height, then loadImage fills it from the inherited items
 * and attaches a click listener for the item it shows.
 */
package com.elrara.apps.babyeat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.List;

import com.elrara.apps.babyeat.banner.ArticleEntity;
import com.elrara.apps.babyeat.banner.BannerAdapter;
import com.elrara.libs.image.ImageLoader;

class GalleryAdapter extends BannerAdapter {

	final MainActivity activity;

	public GalleryAdapter(MainActivity activity, Context context, List list) {
		super(context, list);
		this.activity = activity;
	}

	@Override
	protected View createView(int position, View convertView, ViewGroup parent) {
		// A new view is sized to the full screen width by bannerHeight. The view stores itself as
		// its own tag, so a recycled view yields the same ImageView.
		ImageView imageView = null;
		if (convertView == null) {
			imageView = new ImageView(activity);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setLayoutParams(new Gallery.LayoutParams(
					activity.screenWidth, activity.bannerHeight));
			imageView.setTag(imageView);
			convertView = imageView;
		} else {
			imageView = (ImageView) convertView.getTag();
		}

		loadImage(imageView, position);

		return convertView;
	}

	private void loadImage(ImageView imageView, int position) {
		// With no items, nothing is loaded and no listener is set.
		if (items.size() == 0) {
			return;
		}
		// The position is wrapped by the item count, so positions past the end repeat the list:
		// with 3 items, position 7 shows item 1.
		int index = position % items.size();
		ArticleEntity item = (ArticleEntity) items.get(index);
		ImageLoader.display(item.getImageUrl(), imageView,
				"type_rect");

		// A new listener on each bind replaces any listener left on a recycled view, so a click
		// always follows the item now shown.
		GalleryItemClickListener itemClickListener = new GalleryItemClickListener(
				this, item);
		imageView.setOnClickListener(itemClickListener);
	}

}
