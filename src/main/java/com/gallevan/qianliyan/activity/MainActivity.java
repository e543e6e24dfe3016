/*
 * Hosts the main screen: a bottom tab bar whose click handlers swap fragments inside fl_container
 * and recolor the tabs, plus a press-Back-twice-to-exit handler. Each tab handler calls
 * showFragment, which in one transaction hides every fragment already created and then shows the
 * chosen one, creating and adding it on first use, so hidden fragments stay alive with their state
 * across tab switches. The fragment fields are the state shared by showFragment, hideFragment and
 * onAttachFragment; the last refills them after recreation so the lazy-add check does not add a
 * second copy. initView selects the home tab at startup.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.fragment.CaseAdvertiseFragment;
import com.gallevan.qianliyan.fragment.CaseMonitorFragment;
import com.gallevan.qianliyan.fragment.CaseWallFragment;
import com.gallevan.qianliyan.fragment.WorkCaseFragment;
import com.gallevan.qianliyan.fragment.HomePageFragment;
import com.gallevan.qianliyan.fragment.NearbyFragment;
import com.gallevan.qianliyan.fragment.OpenShopFragment;
import com.gallevan.qianliyan.fragment.PersonalFragment;
import com.gallevan.qianliyan.fragment.ShoppingCarrtFragment;
import com.gallevan.qianliyan.modle.User;
import com.gallevan.qianliyan.utils.UserSaveUtil;
import com.gyf.barlibrary.ImmersionBar;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 主页面
 */

