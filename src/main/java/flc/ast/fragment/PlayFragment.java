/*
 * Home play screen showing a paged list of web resources from one of three tag feeds picked by
 * type, plus entries for local playback and a password-gated private video area. type and page are
 * shared state. Tab clicks switch type and reset page to 1, pull-to-refresh resets page, and
 * load-more increments it. Every loader replaces the list when page is 1 and appends otherwise.
 * Tapping a row opens its URL and name in a web view activity.
 */
package flc.ast.fragment;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import net.melsatia.RetCallback;

import flc.ast.activity.InputPwdActivity;
import flc.ast.activity.LocalPlayActivity;
import flc.ast.activity.SetPwdActivity;
import flc.ast.adapter.MovieAdapter;
import flc.ast.databinding.FragmentPlayBinding;

import gzxx.wegam.kwoo.R;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.bean.StkResBean;

public class PlayFragment extends BaseNoModelFragment<FragmentPlayBinding> {

    private MovieAdapter movieAdapter;
    private int type = 0; //0:热点数据  1：经典 2：精选
    private int page = 1;//资源列表页码
    /**
     * Passed to finishRefresh and finishLoadMore as a delay in milliseconds, so the header or
     * footer closes on this timer rather than from the request callback.
     */
    private int refreshTime = 200; //刷新时间

    @Override
    public int onCreate() {
        return R.layout.fragment_play;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);
        mDataBinding.ivLocalPlay.setOnClickListener(this);
        mDataBinding.ivPrivacyVideo.setOnClickListener(this);
        mDataBinding.tvHot.setOnClickListener(this);
        mDataBinding.tvClassic.setOnClickListener(this);
        mDataBinding.tvLike.setOnClickListener(this);

        mDataBinding.rvMovie.setLayoutManager(new LinearLayoutManager(mContext));
        movieAdapter = new MovieAdapter();
        mDataBinding.rvMovie.setAdapter(movieAdapter);
        movieAdapter.setOnItemClickListener(this);

        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the loader replace the list instead of appending to
                // it.
                page = 1;
                if (type == 0) {
                    getHotData();
                } else if (type == 1) {
                    getClassicData();
                } else if (type == 2) {
                    getLikeData();
                }
                mDataBinding.refreshLayout.finishRefresh(refreshTime);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page advances before the request and is not changed by its result. For example,
                // page 2 comes back empty, page stays 2, and the next load-more asks for page 3.
                page++;
                if (type == 0) {
                    getHotData();
                } else if (type == 1) {
                    getClassicData();
                } else if (type == 2) {
                    getLikeData();
                }
                mDataBinding.refreshLayout.finishLoadMore(refreshTime);
            }
        });
    }

    @Override
    public void initData() {
        getHotData();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivLocalPlay:
                getPermission();
                break;
            case R.id.ivPrivacyVideo:
                // The stored flag chooses between entering an existing password and setting one
                // first. Its default of false sends users without a password to SetPwdActivity.
                boolean isHavePassword = SPUtil.getBoolean(mContext, "isHavePassword", false);
                if (isHavePassword) {
                    startActivity(InputPwdActivity.class);
                } else {
                    startActivity(SetPwdActivity.class);
                }
                break;
            case R.id.tvHot:
                // Every feed tab follows the same order: reset all three labels, set type and page
                // 1, highlight the chosen label, then load, so the new feed replaces the old rows.
                clearSelection();
                type = 0;
                page = 1;
                mDataBinding.tvHot.setTextColor(Color.parseColor("#000000"));
                mDataBinding.tvHot.setTextSize(22);
                getHotData();
                break;
            case R.id.tvClassic:
                clearSelection();
                type = 1;
                page = 1;
                mDataBinding.tvClassic.setTextColor(Color.parseColor("#000000"));
                mDataBinding.tvClassic.setTextSize(22);
                getClassicData();
                break;
            case R.id.tvLike:
                clearSelection();
                type = 2;
                page = 1;
                mDataBinding.tvLike.setTextColor(Color.parseColor("#000000"));
                mDataBinding.tvLike.setTextSize(22);
                getLikeData();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Items in MovieAdapter are cast to StkResBean, and the URL and name are handed to the web
        // view.
        StkResBean stkResBean = (StkResBean) adapter.getItem(position);
        BaseWebviewActivity.open(mContext, stkResBean.getUrl(), stkResBean.getName());
    }

    //请求权限
    private void getPermission() {
        StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(getString(R.string.get_local_video_permission)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                // LocalPlayActivity opens only from the grant callback. No denial callback is set,
                // so a refusal leaves the screen as it was.
                startActivity(LocalPlayActivity.class);
            }
        }).request();
    }

    //得到精选数据
    private void getLikeData() {
        StkResApi.getTagResourceList(this, "http://api.example/api/tag/getTagResourceList/SEoeJvjH6tr", StkResApi.createParamMap(page, 10), false, new RetCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean isSucceed, String msg, @Nullable List<StkResBean> data) {
                // Results that fail, are null or are empty leave the list untouched. Switching to
                // a feed whose first page fails therefore keeps the previous feed's rows on
                // screen.
                if (!isSucceed || data == null || data.size() <= 0)
                    return;
                // page is read when the response arrives, not when the request was sent, so it
                // reflects whatever value is current at that moment.
                if (page == 1) {
                    movieAdapter.setList(data);
                } else {
                    movieAdapter.addData(data);
                }
            }
        });
    }

    //得到经典数据
    private void getClassicData() {
        StkResApi.getTagResourceList(this, "http://api.example/api/tag/getTagResourceList/Z8cxnHVzBDv", StkResApi.createParamMap(page, 10), false, new RetCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean isSucceed, String msg, @Nullable List<StkResBean> data) {
                if (!isSucceed || data == null || data.size() <= 0)
                    return;
                if (page == 1) {
                    movieAdapter.setList(data);
                } else {
                    movieAdapter.addData(data);
                }
            }
        });
    }

    //得到热点数据
    private void getHotData() {
        StkResApi.getTagResourceList(this, "http://api.example/api/tag/getTagResourceList/bR6EzB6zcmJ", StkResApi.createParamMap(page, 10), false, new RetCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean isSucceed, String msg, @Nullable List<StkResBean> data) {
                if (!isSucceed || data == null || data.size() <= 0)
                    return;
                if (page == 1) {
                    movieAdapter.setList(data);
                } else {
                    movieAdapter.addData(data);
                }
            }
        });
    }

    //清空样式
    private void clearSelection() {
        // Puts all three feed labels back to the unselected color and size 14 before the caller
        // enlarges the chosen one to 22.
        mDataBinding.tvHot.setTextColor(Color.parseColor("#666666"));
        mDataBinding.tvHot.setTextSize(14);
        mDataBinding.tvClassic.setTextColor(Color.parseColor("#666666"));
        mDataBinding.tvClassic.setTextSize(14);
        mDataBinding.tvLike.setTextColor(Color.parseColor("#666666"));
        mDataBinding.tvLike.setTextSize(14);
    }
}
