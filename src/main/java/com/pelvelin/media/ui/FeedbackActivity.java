/*
 * Feedback screen whose title-bar action starts submitFeedback. That method either calls the
 * presenter directly or first compresses and uploads photos, and then continues in
 * onImageUploaded. The params map is shared between these steps, and each submit overwrites its
 * keys. The adapter's photo entries and selectedPhotos must stay index-aligned, with an empty
 * string at the end as the add-photo slot, because the tap and delete handlers apply one position
 * to both lists. Results come back through showError or onSubmitSuccess, and either one can close
 * the screen.
 */
package com.pelvelin.media.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvelin.media.R;
import com.pelvelin.media.core.AbstractMvpActivity;
import com.pelvelin.media.ui.contract.FeedbackContract;
import com.pelvelin.media.ui.presenter.FeedbackPresenter;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lorrovik.core.ToastUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import app.adapter.PostPhotoAdapter;
import app.util.LoadingHelper;
import app.util.PermissionHelper;
import app.util.PhotoUtils;
import app.photoselect.FeedbackPhotoCallback;
import common.lib.utils.ActivityUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends text plus up to three photos. Photos are compressed and uploaded first, then the returned
 * ids go out with the text in a second request.
 */
public class FeedbackActivity extends AbstractMvpActivity<FeedbackPresenter> implements FeedbackContract.View {

    @BindView(R.id.title_bar)
    public CommonTitleBar titleBar;
    @BindView(R.id.et_content)
    public AppCompatEditText etContent;
    @BindView(R.id.rv_photo)
    public RecyclerView rvPhoto;

    /**
     * Request body for the presenter: "content" is set on each submit that passes the empty check,
     * and "images" is set only in onImageUploaded.
     */
    public Map<String, Object> params = new HashMap<>();

    public PostPhotoAdapter imageAdapter;
    public ArrayList<Photo> selectedPhotos = new ArrayList<>();
    /**
     * Ids parsed from the latest upload response; every upload rebuilds it as a new list.
     */
    public List<String> imageIds;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @Nullable View view) {
        titleBar.setListener((titleView, action, extra) -> {
            // Action code 2 closes the screen and 3 submits; other codes do nothing.
            if (action == 2)
                ActivityUtils.finishActivity(activity, true);
            else if (action == 3)
                submitFeedback();
        });
        imageAdapter = new PostPhotoAdapter();
        // Photos are laid out three to a row.
        rvPhoto.setLayoutManager(new GridLayoutManager(activity, 3));
        rvPhoto.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener((baseAdapter, v, position) -> {
            // the trailing empty entry is the add-photo slot
            if (position == imageAdapter.getData().size() - 1 && imageAdapter.getData().get(position).isEmpty()) {
                pickPhotos();
            } else {
                ToastUtils.show("预览图片");
            }
        });
        imageAdapter.setOnItemChildClickListener((baseAdapter, v, position) -> {
            imageAdapter.removeAt(position);
            // Removing the same index from both lists keeps them aligned. Example: with three
            // photos, deleting the second drops the count to two and appends an empty entry.
            // Deleting again, down to one, appends nothing.
            selectedPhotos.remove(position);
            if (selectedPhotos.size() == 2)
                imageAdapter.addData("");
        });

    }

    public final void pickPhotos() {
        // Selection runs from the callback given to the permission request. It receives the
        // current selection, a limit of three, and a callback that holds this activity.
        PermissionHelper.requestPermissions(() -> PhotoUtils.selectPhotos(selectedPhotos, 3, new FeedbackPhotoCallback(this)));
    }

    @Override
    public void initParams(@Nullable Bundle extras) {

    }

    @Override
    public FeedbackPresenter createPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    public void showError(Object tag, String message) {
        LoadingHelper.dismissProgress();
        ToastUtils.show(message);
        // A message containing 成功 is treated as a finished submit, so the screen closes after the
        // toast.
        if (!TextUtils.isEmpty(message) && message.contains("成功")) ActivityUtils.finishActivity(FeedbackActivity.this);
    }

    public final void submitFeedback() {
        if (TextUtils.isEmpty(etContent.getText().toString())) {
            ToastUtils.show("请输入您的意见或建议");
            return;
        }
        params.put("content", etContent.getText().toString());
        // Without photos, no progress dialog is shown and the request goes out at once.
        if (selectedPhotos.size() == 0)
            presenter.submitFeedback(params);
        else {
            PhotoUtils.compressPhotos(selectedPhotos, new PhotoUtils.PhotoCompressCallback() {
                @Override
                public void onStart() {
                    LoadingHelper.showProgress("提交中...");
                }

                @Override
                public void onSuccess(List<File> files) {
                    List<MultipartBody.Part> fileList = new ArrayList<>();
                    for (int i = 0; i < files.size(); i++) {
                        RequestBody file = RequestBody.create(files.get(i), MediaType.parse("multipart/form-data"));
                        // Every part uses the form name "file" and keeps the compressed file's own
                        // name.
                        fileList.add(MultipartBody.Part.createFormData("file", files.get(i).getName(), file));
                    }
                    presenter.uploadFiles(fileList);
                }

                @Override
                public void onError(Throwable e) {
                    LoadingHelper.dismissProgress();
                    ToastUtils.show(e.toString());
                }
            });

        }
    }

    @Override
    public void onImageUploaded(String content) {
        LoadingHelper.dismissProgress();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("上传出错");
            return;
        }
        // strip the list brackets, then drop the first and last character of each entry
        String[] quotedIds = new String[0];
        // If either bracket is missing, no ids are parsed and an empty "images" list is sent.
        if (content.contains("[") && content.contains("]"))
            quotedIds = content.replace("[", "").replace("]", "").split(",");
        // Example: ["ab","cd"] loses its brackets to "ab","cd", splits into "ab" and "cd", and
        // trimming one character from each end leaves ab and cd.
        imageIds = new ArrayList<>();
        if (quotedIds.length > 0)
            for (int i = 0; i < quotedIds.length; i++)
                imageIds.add(quotedIds[i].substring(1, quotedIds[i].length() - 1));
        params.put("images", imageIds);
        presenter.submitFeedback(params);
    }

    @Override
    public void onSubmitSuccess(String message) {
        ToastUtils.show(message);
        ActivityUtils.finishActivity(this);
    }
}
