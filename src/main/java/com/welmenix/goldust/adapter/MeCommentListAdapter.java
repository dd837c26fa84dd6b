/*
 * Lists the current user's own comments from a Me_CommetList_Bean. Each row shows the user's
 * avatar, a fixed label, the time, the comment text, the commented article's title and its first
 * photo. addData stores the bean in a static field, and getCount, getItem and getView all read
 * from it. Rows are recycled through a holder kept in the view tag and filled by findViewById when
 * a row is first inflated.
 */
package com.welmenix.goldust.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.Me_CommetList_Bean;
import com.welmenix.goldust.global.MethodTools;
import com.bumptech.glide.Glide;

public class MeCommentListAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    /**
     * Because the field is static, a bean set through one adapter is seen by every other instance.
     * addData must run before the first getCount.
     */
    public static Me_CommetList_Bean bean;
    MethodTools.MyItemClickListener myItemClickListener;


    public MeCommentListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return bean.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return bean.getData().get(position);
    }

    public Me_CommetList_Bean getData() {
        return bean;
    }

    public void addData(Me_CommetList_Bean bean) {
        MeCommentListAdapter.bean = bean;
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
            convertView = inflater.inflate(R.layout.layout_me_comment_listview, null);
            vh.headview = (ImageView) convertView.findViewById(R.id.headview);
            vh.name_tv = (TextView) convertView.findViewById(R.id.name_tv);
            vh.time_tv = (TextView) convertView.findViewById(R.id.time_tv);
            vh.newsContent_tv = (TextView) convertView.findViewById(R.id.newsContent_tv);
            vh.content_tv = (TextView) convertView.findViewById(R.id.content_tv);
            vh.newsphoto = (ImageView) convertView.findViewById(R.id.newsphoto);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // Every row shows the same avatar, taken from MethodTools.getSharePreference rather than
        // from the comment entry.
        MethodTools.HeadViewImage(context, MethodTools.getSharePreference(context).getPhoto(), vh.headview);
        // The name label is fixed text for all rows, since every comment listed is the user's own.
        vh.name_tv.setText("我的评论");
        vh.time_tv.setText(bean.getData().get(position).getTime());
        vh.content_tv.setText(bean.getData().get(position).getTitle());
        // A null or empty article title shows the fixed "原文：暂无" text instead.
        if (bean.getData().get(position).getNewstitle() == null || "".equals(bean.getData().get(position).getNewstitle())) {
            vh.newsContent_tv.setText("原文：暂无");
        } else {
            vh.newsContent_tv.setText(bean.getData().get(position).getNewstitle());
        }


        // getPhoto() must return a list, not null. An empty list hides the image; otherwise only
        // the first photo is loaded.
        if (bean.getData().get(position).getPhoto().size() == 0) {
            vh.newsphoto.setVisibility(View.GONE);
        } else {
            // recycled rows may have hidden the image earlier
            vh.newsphoto.setVisibility(View.VISIBLE);
            Glide.with(context).load(bean.getData().get(position).getPhoto().get(0)).centerCrop().placeholder(R.mipmap.newsloading1).crossFade().into(vh.newsphoto);
        }

        return convertView;
    }

    class ViewHolder {
        ImageView headview;
        TextView name_tv;
        TextView time_tv;
        TextView newsContent_tv;
        TextView content_tv;
        ImageView newsphoto;
    }
}
