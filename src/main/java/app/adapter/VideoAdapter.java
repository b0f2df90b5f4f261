/*
 * Shows video records as rows. Each row has an embedded VideoPlayer set up with the record's URL
 * and title, a poster loaded by id into the player's poster view, and an info line with the title
 * and view count. When a player fires its video callback, the adapter passes the row's position
 * and the record's id to the OnPlayClickListener given to setListener. Partial refreshes with
 * payload 110 rebind only the info line, so setUp is not called again on the player for those
 * updates.
 */
package app.adapter;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelin.media.R;
import com.pelvelin.media.data.VideoBean;
import com.pelvelin.media.widget.VideoPlayer;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<VideoBean.RecordsBean,BaseViewHolder>{
    /**
     * While this is null, player callbacks do nothing. It can be set through setListener or
     * assigned directly.
     */
    public OnPlayClickListener listener;
    public VideoAdapter(){
        super(R.layout.item_video);
    }


    @Override
    public void convert(BaseViewHolder helper, VideoBean.RecordsBean item) {
        VideoPlayer item_player = helper.findView(R.id.item_player);
        item_player.setUp(item.getVideoUrl(),item.getTitle(),0);
        // The listener and getItemPosition(item) are evaluated when the player callback fires, not when the row
        // is bound.
        item_player.setVideoListener(() -> {
            if (listener != null) listener.onPlayClick(getItemPosition(item),item.getId());
        });

        Glide.with(helper.itemView)
                .load("http://files.example/file/sys/accessory/open?id="+item.getImage())
                .centerCrop()
                .error(R.mipmap.default_photo)
                .placeholder(R.mipmap.default_photo)
                .into(item_player.posterImageView);

        bindInfo(helper, item);

    }

    @Override
    public void convert(BaseViewHolder holder, VideoBean.RecordsBean item, List<?> payloads) {
        // Only Integer payloads equal to 110 rebind anything. Other payload objects are skipped.
        for (Object payload : payloads) {
            // payload 110 refreshes only the info line
            if (payload instanceof Integer) {
                int type = (int) payload;
                if (type == 110) {
                    bindInfo(holder, item);
                }
            }
        }
    }
    /**
     * position is the item's adapter position looked up when the callback fires, and id is the
     * record's own id.
     */
    public interface OnPlayClickListener{
        void onPlayClick(int position,String id);
    }

    public void setListener(OnPlayClickListener listener) {
        this.listener = listener;
    }

    /**
     * Both binding paths call this, so the title and view count are drawn the same way after a
     * full bind and after a payload refresh.
     */
    public final void bindInfo(BaseViewHolder helper,VideoBean.RecordsBean item) {
        SuperTextView item_stv_info = helper.findView(R.id.item_stv_info);
        item_stv_info.setLeftString(item.getTitle());
        item_stv_info.setRightString("" + item.getViewCount());
    }

}
