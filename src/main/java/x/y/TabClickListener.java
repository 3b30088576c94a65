/*
 * Moves the main pager to this tab's index when its title view is tapped.
 */
package x.y;

import android.view.View;

public class TabClickListener implements View.OnClickListener {

    public final int index;
    public final TabAdapter adapter;

    public TabClickListener(TabAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // The pager stays null until the tabs load, so a tap before then does nothing.
        if (adapter.loader.activity.pager != null) {
            adapter.loader.activity.pager.setCurrentItem(this.index);
        }
    }
}
