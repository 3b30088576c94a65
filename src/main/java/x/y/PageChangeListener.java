/*
 * Restyles the status bar, the tab strip and the tab divider each time the pager selects a page.
 * It reads the activity and the indicator through the IndicatorLoader that created it.
 */
package x.y;

import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.means.paperwork.subscribe.R;

import lib.app.common.StatusBarHelper;

public class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final IndicatorLoader loader;

    public PageChangeListener(IndicatorLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The last page turns light mode on, paints the strip white and makes the divider
        // transparent. Every other page turns light mode off, uses black_style and gets a 40%
        // alpha white divider. For example, with four fragments only position 3 takes the first
        // branch.
        if (position == loader.activity.fragmentCount - 1) {
            StatusBarHelper.setLightMode(true, loader.activity);
            if (loader.indicator != null) {
                loader.indicator.setBackgroundColor(ContextCompat.getColor(loader.activity.getHostContext(), R.color.white));
            }
            loader.activity.findViewById(R.id.tab_line).setBackgroundColor(Color.parseColor("#00000000"));
        } else {
            StatusBarHelper.setLightMode(false, loader.activity);
            if (loader.indicator != null) {
                loader.indicator.setBackgroundColor(ContextCompat.getColor(loader.activity.getHostContext(), R.color.black_style));
            }
            loader.activity.findViewById(R.id.tab_line).setBackgroundColor(Color.parseColor("#66FFFFFF"));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
