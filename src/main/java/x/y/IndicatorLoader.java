/*
 * Receives the home tabs from HomeConfigManager and wires them into MainActivity. It stores the
 * fragments and their count on the activity, builds the indicator's navigator from TabAdapter,
 * sets the pager adapter, and binds indicator and pager so swipes and taps stay in step.
 * PageChangeListener and TabClickListener reach the activity and the indicator through this
 * object.
 */
package x.y;

import androidx.fragment.app.Fragment;

import com.means.paperwork.subscribe.R;

import app.home.HomeConfigManager;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import x.y.bise.bean.Tabs;
import x.y.bise.widget.FragmentAdapter;

public class IndicatorLoader implements HomeConfigManager.TabsCallback {

    public final MainActivity activity;
    public MagicIndicator indicator;

    public IndicatorLoader(MainActivity act) {
        activity = act;
    }

    @Override
    public void onTabsReady(List<Fragment> fragments, List<Tabs> tabs) {
        // On a null or empty list the activity's pager and fragments stay unset, which is why
        // readers of pager check for null.
        if (fragments == null || fragments.size() <= 0) {
            return;
        }
        activity.fragmentCount = fragments.size();
        activity.fragments = fragments;
        activity.pager = activity.findViewById(R.id.main_pager);
        indicator = activity.findViewById(R.id.main_tab);

        CommonNavigator commonNavigator = new CommonNavigator(activity.pager.getContext());
        commonNavigator.setSkimOver(false);
        // Adjust mode spreads the tabs evenly across the indicator width instead of scrolling
        // them.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new TabAdapter(this, tabs));
        indicator.setNavigator(commonNavigator);
        activity.pager.setAdapter(new FragmentAdapter(activity.getSupportFragmentManager(), fragments));
        activity.pager.addOnPageChangeListener(new PageChangeListener(this));
        ViewPagerHelper.bind(indicator, activity.pager);
        // The limit equals the page count, so five fragments keep all five pages alive while
        // swiping.
        activity.pager.setOffscreenPageLimit(fragments.size());
    }

}
