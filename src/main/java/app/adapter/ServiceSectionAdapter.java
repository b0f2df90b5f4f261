package app.adapter;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelin.media.R;
import com.pelvelin.media.data.ServiceSection;

/**
 * convert looks up item_tv_title and item_iv_icon, and convertHeader looks up item_stv_head. Each
 * of the two layouts given here must contain the ids its binder uses.
 */
public class ServiceSectionAdapter extends BaseSectionQuickAdapter<ServiceSection, BaseViewHolder> {

    public ServiceSectionAdapter() {
        super(R.layout.item_service_head);
        setNormalLayout(R.layout.item_service_content);
    }

    @Override
    public void convert(BaseViewHolder helper, ServiceSection item) {
        helper.setText(R.id.item_tv_title, item.getTitle());
        Glide.with(helper.itemView)
                .load(item.getIconUrl())
                .circleCrop()
                .error(R.mipmap.avatar_default)
                .placeholder(R.mipmap.avatar_default)
                .into(helper.getView(R.id.item_iv_icon));
    }

    @Override
    public void convertHeader(BaseViewHolder helper, ServiceSection item) {
        SuperTextView stv_head = helper.findView(R.id.item_stv_head);
        stv_head.setCenterString(item.getTitle());
    }
}
