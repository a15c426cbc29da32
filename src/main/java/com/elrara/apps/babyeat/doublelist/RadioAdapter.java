/*
 * Builds one RadioButton per group, inflated from item_tab and labelled with the group's title. It
 * shares the activity's group list, so button position i corresponds to groups.get(i), which is
 * the index selectGroup receives through the checked listener.
 */
package com.elrara.apps.babyeat.doublelist;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.elrara.apps.babyeat.R;
import com.elrara.apps.babyeat.view.RadioItemAdapter;

import java.util.List;

public class RadioAdapter implements RadioItemAdapter
{
    private List<DoublieGroup> groups;
    
    public RadioAdapter(List<DoublieGroup> groups) {
        this.groups = groups;
    }
    
    @Override
    public int getCount() {
        return groups.size();
    }
    
    @Override
    public RadioButton createItemView(int position, ViewGroup parent) {
        DoublieGroup group = groups.get(position);
        RadioButton button = (RadioButton)LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab, parent, false);
        button.setText(group.getTitle());
        return button;
    }
}
