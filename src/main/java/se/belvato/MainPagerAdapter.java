/*
 * Supplies the three pages of the main pager (menu, main and order list) and keeps a
 * position-indexed record of the fragments currently instantiated, so callers can reach a live
 * page through getRegisteredFragment.
 */
package se.belvato;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import se.belvato.orders.OrderListFragment;

public class MainPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Holds only fragments that are between instantiateItem and destroyItem, keyed by page
     * position.
     */
    SparseArray<Fragment> registeredFragments = new SparseArray<>();


    public MainPagerAdapter(FragmentManager fm)
    {
        super(fm);
    }



    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        // Removed before the superclass destroys the page, so getRegisteredFragment returns null
        // rather than a dropped fragment.
        registeredFragments.remove(position);
        super.destroyItem(container,position,object);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return MainMenuFragment.newInstance();
            case 1:
                return MainFragment.newInstance();
            default:
                // Any position from 2 up gets the order list, and getCount keeps positions within
                // 0 to 2.
                return OrderListFragment.newInstance();
        }
    }

    public Fragment getRegisteredFragment(int position)
    {
        return registeredFragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // The superclass may hand back a restored fragment instead of calling getItem, so the
        // instance is recorded here rather than in getItem.
        Fragment f = (Fragment)super.instantiateItem(container,position);
        registeredFragments.put(position,f);
        return f;
    }


    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public float getPageWidth(int position)
    {
        // Each page fills the whole pager width.
        return 1f;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Meny";
            case 1:
                return "pej";
            default:
                return "Beställning";
        }
    }
}
