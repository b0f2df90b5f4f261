/*
 * Calls code bundled with the app directly: the push receiver's log lines, the stored device id
 * and its checksum, the hot-fix thread pools and report, the touch gesture detector, the
 * permission dialogs, the list divider and loading status views, and the base fragment and
 * activity classes through small subclasses. Tests that touch static fields (DeviceInfo.device and
 * the ThreadPoolFactory pools) set them to null first so that those objects are built fresh. Touch
 * input is made as exact MotionEvents so that the distances, velocities and focus points can be
 * worked out by hand.
 */
package com.pelvelin.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.android.loading.Gloading;
import com.lorrovik.base.DataBinderMapperImpl;
import com.lorrovik.base.ui.BaseBindingActivity;
import com.lorrovik.base.ui.BaseMvpFragment;
import com.pelvelin.media.receiver.JCoreReceiver;
import com.pelvelin.media.ui.AboutActivity;
import com.ta.utdid2.device.Device;
import com.ta.utdid2.device.DeviceInfo;
import com.ta.utdid2.device.SophixInvoker;
import com.ta.utdid2.device.UTDevice;
import com.taobao.sophix.util.ThreadPoolFactory;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.Adler32;

import app.adapter.StatusViewFactory;
import app.model.TagHolder;
import app.mvp.core.base.IModel;
import app.mvp.core.base.IView;
import app.util.EventBusHelper;
import app.util.PermissionHelper;
import app.widget.DividerItemDecoration;
import app.widget.LoadingStatusView;
import frame.lib.base.mvp.BasePresenter;
import touch.gesture.TouchGestureDetector;
import touch.gesture.TouchGestureListener;

/** The library-like calls: push, device id, hot-fix pools, gestures, permissions, status views, bases. */
public class LibraryCallsTest extends AppTestBase {

