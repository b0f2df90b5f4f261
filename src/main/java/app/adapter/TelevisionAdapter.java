/*
 * Binds TV channel records to item_television rows: the title, the description and a
 * centre-cropped logo loaded by id from the accessory endpoint, with a default photo while loading
 * or on error.
 */
package app.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelin.media.R;
import com.pelvelin.media.data.TelevisionBean;

public class TelevisionAdapter extends BaseQuickAdapter<TelevisionBean.RecordsBean, BaseViewHolder> {
    public TelevisionAdapter() {
        super(R.layout.item_television);
    }

    @Override
    public void convert(BaseViewHolder helper, TelevisionBean.RecordsBean item) {
        helper.setText(R.id.item_tv_title, item.getTitle());
        helper.setText(R.id.item_tv_desc, item.getDescription());
        helper.setText(R.id.item_tv_author, item.getTitle());
        Glide.with(helper.itemView)
                .load("http://files.example/file/sys/accessory/open?id=" + item.getLogoImage())
                .error(R.mipmap.default_photo)
                .placeholder(R.mipmap.default_photo)
                .centerCrop()
                .into(helper.getView(R.id.item_iv_logo));
    }
}
