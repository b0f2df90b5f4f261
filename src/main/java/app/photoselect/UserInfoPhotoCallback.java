package app.photoselect;

import com.pelvelin.media.ui.UserInfoActivity;
import com.pelvelin.media.ui.presenter.UserInfoPresenter;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lorrovik.core.ToastUtils;

import app.util.LoadingHelper;
import app.util.PhotoUtils;
import e.h.a.l.b;

import g.a0;
import g.b0;
import g.f0;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Photo回调
 */
public class UserInfoPhotoCallback extends b {
    public final UserInfoActivity activity;

    /**
     * @param photos           选中的图片
     */
    @Override
    public void a(ArrayList<Photo> photos, boolean isOriginalPhoto) {
        // Photos are compressed before upload. The progress shown in onStart is dismissed here
        // only on error, so on success it stays up while uploadFiles runs.
        PhotoUtils.compressPhotos(photos, new PhotoUtils.PhotoCompressCallback() {
            @Override
            public void onStart() {
                LoadingHelper.showProgress("提交中...");
            }

            @Override
            public void onSuccess(List<File> files) {
                List<b0.c_2> imageParts = new ArrayList<>();

                // One part is added per file, all under the field name "file" with each file's own
                // name. An empty list still calls uploadFiles with no parts.
                for (int i = 0; i < files.size(); i++) {
                    f0 fileBody = f0.c(a0.g("multipart/form-data"), files.get(i));
                    b0.c_2 part = b0.c_2.b("file", files.get(i).getName(), fileBody);
                    imageParts.add(part);
                }
                ((UserInfoPresenter) UserInfoActivity.getPresenter(activity)).uploadFiles(imageParts);
            }

            @Override
            public void onError(Throwable e) {
                LoadingHelper.dismissProgress();
                ToastUtils.r(e.toString());
            }
        });
    }

    public UserInfoPhotoCallback(UserInfoActivity activity) {
        super();
        this.activity = activity;
    }

}
