/*
 * Supplies fragments to a tab pager: the pager reads getCount for the page total set at
 * construction, then calls getItem to build each page when it needs one.
 */
package meltalin.remote.control.tvphone.com;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class PhoneTabPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Page total reported to the pager; it is set once by the constructor.
     */
    int  count;

    public PhoneTabPagerAdapter(FragmentManager fm, int count) {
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
        // Each call builds a new fragment, so a page's state is not kept in this adapter between
        // calls.
        switch (position) {
            case 0:
                fragment = new PhoneTabFirstFragment();
                break;

            case 1:
                fragment = new PhoneTabSecondFragment();
                break;
        }
        return fragment;
    }
}
