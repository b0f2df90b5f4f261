/*
 * Shows content records in a list whose row layout is chosen by item type. Each
 * ContentMultipleEntity wraps a records bean and reports its type. Every row gets the title, the
 * author and the date part of the release time. The switch then loads zero to three images by id
 * from the accessory endpoint into the image views of that type's layout. The constructor's
 * type-to-layout table and the cases in convert must agree on which image views each layout
 * contains.
 */
package app.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelin.media.R;
import com.pelvelin.media.data.ContentMultipleEntity;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

public class ContentMultiAdapter extends BaseMultiItemQuickAdapter<ContentMultipleEntity, BaseViewHolder> {
    public ContentMultiAdapter() {
        // item types: 5 no image, 1 hot image, 2 one image, 3 two images, 4 three images
        addItemType(5, R.layout.item_content_no);
        addItemType(1, R.layout.item_content_hot);
        addItemType(2, R.layout.item_content_one);
        addItemType(3, R.layout.item_content_two);
        addItemType(4, R.layout.item_content_three);
    }

    @Override
    public void convert(BaseViewHolder helper, ContentMultipleEntity item) {
        helper.setText(R.id.item_tv_title, item.getRecordsBean().getTitle());
        helper.setText(R.id.item_tv_author, item.getRecordsBean().getAuthor());
        // split("T")[0] keeps the text before the first "T", so "dateTtime" shows as "date". A
        // value with no "T" is shown whole. The release date must not be null.
        helper.setText(R.id.item_tv_date, item.getRecordsBean().getReleaseDate().split("T")[0]);
        // Type 5 has no case, so rows without images bind only the three text fields. Any other
        // unlisted type also skips image loading.
        switch (item.getItemType()) {
            // The hot type and the single-image type both read only the first id, but they load it
            // into different image views (item_iv_hot versus item_iv_normal).
            case 1:
                Glide.with(helper.itemView)
                        .load("http://files.example/file/sys/accessory/open?id=" + item.getRecordsBean().getImgIds().get(0))
                        .error(R.mipmap.default_photo)
                        .placeholder(R.mipmap.default_photo)
                        .into(helper.getView(R.id.item_iv_hot));
                break;
            case 2:
                Glide.with(helper.itemView)
                        .load("http://files.example/file/sys/accessory/open?id=" + item.getRecordsBean().getImgIds().get(0))
                        .error(R.mipmap.default_photo)
                        .placeholder(R.mipmap.default_photo)
                        .into(helper.getView(R.id.item_iv_normal));
                break;
            // Two-image rows read indexes 0 and 1, so getImgIds() must hold at least two ids for
            // this type.
            case 3:
                Glide.with(helper.itemView)
                        .load("http://files.example/file/sys/accessory/open?id=" + item.getRecordsBean().getImgIds().get(0))
                        .error(R.mipmap.default_photo)
                        .placeholder(R.mipmap.default_photo)
                        .into(helper.getView(R.id.item_iv_one));
                Glide.with(helper.itemView)
                        .load("http://files.example/file/sys/accessory/open?id=" + item.getRecordsBean().getImgIds().get(1))
                        .error(R.mipmap.default_photo)
                        .placeholder(R.mipmap.default_photo)
                        .into(helper.getView(R.id.item_iv_two));
                break;
            // Three-image rows read indexes 0 to 2, so at least three ids are needed. They reuse
            // the item_iv_one and item_iv_two ids and add item_iv_three.
            case 4:
                Glide.with(helper.itemView)
                        .load("http://files.example/file/sys/accessory/open?id=" + item.getRecordsBean().getImgIds().get(0))
                        .error(R.mipmap.default_photo)
                        .placeholder(R.mipmap.default_photo)
                        .into(helper.getView(R.id.item_iv_one));
                Glide.with(helper.itemView)
                        .load("http://files.example/file/sys/accessory/open?id=" + item.getRecordsBean().getImgIds().get(1))
                        .error(R.mipmap.default_photo)
                        .placeholder(R.mipmap.default_photo)
                        .into(helper.getView(R.id.item_iv_two));
                Glide.with(helper.itemView)
                        .load("http://files.example/file/sys/accessory/open?id=" + item.getRecordsBean().getImgIds().get(2))
                        .error(R.mipmap.default_photo)
                        .placeholder(R.mipmap.default_photo)
                        .into(helper.getView(R.id.item_iv_three));
                break;
        }
    }
}
