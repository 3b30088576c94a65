/*
 * Tab item for a pager indicator: setTab picks an icon from the tab's target id and shows its
 * text, and selection is mirrored onto both children so that state-list resources can change their
 * look.
 */
package x.y.bise.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.means.paperwork.subscribe.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import x.y.bise.bean.Tabs;

/**
 * Tab item whose icon and label both switch selected state through the IPagerTitleView callbacks.
 */
public class TabView extends LinearLayout implements IPagerTitleView {
    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View.inflate(context, R.layout.view_tab_custom, this);
    }

    /**
     * findViewById works here because the constructor has already inflated view_tab_custom into
     * this view.
     */
    public void setTab(Tabs tabs) {
        ((ImageView) findViewById(R.id.tab_iv)).setImageResource(getTabDrawable(tabs.getTarget_id()));
        ((TextView) findViewById(R.id.tab_tv)).setText(tabs.getText());
    }

    /**
     * Maps ids "1" to "5" to their selector drawables, so "3" gives tab_selector_movie; any other
     * id keeps the video selector, and a null id throws NullPointerException from the string
     * switch.
     */
    public final int getTabDrawable(String id) {
        int res = R.drawable.tab_selector_video;
        switch (id) {
            case "1":
                res = R.drawable.tab_selector_video;
                break;
            case "2":
                res = R.drawable.tab_selector_girlfriend;
                break;
            case "3":
                res = R.drawable.tab_selector_movie;
                break;
            case "4":
                res = R.drawable.tab_selector_box;
                break;
            case "5":
                res = R.drawable.tab_selector_mine;
                break;

        }
        return res;
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        // onDeselected clears the selection from both children; onSelected sets it again.
        findViewById(R.id.tab_iv).setSelected(false);
        findViewById(R.id.tab_tv).setSelected(false);
    }

    /**
     * Scroll progress is ignored here and in onLeave, so the look changes only when onSelected or
     * onDeselected fires.
     */
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public void onSelected(int index, int totalCount) {
        findViewById(R.id.tab_iv).setSelected(true);
        findViewById(R.id.tab_tv).setSelected(true);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    /**
     * Replaces any existing layout params, so margins and weight reset to zero, and the height
     * always matches the parent.
     */
    public void setTabWidth(int px) {
        setLayoutParams(new LayoutParams(px, LayoutParams.MATCH_PARENT));
    }
}
