/*
 * Shows a two-page ViewPager built by InfoAdapter, switched by swiping or by two header icons.
 * onPageSelected swaps the pressed and plain drawables so the icon of the shown page is
 * highlighted. Each icon click moves the pager to its page, and that page change fires the same
 * listener, so the icons stay in step both ways.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.InfoAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.User;
import com.gallevan.qianliyan.utils.UserSaveUtil;

public class InfoActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_goBack, iv_myInfo, iv_systemInfo;
    private ViewPager info_viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        initView();
    }

    private void initView() {
        // Loads the saved user into the user field inherited from BaseActivity before the pages
        // are built.
        user = (User) UserSaveUtil.readUser(InfoActivity.this);
        iv_myInfo = (ImageView) findViewById(R.id.iv_myInfo);
        iv_systemInfo = (ImageView) findViewById(R.id.iv_systemInfo);
        info_viewPager = (ViewPager) findViewById(R.id.info_viewPager);
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        iv_myInfo.setOnClickListener(this);
        iv_systemInfo.setOnClickListener(this);

        // The pages' fragments are managed by this activity's support fragment manager.
        info_viewPager.setAdapter(new InfoAdapter(getSupportFragmentManager()));
        info_viewPager.setCurrentItem(0, true);

        info_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 highlights the first icon and position 1 the second; any other
                // position leaves both icons as they are.
                switch (position) {
                    case 0:
                        iv_myInfo.setImageResource(R.drawable.ic_myinfopressed);
                        iv_systemInfo.setImageResource(R.drawable.ic_systeminfo);
                        break;
                    case 1:
                        iv_myInfo.setImageResource(R.drawable.ic_myinfo);
                        iv_systemInfo.setImageResource(R.drawable.ic_systempressed);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
            case R.id.iv_myInfo:
                // The icon images are not changed here; they update in onPageSelected once the
                // pager reaches the page.
                info_viewPager.setCurrentItem(0, true);
                break;
            case R.id.iv_systemInfo:
                info_viewPager.setCurrentItem(1, true);
                break;
        }
    }
}
