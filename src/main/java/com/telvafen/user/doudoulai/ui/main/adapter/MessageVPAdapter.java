/*
 * Pages a list of fragments in a ViewPager, and each page's tab title comes from a second list at
 * the same index.
 */
package com.telvafen.user.doudoulai.ui.main.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.telvafen.user.doudoulai.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MessageVPAdapter extends FragmentStatePagerAdapter {
    private List<BaseFragment> mFragments;

    private List<String> mFragmentTitleList = new ArrayList<>();

    public MessageVPAdapter(FragmentManager fm, List<BaseFragment> mFragments, List<String> mFragmentTitleList) {
        super(fm);
        this.mFragments = mFragments;
        this.mFragmentTitleList = mFragmentTitleList;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {}

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int p) {
        // The title list must have at least as many entries as the fragment list.
        return mFragmentTitleList.get(p);
    }

    @NonNull
    @Override
    public Fragment getItem(int p) {
        return mFragments == null ? null : mFragments.get(p);
    }


    @Override
    public int getCount() {
        return mFragments.size();
    }
}
