/*
 * Requests camera and storage access and, on denial, names the missing permissions in a dialog
 * that can open the app's settings page. requestPermissions drives the flow through
 * PermissionUtils. A rationale dialog may re-request, success reaches the caller's
 * PermissionCallback, and denial sends the denied permission strings through toPermissionNames and
 * joinNames to build readable text. The name mapping collapses related permissions into one
 * localized group name each and keeps first-seen order.
 */
package app.util;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.pelvelin.media.R;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PermissionUtils;
import common.lib.utils.ActivityUtils;
import common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {


    /**
     * Only the granted path calls permissionListener; denial ends in the settings dialog and the
     * caller is not notified.
     */
    public static void requestPermissions(PermissionCallback permissionListener) {
        // CAMERA and STORAGE are PermissionUtils group names, which the library expands into
        // individual android.permission strings; the lists in the callback carry those full
        // strings. The theme hook turns off light status-bar mode on the request activity.
        PermissionUtils.permission("CAMERA", "STORAGE")
                // The rationale dialog's negative button passes `false` to `request.again` and the
                // positive button passes `true`. Each dismisses its dialog first.
                .rationale((activity, request) -> DialogUtils.showAlertDialogWithContext(ActivityUtils.getActivityByContext(activity), "提示", "我们需要获取相机和文件夹权限来方便您上传图片",
                        (dialog, which) -> {
                            dialog.dismiss();
                            request.again(false);
                        }, (dialog, which) -> {
                            dialog.dismiss();
                            request.again(true);
                        }))
                .theme(activity -> BarUtils.setStatusBarLightMode(activity, false))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> granted) {
                        // The granted list itself is not passed on; the caller receives only the
                        // notification.
                        permissionListener.onGranted();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> denied, @NonNull List<String> deniedForever) {
                        // Only the first list is read, so a call with an empty first list shows
                        // nothing.
                        if (!denied.isEmpty()) {
                            // Example: a first list holding READ_EXTERNAL_STORAGE and
                            // WRITE_EXTERNAL_STORAGE maps to a single storage name, so the message
                            // names storage once.
                            DialogUtils.showDialog("提示", "我们需要您的" + describePermissions(getPermissionNames(denied)) + "权限，请到设置中允许这些权限，否则功能将无法正常使用", (dialog, which) -> {
                                dialog.dismiss();
                                // Dismisses first, then opens this app's system details page,
                                // where permissions can be changed by hand.
                                PermissionUtils.launchAppDetailsSettings();
                            });
                        }
                    }
                })
                .request();
    }

    /**
     * getPermissionNames and describePermissions only delegate, to toPermissionNames and joinNames
     * respectively.
     */
    public static List<String> getPermissionNames(List<String> permissions) {
        return toPermissionNames(permissions);
    }

    public static String describePermissions(List<String> permissions) {
        return joinNames(permissions);
    }

    /**
     * Joins with a full-width comma to suit the Chinese message text; a single name comes back as
     * just that name.
     */
    public static String joinNames(List<String> permissionNames) {
        return TextUtils.join("，", permissionNames.toArray());
    }

    /**
     * Maps each full permission string to the localized name of its group. A name is added only if
     * it is absent, so the output has no duplicates and keeps the order in which groups were first
     * seen. Example: CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE gives [camera name,
     * storage name].
     */
    public static List<String> toPermissionNames(@NonNull List<String> permissions) {
        List<String> permissionNames = new ArrayList<>();
        for (String permission : permissions) {
            String permissionName;
            // Grouped case labels fall through to a shared name lookup, and each group ends with
            // break so it never runs into the next group.
            switch (permission) {
                case "android.permission.READ_CALENDAR":
                case "android.permission.WRITE_CALENDAR":
                    permissionName = StringUtils.getString(R.string.permission_name_calendar);
                    // The contains check is where duplicates are removed; every case repeats it
                    // because different permission strings resolve to the same name.
                    if (!permissionNames.contains(permissionName)) {
                        permissionNames.add(permissionName);
                    }
                    break;
                case "android.permission.CAMERA":
                    permissionName = StringUtils.getString(R.string.permission_name_camera);
                    if (!permissionNames.contains(permissionName)) {
                        permissionNames.add(permissionName);
                    }
                    break;
                case "android.permission.GET_ACCOUNTS":
                case "android.permission.READ_CONTACTS":
                case "android.permission.WRITE_CONTACTS":
                    permissionName = StringUtils.getString(R.string.permission_name_contacts);
                    if (!permissionNames.contains(permissionName)) {
                        permissionNames.add(permissionName);
                    }
                    break;
                case "android.permission.ACCESS_FINE_LOCATION":
                case "android.permission.ACCESS_COARSE_LOCATION":
                    permissionName = StringUtils.getString(R.string.permission_name_location);
                    if (!permissionNames.contains(permissionName)) {
                        permissionNames.add(permissionName);
                    }
                    break;
                case "android.permission.RECORD_AUDIO":
                    permissionName = StringUtils.getString(R.string.permission_name_microphone);
                    if (!permissionNames.contains(permissionName)) {
                        permissionNames.add(permissionName);
                    }
                    break;
                case "android.permission.READ_PHONE_STATE":
                case "android.permission.CALL_PHONE":
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                case "android.permission.USE_SIP":
                case "android.permission.READ_PHONE_NUMBERS":
                case "android.permission.ANSWER_PHONE_CALLS":
                    permissionName = StringUtils.getString(R.string.permission_name_phone);
                    if (!permissionNames.contains(permissionName)) {
                        permissionNames.add(permissionName);
                    }
                    break;
                case "android.permission.READ_CALL_LOG":
                case "android.permission.WRITE_CALL_LOG":
                case "android.permission.PROCESS_OUTGOING_CALLS":
                    // From Android 10 (API 29) on, call-log permissions get their own name. Before
                    // that they show the phone name, which is then deduplicated against any
                    // phone-group entry.
                    permissionName = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? StringUtils.getString(R.string.permission_name_call_log)
                            : StringUtils.getString(R.string.permission_name_phone);
                    if (!permissionNames.contains(permissionName)) {
                        permissionNames.add(permissionName);
                    }
                    break;
                case "android.permission.BODY_SENSORS":
                    permissionName = StringUtils.getString(R.string.permission_name_sensors);
                    if (!permissionNames.contains(permissionName)) {
                        permissionNames.add(permissionName);
                    }
                    break;
                case "android.permission.ACTIVITY_RECOGNITION":
                    permissionName = StringUtils.getString(R.string.permission_name_activity_recognition);
                    if (!permissionNames.contains(permissionName)) {
                        permissionNames.add(permissionName);
                    }
                    break;
                case "android.permission.SEND_SMS":
                case "android.permission.RECEIVE_SMS":
                case "android.permission.READ_SMS":
                case "android.permission.RECEIVE_WAP_PUSH":
                case "android.permission.RECEIVE_MMS":
                    permissionName = StringUtils.getString(R.string.permission_name_sms);
                    if (!permissionNames.contains(permissionName)) {
                        permissionNames.add(permissionName);
                    }
                    break;
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                    permissionName = StringUtils.getString(R.string.permission_name_storage);
                    if (!permissionNames.contains(permissionName)) {
                        permissionNames.add(permissionName);
                    }
                    break;
                // Unrecognised strings add nothing, so input made only of them returns an empty
                // list.
                default:
                    break;
            }
        }
        // A new list is returned on every call. A null input throws NullPointerException at the
        // loop, because @NonNull only documents the rule.
        return permissionNames;
    }

    /**
     * Single-method listener fired only from the granted branch of requestPermissions.
     */
    public interface PermissionCallback {
        void onGranted();
    }
}
