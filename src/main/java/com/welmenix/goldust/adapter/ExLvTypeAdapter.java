/*
 * Feeds an ExpandableListView from a list of ComPanytypeBean.DataEntity groups: each group row
 * shows its title, and each child row shows the title of an entry from getChirdData. The list
 * passed to the constructor is kept by reference and read on every call, so changes to it appear
 * once the view redraws. A group with no child list reports zero children, so getChildView is
 * never asked for it.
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
import com.welmenix.goldust.bean.ComPanytypeBean;

import java.util.ArrayList;

public class ExLvTypeAdapter extends BaseExpandableListAdapter {
    Context context;

    /**
     * Stores the caller's list itself; getGroupCount and getGroup treat a null list as empty.
     */
    public ExLvTypeAdapter(Context context, ArrayList<ComPanytypeBean.DataEntity> bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);

    }

    ArrayList<ComPanytypeBean.DataEntity> bean;

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        // Returns the child entry at childPosition, or null when the group has no child list.
        return bean.get(groupPosition).getChirdData() == null ? null : bean.get(groupPosition).getChirdData().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null child list counts as zero children, so getChildView, which reads getChirdData
        // directly, is only called for groups that have a list.
        return bean.get(groupPosition).getChirdData() == null ? 0 : bean.get(groupPosition).getChirdData().size();
    }

    LayoutInflater inflater;

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // convertView is ignored and a fresh row is inflated on every call, so nothing from a
        // recycled row carries over.
        convertView = inflater.inflate(R.layout.layout_child_item, null);
        TextView category_child = (TextView) convertView.findViewById(R.id.category_child);
        category_child.setText(bean.get(groupPosition).getChirdData().get(childPosition).getTitle());
        return convertView;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return bean == null ? 0 : bean.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return bean == null ? 0 : bean.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // As with child rows, a new group row is inflated each time rather than reusing
        // convertView.
        convertView = inflater.inflate(R.layout.layout_group_item, null);
        TextView category_group = (TextView) convertView.findViewById(R.id.category_group);
        ImageView iv = (ImageView) convertView.findViewById(R.id.iv);
        // The arrow icon follows isExpanded: searchxiala while the group is open and tab_lnkto
        // while it is closed; it is set on every call because the row is rebuilt each time.
        if (isExpanded) {
            iv.setImageResource(R.mipmap.searchxiala);
        } else {
            iv.setImageResource(R.mipmap.tab_lnkto);
        }
        category_group.setText(bean.get(groupPosition).getTitle());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Group and child ids are positions, which shift when the list changes, so they are
        // reported as not stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true makes every child clickable, so a child click listener set on the list is
        // called for any child row.
        return true;
    }
}
