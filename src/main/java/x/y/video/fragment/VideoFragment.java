/*
 * Hosts the video category tabs. It reads the category list from HomeConfigManager, builds one
 * VideoListFragment per category inside a ViewPager, and draws a scrolling tab strip bound to that
 * pager. It also observes HomeConfigManager: the first "e" notification, which list fragments send
 * after each delivery, finds the anchor avatar view, starts its schedule and unregisters. The
 * visibility, pause and resume hooks stop or reschedule the avatar animation, and onDestroy drops
 * it. Jumping two or more pages at once asks the page it lands on to refresh.
 */
package x.y.video.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.home.HomeConfigManager;
import app.util.ScreenUtils;
import app.core.video.widget.TabTitleView;

import com.means.paperwork.subscribe.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import x.y.base.BaseFragment;
import x.y.bise.bean.Tabs;
import x.y.bise.widget.BottomAdapter;
import x.y.video.widget.AnchorView;

public class VideoFragment extends BaseFragment implements Observer {

    public ViewPager viewPager;
    public List<Tabs> tabs;
    public List<Fragment> fragments;

    public AnchorView anchorView;
    /**
     * Index of the last selected page, used to tell a jump of two or more pages apart from a move
     * to a neighbouring page.
     */
    public int currentPage;


    public VideoFragment() {
    }

    @Override
    public void initViews() {
        View statusBarView = findViewById2(R.id.fg_status_bar);

        ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
        // Sizes the status-bar placeholder in place to the device's status bar height.
        params.height = ScreenUtils.getInstance().getStatusBarHeight(getContext());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video;
    }


    @Override
    public void onUserInvisible() {
        super.onUserInvisible();

        // anchorView stays null until the first "e" notification arrives, so every lifecycle hook
        // checks it.
        if (null != anchorView) {
            anchorView.stopAnimation();
        }
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();

        if (null != anchorView) {
            anchorView.scheduleNext();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the observer here too, because update only unregisters once it has found the
        // avatar.
        HomeConfigManager.getInstance().removeObserver(this);
        if (null != anchorView) {
            anchorView.stopAnimation();
            anchorView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != anchorView) {
            anchorView.stopAnimation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != anchorView) {
            anchorView.scheduleNext();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered before the empty-tab return, so the observer is added even when no tabs are
        // built.
        HomeConfigManager.getInstance().addObserver(this);
        tabs = HomeConfigManager.getInstance().getConfig().getVideo_category();
        // With no categories, neither the pager nor the tab strip is set up, and viewPager and
        // fragments stay null.
        if (null == tabs || tabs.size() <= 0)
            return;

        MagicIndicator magicIndicator = (MagicIndicator) findViewById2(R.id.fg_tab_layout);
        viewPager = (ViewPager) findViewById2(R.id.fg_view_pager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Moving from page 0 to page 2 refreshes page 2; moving from 0 to 1 does not.
                if (Math.abs(position - currentPage) >= 2) {
                    refreshFragment(position);
                }
                // Updated after the check, so the distance is always measured from the previous
                // page.
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        fragments = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            // Each list gets its category type and tab index. Only index 0 loads when it is
            // created; the others load when they first become visible with no data, or when they
            // are refreshed.
            fragments.add(new VideoListFragment(tabs.get(i).getType(), i));
        }
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs == null ? 0 : tabs.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 20dp width set below, not at the width
                // of the title.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 20));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2f));
                linePagerIndicator.setColors(ContextCompat.getColor(getContext(), R.color.colorAccent));

                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                TabTitleView commonPagerTitleView = new TabTitleView(context);
                commonPagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.white));
                commonPagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                // The text size is given in pixels, so 16dp is converted first.
                commonPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.getInstance().dpToPx(16));
                commonPagerTitleView.setText(tabs.get(index).getText());
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager; onPageSelected then handles any
                        // refresh.
                        viewPager.setCurrentItem(index);
                    }
                });

                return commonPagerTitleView;
            }
        });

        magicIndicator.setNavigator(commonNavigator);

        BottomAdapter adapter = new BottomAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

        // Binding makes pager scrolls and page changes move the indicator.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    public final void refreshFragment(int position) {
        // Positions outside the list are ignored, and only VideoListFragment pages can be
        // refreshed.
        if (null != fragments && fragments.size() > position) {
            Fragment fragment = fragments.get(position);
            if (null != fragment && fragment instanceof VideoListFragment) {
                ((VideoListFragment) fragment).onRefreshRequested();
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only the string "e" is acted on; other payloads, such as UpdateVideo, are ignored here.
        if (null == arg || !(arg instanceof String))
            return;

        if (!"e".equals(arg))
            return;

        // Once the runnable has run, anchorView is set and this fragment is unregistered, so later
        // notifications stop here.
        if (anchorView == null) {
            // The view lookup and the animation start are posted through runOnUi instead of
            // running on the notifying thread.
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    anchorView = (AnchorView) findViewById2(R.id.anchor_avatar);
                    anchorView.scheduleNext();
                    // Unregisters so that the "e" sent after every later list load no longer
                    // reaches this fragment.
                    HomeConfigManager.getInstance().removeObserver(VideoFragment.this);
                }
            });
        }
    }

}
