package com.welmenix.goldust.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Shared base of the adapters whose row is one text: the subclass names the row layout and the id
 * of its TextView, and says how many rows there are, what getItem returns and what each row reads.
 */
public abstract class TextRowAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    private final int layout;
    private final int textId;

    TextRowAdapter(Context context, int layout, int textId) {
        this.context = context;
        this.layout = layout;
        this.textId = textId;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The text of the row at position.
     */
    abstract String text(int position);

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = inflater.inflate(layout, null);
            vh.tv = (TextView) convertView.findViewById(textId);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.tv.setText(text(position));
        return convertView;
    }

    static class ViewHolder {
        TextView tv;
    }
}
