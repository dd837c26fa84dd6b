package com.welmenix.goldust.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.goldust.R;
import com.welmenix.goldust.bean.ComPanytypeBean;

/**
 * Shared row of the composition panel (the Materials* adapters): a tick, the component name and
 * its percentage. The entry's check "0" shows the tick; editNum fills the percentage. A tap on the
 * tick or the name goes to onCheck, every edit of the percentage to onEdit; the subclasses pass
 * them on to their host screen.
 */
public abstract class BaseMaterialsAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ComPanytypeBean bean;

    public BaseMaterialsAdapter(Context context, ComPanytypeBean bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The tick or the name of the row at position was tapped.
     */
    abstract void onCheck(View v, int position);

    /**
     * The percentage of the row at position now reads edit.
     */
    abstract void onEdit(int position, String edit);

    @Override
    public int getCount() {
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
            convertView = inflater.inflate(R.layout.row_materials, null);
            vh.check_ll = (LinearLayout) convertView.findViewById(R.id.materials_check_ll);
            vh.check_iv = (ImageView) convertView.findViewById(R.id.materials_check_iv);
            vh.name_tv = (TextView) convertView.findViewById(R.id.materials_name_tv);
            vh.num_et = (EditText) convertView.findViewById(R.id.materials_num_et);
            final ViewHolder holder = vh;
            // The listeners are set once per row view and read the position the row shows now,
            // so a recycled row reports to the right entry.
            vh.check_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCheck(v, holder.position);
                }
            });
            vh.num_et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!holder.binding) {
                        onEdit(holder.position, s.toString());
                    }
                }
            });
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        ComPanytypeBean.DataEntity entity = bean.getData().get(position);
        vh.position = position;
        vh.name_tv.setText(entity.getTitle());
        if ("0".equals(entity.getCheck())) {
            vh.check_iv.setImageResource(R.mipmap.chcektrue);
        } else {
            vh.check_iv.setImageResource(R.mipmap.checkfalse);
        }
        // Filling the field from the entry is not an edit; the text is set only when it differs,
        // so the cursor of the field being typed in stays where it is.
        String num = entity.getEditNum() == null ? "" : entity.getEditNum();
        if (!num.equals(vh.num_et.getText().toString())) {
            vh.binding = true;
            vh.num_et.setText(num);
            vh.binding = false;
        }
        return convertView;
    }

    class ViewHolder {
        LinearLayout check_ll;
        ImageView check_iv;
        TextView name_tv;
        EditText num_et;
        int position;
        boolean binding;
    }
}
