/*
 * Supplies ViewPager pages and their tab titles from two public lists that callers fill in step,
 * so titles.get(i) labels fragments.get(i).
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TitledFragmentAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public TitledFragmentAdapter(FragmentManager fm) {
        super(fm);

    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    public int getItemPosition(Object object) {
        // Existing pages stay in place when the data set changes.
        return POSITION_UNCHANGED;
    }

    public CharSequence getPageTitle(int position) {
        // titles needs an entry for every fragment position, or this lookup throws
        // IndexOutOfBoundsException.
        return this.titles.get(position);
    }

    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

}
