package app.photoselect;

import com.pelvelin.media.ui.FeedbackActivity;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import e.h.a.l.b;

import java.util.ArrayList;

public class FeedbackPhotoCallback extends b {

    public final FeedbackActivity activity;

    public FeedbackPhotoCallback(FeedbackActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * @param photos           选中的图片
     */
    @Override
    public void a(ArrayList<Photo> photos, boolean isOriginalPhoto) {
        // The selection is stored on the activity first, because the loop below reads it back
        // through getSelectedPhotos rather than from photos.
        activity.selectedPhotos = photos;
        activity.imageAdapter.getData().clear();
        for (int i = 0; i < activity.selectedPhotos.size(); i++) {
            activity.imageAdapter.addData(i, activity.selectedPhotos.get(i).path);
        }
        // e("") runs for any count other than 3, including an empty selection; with exactly 3
        // photos it is skipped.
        if (activity.selectedPhotos.size() != 3) {
            activity.imageAdapter.addData("");
        }
    }
}
