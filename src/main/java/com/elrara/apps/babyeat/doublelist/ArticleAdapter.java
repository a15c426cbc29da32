/*
 * Feeds a ListView with rows built from a list of BriefEntity items, each showing a cover image, a
 * title or a deleted-item hint, and a capped view count. The list is held by reference, so whoever
 * passes it in through setEntities can change its contents and then call notifyDataSetChanged to
 * redraw. getView reuses recycled rows through a ViewHolder kept in each row's tag.
 */
package com.elrara.apps.babyeat.doublelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrara.apps.babyeat.R;
import com.elrara.apps.babyeat.brief.BriefEntity;
import com.elrara.libs.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ArticleAdapter extends BaseAdapter
{
    /**
     * Starts as an empty list so getCount returns 0 before setEntities is ever called.
     */
    private List<BriefEntity> entities;
    
    public ArticleAdapter() {
        entities = new ArrayList<BriefEntity>();
    }
    
    public void setEntities(List<BriefEntity> entities) {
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
        View view = convertView;
        ViewHolder holder = null;
        BriefEntity entity = entities.get(position);
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doublie, parent, false);
            holder = new ViewHolder();
            holder.clickCountView = (TextView)view.findViewById(R.id.textView3);
            holder.titleView = (TextView)view.findViewById(R.id.textView2);
            holder.coverView = (ImageView)view.findViewById(R.id.imageView1);
            view.setTag(holder);
        } else {
            holder = (ViewHolder)view.getTag();
        }
        ImageLoader.display(entity.getImg(), holder.coverView, "type_no_default_image");
        holder.titleView.setText(entity.isDeleted() ? parent.getContext().getString(R.string.deleted_hint) : entity.getTitle());
        holder.clickCountView.setText(formatClickCount(entity.getClickCount()));
        return view;
    }
    
    private String formatClickCount(long clickCount) {
        // Counts up to and including 100000 are shown in full after the prefix, and anything
        // larger is capped: 100000 shows as 100000, while 100001 shows as 100000+.
        return clickCount <= 100000 ? "关注 " + clickCount : "关注 " + "100000+";
    }
}
