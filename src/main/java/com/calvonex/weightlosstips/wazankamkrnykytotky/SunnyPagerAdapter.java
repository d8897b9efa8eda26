package com.calvonex.weightlosstips.wazankamkrnykytotky;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class SunnyPagerAdapter extends PagerAdapter {

    private ArrayList<String> files;
    private Context mContext;
    private String folderName;
    private boolean nightModeEnabled;

    public SunnyPagerAdapter(Context context, String folderName, boolean nightMode) {
        this.mContext = context;
        this.nightModeEnabled = nightMode;
        this.folderName = folderName;
        try {
            // list returns bare file names, not paths, which is why instantiateItem prefixes the
            // folder. files is assigned only when the listing succeeds.
            String[] list = context.getAssets().list(folderName);
            this.files = new ArrayList<>(Arrays.asList(list));
            // With a, b, c listed, the pages become c, b, a, and callers must invert the position,
            // as SunnyContentData does.
            Collections.reverse(this.files);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return this.files.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // This type is what SunnyViewPager.canScroll checks, so a zoomed image can take horizontal
        // drags before the pager changes page.
        SunnyImageView imageView = new SunnyImageView(container.getContext());

        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        // Glide loads asynchronously and shows the launcher icon until the image is decoded.
        Glide.with(this.mContext).
                load(Uri.parse("file:///android_asset/" + this.folderName + "/" + this.files.get(position)))
                .placeholder(R.mipmap.ic_launcher)
                .into(imageView);

        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        container.removeView((View) obj);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
