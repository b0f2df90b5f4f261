/*
 * Lets the user file a question to a chosen department with a title, body and up to nine photos,
 * then publishes it through IssuePresenter. submitIssue checks the form and writes title, content
 * and orgId into the shared params map. Without photos it submits at once; otherwise it compresses
 * the photos and uploads them as multipart parts. onImageUploaded then parses the returned ids
 * into the images entry of params and submits, and onSubmitSuccess posts an "issue" event and
 * closes. The department comes from the launch arguments or, through onActivityResult, from
 * GovernmentActivity.
 */
package com.pelvelin.media.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.pelvelin.media.R;
import com.pelvelin.media.core.AbstractMvpActivity;
import com.pelvelin.media.data.GovernmentBean;
import com.pelvelin.media.ui.contract.IssueContract;
import com.pelvelin.media.ui.presenter.IssuePresenter;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lorrovik.core.ToastUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import app.adapter.PostPhotoAdapter;
import app.photoselect.IssuePhotoCallback;
import app.util.DialogUtils;
import app.util.EventBusHelper;
import app.util.LoadingHelper;
import app.util.PermissionHelper;
import app.util.PhotoUtils;

import common.lib.utils.ActivityUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IssueActivity extends AbstractMvpActivity<IssuePresenter> implements IssueContract.View {

    /**
     * 选择的照片
     */
    public ArrayList<Photo> selectedPhotos = new ArrayList<>();

    @BindView(R.id.stv_department)
    public SuperTextView stvDepartment;
    @BindView(R.id.title_bar)
    public CommonTitleBar titleBar;
    @BindView(R.id.et_title)
    public AppCompatEditText etTitle;
    @BindView(R.id.et_content)
    public AppCompatEditText etContent;
    @BindView(R.id.rv_photo)
    public RecyclerView rvPhoto;
    @BindView(R.id.tv_filter_tips)
    public AppCompatTextView tvFilterTips;

    /**
     * Department shown in stvDepartment; null until one arrives from the launch arguments or the
     * picker result.
     */
    public GovernmentBean department;
    public List<String> imageIds;
    /**
     * 部门id
     */
    public String orgId = "";
    public PostPhotoAdapter photoAdapter;
    /**
     * Filled in two steps: title, content and orgId in submitIssue, then images in
     * onImageUploaded, so it must survive the upload in between.
     */
    public Map<String, Object> params = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_issue;
    }

    @Override
    public IssuePresenter createPresenter() {
        return new IssuePresenter();
    }

    @Override
    public void initParams(@Nullable Bundle arguments) {
        // Expects a serializable GovernmentBean under "data"; if the entry is missing, department
        // stays null, which initView tolerates.
        department = (GovernmentBean) arguments.getSerializable("data");
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @Nullable View contentView) {
        // action 1 goes back, action 3 publishes
        titleBar.setListener((v, action, extra) -> {
            if (action == 1) {
                onBackPressed();
            } else if (action == 3) {
                submitIssue();
            }

        });

        // Preselects the department when the caller supplied one, so orgId already passes the
        // first check in submitIssue.
        if (department != null) {
            stvDepartment.setLeftString(department.getOrgName());
            orgId = department.getOrgId();
        }

        photoAdapter = new PostPhotoAdapter();
        rvPhoto.setLayoutManager(new GridLayoutManager(activity, 3));
        rvPhoto.setAdapter(photoAdapter);
        // the trailing empty item opens the photo picker
        photoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the trailing blank entry opens the picker: with data [p1, p2, ""], tapping
            // position 2 calls pickPhotos, while tapping 0 shows the preview toast.
            if (position == (photoAdapter.getData().size() - 1) && photoAdapter.getData().get(position).isEmpty()) {
                pickPhotos();
            } else {
                ToastUtils.show("预览图片");
            }
        });
        // Deletes a photo at the same index in both the adapter and selectedPhotos, so both lists
        // must keep the photos in the same order.
        photoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            photoAdapter.removeAt(position);
            selectedPhotos.remove(position);
            // back below the limit of 9: restore the empty add item
            if (selectedPhotos.size() == 8) {
                // Re-adds the blank entry only when a removal takes the count from 9 down to 8.
                photoAdapter.addData("");
            }
        });
        setOnClickListeners(stvDepartment);

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onThomasClick(@NonNull View view) {
        if (view == stvDepartment) {
            // Opens the department list with request code 999, which onActivityResult matches.
            ActivityUtils.startActivityForResult(activity, GovernmentActivity.class, 999);
        }
    }

    @Override
    public void showError(Object tag, String message) {
        // Also ends the progress dialog shown during the upload.
        LoadingHelper.dismissProgress();
        ToastUtils.show(message);
        // A message containing 成功 counts as completion, so the screen closes after the toast.
        if (!TextUtils.isEmpty(message) && message.contains("成功")) {
            ActivityUtils.finishActivity(this);
        }
    }

    @Override
    public void onImageUploaded(String ids) {
        LoadingHelper.dismissProgress();
        // An empty reply gives no ids, so nothing is submitted.
        if (TextUtils.isEmpty(ids)) {
            ToastUtils.show("上传出错");
            return;
        }
        // If the reply does not have both brackets, quotedIds stays empty and an empty images list
        // is sent.
        String[] quotedIds = new String[0];
        // Trace: ["a1","b2"] loses its brackets, becoming "a1","b2", and is split on commas into
        // "a1" and "b2".
        if (ids.contains("[") && ids.contains("]")) {
            ids = ids.replace("[", "");
            ids = ids.replace("]", "");
            quotedIds = ids.split(",");
        }

        imageIds = new ArrayList<>();
        // Each piece still carries its quotes; substring drops the first and last character, so
        // "a1" becomes a1.
        if (quotedIds.length > 0) {
            for (int i = 0; i < quotedIds.length; i++) {
                // strip the surrounding quotes of each id
                imageIds.add(quotedIds[i].substring(1, quotedIds[i].length() - 1));
            }
        }
        params.put("images", imageIds);
        presenter.submitIssue(params);
    }

    @Override
    public void onSubmitSuccess(String message) {
        EventBusHelper.postMessage("issue");
        ActivityUtils.finishActivity(this);
    }

    /**
     * 弹出选择照片
     */
    public final void pickPhotos() {
        // Selection starts from the permission helper's callback. selectedPhotos is passed as the
        // current selection with a cap of 9, and IssuePhotoCallback receives the result.
        PermissionHelper.requestPermissions(() -> PhotoUtils.selectPhotos(selectedPhotos, 9, new IssuePhotoCallback(this)));
    }

    public final void submitIssue() {
        String message = null;
        // Checks run in the order department, title, body; only the first missing field is
        // reported.
        if (TextUtils.isEmpty(orgId)) {
            message = "请选择问政部门";
        } else if (TextUtils.isEmpty(etTitle.getText().toString())) {
            message = "请输入问政标题";
        } else if (TextUtils.isEmpty(etContent.getText().toString())) {
            message = "请输入问政正文";
        }

        if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(message);
            return;
        }

        // Only emptiness is checked, so text made only of spaces passes and is sent as typed.
        params.put("title", etTitle.getText().toString());
        params.put("content", etContent.getText().toString());
        params.put("orgId", orgId);


        // Without photos the issue is submitted directly and no progress dialog is shown.
        if (selectedPhotos.size() == 0) {
            presenter.submitIssue(params);
        } else {
            PhotoUtils.compressPhotos(selectedPhotos, new PhotoUtils.PhotoCompressCallback() {
                @Override
                public void onStart() {
                    // The progress stays up until onImageUploaded, showError or onError dismisses
                    // it.
                    LoadingHelper.showProgress("发布中...");
                }

                @Override
                public void onSuccess(List<File> files) {
                    List<MultipartBody.Part> parts = new ArrayList<>();
                    for (int i = 0; i < files.size(); i++) {
                        // Each compressed file becomes one form part named "file" with its own
                        // file name, so three photos give three parts in one upload.
                        RequestBody body = RequestBody.create(files.get(i), MediaType.parse("multipart/form-data"));
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", files.get(i).getName(), body);
                        parts.add(part);
                    }
                    presenter.uploadFiles(parts);
                }

                @Override
                public void onError(Throwable throwable) {
                    // A compression failure stops the submission, and the exception text is shown
                    // as it is.
                    LoadingHelper.dismissProgress();
                    ToastUtils.show(throwable.toString());
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a cancelled picker are ignored.
        if (requestCode == 999 && resultCode == RESULT_OK) {
            // The picker returns the department in a bundle extra named "bundle" under the key
            // "data", and it replaces any earlier choice.
            department = (GovernmentBean) data.getBundleExtra("bundle").getSerializable("data");
            stvDepartment.setLeftString(department.getOrgName());
            orgId = department.getOrgId();
        }
    }

    @Override
    public void onBackPressed() {
        // The first listener only closes the dialog; the second also finishes the activity. The
        // title bar's back action comes here too, so both exits ask for confirmation.
        DialogUtils.showConfirmDialog("提示", "确认放弃发布?", (dialog, which) -> dialog.dismiss(), (dialog, which) -> {
            dialog.dismiss();
            ActivityUtils.finishActivity(activity, true);
        });
    }
}
