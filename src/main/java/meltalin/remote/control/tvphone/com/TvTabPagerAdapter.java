/*
 * Feeds the TV tab pager the same way: the constructor's count sets how many pages exist, and
 * getItem builds the fragment for each requested position.
 */
package meltalin.remote.control.tvphone.com;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class TvTabPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Value handed back by getCount, fixed when the adapter is created.
     */
    int  count;

    public TvTabPagerAdapter(FragmentManager fm, int count) {
        super(fm);
        this.count = count;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Position 0 maps to the first TV tab and 1 to the second, and each is created anew per
        // call.
        switch (position) {
            case 0:
                fragment = new TvTabFirstFragment();
                break;

            case 1:
                fragment = new TvTabSecondFragment();
                break;
        }
        return fragment;
    }
}
