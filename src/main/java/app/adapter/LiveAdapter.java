/*
 * Binds live-stream records to item_live rows: a status label, the name, the creation time, the
 * operator and a centre-cropped cover image loaded by id, with a default photo on load or error.
 */
package app.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelin.media.R;
import com.pelvelin.media.data.LiveBean;

public class LiveAdapter extends BaseQuickAdapter<LiveBean.RecordsBean, BaseViewHolder> {
    public LiveAdapter() {
        super(R.layout.item_live);
    }

    @Override
    public void convert(BaseViewHolder helper, LiveBean.RecordsBean item) {
        // Status 0 shows "not started" and 1 shows "live now". Every other value, including
        // unexpected ones, shows "ended".
        helper.setText(R.id.type, item.getStatus() == 0 ? "未开始" : item.getStatus() == 1 ? "正在直播" : "已结束");
        helper.setText(R.id.name, item.getName());
        // Here the "T" separator becomes four spaces rather than two. The creation time must not
        // be null.
        helper.setText(R.id.time, item.getCreateTime().replace("T", "    "));
        helper.setText(R.id.witch, item.getOperator());

        Glide.with(helper.itemView)
                .load("http://files.example/file/sys/accessory/open?id=" + item.getCoverImage())
                .centerCrop()
                .error(R.mipmap.default_photo)
                .placeholder(R.mipmap.default_photo)
                .into(helper.getView(R.id.iv));
    }
}
