package app.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelin.media.R;

public class PostPhotoAdapter extends e.e.a.a.a.b<String, BaseViewHolder> {

    public PostPhotoAdapter() {
        super(R.layout.item_post_photo);
        // an empty entry shows the "add" cell
        s().add("");
        c(R.id.item_iv_delete);
    }

    @Override
    public void l(BaseViewHolder helper, String item) {
        // An empty or null item hides the photo and delete views and shows add; a path does the
        // reverse. The image call below still runs for the empty entry.
        helper.setGone(R.id.item_iv_photo, TextUtils.isEmpty(item));
        helper.setGone(R.id.item_iv_delete, TextUtils.isEmpty(item));
        helper.setVisible(R.id.item_iv_add, TextUtils.isEmpty(item));
        Glide.with(helper.itemView)
                .load(item)
                .centerCrop()
                .into((ImageView) helper.getView(R.id.item_iv_photo));
    }
}
