/*
 * A centred text tab title for a MagicIndicator navigator, which switches between two stored
 * colours as it is selected and deselected. setNormalColor applies its colour at once, while
 * setSelectedColor only stores its colour until onSelected runs. Scroll progress reported through
 * onLeave and onEnter changes nothing.
 */
package app.core.video.widget;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Tab title text that takes the selected colour on its selected tab and the normal colour
 * elsewhere.
 */
public class TabTitleView extends AppCompatTextView implements IPagerTitleView {

    public int normalColor;
    public int selectedColor;

    public TabTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Puts 10dp of padding, converted to px, on the left and right of the text.
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        setTextColor(normalColor);
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
