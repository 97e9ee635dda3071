/*
 * Shows a resource's page in a WebView and lets the user share its URL as text. The resource is
 * read from the static stkResBean field, which must be assigned before this activity starts,
 * because initData() and the share click both dereference it.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.view.View;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityDetailBinding;

import gzxx.wegam.kwoo.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.IntentUtil;
import stark.common.bean.StkResBean;

public class DetailActivity extends BaseAc<ActivityDetailBinding> {

    /**
     * Static, so it is shared by every instance, and the last assignment wins.
     */
    public static StkResBean stkResBean;

    @Override
    public int onCreate() {
        return R.layout.activity_detail;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivDetailBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.ivDetailShare.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivDetailShare) {
            // Shares the URL string only, not the page content.
            IntentUtil.shareText(mContext, stkResBean.getUrl());
        }
    }

    @Override
    public void initData() {
        // Scripts are enabled so pages that build their content with JavaScript can render.
        mDataBinding.webView.getSettings().setJavaScriptEnabled(true);
        // Transparent, so the layout background shows through the page.
        mDataBinding.webView.setBackgroundColor(Color.TRANSPARENT);
        mDataBinding.webView.loadUrl(stkResBean.getUrl());
    }

    /**
     * The back button's click, as app.loadmore.ViewClickDispatcher calls it.
     */
    public static void handleClick(DetailActivity activity, View view) {
        // Ignores the view and always navigates back.
        activity.onBackPressed();
    }
}
