/*
 * Binds a list of brief entities to grid cells. Each cell shows an image, a title and a capped
 * count caption, or only a deleted notice when the entity is deleted. The list is held by
 * reference, so the owning screen changes it and then calls notifyDataSetChanged to redraw. Cells
 * are recycled through a view holder kept in the view's tag.
 */
package com.elrara.apps.babyeat.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrara.apps.babyeat.R;
import com.elrara.apps.babyeat.brief.BriefEntity;
import com.elrara.libs.image.ImageLoader;
import com.thirdparty.android.lib.util.DensityUtil;

import java.util.List;

/**
 * 分类列表页面列表适配器
 */
public class BriefEntityAdapter extends BaseAdapter {
    /**
     * This is the same list object the activity fills; the adapter only reads it.
     */
    public List<BriefEntity> entities;

    public BriefEntityAdapter(List<BriefEntity> entities) {
        this.entities = entities;
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BriefEntity entity = entities.get(position);

        GridItemViewHolder holder = new GridItemViewHolder();
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_view, parent, false);

            holder.container = (RelativeLayout) convertView.findViewById(R.id.grid_item_container);
            holder.titleView = (TextView) convertView.findViewById(R.id.title_text_view);
            holder.clickCountView = (TextView) convertView.findViewById(R.id.click_count_text_view);

            holder.imageView = (ImageView) convertView.findViewById(R.id.image_view);
            holder.deletedView =(TextView) convertView.findViewById(R.id.deleted_text_view);

            convertView.setTag(holder);
        } else {
            holder = (GridItemViewHolder) convertView.getTag();
        }

        // Padding is set on every bind because a recycled cell may still carry the other side's
        // padding. Position 0 gets 10dp on the left, position 1 gets 10dp on the right, and so on
        // alternately.
        if (position % 2 == 0) {
            convertView.setPadding(DensityUtil.dpToPx(parent.getContext(), 10), 0, 0, 0);
        } else {
            convertView.setPadding(0, 0, DensityUtil.dpToPx(parent.getContext(), 10), 0);
        }

        // Both branches set both visibilities, so a recycled cell from a deleted item does not
        // stay hidden, and the reverse. Deleted items load no image.
        if (entity.isDeleted()) {
            holder.container.setVisibility(View.GONE);
            holder.deletedView.setVisibility(View.VISIBLE);
        } else {
            holder.container.setVisibility(View.VISIBLE);
            holder.deletedView.setVisibility(View.GONE);

            ImageLoader.display(entity.getImg(), holder.imageView, "type_no_default_image");

            holder.titleView.setText(entity.getTitle());
            holder.clickCountView.setText(formatClickCount(entity.getClickCount()));
        }

        return convertView;
    }

    /**
     * Caps the shown count: 99999 and 100000 print as themselves, and 100001 and above print as
     * 100000 with a plus sign.
     */
    private String formatClickCount(long count) {
        return count <= 100000 ? (count + "人都在关注") : "100000+人都在关注";
    }
}
