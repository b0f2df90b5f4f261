/*
 * Drives the government question board from end to end under Robolectric. openBoard starts
 * HomeActivity, taps the third bottom item and waits until both the department list and the
 * question list hold data. Each test then works on the GovernFragment it returns, reading rows,
 * icon resource ids, dialog messages and views by id through the small helpers. Logging in
 * mid-test opens the gate that votes and asking sit behind. The error test stops and restarts the
 * test server, so it has to leave the server running for whatever runs after it.
 */
package com.pelvelin.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvelin.media.fragment.GovernFragment;
import com.pelvelin.media.ui.GovernmentActivity;
import com.pelvelin.media.ui.HomeActivity;
import com.pelvelin.media.ui.IssueActivity;
import com.pelvelin.media.ui.IssueDetailActivity;
import com.pelvelin.media.ui.LoginActivity;
import com.pelvelin.media.widget.NineGridImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.util.EventBusHelper;

/** The government Q&A board, votes, asking a question, the question detail and the photo preview. */
public class GovernTest extends AppTestBase {

    /**
     * Set by openBoard. Tests read the next started activity from this object, so openBoard must
     * run before any such check.
     */
    private HomeActivity home;

    /** HomeActivity on the board (bottom item menu_government), its first page loaded. */
    private GovernFragment openBoard() {
        // start, waitUntil, pull, logIn, texts, type, click and startNext are inherited from
        // AppTestBase.
        home = start(HomeActivity.class);
        ((ViewGroup) home.mBottomNavigationView.getChildAt(0)).getChildAt(2).performClick();
        // The third bottom item must move the home pager to page 2. This is checked before the
        // fragment is looked up by that same index.
        assertEquals(2, home.vpHome.getCurrentItem());
        // The fragments list is indexed like the pager, so index 2 is the board shown for the
        // tapped item.
        GovernFragment board = (GovernFragment) home.fragments.get(2);
        // contentAdapter is tested for null first, so the size reads cannot throw while the
        // fragment has not yet built its adapter.
        waitUntil(() -> board.contentAdapter != null && board.contentAdapter.getData().size() > 0
                && board.departmentAdapter.getData().size() > 0);
        return board;
    }

    /**
     * Runs every task queued on the main looper, so the effects of a click that are posted rather
     * than run inline are finished before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getChildAt counts attached child views, not adapter positions. The two match only while the
     * list sits at its top with every row laid out, which holds for the short lists used here.
     */
    private static View row(RecyclerView list, int position) {
        return list.getChildAt(position);
    }

    /**
     * Returns the resource id the shadow records for the ImageView's drawable. A view that is not
     * an ImageView throws ClassCastException.
     */
    private static int imageRes(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /** Checks the message of the dialog on top and presses one of its buttons. */
    private static void answer(String message, int button) {
        // The dialog is checked to be showing before its message is read, so a dialog that has
        // already closed fails here rather than being answered.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        // button is one of the DialogInterface BUTTON_* constants. The idle that follows lets the
        // dismissal and any posted work finish.
        dialog.getButton(button).performClick();
        idle();
    }

    /** The n-th view with this id (pages of the preview all hold one). */
    private static View find(View root, int id, int n) {
        // Collects every match in depth-first order and returns the n-th one. It throws
        // IndexOutOfBoundsException when there are fewer than n+1 matches.
        List<View> out = new ArrayList<>();
        collectIds(root, id, out);
        return out.get(n);
    }

    /**
     * A node is tested before its children, so the results come in layout order. The pages of a
     * ViewPager2 therefore come out as 0, 1, and so on.
     */
    private static void collectIds(View view, int id, List<View> out) {
        if (view.getId() == id) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectIds(((ViewGroup) view).getChildAt(i), id, out);
        }
    }

