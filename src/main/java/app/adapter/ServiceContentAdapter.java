/*
 * Binds each channel to an item_service_content row: its name and a centre-cropped logo loaded by
 * id from the accessory endpoint, with a default photo while loading or on error. The layout must
 * contain item_tv_title and item_iv_icon.
 */
package app.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelin.media.R;
import com.pelvelin.media.data.ChannelBean;

public class ServiceContentAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {
    public ServiceContentAdapter() {
        super(R.layout.item_service_content);
    }

    @Override
    public void convert(BaseViewHolder helper, ChannelBean item) {
        helper.setText(R.id.item_tv_title, item.getName());
        Glide.with(helper.itemView)
                .load("http://files.example/file/sys/accessory/open?id=" + item.getLogo())
                .centerCrop()
                .error(R.mipmap.default_photo)
                .placeholder(R.mipmap.default_photo)
                .into(helper.getView(R.id.item_iv_icon));
    }
}
