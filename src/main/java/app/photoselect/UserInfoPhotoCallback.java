/*
 * Turns a picker selection into an upload for UserInfoActivity. The chosen photos are compressed
 * through PhotoUtils, each resulting file is wrapped as a multipart part, and the list of parts is
 * handed to the activity's presenter. Progress is shown when compression starts, and in this
 * callback it is dismissed only on error.
 */
package app.photoselect;

import com.pelvelin.media.ui.UserInfoActivity;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lorrovik.core.ToastUtils;

import app.util.LoadingHelper;
import app.util.PhotoUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Photo回调
 */
public class UserInfoPhotoCallback extends SelectCallback {
    public final UserInfoActivity activity;

    /**
     * @param photos           选中的图片
     */
    @Override
    public void onResult(ArrayList<Photo> photos, boolean isOriginalPhoto) {
        PhotoUtils.compressPhotos(photos, new PhotoUtils.PhotoCompressCallback() {
            @Override
            public void onStart() {
                LoadingHelper.showProgress("提交中...");
            }

            @Override
            public void onSuccess(List<File> files) {
                List<MultipartBody.Part> imageParts = new ArrayList<>();

                for (int i = 0; i < files.size(); i++) {
                    RequestBody fileBody = RequestBody.create(files.get(i), MediaType.parse("multipart/form-data"));
                    // Every part uses the form field name "file" and keeps the compressed file's
                    // own name, so three files yield three parts that share one field name.
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", files.get(i).getName(), fileBody);
                    imageParts.add(part);
                }
                activity.presenter.uploadFiles(imageParts);
            }

            @Override
            public void onError(Throwable e) {
                // Clears the progress shown in onStart; the success branch does not dismiss it
                // here.
                LoadingHelper.dismissProgress();
                ToastUtils.show(e.toString());
            }
        });
    }

    public UserInfoPhotoCallback(UserInfoActivity activity) {
        super();
        this.activity = activity;
    }

}
