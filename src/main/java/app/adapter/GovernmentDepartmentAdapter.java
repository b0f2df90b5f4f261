/*
 * Binds each government department into an item_government_department row: its name, its
 * satisfaction rate and its logo cropped to a circle, loaded by id from the accessory endpoint.
 */
package app.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelin.media.R;
import com.pelvelin.media.data.GovernmentBean;

public class GovernmentDepartmentAdapter extends BaseQuickAdapter<GovernmentBean, BaseViewHolder> {
    public GovernmentDepartmentAdapter() {
        super(R.layout.item_government_department);
    }

    @Override
    public void convert(BaseViewHolder helper, GovernmentBean item) {
        helper.setText(R.id.item_tv_department,item.getOrgName());
        // The rate is concatenated as returned, with no rounding, between the "satisfaction:"
        // label and a percent sign. For example, a rate of 85 displays as "满意度：85%".
        helper.setText(R.id.item_tv_satisfaction, "满意度：" + item.getUpNumberRate() + "%");

        // avatar_default is passed to both error and placeholder, and the logo id goes into the accessory URL.
        Glide.with(helper.itemView)
                .load("http://files.example/file/sys/accessory/open?id=" + item.getLogoImage())
                .error(R.mipmap.avatar_default)
                .placeholder(R.mipmap.avatar_default)
                .circleCrop()
                .into(helper.findView(R.id.item_iv_department));
    }
}