public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tab codes passed to showFragment; each value selects one case of its switch.
     */
    private static final int HOME_PAGE = 0;
    private static final int NEARBY = 1;
    private static final int SHOP_CART = 2;
    private static final int PERSONAL = 3;
    private static final int CASE_TWO = 4;
    private static final int CASE_WORK = 5;
    private static final int CASE_WALL = 6;
    private static final int OPEN_SHOP = 7;

    private ImageView iv_Eye, iv_home_page, iv_nearby_new, iv_open_card_new, iv_shop_card_new, iv_my_info_new, iv_case;
    private TextView tv_open_shop_new, tv_home_page_new, tv_my_info_new, tv_shop_card_new, tv_nearby_new;
    private RelativeLayout rv_nearby, rv_open_card_new, rv_shop_card, rv_my_info, rv_home_page;
    private ImageView iv_personal;

    /**
     * Each field stays null until its fragment is first added or reclaimed in onAttachFragment,
     * and null is how showFragment and hideFragment tell that a fragment does not exist yet.
     */
    private ShoppingCarrtFragment shoppingCarrtFragment;
    private NearbyFragment nearbyFragment;
    private PersonalFragment personalFragment;
    private CaseAdvertiseFragment mCaseAdvertiseFragment;
    private WorkCaseFragment caseWorkFragment;
    private CaseWallFragment caseWallFragment;
    private OpenShopFragment openShopFragment;
    private HomePageFragment homePageFragment;
    private String eyefragment;
    private CaseMonitorFragment mCaseMonitorFragment;
    private String role;


    private FragmentManager fm;

    /**
     * Set by the first Back press and cleared 2000 ms later on a timer thread; a second press
     * while it is still true exits.
     */
    private boolean quit = false;

    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        user = (User) UserSaveUtil.readUser(this);
        initView();
    }


    /**
     * The tab views must be looked up before any tab handler runs, since every handler writes to
     * them unconditionally.
     */
    private void initView() {
        rv_home_page = (RelativeLayout) findViewById(R.id.rv_home_page);
        rv_nearby = (RelativeLayout) findViewById(R.id.rv_nearby_new);
        rv_shop_card = (RelativeLayout) findViewById(R.id.rv_shop_card_new);
        rv_my_info = (RelativeLayout) findViewById(R.id.rv_my_info_new);
        rv_open_card_new = (RelativeLayout) findViewById(R.id.rv_open_card_new);

        iv_home_page = (ImageView) findViewById(R.id.iv_home_page_new);
        iv_nearby_new = (ImageView) findViewById(R.id.iv_nearby_new);
        iv_open_card_new = (ImageView) findViewById(R.id.iv_open_shop_new);
        iv_shop_card_new = (ImageView) findViewById(R.id.iv_shop_card_new);
        iv_my_info_new = (ImageView) findViewById(R.id.iv_my_info_new);

        tv_home_page_new = (TextView) findViewById(R.id.tv_home_page_new);
        tv_open_shop_new = (TextView) findViewById(R.id.tv_open_shop_new);
        tv_shop_card_new = (TextView) findViewById(R.id.tv_shop_card_new);
        tv_my_info_new = (TextView) findViewById(R.id.tv_my_info_new);
        tv_nearby_new = (TextView) findViewById(R.id.tv_nearby_new);

        // Only the fragment is switched here; tab icons and colors keep their layout-defined look
        // until a tab handler runs.
        showFragment(HOME_PAGE);
    }

    /**
     * Every tab handler follows one pattern: show the fragment, then give the chosen tab its _t
     * drawable and red text and every other tab its _f drawable and grey text.
     */
    public void home_page(View view) {
        showFragment(HOME_PAGE);

        iv_home_page.setImageResource(R.drawable.iv_home_page_t);
        tv_home_page_new.setTextColor(getResources().getColor(R.color.red));

        iv_nearby_new.setImageResource(R.drawable.iv_nearby_f);
        tv_nearby_new.setTextColor(getResources().getColor(R.color.color_grey_999999));

        iv_shop_card_new.setImageResource(R.drawable.iv_shopping_cart_f);
        tv_shop_card_new.setTextColor(getResources().getColor(R.color.color_grey_999999));

        iv_my_info_new.setImageResource(R.drawable.iv_my_info_f);
        tv_my_info_new.setTextColor(getResources().getColor(R.color.color_grey_999999));
        tv_open_shop_new.setTextColor(getResources().getColor(R.color.color_grey_999999));
    }

    public void nearby(View view) {
        toast("附近");

        showFragment(NEARBY);

        iv_home_page.setImageResource(R.drawable.iv_home_page_f);
        tv_home_page_new.setTextColor(getResources().getColor(R.color.color_grey_999999));

        iv_nearby_new.setImageResource(R.drawable.iv_nearby_t);
        tv_nearby_new.setTextColor(getResources().getColor(R.color.red));

        iv_shop_card_new.setImageResource(R.drawable.iv_shopping_cart_f);
        tv_shop_card_new.setTextColor(getResources().getColor(R.color.color_grey_999999));

        iv_my_info_new.setImageResource(R.drawable.iv_my_info_f);
        tv_my_info_new.setTextColor(getResources().getColor(R.color.color_grey_999999));
        tv_open_shop_new.setTextColor(getResources().getColor(R.color.color_grey_999999));
    }

    /**
     * The open-shop tab has no icon swap; only its text turns red while the other tabs' icons and
     * texts are reset.
     */
    public void open_shop(View view) {
        toast("开店");
        showFragment(OPEN_SHOP);

        iv_home_page.setImageResource(R.drawable.iv_home_page_f);
        tv_home_page_new.setTextColor(getResources().getColor(R.color.color_grey_999999));

        iv_nearby_new.setImageResource(R.drawable.iv_nearby_f);
        tv_nearby_new.setTextColor(getResources().getColor(R.color.color_grey_999999));

        iv_shop_card_new.setImageResource(R.drawable.iv_shopping_cart_f);
        tv_shop_card_new.setTextColor(getResources().getColor(R.color.color_grey_999999));

        iv_my_info_new.setImageResource(R.drawable.iv_my_info_f);
        tv_my_info_new.setTextColor(getResources().getColor(R.color.color_grey_999999));

        tv_open_shop_new.setTextColor(getResources().getColor(R.color.red));
    }

    /**
     * The shop-cart and my-info handlers also switch the status bar to white with dark text
     * through ImmersionBar; the other tab handlers here leave the status bar as it is.
     */
    public void shop_card(View view) {
        toast("购物车 ");
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        showFragment(SHOP_CART);

        iv_home_page.setImageResource(R.drawable.iv_home_page_f);
        tv_home_page_new.setTextColor(getResources().getColor(R.color.color_grey_999999));

        iv_nearby_new.setImageResource(R.drawable.iv_nearby_f);
        tv_nearby_new.setTextColor(getResources().getColor(R.color.color_grey_999999));

        iv_shop_card_new.setImageResource(R.drawable.iv_shopping_cart_t);
        tv_shop_card_new.setTextColor(getResources().getColor(R.color.red));

        iv_my_info_new.setImageResource(R.drawable.iv_my_info_f);
        tv_my_info_new.setTextColor(getResources().getColor(R.color.color_grey_999999));
        tv_open_shop_new.setTextColor(getResources().getColor(R.color.color_grey_999999));
    }

    public void my_info(View view) {
        toast("我的");
        showFragment(PERSONAL);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        iv_home_page.setImageResource(R.drawable.iv_home_page_f);
        tv_home_page_new.setTextColor(getResources().getColor(R.color.color_grey_999999));

        iv_nearby_new.setImageResource(R.drawable.iv_nearby_f);
        tv_nearby_new.setTextColor(getResources().getColor(R.color.color_grey_999999));

        iv_shop_card_new.setImageResource(R.drawable.iv_shopping_cart_f);
        tv_shop_card_new.setTextColor(getResources().getColor(R.color.color_grey_999999));

        iv_my_info_new.setImageResource(R.drawable.iv_my_info_t);
        tv_my_info_new.setTextColor(getResources().getColor(R.color.red));
        tv_open_shop_new.setTextColor(getResources().getColor(R.color.color_grey_999999));
    }


    @Override
    public void onClick(View view) {
    }


    /**
     * Hiding instead of removing keeps each fragment's views and state between switches. Example:
     * with home shown, tapping nearby hides homePageFragment, adds a new NearbyFragment tagged
     * "NearbyFragment" and commits; tapping home again hides both and shows the existing
     * homePageFragment without creating a new one.
     */
    private void showFragment(int type) {

        // The manager is fetched again on every call and cached in fm.
        fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Hiding first means the show or add below leaves only the selected fragment visible among
        // those hideFragment covers.
        hideFragment(transaction);
        // A type with no matching case still commits the transaction, which then only hides
        // fragments.
        switch (type) {
            case HOME_PAGE:
                if (homePageFragment != null) {
                    transaction.show(homePageFragment);
                } else {
                    homePageFragment = new HomePageFragment();
                    transaction.add(R.id.fl_container, homePageFragment, "HomePageFragment");
                }
                break;
            case NEARBY:
                if (nearbyFragment != null) {
                    transaction.show(nearbyFragment);
                } else {
                    nearbyFragment = new NearbyFragment();
                    transaction.add(R.id.fl_container, nearbyFragment, "NearbyFragment");
                }
                break;
            case CASE_TWO://广告案例
                if (mCaseAdvertiseFragment != null) {
                    transaction.show(mCaseAdvertiseFragment);
                } else {
                    mCaseAdvertiseFragment = new CaseAdvertiseFragment();
                    transaction.add(R.id.fl_container, mCaseAdvertiseFragment, "CaseMonitorFragment");
                }
                break;
            case CASE_WORK://劳务案例
                if (caseWorkFragment != null) {
                    transaction.show(caseWorkFragment);
                } else {
                    caseWorkFragment = new WorkCaseFragment();
                    transaction.add(R.id.fl_container, caseWorkFragment, "CaseWorkFragment");
                }
                break;
            case CASE_WALL:
                if (caseWallFragment != null) {
                    transaction.show(caseWallFragment);
                } else {
                    caseWallFragment = new CaseWallFragment();
                    transaction.add(R.id.fl_container, caseWallFragment, "CaseWallFragment");
                }
                break;
            case SHOP_CART:
                if (shoppingCarrtFragment != null) {
                    transaction.show(shoppingCarrtFragment);
                } else {
                    shoppingCarrtFragment = new ShoppingCarrtFragment();
                    transaction.add(R.id.fl_container, shoppingCarrtFragment, "ShoppingCarrtFragment");
                }
                break;
            case PERSONAL:
                if (personalFragment != null) {
                    transaction.show(personalFragment);
                } else {
                    personalFragment = new PersonalFragment();
                    transaction.add(R.id.fl_container, personalFragment, "PersonalFragment");
                }
                break;
            case OPEN_SHOP:
                if (openShopFragment != null) {
                    transaction.show(openShopFragment);
                } else {
                    openShopFragment = new OpenShopFragment();
                    transaction.add(R.id.fl_container, openShopFragment, "openShopFragment");
                }
                break;
        }
        // commit() schedules the transaction to run on the main thread rather than applying it
        // immediately.
        transaction.commit();
    }


    /**
     * 隐藏Fragment
     *
     * @param transaction
     */
    private void hideFragment(FragmentTransaction transaction) {
        // A null field means that fragment was never created, so there is nothing to hide.
        if (homePageFragment != null) {
            transaction.hide(homePageFragment);
        }
        if (nearbyFragment != null) {
            transaction.hide(nearbyFragment);
        }
        if (mCaseAdvertiseFragment != null) {
            transaction.hide(mCaseAdvertiseFragment);
        }
        if (shoppingCarrtFragment != null) {
            transaction.hide(shoppingCarrtFragment);
        }
        if (personalFragment != null) {
            transaction.hide(personalFragment);
        }
        if (caseWorkFragment != null) {
            transaction.hide(caseWorkFragment);
        }
        if (caseWallFragment != null) {
            transaction.hide(caseWallFragment);
        }
        if (openShopFragment != null) {
            transaction.hide(openShopFragment);
        }
    }


    /**
     * After the activity is recreated, the FragmentManager re-attaches fragments from saved state
     * while the fields are still null. This reclaims them and hides them so showFragment reuses
     * them instead of adding duplicates. Only the home, open-shop, personal, nearby and shopping
     * cart fragments are reclaimed this way.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // The else-if chain reclaims at most one fragment per call, and the null check keeps a
        // field that is already set from being replaced. Each reclaimed fragment is hidden in its
        // own committed transaction, so a restored fragment stays out of sight until showFragment
        // selects it.
        if (homePageFragment == null && fragment instanceof HomePageFragment) {
            homePageFragment = (HomePageFragment) fragment;
            getSupportFragmentManager().beginTransaction().hide(homePageFragment).commit();
        } else if (openShopFragment == null && fragment instanceof OpenShopFragment) {
            openShopFragment = (OpenShopFragment) fragment;
            getSupportFragmentManager().beginTransaction().hide(openShopFragment).commit();
        } else if (personalFragment == null && fragment instanceof PersonalFragment) {
            personalFragment = (PersonalFragment) fragment;
            getSupportFragmentManager().beginTransaction().hide(personalFragment).commit();
        } else if (nearbyFragment == null && fragment instanceof NearbyFragment) {
            nearbyFragment = (NearbyFragment) fragment;
            getSupportFragmentManager().beginTransaction().hide(nearbyFragment).commit();
        } else if (shoppingCarrtFragment == null && fragment instanceof ShoppingCarrtFragment) {
            shoppingCarrtFragment = (ShoppingCarrtFragment) fragment;
            getSupportFragmentManager().beginTransaction().hide(shoppingCarrtFragment).commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    //按两次后退键进行程序的退出
    @Override
    public void onBackPressed() {
        // First press only arms the exit: it shows a hint and sets the flag instead of leaving.
        if (!quit) {
            toast("再按一次退出程序");
            // A daemon Timer, created on each arming press, clears the flag after 2000 ms on its
            // own thread, and is then cancelled.
            final Timer timer = new Timer(true);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    quit = false;
                    timer.cancel();
                }
            }, 2000);
            quit = true;
        } else {
            // Second press within 2000 ms: the base class handles Back and finish() ends the
            // activity.
            super.onBackPressed();
            finish();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The fixed entry is written before super saves the fragment manager state, which is what
        // lets onAttachFragment reclaim fragments after the activity is recreated.
        outState.putString("dd", "dddf");
        super.onSaveInstanceState(outState);
    }

}
