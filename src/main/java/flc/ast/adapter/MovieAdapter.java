/*
 * Lists StkResBean resources as a thumbnail and a name. Glide loads the bean's thumbnail URL into
 * the row's image view, and the name goes into the text view.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import gzxx.wegam.kwoo.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class MovieAdapter extends StkProviderMultiAdapter<StkResBean> {

    public MovieAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(126));
        addItemProvider(new MovieItemProvider());
    }

    public class MovieItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_movie;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            StkResBean item = (StkResBean) data;
            // Glide is given the row's itemView here, where the other adapters pass getContext().
            // Loading into the same ImageView lets Glide replace any request left over from a
            // recycled row.
            Glide.with(helper.itemView).load(item.getThumbUrl())
                .into((ImageView) helper.getView(R.id.ivMovieItemImg));
            helper.setText(R.id.tvMovieItemName, item.getName());
        }
    }
}
