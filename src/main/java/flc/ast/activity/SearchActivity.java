/*
 * Search start screen. It takes typed text or a tapped history entry and hands it to
 * SearchResultActivity through that class's static key. On creation it requests a guess list from
 * StkResApi. History comes from SearchRecordStore and is reread on every onResume. Clearing goes
 * through a confirm dialog that empties both the store and the list. Both adapters report taps to
 * the same onItemClickCallback, which tells them apart by identity.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import net.melsatia.RetCallback;

import store.SearchRecordStore;

import flc.ast.BaseAc;
import flc.ast.adapter.GuessAdapter;
import flc.ast.adapter.SearchRecordAdapter;
import flc.ast.databinding.ActivitySearchBinding;
import flc.ast.dialog.DeleteRecordDialog;

import gzxx.wegam.kwoo.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkResApi;
import stark.common.bean.StkResBean;

/**
 * 搜索界面: search box, search history (tap to search again, clear all) and guesses from the hot
 * list (tap to read).
 */
public class SearchActivity extends BaseAc<ActivitySearchBinding> {

    private SearchRecordAdapter recordAdapter;
    private GuessAdapter guessAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(view -> onBackPressed());
        mDataBinding.tvSearch.setOnClickListener(this);
        mDataBinding.ivClear.setOnClickListener(this);
        mDataBinding.rvRecord.setLayoutManager(new LinearLayoutManager(mContext));
        recordAdapter = new SearchRecordAdapter();
        mDataBinding.rvRecord.setAdapter(recordAdapter);
        // Both adapters send item taps to this activity, where they are told apart by reference.
        recordAdapter.setOnItemClickListener(this);
        mDataBinding.rvGuess.setLayoutManager(new GridLayoutManager(mContext, 2));
        guessAdapter = new GuessAdapter();
        mDataBinding.rvGuess.setAdapter(guessAdapter);
        guessAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        StkResApi.getTagResourceList(this, "http://api.example/api/tag/getTagResourceList/bR6EzB6zcmJ", StkResApi.createParamMap(1, 10), false, new RetCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean isSucceed, String msg, @Nullable List<StkResBean> data) {
                // A failure or a null list leaves the guess grid empty, with no message to the
                // user.
                if (isSucceed && data != null) {
                    guessAdapter.setList(data);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A search from the result screen adds records, so the list is read again on return.
        List<String> records = SearchRecordStore.getRecords();
        // A null result from the store is swapped for an empty list, so the adapter is always
        // given a list.
        recordAdapter.setList(records == null ? new ArrayList<>() : records);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvSearch:
                // Trimmed, so input of only spaces counts as empty and gets the prompt toast.
                String key = mDataBinding.etSearch.getText().toString().trim();
                if (key.isEmpty()) {
                    ToastUtils.showShort(getString(R.string.please_input_text));
                    return;
                }
                search(key);
                break;
            case R.id.ivClear:
                DeleteRecordDialog dialog = new DeleteRecordDialog(mContext);
                dialog.setListener(new DeleteRecordDialog.DeleteRecordListener() {
                    @Override
                    public void onClear() {
                        // The store is emptied first, then the adapter, so the saved history and
                        // the screen agree after clearing.
                        SearchRecordStore.saveRecords(new ArrayList<>());
                        recordAdapter.setList(new ArrayList<>());
                    }
                });
                dialog.show();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Identity check: any tap not from recordAdapter is treated as a guess tap.
        if (adapter == recordAdapter) {
            search(recordAdapter.getItem(position));
        } else {
            // Static hand-off read by DetailActivity, so it is set before that screen starts.
            DetailActivity.stkResBean = guessAdapter.getItem(position);
            startActivity(DetailActivity.class);
        }
    }

    /** Puts key first in the history and shows its results. */
    private void search(String key) {
        // The static key is set first, then saveRecord is called with no arguments, then the
        // result screen starts. The history is reread in onResume on return.
        SearchResultActivity.key = key;
        SearchResultActivity.saveRecord();
        startActivity(SearchResultActivity.class);
    }

    /**
     * The back button's click, as app.loadmore.ViewClickDispatcher calls it.
     */
    public static void handleClick(SearchActivity activity, View view) {
        // Has the same effect as the back arrow's lambda in initView: both go through
        // onBackPressed.
        activity.onBackPressed();
    }
}
