package com.calraren.htmleditor.code_editor.view_pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calraren.htmleditor.code_editor.BaseCodeFragment;
import com.calraren.htmleditor.code_editor.FragmentCodeEditor;

import java.util.Arrays;

/**
 * Single-tab pager; tabTitles and allFragments each hold one entry.
 */
public class ViewPagerFragmentAdapter extends FragmentStateAdapter {

    //fragment objects

    BaseCodeFragment fragmentOne;
    /**
     * This also assigns fragmentOne, so fragmentOne and element 0 are the same instance.
     */
    BaseCodeFragment[] allFragments = {
            fragmentOne = new FragmentCodeEditor()
    };

    boolean showMultipleTabs = true;

    //tab title names

    private String[] tabTitles = {"Code"};
    public ViewPagerFragmentAdapter( @NonNull FragmentActivity fragmentActivity , boolean showMultipleTabs) {
        super(fragmentActivity);
        this.showMultipleTabs = showMultipleTabs;
        // A recreated activity gets back the fragment that the pager had, and the pager shows that
        // one again, so it is the one held.
        for (Fragment fragment : fragmentActivity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseCodeFragment) {
                allFragments[0] = fragmentOne = (BaseCodeFragment) fragment;
            }
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Every position returns that same instance rather than a new fragment; after the activity
        // is recreated the pager restores its fragment instead of asking for it.
        switch (position){
            default: return allFragments[0];
        }
    }

    @Override
    public int getItemCount() {
        if (showMultipleTabs){
            return tabTitles.length;
        }else {
            return 1;
        }

    }

    public BaseCodeFragment[] getAllFragments() {
        // When true, the field array itself is returned; when false, a new one-element copy is
        // returned.
        if (showMultipleTabs){
            return allFragments;
        }else {
            return Arrays.copyOfRange(allFragments , 0 , 1);
        }
    }
}
