package app.photoselect;

import com.pelvelin.media.ui.FeedbackActivity;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public class FeedbackPhotoCallback extends SelectCallback {

    public final FeedbackActivity activity;

    public FeedbackPhotoCallback(FeedbackActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * @param photos           选中的图片
     */
    @Override
    public void onResult(ArrayList<Photo> photos, boolean isOriginalPhoto) {
        // The selection is stored on the activity first, because the loop below reads it back
        // through activity.selectedPhotos rather than from photos.
        activity.selectedPhotos = photos;
        activity.imageAdapter.getData().clear();
        for (int i = 0; i < activity.selectedPhotos.size(); i++) {
            activity.imageAdapter.addData(i, activity.selectedPhotos.get(i).path);
        }
        // addData("") runs for any count other than 3, including an empty selection; with exactly 3
        // photos it is skipped.
        if (activity.selectedPhotos.size() != 3) {
            activity.imageAdapter.addData("");
        }
    }
}
