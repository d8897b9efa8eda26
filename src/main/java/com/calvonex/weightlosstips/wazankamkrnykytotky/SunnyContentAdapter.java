/*
 * Turns a list of strings into ListView rows, one inflated content_item per string, with its text
 * set in the bundled Nastaleeq font. The list is kept by reference, and an item's id is its
 * position.
 */
package com.calvonex.weightlosstips.wazankamkrnykytotky;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

public class SunnyContentAdapter extends BaseAdapter {

    private List<String> mList;
    private Context mContext;

    public SunnyContentAdapter(Context context, List<String> list) {
        this.mList = list;
        this.mContext = context;
    }

    public int getCount() {
        // The count is read from the stored list on every call, so the row count follows whatever
        // that list holds.
        return mList.size();
    }

    public Object getItem(int position) {
        return mList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a fresh row and creates the typeface from
        // assets again.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.content_item, null);
        AppCompatTextView tvContentItem = itemView.findViewById(R.id.tvContentItem);
        tvContentItem.setTypeface(Typeface.createFromAsset(this.mContext.getAssets(), "fonts/Nafees Nastaleeq v1.02.ttf"));
        tvContentItem.setText(mList.get(position));
        return itemView;
    }
}
