/*
 * Mirrors a picker selection into IssueActivity. The chosen photos are stored on the activity, and
 * the adapter's list is cleared and refilled with each photo's path in selection order. Depending
 * on the count, an empty trailing entry is then appended.
 */
package app.photoselect;

import com.pelvelin.media.ui.IssueActivity;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public class IssuePhotoCallback extends SelectCallback {

    public final IssueActivity activity;

    public IssuePhotoCallback(IssueActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * @param resultPhotos           选中的图片
     */
    @Override
    public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginalPhoto) {
        // Must run before the loop, because the loop reads the photos back through
        // activity.selectedPhotos rather than through resultPhotos.
        activity.selectedPhotos = resultPhotos;
        activity.photoAdapter.getData().clear();
        for (int i = 0; i < activity.selectedPhotos.size(); i++) {
            activity.photoAdapter.addData(i, activity.selectedPhotos.get(i).path);
        }
        // This is skipped only when exactly 9 photos are selected; any other count, including
        // zero, calls addData("").
        if (activity.selectedPhotos.size() != 9) {
            activity.photoAdapter.addData("");
        }
    }
}
