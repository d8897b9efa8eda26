package com.calvonex.weightlosstips.wazankamkrnykytotky;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class SunnyViewPager extends ViewPager {

     public SunnyViewPager(Context context) {
          super(context);
     }

     public SunnyViewPager(Context context, AttributeSet attributeSet) {
          super(context, attributeSet);
     }

     // Lets a zoomable image consume horizontal drags before the pager switches pages.
     @Override
     protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
          if (v instanceof SunnyImageView) {
               // dx is the drag distance. A drag to the right asks whether the image can still
               // scroll toward its left edge, hence -dx.
               return ((SunnyImageView) v).canScrollHorizontallyFroyo(-dx);
          }
          return super.canScroll(v, checkV, dx, x, y);
     }
}
