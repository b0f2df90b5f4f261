/*
 * Renders question-and-answer records: the organisation name and circular logo, the question title
 * and text, the reply (or a waiting notice), a nine-grid of images and agree/disagree icons with
 * their counts. Full binds go through the two-argument convert. Partial refreshes that carry
 * payload 110 go through the payload overload, which redraws only the vote state through
 * bindVoteState and leaves the rest of the row as it was bound. Agree and disagree taps are
 * reported to the host as child clicks. Tapping any grid image opens the issue detail screen with
 * the whole record.
 */
package app.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelin.media.R;
import com.pelvelin.media.data.AskBean;
import com.pelvelin.media.ui.IssueDetailActivity;
import com.pelvelin.media.widget.NineGridImageView;

import common.lib.utils.ActivityUtils;

import java.util.List;

public class AskAdapter extends BaseQuickAdapter<AskBean.RecordsBean, BaseViewHolder> {

    public AskAdapter() {
        super(R.layout.item_government_platform);
        // Registering these ids makes the base adapter deliver taps on the two vote icons to the
        // child-click listener the host sets. Without this, the icons report no clicks.
        addChildClickViewIds(R.id.item_iv_agree, R.id.item_iv_disagree);
    }

    @Override
    public void convert(BaseViewHolder helper, AskBean.RecordsBean item) {
        NineGridImageView iv = helper.findView(R.id.item_ngiv_photo);
        TextView tv_governmentName = helper.findView(R.id.orgName);
        TextView tv_problem_title = helper.findView(R.id.questionTitle);
        TextView tv_problem_content = helper.findView(R.id.questionContent);
        TextView tv_problem_reply = helper.findView(R.id.tv_reply);
        TextView tv_problem_date = helper.findView(R.id.tv_date);

        tv_governmentName.setText(item.getOrgName());
        tv_problem_title.setText(item.getQuestionTitle());
        tv_problem_content.setText("提问：" + item.getQuestionContent());
        // A null or empty reply shows a notice that the question has been passed to the relevant
        // department, asking the user to wait.
        tv_problem_reply.setText("回答：" + (TextUtils.isEmpty(item.getContent()) ? "您的提问已转交相关部门，请耐心等待" : item.getContent()));
        iv.setImagesData(item.getImages());
        bindVoteState(helper, item);
        Glide.with(helper.itemView)
                .load("http://files.example/file/sys/accessory/open?id=" + item.getLogoImage())
                .circleCrop()
                .error(R.mipmap.avatar_default)
                .placeholder(R.mipmap.avatar_default)
                .into(helper.getView(R.id.item_iv_department));

        if (!TextUtils.isEmpty(item.getContent())) {
            tv_problem_reply.setText("回答：" + item.getContent());
        }
        // The question time must not be null. Its "T" separator becomes two spaces, so "dateTtime"
        // displays as "date  time".
        tv_problem_date.setText(item.getQuestionTime().replace("T", "  "));

        // The lambda captures this row's item and ignores which image was tapped. It always opens
        // IssueDetailActivity with the record stored as a Serializable under the key "data".
        iv.setItemImageClickListener((ctx, imgView, pos, list) -> {
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("data", item);
            ActivityUtils.startActivity(mBundle, IssueDetailActivity.class);
        });
    }

    @Override
    public void convert(BaseViewHolder holder, AskBean.RecordsBean item, List<?> payloads) {
        // Only Integer payloads equal to 110 cause any rebinding. Every other payload object is
        // skipped.
        for (Object payload : payloads) {
            // payload 110 refreshes only the vote state
            if (payload instanceof Integer) {
                int type = (int) payload;
                if (type == 110) {
                    bindVoteState(holder, item);
                }
            }
        }
    }

    /**
     * Both the full bind and the payload bind call this, so votes are drawn the same way on both
     * paths. The disagree and agree icons follow isDown and isUp independently, and both counts
     * are shown as plain text.
     */
    public final void bindVoteState(BaseViewHolder helper, AskBean.RecordsBean item) {
        helper.setImageResource(R.id.item_iv_disagree, item.isDown() ? R.mipmap.ic_disagree_sel : R.mipmap.ic_disagree_unsel);
        helper.setImageResource(R.id.item_iv_agree, item.isUp() ? R.mipmap.ic_agree_sel : R.mipmap.ic_agree_unsel);

        helper.setText(R.id.item_tv_agree, item.getUpNumber() + "");
        helper.setText(R.id.item_tv_disagree, item.getDownNumber() + "");
    }
}