    /** Job 1: departments row, question rows, load more until the last page, refresh. */
    @Test
    public void boardShowsDepartmentsAndPagedQuestions() {
        // The first response lists five departments, and the first page holds ten questions.
        GovernFragment board = openBoard();
        assertEquals(5, board.rvDepartment.getChildCount());
        // A department row shows two texts: the department name, then its satisfaction label.
        assertEquals(List.of("城市管理局", "满意度：71%"), texts(row(board.rvDepartment, 0)));
        assertEquals(R.mipmap.avatar_default, imageRes(row(board.rvDepartment, 0).findViewById(R.id.item_iv_department)));

        assertEquals(10, board.rvContent.getChildCount());
        // A question row reads in this order: department, title, question, answer, time, agree
        // count, disagree count. The last two are the indexes 5 and 6 that later tests slice out.
        assertEquals(List.of("城市管理局", "小区门口路灯不亮", "提问：晚上出行不便，希望尽快维修。", "回答：已安排维修人员，三日内修复。",
                "2026-11-20  10:00:00", "3", "0"), texts(row(board.rvContent, 0)));
        // Row 1 is a question that has not been answered yet. It shows the placeholder answer and
        // carries two photos.
        View waiting = row(board.rvContent, 1);
        assertEquals(List.of("教育局", "学校周边停车难", "提问：接送孩子时段拥堵严重。", "回答：您的提问已转交相关部门，请耐心等待",
                "2026-11-19  10:01:00", "4", "1"), texts(waiting));
        NineGridImageView grid = waiting.findViewById(R.id.item_ngiv_photo);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(2, grid.getChildCount());
        // Row 2 has no photos, so its grid is GONE instead of showing an empty area.
        assertEquals(View.GONE, row(board.rvContent, 2).findViewById(R.id.item_ngiv_photo).getVisibility());
        // Before logging in, neither vote icon is in its selected state.
        assertEquals(R.mipmap.ic_agree_unsel, imageRes(waiting.findViewById(R.id.item_iv_agree)));
        assertEquals(R.mipmap.ic_disagree_unsel, imageRes(waiting.findViewById(R.id.item_iv_disagree)));
        // A load-more pull appends the second page, which holds two rows, so 10 becomes 12. A
        // refresh pull then brings the list back to the first page's 10 rows.
        pull(board.rvContent, 1);
        waitUntil(() -> board.rvContent.getChildCount() == 12);
        pull(board.rvContent, -1);
        waitUntil(() -> board.rvContent.getChildCount() == 10);
        // After the refresh the page counter is back at 1, so the next load-more asks for page 2
        // again.
        assertEquals(1, board.page);
    }

    /** Job 2: vote behind the login gate; the server keeps it; payload 110 repaints the vote views only. */
    @Test
    public void voteGoesThroughTheGateIsRecordedAndRepaintsOnlyTheVoteViews() {
        GovernFragment board = openBoard();
        View row = row(board.rvContent, 1);
        // Voting while logged out shows the login toast and opens LoginActivity instead of sending
        // a vote.
        row.findViewById(R.id.item_iv_agree).performClick();
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // A text that no bind would write is planted here. It survives only if the vote update
        // rebinds just the vote views rather than the whole row.
        TextView orgName = row.findViewById(R.id.orgName);
        orgName.setText("unchanged");
        // There is no second click. The agree attempted before logging in goes through once login
        // succeeds, which raises the count from 4 to 5.
        logIn(PHONE, PASSWORD);
        waitUntil(() -> "5".equals(((TextView) row.findViewById(R.id.item_tv_agree)).getText().toString()));
        assertEquals(R.mipmap.ic_agree_sel, imageRes(row.findViewById(R.id.item_iv_agree)));
        assertEquals("unchanged", orgName.getText().toString());
        // The adapter's model item is updated as well, not only the views.
        assertTrue(board.contentAdapter.getItem(1).isUp());

        // A disagree on the same row moves its count from 1 to 2. The agree stays selected.
        row.findViewById(R.id.item_iv_disagree).performClick();
        waitUntil(() -> "2".equals(((TextView) row.findViewById(R.id.item_tv_disagree)).getText().toString()));
        assertEquals(R.mipmap.ic_disagree_sel, imageRes(row.findViewById(R.id.item_iv_disagree)));
        // The row is still the same view object, so the vote was drawn in place rather than by
        // replacing the view holder.
        assertEquals(row, row(board.rvContent, 1));

        // A refresh makes fresh view holders. The test waits until row 1 is a different view, so
        // the counts checked next come from the server and not from the views updated locally.
        pull(board.rvContent, -1);
        waitUntil(() -> row(board.rvContent, 1) != row);
        View reloaded = row(board.rvContent, 1);
        assertEquals(List.of("5", "2"), texts(reloaded).subList(5, 7));
        assertEquals(R.mipmap.ic_agree_sel, imageRes(reloaded.findViewById(R.id.item_iv_agree)));

        // Pressing agree again on an agreed question takes the vote back: 5 becomes 4 and the icon
        // returns to unselected.
        reloaded.findViewById(R.id.item_iv_agree).performClick();
        waitUntil(() -> "4".equals(((TextView) reloaded.findViewById(R.id.item_tv_agree)).getText().toString()));
        assertEquals(R.mipmap.ic_agree_unsel, imageRes(reloaded.findViewById(R.id.item_iv_agree)));
    }

