package app.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelin.media.R;
import com.pelvelin.media.data.GovernmentBean;

public class GovernmentAdapter extends BaseQuickAdapter<GovernmentBean, BaseViewHolder> {
    public GovernmentAdapter() {
        super(R.layout.item_government);
    }

    @Override
    public void convert(BaseViewHolder helper, GovernmentBean item) {
        // The logo id is appended to the accessory URL, so a null id yields "id=null".
        // avatar_default is passed to both error and placeholder.
        Glide.with(helper.itemView)
                .load("http://files.example/file/sys/accessory/open?id=" + item.getLogoImage())
                .circleCrop()
                .error(R.mipmap.avatar_default)
                .placeholder(R.mipmap.avatar_default)
                .into(helper.getView(R.id.item_iv_government));
        helper.setText(R.id.item_tv_government, item.getOrgName());
    }
}
