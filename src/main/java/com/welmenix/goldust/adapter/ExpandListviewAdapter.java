/*
 * Maps a ProvincialCity tree onto an expandable list. Each group position indexes
 * city.getCitylist(), and each child position indexes that province's getC(). Group rows and child
 * rows are each recycled with their own holder. Every getter reads through the same path on each
 * call, so the tree is held by reference and changes to it show after the next redraw.
 */
package com.welmenix.goldust.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.ProvincialCity;

/**
 * Province / city list: groups are city.getCitylist() (province name p), children are each
 * province's getC() (city name n). The host reads a child click through the same path.
 */
public class ExpandListviewAdapter extends BaseExpandableListAdapter {
    Context context;
    ProvincialCity city;
    LayoutInflater inflater;

    public ExpandListviewAdapter(Context context, ProvincialCity city) {
        this.context = context;
        this.city = city;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        // A null tree or a null province list gives no groups, and then no group is there to ask
        // for its children.
        return city == null || city.getCitylist() == null ? 0 : city.getCitylist().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Only the child list is checked for null. city and its province list are non-null here
        // because the group exists.
        return city.getCitylist().get(groupPosition).getC() == null ? 0 : city.getCitylist().get(groupPosition).getC().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return city.getCitylist().get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return city.getCitylist().get(groupPosition).getC().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A child id is its position inside its group, so two groups share the ids 0, 1 and so on.
        // hasStableIds returns false, so the list does not treat these ids as unique.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder gh;
        // Group views keep their text view and arrow view in a GroupHolder tag, so recycled group
        // rows skip the lookups.
        if (convertView == null) {
            gh = new GroupHolder();
            convertView = inflater.inflate(R.layout.row_city_group, null);
            gh.tv_group = (TextView) convertView.findViewById(R.id.tv_group);
            gh.iv = (ImageView) convertView.findViewById(R.id.iv);
            convertView.setTag(gh);
        } else {
            gh = (GroupHolder) convertView.getTag();
        }
        gh.tv_group.setText(city.getCitylist().get(groupPosition).getP());
        // The arrow is picked from isExpanded on every bind, so a recycled group row never keeps
        // another group's state.
        gh.iv.setImageResource(isExpanded ? R.mipmap.searchxiala : R.mipmap.tab_lnkto);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder ch;
        if (convertView == null) {
            ch = new ChildHolder();
            convertView = inflater.inflate(R.layout.row_city_child, null);
            ch.tv_child = (TextView) convertView.findViewById(R.id.tv_child);
            convertView.setTag(ch);
        } else {
            ch = (ChildHolder) convertView.getTag();
        }
        // The text is rebuilt from both positions on every bind, because a recycled child row may
        // come from another province.
        ch.tv_child.setText(city.getCitylist().get(groupPosition).getC().get(childPosition).getN());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child clicks reach the host's OnChildClickListener only for selectable children.
        return true;
    }

    class GroupHolder {
        TextView tv_group;
        ImageView iv;
    }

    class ChildHolder {
        TextView tv_child;
    }
}
