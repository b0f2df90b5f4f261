/*
 * Binds each favourite record to an item_favorites row: its title, its type text and its creation
 * time. The creation time must not be null, and its "T" separator is replaced by two spaces, so
 * "dateTtime" reads "date  time".
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelin.media.R;
import com.pelvelin.media.data.FavoriteBean;

public class FavoriteAdapter extends BaseQuickAdapter<FavoriteBean.RecordsBean, BaseViewHolder> {

    public FavoriteAdapter() {
        super(R.layout.item_favorites);
    }

    @Override
    public void convert(BaseViewHolder helper, FavoriteBean.RecordsBean item) {
        helper.setText(R.id.tv, item.getTitle());
        helper.setText(R.id.witch, item.getType());
        helper.setText(R.id.time, item.getCreateTime().replace("T", "  "));
    }
}
