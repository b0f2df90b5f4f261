/*
 * Supplies the pages of a banner carousel. onCreateHolder inflates item_banner and caches its
 * image and title views in BannerViewHolder. onBindView fills those views from a BannerBean,
 * loading the image by id from the accessory endpoint with a default photo shown while loading or
 * on error. The size passed in by the banner library decides whether the title is shown.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvelin.media.R;
import com.pelvelin.media.data.BannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerPagerAdapter extends BannerAdapter<BannerBean, BannerPagerAdapter.BannerViewHolder> {


    public BannerPagerAdapter(List<BannerBean> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean data, int position, int size) {
        Glide.with(holder.itemView)
                .load("http://files.example/file/sys/accessory/open?id=" + data.getImage())
                .error(R.mipmap.default_photo)
                .placeholder(R.mipmap.default_photo)
                .into(holder.bannerImage);
        // a single banner hides its title
        holder.bannerTitle.setVisibility(size == 1 ? View.INVISIBLE : View.VISIBLE);
        // The title text is set even when hidden. INVISIBLE, unlike GONE, keeps the title's space
        // in the layout, so the page does not reflow between one banner and several.
        holder.bannerTitle.setText(data.getTitle());
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the pager attaches the returned view itself.
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false));
    }

    /**
     * The views are looked up once when the holder is created, so each bind reuses the cached
     * references instead of searching the view tree.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView bannerImage;
        public TextView bannerTitle;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            bannerImage = view.findViewById(R.id.item_iv_banner);
            bannerTitle = view.findViewById(R.id.item_tv_banner);
        }
    }
}