    /**
     * The Robolectric application, used as the Context for every call made outside an activity.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    // 1. push

    /** The push SDK hands a result to the app's receiver (as the SDK stand-in's broadcast). */
    private static void push(String type, Intent extras) {
        // The package is set so that only this app's receivers get the broadcast. Sequence 7 then
        // shows up in every logged result, and idling lets the receiver run before the logs are
        // read.
        app().sendBroadcast(extras.setAction("cn.jpush.android.intent.RECEIVE_MESSAGE")
                .setPackage(app().getPackageName()).putExtra("type", type).putExtra("sequence", 7));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushResultsReachPushHelperThroughTheManifestReceiver() throws Exception {
        // The manifest must map the service action to PushService and declare the JCoreReceiver.
        Intent service = new Intent("cn.jiguang.user.service.action").setPackage(app().getPackageName());
        assertEquals("com.pelvelin.media.service.PushService",
                app().getPackageManager().resolveService(service, 0).serviceInfo.name);
        assertNotNull(app().getPackageManager().getReceiverInfo(new ComponentName(app(), JCoreReceiver.class), 0));
        push("alias", new Intent().putExtra("alias", "u13800000000"));
        push("tag", new Intent().putExtra("tags", new String[]{"news", "gov"}));
        push("check_tag", new Intent().putExtra("check_tag", "news"));
        push("mobile_number", new Intent().putExtra("mobile_number", "13800000000"));
        assertTrue(logged("PushHelper", "alias result: sequence 7, error 0, alias u13800000000"));
        assertTrue(logged("PushHelper", "tag result: sequence 7, error 0, tags [news, gov]"));
        assertTrue(logged("PushHelper", "check tag result: sequence 7, error 0, tag news"));
        assertTrue(logged("PushHelper", "mobile number result: sequence 7, error 0, number 13800000000"));
    }

    // 2. device id

    @Test
    public void deviceIdReadsTheStoredIdStripsOneNewlineAndFallsBackToTwentyFourF() {
        // With no device cached, no stored id and no phone permission, the update id falls back to
        // twenty-four 'f' characters.
        DeviceInfo.device = null;
        assertEquals("ffffffffffffffffffffffff", UTDevice.getUtdidForUpdate(app()));

        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager phone = app().getSystemService(TelephonyManager.class);
        shadowOf(phone).setImei("860000000000001");
        shadowOf(phone).setSubscriberId("460001234567890");
        // The stored id ends in two newlines. getUtdid removes one of them, while
        // getUtdidForUpdate returns the stored value unchanged.
        app().getSharedPreferences("utdid", Context.MODE_PRIVATE).edit().putString("utdid", "WkZ3q0Abc\n\n").commit();
        assertEquals("WkZ3q0Abc\n", UTDevice.getUtdid(app()));
        assertEquals("WkZ3q0Abc\n\n", UTDevice.getUtdidForUpdate(app()));

        Device info = DeviceInfo.getDevice(app());
        assertEquals("860000000000001", info.getImei());
        Adler32 adler = new Adler32();
        // The checksum is Adler-32 over id + IMEI + creation timestamp + subscriber id + IMEI,
        // joined in that order. A null device gives 0.
        adler.update(("WkZ3q0Abc\n" + "860000000000001" + info.getCreateTimestamp() + "460001234567890" + "860000000000001").getBytes());
        assertEquals(adler.getValue(), DeviceInfo.getMetadataCheckSum(info));
        assertEquals(0L, DeviceInfo.getMetadataCheckSum(null));
        // the device info is kept once built
        app().getSharedPreferences("utdid", Context.MODE_PRIVATE).edit().putString("utdid", "other").commit();
        assertSame(info, DeviceInfo.getDevice(app()));

        // Cleared again so that later tests do not see this test's device.
        DeviceInfo.device = null;
    }

    // 3. hot-fix pools and report

    private static String threadOf(java.util.function.Consumer<Runnable> pool) throws InterruptedException {
        // Runs one task on the given pool and returns the name of the thread that ran it. The
        // 5-second latch makes a pool that never runs the task fail instead of hanging.
        AtomicReference<String> name = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        pool.accept(() -> {
            name.set(Thread.currentThread().getName());
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return name.get();
    }

    /**
     * Matches a substring of any message logged under the tag.
     */
    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    @Test
    public void hotFixPoolsNameThreadsFromOneCounterLogErrorsAndTheReportIsSent() throws Exception {
        // With both pools null, each is created on its first use. Both take thread numbers from
        // one counter read beforehand, so the report thread gets n and the load thread gets n + 1.
        ThreadPoolFactory.loadPool = null;
        ThreadPoolFactory.reportPool = null;
        int n = ThreadPoolFactory.COUNTER.get();
        assertEquals("Sophix-Report" + n, threadOf(ThreadPoolFactory::executeReport));
        assertEquals("Sophix-Load" + (n + 1), threadOf(r -> ThreadPoolFactory.executeLoad(r, 20)));
        // The report pool has 4 core threads. The load pool lets its core threads time out after
        // 10 seconds.
        assertEquals(4, ThreadPoolFactory.getReportPool().getCorePoolSize());
        assertTrue(ThreadPoolFactory.getLoadPool().allowsCoreThreadTimeOut() && ThreadPoolFactory.getLoadPool().getKeepAliveTime(TimeUnit.SECONDS) == 10);

        // A null task on each pool is logged under the ThreadPoolFactory tag rather than thrown.
        // The first entry carries the message "executeSingle" and the second a
        // NullPointerException.
        ThreadPoolFactory.executeReport(null);
        ThreadPoolFactory.executeLoad(null, 0);
        List<ShadowLog.LogItem> errors = ShadowLog.getLogsForTag("ThreadPoolFactory");
        assertEquals(2, errors.size());
        assertEquals("executeSingle", errors.get(0).msg);
        assertTrue(errors.get(1).throwable instanceof NullPointerException);
        // Both pools are shut down so that their threads do not outlive the test.
        ThreadPoolFactory.getLoadPool().shutdownNow();
        ThreadPoolFactory.getReportPool().shutdownNow();

        // The usage report logs the device as active and sends its hot-fix keys with version
        // 3.2.17.
        SophixInvoker.invokeAlicloudReport(app());
        assertTrue(logged("SophixInvoker", "device is active."));
        assertTrue(logged("UsageReport", "AMS_HOTFIX"));
        assertTrue(logged("UsageReport", "AMS_EXTINFO_KEY_VERSION=3.2.17"));
    }

    // 4. gestures

    private static final class Recorder implements TouchGestureListener {
        /**
         * Records each callback as text in arrival order. flingX keeps the x velocity of the
         * latest fling.
         */
        final List<String> calls = new ArrayList<>();
        float flingX;

        @Override public void onDrag(float dx, float dy) { calls.add("drag " + dx + "," + dy); }
        @Override public void onScale(float f, float x, float y) { calls.add("scale " + f + " at " + x + "," + y); }

        @Override
        public void onFling(float startX, float startY, float velocityX, float velocityY) {
            calls.add("fling " + startX + "," + startY);
            flingX = velocityX;
        }
    }

    /** Fingers with ids from firstId on, at the x,y pairs. */
    private static MotionEvent event(long time, int action, int firstId, float... xy) {
        // The xy values are read in pairs, giving xy.length / 2 pointers with consecutive ids
        // starting at firstId. The event's down time is 0, and the remaining obtain arguments are
        // meta state, button state, precision 1 by 1, device, edge flags, source and flags.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = firstId + i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, time, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void dragStartsAfterTheSlopAndAFastReleaseFlingsWithNegatedVelocity() {
        Recorder rec = new Recorder();
        TouchGestureDetector detector = new TouchGestureDetector(app(), rec);
        // The moves below are sized against a 16 px slop. The first move, by (6, 8), covers 10 px
        // and does not start a drag. The second, by (12, 16) from the down point, covers 20 px and
        // reports that whole offset as the first drag.
        assertEquals(16f, detector.touchSlop, 0); // the moves below are sized against it
        detector.onTouchEvent(event(0, MotionEvent.ACTION_DOWN, 0, 100, 100));
        detector.onTouchEvent(event(10, MotionEvent.ACTION_MOVE, 0, 106, 108));
        assertFalse(detector.isDragging());
        detector.onTouchEvent(event(20, MotionEvent.ACTION_MOVE, 0, 112, 116));
        detector.onTouchEvent(event(30, MotionEvent.ACTION_MOVE, 0, 132, 116));
        // The release follows a 20 px move made in 10 ms, which is fast enough to fling. The fling
        // is reported at the release point.
        detector.onTouchEvent(event(40, MotionEvent.ACTION_UP, 0, 152, 116));
        assertEquals(Arrays.asList("drag 12.0,16.0", "drag 20.0,0.0", "fling 152.0,116.0"), rec.calls);
        assertTrue(rec.flingX <= -detector.minFlingVelocity); // moving right flings with a negative velocity

        // a slow release does not fling
        rec.calls.clear();
        // The slow case moves 20 px over 2000 ms and then releases without moving. It reports the
        // drag but no fling.
        detector.onTouchEvent(event(1000, MotionEvent.ACTION_DOWN, 0, 100, 100));
        detector.onTouchEvent(event(3000, MotionEvent.ACTION_MOVE, 0, 120, 100));
        detector.onTouchEvent(event(3000, MotionEvent.ACTION_UP, 0, 120, 100));
        assertEquals(Arrays.asList("drag 20.0,0.0"), rec.calls);
    }

    @Test
    public void pinchScalesAboutTheFocusAndTheSecondFingerTakesOverTheDrag() {
        Recorder rec = new Recorder();
        TouchGestureDetector detector = new TouchGestureDetector(app(), rec);
        // Putting index 1 into the action's pointer-index bits makes this event mean that the
        // finger at index 1 went down.
        int pointer1 = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        detector.onTouchEvent(event(0, MotionEvent.ACTION_DOWN, 0, 100, 300));
        detector.onTouchEvent(event(10, MotionEvent.ACTION_POINTER_DOWN | pointer1, 0, 100, 300, 300, 300));
        // The first two-finger move starts the scale and reports factor 1.0 at the focus point,
        // (100 + 400) / 2 = 250. The next move doubles the span from 300 to 600, so it reports 2.0
        // at (100 + 700) / 2 = 400.
        detector.onTouchEvent(event(20, MotionEvent.ACTION_MOVE, 0, 100, 300, 400, 300));
        detector.onTouchEvent(event(30, MotionEvent.ACTION_MOVE, 0, 100, 300, 700, 300));
        assertTrue(detector.isScaling());
        assertEquals(Arrays.asList("scale 1.0 at 250.0,300.0", "scale 2.0 at 400.0,300.0"), rec.calls);

        rec.calls.clear();
        // The pointer index bits here are 0, so the finger at index 0 lifts. The remaining finger,
        // id 1, then drags from its last x of 700, and moving to 720 reports 20.
        detector.onTouchEvent(event(40, MotionEvent.ACTION_POINTER_UP, 0, 100, 300, 700, 300));
        detector.onTouchEvent(event(50, MotionEvent.ACTION_MOVE, 1, 720, 300));
        assertEquals(Arrays.asList("drag 20.0,0.0"), rec.calls);
    }

    // 5. permissions

    private static AlertDialog latestDialog(String message) {
        // Fails unless the latest dialog is an AlertDialog that is showing with exactly this
        // message.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void permissionNamesAreGroupedOnceAndJoinedWithAFullWidthComma() {
        // Read and write storage fall into one group and the unknown permission is dropped. The
        // five remaining groups keep the order in which they first appear and are joined with the
        // full-width comma.
        List<String> names = PermissionHelper.getPermissionNames(Arrays.asList(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, "android.permission.UNKNOWN",
                Manifest.permission.READ_CALL_LOG, Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALENDAR));
        assertEquals("存储，相机，通话记录，电话，日历", PermissionHelper.describePermissions(names));
    }

    @Test
    public void permissionRequestAsksWithARationaleAndSendsTheDeniedToSettings() {
        Activity activity = start(AboutActivity.class);
        int[] granted = {0};
        PermissionHelper.requestPermissions(() -> granted[0]++);
        AlertDialog rationale = latestDialog("我们需要获取相机和文件夹权限来方便您上传图片");
        // Refusing the reason dialog closes it and opens a second dialog that points to the app
        // settings.
        rationale.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rationale.isShowing());
        AlertDialog settings = latestDialog("我们需要您的相机，存储权限，请到设置中允许这些权限，否则功能将无法正常使用");
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // That dialog's positive button opens the app details settings screen, and the granted
        // callback is not called.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(0, granted[0]);

        // 确认 asks the system; the user grants
        PermissionHelper.requestPermissions(() -> granted[0]++);
        latestDialog("我们需要获取相机和文件夹权限来方便您上传图片").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's task sends the system request, and the result arrives one looper turn
        // later, so tasks are run one at a time until the request appears.
        while (shadowOf(activity).getLastRequestedPermission() == null) {
            shadowOf(Looper.getMainLooper()).runOneTask(); // the button's task asks, the answer comes a turn later
        }
        assertEquals(3, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
        // The three requested permissions are granted, and the idle that follows lets the helper
        // call the granted callback exactly once.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, granted[0]);
    }

    // 6. divider and status views

    private static final class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Three rows, each 40 px high and as wide as the list.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
        @Override public int getItemCount() { return 3; }
    }

    @Test
    public void dividerRejectsAWrongOrientationAndDrawsBetweenRows() {
        try {
            // Orientation values other than 0 and 1 throw IllegalArgumentException with this
            // message.
            new DividerItemDecoration(app(), 2);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("请输入正确的参数！", e.getMessage());
        }
        RecyclerView list = new RecyclerView(app(), null);
        list.setLayoutManager(new LinearLayoutManager(app()));
        // With a 5 px divider each row is pushed down by 5: rows start at 0, 45 and 90.
        list.addItemDecoration(new DividerItemDecoration(app(), 1, 5, 0xff123456));
        list.setAdapter(new Rows());
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 200, 400);
        assertEquals(45, list.getChildAt(1).getTop());
        assertEquals(90, list.getChildAt(2).getTop());
        List<Rect> rects = new ArrayList<>();
        list.draw(new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                rects.add(new Rect((int) left, (int) top, (int) right, (int) bottom));
            }
        });
        // Dividers are drawn only between rows, covering 40–45 and 85–90, with none after the last
        // row.
        assertEquals(Arrays.asList(new Rect(0, 40, 200, 45), new Rect(0, 85, 200, 90)), rects);

