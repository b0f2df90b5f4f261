/*
 * Binds each activity record into one item_active row: a thumbnail loaded by id from the accessory
 * file endpoint, the name, the type label, a start-to-end time range and a count whose meaning
 * depends on the record type. convert also runs for recycled holders, so every field is set on
 * each call.
 */
package app.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelin.media.R;
import com.pelvelin.media.data.ActiveBean;

public class ActiveAdapter extends BaseQuickAdapter<ActiveBean.RecordsBean, BaseViewHolder> {
    public ActiveAdapter() {
        super(R.layout.item_active);
    }

    @Override
    public void convert(BaseViewHolder helper, ActiveBean.RecordsBean item) {
        Glide.with(helper.itemView)
                .load("http://files.example/file/sys/accessory/open?id=" + item.getThumbnail())
                .error(R.mipmap.default_photo)
                .placeholder(R.mipmap.default_photo)
                .centerCrop()
                .into(helper.getView(R.id.item_iv_photo));
        helper.setText(R.id.item_tv_title, item.getName());
        helper.setText(R.id.item_tv_type, item.getTypeMsg());
        helper.setText(R.id.item_tv_author, item.getStartTime() + "至" + item.getEndTime());
        String watchUnit;
        // Type "1" shows the join count with the unit "people joined". Any other type shows the
        // view count with "people viewed". getType() must not be null, since equals is called on
        // it.
        if (item.getType().equals("1")) {
            helper.setText(R.id.item_tv_watch, "" + item.getJoinCount());
            watchUnit = "人参加";
        } else {
            helper.setText(R.id.item_tv_watch, "" + item.getViewCount());
            watchUnit = "人浏览";
        }
        helper.setText(R.id.item_tv_watch_unit, watchUnit);
    }
}
