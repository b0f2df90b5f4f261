/*
 * Displays and edits the profile of the user held in UserSession through UserInfoPresenter.
 * doBusiness fills every row from that session user, while initView asks the presenter for fresh
 * data, which arrives in showUserInfo and is stored back into UserSession. Tapping the nickname or
 * signature row opens an EditDialog, and tapping the header starts avatar selection. All of these
 * edits end in presenter.updateUserInfo, where success reloads the profile and failure dismisses
 * the progress and shows the message.
 */
package com.pelvelin.media.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.pelvelin.media.R;
import com.pelvelin.media.core.AbstractMvpActivity;
import com.pelvelin.media.data.UserInfoBean;
import com.pelvelin.media.ui.contract.UserInfoContract;
import com.pelvelin.media.ui.presenter.UserInfoPresenter;
import com.pelvelin.media.widget.EditDialog;
import com.lorrovik.core.ToastUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import app.photoselect.UserInfoPhotoCallback;
import app.util.LoadingHelper;
import app.util.PermissionHelper;
import app.util.PhotoUtils;
import app.util.UserSession;

import com.bumptech.glide.Glide;
import common.lib.utils.ActivityUtils;

import java.util.ArrayList;

/**
 * 用户信息页
 *
 */
public class UserInfoActivity extends AbstractMvpActivity<UserInfoPresenter> implements UserInfoContract.View {

    @BindView(R.id.title_bar)
    public CommonTitleBar titleBar;
    @BindView(R.id.stv_header)
    public SuperTextView stvHeader;
    @BindView(R.id.stv_name)
    public SuperTextView stvName;
    @BindView(R.id.stv_nick)
    public SuperTextView stvNick;
    @BindView(R.id.stv_sign)
    public SuperTextView stvSign;
    @BindView(R.id.stv_real_name)
    public SuperTextView stvRealName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initParams(@Nullable Bundle bundle) {

    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @Nullable View view) {
        // Only title bar action code 2 closes the page.
        titleBar.setListener((v, action, extra) -> {
            if (action == 2) {
                ActivityUtils.finishActivity(activity, true);
            }
        });
        // Only these three rows are routed to onThomasClick, and the name and real name rows get
        // no listener here.
        setOnClickListeners(stvNick, stvSign, stvHeader);
        presenter.loadUserInfo();
    }

    @Override
    public void onThomasClick(@NonNull View v) {
        if (v == stvNick) {
            showEditDialog("nickname");
        } else if (v == stvSign) {
            showEditDialog("signature");
        } else if (v == stvHeader) {
            pickAvatar();
        }
    }

    public final void pickAvatar() {
        // Photo selection is passed as a lambda to the permission request, and its result goes to
        // a UserInfoPhotoCallback holding this activity.
        PermissionHelper.requestPermissions(() -> PhotoUtils.selectPhotos(new ArrayList<>(), 1, new UserInfoPhotoCallback(this)));
    }

    public final void showEditDialog(String field) {
        // The dialog is built with the field name, and its listener hands the returned key and
        // value unchanged to updateUserInfo.
        EditDialog dialog = new EditDialog(activity, field);
        dialog.setListener((key, value) -> presenter.updateUserInfo(key, value));
        dialog.showDialog();
    }

    @Override
    public void showUserInfo(UserInfoBean bean) {
        // The avatar id from the loaded bean selects the image, which is cropped to a circle, and
        // the default avatar shows while loading and on error.
        Glide.with(activity)
                .load("http://files.example/file/sys/accessory/open?id=" + bean.getAvatar())
                .error(R.mipmap.avatar_default)
                .placeholder(R.mipmap.avatar_default)
                .circleCrop()
                .into(stvHeader.getRightIconIV());
        // The nickname and signature texts are read back from UserSession right after the bean is
        // stored there, and empty values show a placeholder saying there is none yet.
        UserSession.setUserInfo(bean);
        stvNick.setRightString(TextUtils.isEmpty(bean.getNickname()) ? "暂无昵称" : UserSession.getUserInfo().getNickname());
        stvSign.setRightString(TextUtils.isEmpty(bean.getSignature()) ? "暂无签名" : UserSession.getUserInfo().getSignature());
    }

    @Override
    public void doBusiness() {
        // Fills the rows from the user held in UserSession, and this avatar uses centerCrop
        // whereas showUserInfo redraws it with circleCrop.
        Glide.with(activity)
                .load("http://files.example/file/sys/accessory/open?id=" + UserSession.getUserInfo().getAvatar())
                .error(R.mipmap.avatar_default)
                .placeholder(R.mipmap.avatar_default)
                .centerCrop()
                .into(stvHeader.getRightIconIV());
        // The account row falls back to the phone number when the username is empty.
        stvName.setRightString(TextUtils.isEmpty(UserSession.getUserInfo().getUsername()) ? UserSession.getUserInfo().getPhone() : UserSession.getUserInfo().getUsername());
        stvRealName.setRightString(TextUtils.isEmpty(UserSession.getUserInfo().getName()) ? "暂无姓名" : UserSession.getUserInfo().getName());
        stvNick.setRightString(TextUtils.isEmpty(UserSession.getUserInfo().getNickname()) ? "暂无昵称" : UserSession.getUserInfo().getNickname());
        stvSign.setRightString(TextUtils.isEmpty(UserSession.getUserInfo().getSignature()) ? "暂无签名" : UserSession.getUserInfo().getSignature());
    }

    @Override
    public void showError(Object tag, String msg) {
        LoadingHelper.dismissProgress();
        ToastUtils.show(msg);
    }

    @Override
    public void onUpdateSuccess(String msg) {
        // A fixed success toast replaces msg, and the reload lets showUserInfo redraw the changed
        // values.
        LoadingHelper.dismissProgress();
        ToastUtils.show("修改成功");
        presenter.loadUserInfo();
    }

    @Override
    public void onAvatarUploaded(String url) {
        // A null or empty url stops here with an upload error toast.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show("上传出错");
            LoadingHelper.dismissProgress();
            return;
        }
        String fileId = "";
        // Strips the brackets and then the quotes, so ["ab12"] becomes ab12. Text without both
        // brackets leaves fileId empty, so an empty avatar id is sent.
        if (url.contains("[") && url.contains("]")) {
            fileId = url.replace("[", "").replace("]", "");
        }
        presenter.updateUserInfo("avatar", fileId.replace("\"", ""));
    }
}