        Rect offsets = new Rect();
        // Built with only the orientation, a horizontal divider gives each item a right offset of
        // 2.
        new DividerItemDecoration(app(), 0).getItemOffsets(offsets, new View(app()), list, null);
        assertEquals(new Rect(0, 0, 2, 0), offsets);
    }

    private static String shownText(View status) {
        return ((TextView) status.findViewById(R.id.text)).getText().toString();
    }

    /** The status view showing over the wrapped content, if any. */
    private static View shownStatus(FrameLayout wrapper) {
        // Skips child 0, the content that was wrapped, and returns the first visible status view.
        // It returns null when every status view is hidden.
        for (int i = 1; i < wrapper.getChildCount(); i++) {
            if (wrapper.getChildAt(i).getVisibility() == View.VISIBLE) return wrapper.getChildAt(i);
        }
        return null;
    }

    private static int shownIcon(View status) {
        return shadowOf(((ImageView) status.findViewById(R.id.image)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void statusViewsShowLoadingEmptyFailedWithItsDataAndHide() {
        Activity activity = start(AboutActivity.class);
        View content = activity.findViewById(R.id.tv_version);
        Gloading.Holder holder = Gloading.getDefault().wrap(content);
        FrameLayout wrapper = (FrameLayout) content.getParent();
        holder.showLoading();
        View status = shownStatus(wrapper);
        assertTrue(status instanceof LoadingStatusView);
        assertEquals("加载中...", shownText(status));
        assertEquals(R.drawable.loading, shownIcon(status));
        holder.showEmpty();
        assertEquals("暂无数据", shownText(shownStatus(wrapper)));
        assertEquals(R.drawable.icon_empty, shownIcon(shownStatus(wrapper)));
        // The data attached to a failure becomes its message.
        holder.withData("服务器开小差了").showLoadFailed();
        View failed = shownStatus(wrapper);
        assertEquals("服务器开小差了", shownText(failed));
        assertEquals(R.drawable.icon_failed, shownIcon(failed));
        // a reused failed view shows the new message
        holder.showLoading();
        holder.withData("请稍后再试").showLoadFailed();
        // Showing loading and then failing again reuses the same failed view, whose text is
        // replaced by the new data.
        assertSame(failed, shownStatus(wrapper));
        assertEquals("请稍后再试", shownText(failed));
        holder.showLoadSuccess();
        assertEquals(null, shownStatus(wrapper));

        // failed without data, and offline; only failed views retry on click
        int[] retries = {0};
        // This view is built directly with a retry callback. With status 3 and no data it shows
        // the failure text, and a click on it counts one retry.
        LoadingStatusView view = new LoadingStatusView(activity, null, () -> retries[0]++);
        view.setStatus(3);
        assertEquals("加载失败，点击重试", shownText(view));
        view.performClick();
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        // While the active network is disconnected, the same failed status shows the offline text
        // and icon instead.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0,
                false, android.net.NetworkInfo.State.DISCONNECTED));
        view.setStatus(3);
        assertEquals("网络不可用，点击重试", shownText(view));
        assertEquals(R.drawable.icon_no_wifi, shownIcon(view));
        view.setStatus(1);
        // A click while loading is ignored, so the count stays at the single retry from the failed
        // view.
        view.performClick();
        assertEquals(1, retries[0]);
        view.setStatus(5);
        assertEquals("暂无内容", shownText(view));
        // When given an existing view, the factory returns that view rather than inflating a new
        // one.
        assertSame(view, new StatusViewFactory().getView(holder, view, 4));
    }

    // 7. base pieces nobody else uses yet: tiny subclasses run them

    public static class Presenter extends BasePresenter<IModel, IView> {
        /**
         * The model is an empty IModel, which is enough for the presenter to attach and detach.
         */
        @Override public IModel createModel() { return new IModel() { }; }
    }

    /**
     * MvpPage and BusPage use the fragment_live layout only so that they have a view to inflate.
     */
    public static class MvpPage extends BaseMvpFragment<Presenter> {
        @Override public Presenter createPresenter() { return new Presenter(); }
        @Override public void initParams(Bundle bundle) { }
        @Override public int getLayoutId() { return R.layout.fragment_live; }
        @Override public void initView(Bundle savedInstanceState, View contentView) { }
        @Override public void onThomasClick(View view) { }
        @Override public void showError(Object tag, String msg) { }
    }

    public static class BusPage extends app.ui.base.BaseFragment {
        final List<String> tags = new ArrayList<>();

        /**
         * Stores the tag of every TagHolder event received while subscribed.
         */
        @Subscribe
        public void onTag(TagHolder holder) {
            tags.add(holder.getTag());
        }

        @Override public boolean isEventBusEnabled() { return true; }
        @Override public void initParams(Bundle bundle) { }
        @Override public int getLayoutId() { return R.layout.fragment_live; }
        @Override public void initView(Bundle savedInstanceState, View contentView) { }
    }

    public static class BindingScreen extends BaseBindingActivity<ViewDataBinding> {
        @Override public boolean isScreenAdaptEnabled() { return false; }
        @Override public int getDesignWidth() { return 360; }
        @Override public void initParams(Bundle bundle) { }
        @Override public int getLayoutId() { return R.layout.activity_login; }
        @Override public void doBusiness() { }
        @Override public void initView(Bundle savedInstanceState, View contentView) { }
        @Override public void onThomasClick(View view) { }
    }

    @Test
    public void baseFragmentsAttachTheirPresenterAndHearTheBusWhileTheirViewLives() {
        // An empty AppCompatActivity hosts both fragments in android.R.id.content. The idle runs
        // the commit.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        MvpPage mvp = new MvpPage();
        BusPage bus = new BusPage();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, mvp)
                .add(android.R.id.content, bus).commitAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();
        Presenter presenter = mvp.presenter;
        // Once created, the presenter is attached with the fragment as its view.
        assertSame(mvp, presenter.getView());
        // Stopping and starting again must not register the fragment a second time, so a single
        // post adds exactly one entry.
        host.pause().stop().start().resume(); // onStart again: registered once only
        EventBusHelper.postMessage("refresh");
        assertEquals(Arrays.asList("refresh"), bus.tags);

        // Destroying the host clears the fragment's presenter field and detaches the presenter.
        // After unregistering, a later post does not reach the fragment.
        host.pause().stop().destroy(); // the fragments' views go with their host
        assertNull(mvp.presenter);
        assertFalse(presenter.isViewAttached());
        EventBusHelper.unregister(bus);
        EventBusHelper.postMessage("late");
        assertEquals(Arrays.asList("refresh"), bus.tags);
    }

    @Test
    public void bindingActivityShowsItsBindingAndTouchesOnTheEditTextEdgeHideTheKeyboard() {
        // The binding's root view is the content view added to android.R.id.content.
        BindingScreen screen = Robolectric.buildActivity(BindingScreen.class).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        assertSame(screen.binding.getRoot(), content.getChildAt(0));
        assertSame(screen.contentView, content.getChildAt(0));
        EditText phone = screen.findViewById(R.id.edit_phone);
        shadowOf(screen).setCurrentFocus(phone);
        int[] at = new int[2];
        phone.getLocationInWindow(at);
        // The edge touch lands exactly on the field's left edge, one pixel down. The inside touch
        // lands one pixel in from the edge.
        MotionEvent edge = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0], at[1] + 1, 0);
        MotionEvent inside = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 1, at[1] + 1, 0);
        // With a null view, the check reports that the touch is not outside.
        assertFalse(screen.isTouchOutsideEditText(null, edge));

        InputMethodManager keyboard = screen.getSystemService(InputMethodManager.class);
        keyboard.showSoftInput(phone, 0);
        // A touch inside the field leaves the keyboard up, while a touch on its edge hides it.
        screen.dispatchTouchEvent(inside);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        screen.dispatchTouchEvent(edge);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // The mapper returns null for the login layout when given a null component, and BR id 0
        // maps to "_all".
        assertNull(mapper.getDataBinder(null, phone, R.layout.activity_login));
        assertEquals("_all", mapper.convertBrIdToString(0));
    }
}
