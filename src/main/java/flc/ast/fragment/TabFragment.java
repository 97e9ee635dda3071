/*
 * One category page: newInstance stores the category's hashid in the arguments, initView sets up a
 * two-column grid with TabAdapter, and initData loads that category's resources through StkResApi.
 * The result callback either fills the grid or swaps it for the empty-state image. A tap on a grid
 * item passes that item to DetailActivity through a static field and opens it.
 */
package flc.ast.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import net.melsatia.RetCallback;

import flc.ast.activity.DetailActivity;
import flc.ast.adapter.TabAdapter;
import flc.ast.databinding.FragmentTabBinding;

import gzxx.wegam.kwoo.R;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.bean.StkResBean;

/**
 * One category page of BrowseFragment: a grid of the resources under its tag; a tap opens the
 * item in DetailActivity.
 */
public class TabFragment extends BaseNoModelFragment<FragmentTabBinding> {

    private TabAdapter tabAdapter;

    /**
     * The hashid is kept in the arguments bundle, so initData depends on the fragment being
     * created through this method.
     */
    public static Fragment newInstance(String hashid) {
        TabFragment fragment = new TabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("hashid", hashid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_tab;
    }

    @Override
    public void initView() {
        // Two columns per row. This fragment is set as the item click listener, and its
        // onItemClickCallback handles taps.
        mDataBinding.rvTab.setLayoutManager(new GridLayoutManager(mContext, 2));
        tabAdapter = new TabAdapter();
        mDataBinding.rvTab.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // getArguments() is only set by newInstance, so the fragment must be created there.
        String hashid = getArguments().getString("hashid");
        StkResApi.getTagResourceList(this, "http://api.example/api/tag/getTagResourceList/" + hashid, StkResApi.createParamMap(1, 10), false, new RetCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean isSucceed, String msg, @Nullable List<StkResBean> data) {
                // The grid counts as having data only on success with a non-empty list. For
                // example, a successful call returning 0 items hides rvTab and shows ivNoData, and
                // on failure the adapter keeps whatever list it had before but it stays hidden.
                boolean has = isSucceed && data != null && data.size() > 0;
                if (has) {
                    tabAdapter.setList(data);
                }
                mDataBinding.rvTab.setVisibility(has ? View.VISIBLE : View.GONE);
                mDataBinding.ivNoData.setVisibility(has ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The tapped item is handed over through the static DetailActivity.stkResBean field, which
        // is set before the activity is started; a later tap overwrites it.
        DetailActivity.stkResBean = tabAdapter.getItem(position);
        startActivity(DetailActivity.class);
    }
}
