/*
 * Turns news search results into rows whose title marks the first place the current keyword
 * appears. The host sets results and keyword together through addData. When it fetches the bean
 * through getData to append a later page, it passes the keyword again, and that keyword replaces
 * the one getView marks. Neither call notifies the ListView, so the host has to call
 * notifyDataSetChanged afterwards. Rows are recycled through a ViewHolder tag.
 */
package com.welmenix.goldust.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.Search_Bean;

/**
 * News search results: title (the searched keyword marked in colour), time and read count.
 * addData replaces the results together with their keyword; later pages are appended by the host
 * to getData(keyword).getData().
 */
public class SearchListViewAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    Search_Bean bean;
    /**
     * Starts empty, so getView marks nothing until a keyword is given.
     */
    String keyword = "";

    public SearchListViewAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void addData(Search_Bean bean, String keyword) {
        this.bean = bean;
        this.keyword = keyword;
    }

    /**
     * The results held; the keyword becomes the one marked in the rows.
     */
    public Search_Bean getData(String keyword) {
        this.keyword = keyword;
        return bean;
    }

    @Override
    public int getCount() {
        // Both the bean and its data list may be missing before the first reply, and either case
        // gives an empty list.
        return bean == null || bean.getData() == null ? 0 : bean.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return bean.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.row_search_news, null);
            vh.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            vh.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            vh.tv_click = (TextView) convertView.findViewById(R.id.tv_click);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        Search_Bean.DataEntity entity = bean.getData().get(position);
        // A null title is shown as empty text so that SpannableString and indexOf have a string to
        // work on.
        String title = entity.getTitle() == null ? "" : entity.getTitle();
        SpannableString spannable = new SpannableString(title);
        // A null or empty keyword skips the search, and only the first match is marked,
        // case-sensitive. For example, the title 棉纱价格 with the keyword 棉纱 gives start 0, so
        // characters 0 to 2 are coloured.
        int start = keyword == null || "".equals(keyword) ? -1 : title.indexOf(keyword);
        if (start >= 0) {
            // The span runs from start to start plus the keyword length in a fixed colour, and the
            // rest of the title keeps the row's own text colour.
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#E53935")), start,
                    start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        vh.tv_title.setText(spannable);
        vh.tv_time.setText(entity.getTime());
        // The read count gets its label in front, so a click value of 25 shows 阅读：25.
        vh.tv_click.setText("阅读：" + entity.getClick());
        return convertView;
    }

    class ViewHolder {
        TextView tv_title, tv_time, tv_click;
    }
}
