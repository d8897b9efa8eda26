/*
 * Lists each line of the asset contents.txt as a row of a ListView through SunnyContentAdapter,
 * under a custom action bar title drawn in the bundled Nastaleeq font. Tapping a row shows an
 * interstitial, then starts SunnyContentData with the row's text and position. That position is
 * the only link between a row and its image page.
 */
package com.calvonex.weightlosstips.wazankamkrnykytotky;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class SunnyContent extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListView lvContent;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.sunny_content);

        setCustomActionBar();

        lvContent = findViewById(R.id.lvContent);

        // The file is read on the main thread before the adapter exists. A missing or unreadable
        // file yields an empty list, so the screen shows no rows.
        lvContent.setAdapter(new SunnyContentAdapter(this, readFile("contents.txt")));
        lvContent.setOnItemClickListener(this);
        LinearLayout adLayout = findViewById(R.id.adLayout);
        adMobHandler.showBanner(adLayout, getString(R.string.sunny_banner_id));
    }

    private void setCustomActionBar() {
        View header = LayoutInflater.from(this).inflate(R.layout.header, null);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setCustomView(header);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
        }

        // The title view is looked up through the activity, so it is found in the header only
        // after the header has been set as the action bar's custom view above.
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Nafees Nastaleeq v1.02.ttf"));
        tvTitle.setText(getString(R.string.main_button_title));
    }

    // Reads an asset text file line by line, trimming each line.
    private ArrayList<String> readFile(String fileName) {
        ArrayList<String> content = new ArrayList<>();
        // Try-with-resources closes the reader on every path, and the text is decoded with the
        // platform default charset.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open(fileName)))) {
            String line;

            while ((line = reader.readLine()) != null) {
                // Blank lines stay in the list as empty rows, so row positions keep matching the
                // image order.
                content.add(line.trim());
            }
        } catch (Exception e) {
            // Any exception is only logged, and the lines read before it are still returned. For
            // example, a failure on the fourth line leaves three rows.
            Log.e("Exception", e.toString());
        }
        return content;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Only the row position decides the page, so each line of contents.txt must describe the
        // file listed at the same position under "files".
        String title = (String) adapterView.getItemAtPosition(position);
        AdMobInterstitialManager.getInstance().showInterstitial(this, true);
        Intent intent = new Intent(this, SunnyContentData.class);
        intent.putExtra("title", title);
        // SunnyContentData maps this index onto its reversed page order.
        intent.putExtra("pos", position);
        startActivity(intent);
    }
}
