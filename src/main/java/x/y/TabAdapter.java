/*
 * Gives the indicator one TabView per Tabs entry and no indicator view. Each title view gets a
 * TabClickListener holding its index, so tapping it moves the pager.
 */
package x.y;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.List;

import x.y.bise.bean.Tabs;
import x.y.bise.widget.TabView;

public class TabAdapter extends CommonNavigatorAdapter {

    public final IndicatorLoader loader;
    public final List<Tabs> tabs;

    public TabAdapter(IndicatorLoader loader, List<Tabs> tabs) {
        this.loader = loader;
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        // A null list yields zero tabs, so getTitleView is never called with an index.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // No indicator view is supplied, so only the title views are shown.
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        TabView tabView = new TabView(context);
        tabView.setTab(tabs.get(index));
        tabView.setOnClickListener(new TabClickListener(this, index));
        return tabView;
    }

}
