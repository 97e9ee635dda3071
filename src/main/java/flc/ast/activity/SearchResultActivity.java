/*
 * Searches remote resource sets for the static key and shows the returned articles in a two-column
 * grid. Tapping a result opens DetailActivity, which receives the bean through a static field. The
 * caller sets key before starting this screen, and initData places it in the search box and loads
 * results. Searching again from the box replaces key, reloads, and moves the term to the front of
 * the list in SearchRecordStore.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import net.melsatia.RetCallback;

import store.SearchRecordStore;

import flc.ast.BaseAc;
import flc.ast.adapter.TabAdapter;
import flc.ast.databinding.ActivitySearchResultBinding;

import gzxx.wegam.kwoo.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkResApi;
import stark.common.bean.StkResBean;
import stark.common.bean.StkResSetBean;

/**
 * 搜索结果界面
 */
public class SearchResultActivity extends BaseAc<ActivitySearchResultBinding> {

    private TabAdapter searchAdapter;
    private List<StkResBean> listShow = new ArrayList<>();
    /**
     * Static and shared: set by the launching code before start, read by initData, getData and
     * saveRecord, and overwritten by a new search here.
     */
    public static String key;

    @Override
    public int onCreate() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(view -> onBackPressed());
        mDataBinding.tvSearch.setOnClickListener(this);
        mDataBinding.rvSearchList.setLayoutManager(new GridLayoutManager(mContext, 2));
        searchAdapter = new TabAdapter();
        mDataBinding.rvSearchList.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.etSearch.setText(key);
        getData();
    }

    private void getData() {
        // Cleared before each request so that results from an earlier search never mix with the
        // new ones.
        listShow.clear();
        StkResApi.getTagResourceSetsList(null, "http://res.example/api/tag/getTagResourceSetsList/ddoCTBxHpfp"
                , key, null, false, new RetCallback<StkResSetBean>() {
                    @Override
                    public void onResult(boolean success, String msg, @Nullable StkResSetBean data) {
                        // Only a successful response with at least one article adds items;
                        // otherwise listShow stays empty and the no-data image is shown.
                        if (success && data.articleList.size() > 0) {
                            listShow.addAll(data.articleList);
                        }
                        if (listShow.size() > 0) {
                            // The adapter is given listShow itself, so the next getData clears the
                            // list it holds.
                            searchAdapter.setList(listShow);
                            mDataBinding.rvSearchList.setVisibility(View.VISIBLE);
                            mDataBinding.ivNoData.setVisibility(View.GONE);
                        } else {
                            mDataBinding.rvSearchList.setVisibility(View.GONE);
                            mDataBinding.ivNoData.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // DetailActivity reads the tapped bean from its static field, which must be set before the
        // activity starts.
        DetailActivity.stkResBean = (StkResBean) adapter.getItem(position);
        startActivity(DetailActivity.class);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvSearch) {
            // The text is trimmed, so input made only of spaces counts as empty and is refused
            // before any request.
            key = mDataBinding.etSearch.getText().toString().trim();
            if (key.isEmpty()) {
                ToastUtils.showShort(getString(R.string.please_input_text));
                return;
            }
            getData();
            saveRecord();
        }
    }

    /**
     * Stores key as the newest record with no duplicates. If the store has entries, any earlier
     * copy of key is removed and key is inserted at index 0, so searching "b" over ["a","b"] saves
     * ["b","a"]. A null or empty store is replaced by a one-entry list.
     */
    static void saveRecord() {
        List<String> listRecord = new ArrayList<>();
        listRecord.add(key);
        List<String> list = SearchRecordStore.getRecords();
        if (list != null && list.size() > 0) {
            list.remove(key);
            list.add(0, key);
            SearchRecordStore.saveRecords(list);
        } else {
            SearchRecordStore.saveRecords(listRecord);
        }
    }

    /**
     * The back button's click, as app.loadmore.ViewClickDispatcher calls it.
     */
    public static void handleClick(SearchResultActivity activity, View view) {
        activity.onBackPressed();
    }
}
