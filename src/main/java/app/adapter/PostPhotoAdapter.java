/*
 * Holds the image paths of a post being composed. An empty-string entry stands for the add-photo
 * cell, and the constructor seeds one. Non-empty entries show the photo and a delete button, whose
 * taps reach the host as child clicks.
 */
package app.adapter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelin.media.R;

public class PostPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PostPhotoAdapter() {
        super(R.layout.item_post_photo);
        // an empty entry shows the "add" cell
        getData().add("");
        addChildClickViewIds(R.id.item_iv_delete);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // For an empty item the photo and delete views are gone and the add view shows. A
        // non-empty path does the reverse.
        helper.setGone(R.id.item_iv_photo, TextUtils.isEmpty(item));
        helper.setGone(R.id.item_iv_delete, TextUtils.isEmpty(item));
        helper.setVisible(R.id.item_iv_add, TextUtils.isEmpty(item));
        // The path is handed to Glide directly, not through the accessory endpoint.
        Glide.with(helper.itemView)
                .load(item)
                .centerCrop()
                .into(helper.getView(R.id.item_iv_photo));
    }
}
