/*
 * Supplies fragments from the given list to a pager: the list size gives the page count, zero if
 * the list is null, and positions beyond it yield null.
 */
package x.y.bise.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public List<String> titles;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        if (fragments != null && fragments.size() > 0) {
            return fragments.size();
        }
        return 0;
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments != null && fragments.size() > position) {
            return fragments.get(position);
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles every page gets "", but once titles is non-empty a position past its last
        // index makes get throw IndexOutOfBoundsException.
        if (titles != null && titles.size() > 0) {
            return titles.get(position);
        }
        return "";
    }
}
