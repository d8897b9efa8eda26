/*
 * Shows the images of the asset folder "files" as swipeable pages, keeping the screen on, and
 * opens at the page for the row tapped in SunnyContent.
 */
package com.calvonex.weightlosstips.wazankamkrnykytotky;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class SunnyContentData extends BaseActivity {

     @Override
     protected void onCreate(Bundle bundle) {
          super.onCreate(bundle);
          setContentView(R.layout.sunny_content_data);

          getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
          hideActionBar();

          ViewPager viewPager = findViewById(R.id.psPager);
          viewPager.setAdapter(new SunnyPagerAdapter(this, "files", false));
          // Pages are stored in reverse order, so map the list position accordingly.
          int pos = getIntent().getIntExtra("pos", 0);
          // SunnyPagerAdapter reverses the listing, so count - 1 - pos points back to listing
          // index pos. With files a, b, c, the pages run c, b, a, and pos 0 gives page 2, which is
          // a.
          viewPager.setCurrentItem(viewPager.getAdapter().getCount() - 1 - pos);
          LinearLayout adLayout = findViewById(R.id.adLayout);
          adMobHandler.showBanner(adLayout, getString(R.string.sunny_banner_id));
     }
}