    /** Job 3: title-bar button behind the gate, validation order, department picker, photos, upload, submit, bus refresh. */
    @Test
    public void askAQuestionWithPhotosStoresItAndRefreshesTheBoard() throws Exception {
        GovernFragment board = openBoard();
        // The title bar's right button is also behind the gate. When logged out it opens
        // LoginActivity first.
        board.titleBar.getRightImageButton().performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        logIn(PHONE, PASSWORD);
        IssueActivity issue = startNext(home, IssueActivity.class);

        // Each press of publish names the first missing field, and the loop fills exactly that
        // field before pressing again. The three toasts must therefore appear in this order.
        String[] order = {"请选择问政部门", "请输入问政标题", "请输入问政正文"};
        for (int step = 0; step < 3; step++) {
            click(issue.titleBar, "发布");
            assertEquals(order[step], ShadowToast.getTextOfLatestToast());
            if (step == 0) {
                issue.stvDepartment.performClick();
                // The picker intent is kept so that the picker's result can be handed back to
                // IssueActivity later.
                Intent pick = shadowOf(issue).peekNextStartedActivityForResult().intent;
                GovernmentActivity departments = startNext(issue, GovernmentActivity.class);
                waitUntil(() -> departments.rvContent.getChildCount() == 5);
                // Row 1 of the picker is the department with id "o2". Tapping it sets the result
                // and finishes the picker.
                row(departments.rvContent, 1).performClick();
                assertTrue(departments.isFinishing());
                shadowOf(issue).receiveResult(pick, shadowOf(departments).getResultCode(), shadowOf(departments).getResultIntent());
                assertEquals("o2", issue.orgId);
            } else if (step == 1) {
                type(issue, R.id.et_title, "路面破损");
            } else {
                type(issue, R.id.et_content, "人民路有坑");
            }
        }
        // Three photos are queued for the picker. Tapping cell 0, the only add cell while the list
        // is empty, takes them in. The adapter then holds 4 cells: 3 photos and a trailing add
        // cell.
        putPhotos(3);
        row(issue.rvPhoto, 0).performClick();
        waitUntil(() -> issue.photoAdapter.getData().size() == 4);
        // Only the trailing add cell shows the add icon, and it has no delete button.
        assertEquals(View.VISIBLE, row(issue.rvPhoto, 3).findViewById(R.id.item_iv_add).getVisibility());
        assertEquals(View.GONE, row(issue.rvPhoto, 3).findViewById(R.id.item_iv_delete).getVisibility());
        // Deleting a photo takes out its cell, leaving 2 photos plus the add cell.
        row(issue.rvPhoto, 0).findViewById(R.id.item_iv_delete).performClick();
        assertEquals(3, issue.rvPhoto.getChildCount());
        assertEquals(2, issue.selectedPhotos.size());

        click(issue.titleBar, "发布");
        waitUntil(issue::isFinishing);
        // The last ProgressDialog that was shown is taken as the one publish used. By the time the
        // screen finishes, it has been dismissed.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof ProgressDialog).reduce((a, b) -> b).get();
        assertEquals("发布中...", shadowOf(progress).getMessage().toString());
        assertFalse(progress.isShowing());
        // The board refreshes on its own after publishing, and the new question comes first, filed
        // under the department picked earlier.
        waitUntil(() -> "路面破损".equals(board.contentAdapter.getItem(0).getQuestionTitle()));
        View top = row(board.rvContent, 0);
        assertEquals(List.of("教育局", "路面破损", "提问：人民路有坑"), texts(top).subList(0, 3));
        List<String> ids = board.contentAdapter.getItem(0).getImages();
        assertEquals(2, ids.size());
        for (String id : ids) {
            // Each returned image id is fetched from the test server's file endpoint to prove that
            // the upload stored the photos.
            try (InputStream in = new URL("http://127.0.0.1:" + server.port() + "/file/sys/accessory/open?id=" + id).openStream()) {
                byte[] jpeg = in.readAllBytes();
                // 0xD8 is the second byte of the JPEG start-of-image marker. Each stored file also
                // decodes as an image 30 pixels high.
                assertEquals(0xD8, jpeg[1] & 0xFF);
                assertEquals(30, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getHeight());
            }
        }
    }

