/*
 * Browse screen that loads category tags from the resource API and turns each one into a tab
 * backed by a TabFragment in a ViewPager. initData starts the request, and a successful non-empty
 * result is stored in mTitles, which drives both the tabs and the pager adapter. setTabData then
 * builds the pages, links the TabLayout to the pager and installs custom tab views whose text
 * color and indicator follow selection. The search bar opens SearchActivity.
 */
package flc.ast.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import net.melsatia.RetCallback;

import flc.ast.activity.SearchActivity;
import flc.ast.databinding.FragmentBrowseBinding;

import gzxx.wegam.kwoo.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkTagResBean;

public class BrowseFragment extends BaseNoModelFragment<FragmentBrowseBinding> {
    /**
     * mTitles and fragments are filled in step, so index i in each list refers to the same
     * category and the same tab position.
     */
    private List<StkTagResBean> mTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.fragment_browse;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        mDataBinding.llSearch.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getCategoryData();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.llSearch:
                startActivity(SearchActivity.class);
                break;
        }
    }

    private void getCategoryData() {
        StkResApi.getChildTagList(this, "http://api.example/api/tag/getChildTagList/60f2CtFP124", StkResApi.createParamMap(0, 10), false, new RetCallback<List<StkTagResBean>>() {
            @Override
            public void onResult(boolean isSucceed, String msg, @Nullable List<StkTagResBean> data) {
                // A failed, null or empty result returns early, so setTabData runs only with at
                // least one tag, which is what keeps getTabAt(0) below from being null.
                if (!isSucceed || data == null || data.size() <= 0)
                    return;
                mTitles.addAll(data);
                setTabData();
            }
        });
    }

    private View getTabView(int position) {
        // Inflated without a parent and starting in the unselected look. The selected styling is
        // applied afterwards to tab 0 and by the listener.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_tab, null);
        TextView tvTabItemName = view.findViewById(R.id.tvTabItemName);
        tvTabItemName.setText(mTitles.get(position).getName());
        tvTabItemName.setTextColor(Color.parseColor("#6F6F6F"));
        view.findViewById(R.id.ivTabItemSel).setVisibility(View.INVISIBLE);
        return view;
    }

    private void setTabData() {
        for (int i = 0; i < mTitles.size(); i++) {
            // Each page is created from the tag's hash id, so the TabFragment loads that
            // category's content.
            fragments.add(TabFragment.newInstance(mTitles.get(i).getHashid()));
            mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab().setText(mTitles.get(i).getName()));
        }
        mDataBinding.vpCartoon.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.vpCartoon);

        // Custom views are set after setupWithViewPager because that call rebuilds the tabs from
        // the adapter's page titles, which would discard views set earlier.
        for (int i = 0; i < mDataBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mDataBinding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
        // Tab 0 starts out selected, but the listener is added after this and is not called for
        // it, so its selected look is applied by hand.
        View customView = mDataBinding.tabLayout.getTabAt(0).getCustomView();
        TextView tvTabItemName = customView.findViewById(R.id.tvTabItemName);
        tvTabItemName.setTextColor(Color.parseColor("#3977FF"));
        customView.findViewById(R.id.ivTabItemSel).setVisibility(View.VISIBLE);

        mDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView tvTabItemName = customView.findViewById(R.id.tvTabItemName);
                tvTabItemName.setTextColor(Color.parseColor("#3977FF"));
                customView.findViewById(R.id.ivTabItemSel).setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView tvTabItemName = customView.findViewById(R.id.tvTabItemName);
                tvTabItemName.setTextColor(Color.parseColor("#6F6F6F"));
                customView.findViewById(R.id.ivTabItemSel).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Inner class so it can read the outer fragments and mTitles lists directly. Count, pages and
     * titles all come from those two parallel lists.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(@NonNull FragmentManager fm) {
            // With this behavior only the visible page reaches the resumed state, and the
            // off-screen pages stay at started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position).getName();
        }
    }
}