    /** Job 4: detail from a row (waiting) and from a grid photo (answered). */
    @Test
    public void questionDetailShowsTheWaitingAnswerOrTheReply() {
        GovernFragment board = openBoard();
        // Tapping the body of a waiting question opens the detail screen for it.
        row(board.rvContent, 1).performClick();
        IssueDetailActivity waiting = startNext(home, IssueDetailActivity.class);
        assertEquals("学校周边停车难", waiting.tvTitle.getText().toString());
        assertEquals("2026-11-19  10:01:00", waiting.tvQuestionTime.getText().toString());
        assertEquals("接送孩子时段拥堵严重。", waiting.tvQuestion.getText().toString());
        assertEquals(2, waiting.gridImage.getChildCount());
        assertEquals("教育局", waiting.tvDepartment.getText().toString());
        // The state line for an unanswered question is the department name followed by a fixed
        // suffix.
        assertEquals("教育局处理中", waiting.tvState.getText().toString());
        assertEquals("您好，您反馈的问题正在核实办理中，尽快会进行回复。", waiting.tvAnswer.getText().toString());
        // Only the shape of the answer time is checked, and it has a single space. The question
        // time checked above has two.
        assertTrue(waiting.tvAnswerTime.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        ((ViewGroup) row(board.rvContent, 0).findViewById(R.id.item_ngiv_photo)).getChildAt(0).performClick();
        // Tapping a grid photo in an answered row also opens the detail, this time showing the
        // reply and its time.
        IssueDetailActivity answered = startNext(home, IssueDetailActivity.class);
        assertEquals("小区门口路灯不亮", answered.tvTitle.getText().toString());
        assertEquals("已处理", answered.tvState.getText().toString());
        assertEquals("2026-11-21  16:00:00", answered.tvAnswerTime.getText().toString());
        assertEquals("已安排维修人员，三日内修复。", answered.tvAnswer.getText().toString());
    }

    /** Job 5: preview from the tapped photo, swipes, counter, tap closes; one photo hides the counter. */
    @Test
    public void photoPreviewPagesFromTheTappedPhotoAndClosesOnTap() {
        GovernFragment board = openBoard();
        row(board.rvContent, 1).performClick();
        IssueDetailActivity detail = startNext(home, IssueDetailActivity.class);
        // Tapping the second photo opens the preview on page 1. The counter shows page plus one
        // over the photo count, so it reads "2/2".
        detail.gridImage.getChildAt(1).performClick();
        idle();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        ViewPager2 pager = preview.findViewById(R.id.vp_content);
        TextView counter = preview.findViewById(R.id.tv_tag);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", counter.getText().toString());

        // Dragging 300 px to the right goes back one page, and the counter follows.
        drag(pager, 300, 0);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("1/2", counter.getText().toString());
        drag(pager, -300, 0);
        assertEquals("2/2", counter.getText().toString());
        // Each page holds its own photo_view, so index 1 is the current page's photo. Tapping it
        // starts a closing animation.
        find(preview.getWindow().getDecorView(), R.id.photo_view, 1).performClick();
        assertTrue("the dismiss animation plays first", preview.isShowing());
        // The dialog stays open until 300 ms of looper time have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(preview.isShowing());

        // Row 0 has a single photo, so its preview hides the counter.
        row(board.rvContent, 0).performClick();
        IssueDetailActivity single = startNext(home, IssueDetailActivity.class);
        single.gridImage.getChildAt(0).performClick();
        Dialog one = ShadowDialog.getLatestDialog();
        assertTrue(one.isShowing());
        assertEquals(View.GONE, one.findViewById(R.id.tv_tag).getVisibility());
    }

    /** Rules of the form: a tapped department is the one asked, the cap of 9 photos, leaving. */
    @Test
    public void askFormTakesTheTappedDepartmentCapsPhotosAndConfirmsLeaving() throws Exception {
        GovernFragment board = openBoard();
        logIn(PHONE, PASSWORD);
        // Tapping a department row opens the form with that department already set, so publish
        // succeeds without using the picker.
        row(board.rvDepartment, 0).performClick();
        IssueActivity asked = startNext(home, IssueActivity.class);
        assertTrue(texts(asked.stvDepartment).contains("城市管理局"));
        type(asked, R.id.et_title, "夜市噪音");
        type(asked, R.id.et_content, "晚上十点后仍很吵");
        click(asked.titleBar, "发布");
        waitUntil(asked::isFinishing);
        waitUntil(() -> "夜市噪音".equals(board.contentAdapter.getItem(0).getQuestionTitle()));
        assertEquals("城市管理局", texts(row(board.rvContent, 0)).get(0));

        board.titleBar.getRightImageButton().performClick();
        IssueActivity issue = startNext(home, IssueActivity.class);
        // Ten photos are offered but only nine are kept. With nine photos there is no room for an
        // add cell, so cell 8 is a photo and its add icon is INVISIBLE.
        putPhotos(10);
        row(issue.rvPhoto, 0).performClick();
        waitUntil(() -> issue.selectedPhotos.size() == 9);
        assertEquals(9, issue.rvPhoto.getChildCount());
        assertEquals(View.INVISIBLE, row(issue.rvPhoto, 8).findViewById(R.id.item_iv_add).getVisibility());
        row(issue.rvPhoto, 8).performClick();
        // Tapping a photo cell shows the preview toast instead of adding photos.
        assertEquals("预览图片", ShadowToast.getTextOfLatestToast());
        row(issue.rvPhoto, 8).findViewById(R.id.item_iv_delete).performClick();
        // Deleting one of the nine photos keeps nine cells: eight photos plus the add cell, which
        // now shows again.
        assertEquals(9, issue.rvPhoto.getChildCount());
        assertEquals(View.VISIBLE, row(issue.rvPhoto, 8).findViewById(R.id.item_iv_add).getVisibility());

        // Both the back key and the title bar's cancel button ask for confirmation. The negative
        // button keeps the form open, and only the positive button finishes it.
        issue.onBackPressed();
        answer("确认放弃发布?", DialogInterface.BUTTON_NEGATIVE);
        assertFalse(issue.isFinishing());
        click(issue.titleBar, "取消");
        answer("确认放弃发布?", DialogInterface.BUTTON_POSITIVE);
        assertTrue(issue.isFinishing());
    }

    /** Error paths: vote (code 2) and later page toast, page 1 fails the list, departments hide; the picker fails its list; a later refresh clears the failure. */
    @Test
    public void boardErrorsHideDepartmentsToastOnLaterPagesAndVotesAndFailThePageOne() throws Exception {
        GovernFragment board = openBoard();
        logIn(PHONE, PASSWORD);
        // With the server stopped, every request fails with the network toast and nothing changes
        // locally.
        server.stop();
        String network = "网络连接失败，请检查网络";
        row(board.rvContent, 1).findViewById(R.id.item_iv_agree).performClick();
        waitForToast(network);
        // The failed vote leaves the agree count at 4.
        assertEquals("4", ((TextView) row(board.rvContent, 1).findViewById(R.id.item_tv_agree)).getText().toString());
        // Toasts are cleared so that the next wait matches only a toast raised by the load-more.
        ShadowToast.reset();
        pull(board.rvContent, 1);
        waitForToast(network);
        assertEquals(1, board.page); // the failed page is asked again by the next load-more
        assertEquals(10, board.rvContent.getChildCount());
        assertEquals(View.VISIBLE, board.rvDepartment.getVisibility());

        // A failed refresh hides the department row and shows the network message across the list
        // area instead of as a toast.
        pull(board.rvContent, -1);
        waitUntil(() -> board.rvDepartment.getVisibility() == View.GONE && find(board.getView(), network) != null);
        assertTrue(find(board.getView(), network).isShown());
        // The department picker opened on its own fails in the same way and shows no rows.
        GovernmentActivity departments = start(GovernmentActivity.class);
        waitUntil(() -> find(departments.getWindow().getDecorView(), network) != null);
        assertEquals(0, departments.rvContent.getChildCount());

        restartServer();
        // A bus message makes the board refresh. Once the server is back, the refresh hides the
        // failure view and brings back both lists.
        EventBusHelper.postMessage("issue"); // as a published question does
        waitUntil(() -> !find(board.getView(), network).isShown());
        assertEquals(10, board.rvContent.getChildCount());
        assertEquals(View.VISIBLE, board.rvDepartment.getVisibility());
    }
}
