/*
 * Checks the entry and account screens (splash, login, register, the settings login gate and
 * password change) against a freshly started server in each test. The validation tests walk a
 * table of cases in the order the screen's checks run: for each they type into fields with type(),
 * tap the action button and wait for the expected toast. Fields keep their text between cases, so
 * only the fields that change are typed before the final, successful submit. Session state is read
 * through UserSession and loggedIn(), and success is mostly shown by the screen finishing.
 */
package com.pelvelin.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.pelvelin.media.ui.ChangePwdActivity;
import com.pelvelin.media.ui.ForgetPwdActivity;
import com.pelvelin.media.ui.LoginActivity;
import com.pelvelin.media.ui.RegisterActivity;
import com.pelvelin.media.ui.SettingActivity;
import com.pelvelin.media.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.util.UserSession;

/** Splash, log in, register, the login gate and password changes, against the server stand-in. */
public class FoundationTest extends AppTestBase {

    @Test
    public void splashShowsAppNameIgnoresBackAndClosesAfterThreeSeconds() {
        SplashActivity splash = start(SplashActivity.class);
        TextView slogan = splash.findViewById(R.id.tv_slogan);
        // The slogan text comes from the server, so it is waited for.
        waitUntil(() -> slogan.getText().length() > 0);
        assertEquals("融媒体中心", slogan.getText().toString());
        // The splash consumes the back key and stays open.
        splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(splash.isFinishing());
        // idleFor moves the looper clock: still open at 2.9 s, finished by 3.1 s, which pins the
        // close near three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashClosesAfterThreeSecondsWhenTheServerFails() {
        server.stop();
        SplashActivity splash = start(SplashActivity.class);
        // Each poll moves the looper clock 100 ms, so the three-second timer runs well inside
        // waitUntil's ten-second wall-clock limit; the slogan stays empty because its request
        // failed.
        waitUntil(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); return splash.isFinishing(); });
        assertEquals("", ((TextView) splash.findViewById(R.id.tv_slogan)).getText().toString());
    }

    @Test
    public void loginValidatesThenStoresTheSessionAndCloses() {
        LoginActivity login = start(LoginActivity.class);
        TextView grey = login.findViewById(R.id.login);
        // The colour of the login button's background at rest.
        int back = ((GradientDrawable) grey.getBackground()).getColor().getDefaultColor();
        // Contrast ratio, taking the background as the lighter colour: it must reach 4.5 to 1.
        assertTrue("grey button text reads", (Color.luminance(back) + 0.05) / (Color.luminance(grey.getCurrentTextColor()) + 0.05) >= 4.5);
        // In check order: no phone, a phone that is too short, no password, then a wrong password
        // refused by the server.
        String[][] cases = {{"", "", "请输入手机号码"}, {"12345", "", "请输入正确的手机号"},
                {PHONE, "", "请输入密码"}, {PHONE, "bad", "用户名或密码错误"}};
        for (String[] c : cases) {
            type(login, R.id.edit_phone, c[0]);
            type(login, R.id.edit_pwd, c[1]);
            login.findViewById(R.id.login).performClick();
            waitForToast(c[2]);
        }
        // No case logged in.
        assertFalse(loggedIn());
        // The phone field still holds PHONE from the last case, so only the password changes.
        type(login, R.id.edit_pwd, PASSWORD);
        login.findViewById(R.id.login).performClick();
        waitUntil(login::isFinishing);
        assertTrue(loggedIn());
        // The stored expiry, in milliseconds, lies in the future.
        assertTrue(UserSession.getExpirationDate() > System.currentTimeMillis());
        assertEquals("本地用户", UserSession.getUserInfo().getNickname());
    }

    @Test
    public void registerValidatesInOrderRefusesADuplicateAndTheNewAccountLogsIn() {
        RegisterActivity register = start(RegisterActivity.class);
        // In check order: no phone, a short phone, no password, no confirmation, two passwords
        // that differ, then a number the server already has.
        String[][] cases = {{"", "", "", "请输入手机号码"}, {"1380000", "", "", "请输入正确的手机号"},
                {"13912345678", "", "", "请输入登录密码"}, {"13912345678", "abc123", "", "请输入密码"},
                {"13912345678", "abc123", "abc124", "两次输入密码不一致，请谨慎输入"},
                {PHONE, "abc123", "abc123", "该手机号已注册"}};
        for (String[] c : cases) {
            type(register, R.id.phone_num, c[0]);
            type(register, R.id.pwd, c[1]);
            type(register, R.id.pwd_again, c[2]);
            register.findViewById(R.id.next).performClick();
            waitForToast(c[3]);
            // Every refused case keeps the screen open.
            assertFalse(register.isFinishing());
        }
        // The passwords still read abc123 from the last case, so only the number changes.
        type(register, R.id.phone_num, "13912345678");
        register.findViewById(R.id.next).performClick();
        waitForToast("注册成功，请登录");
        assertTrue(register.isFinishing());
        // logIn returns the login screen; finishing means the new account was accepted.
        assertTrue(logIn("13912345678", "abc123").isFinishing());
        assertTrue(loggedIn());
    }

    @Test
    public void guardedActionAsksForLoginThenRunsAfterIt() {
        SettingActivity settings = start(SettingActivity.class);
        // A tap while logged out gives a toast and asks for the login screen.
        settings.findViewById(R.id.btn_change_pwd).performClick();
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Only the login screen was started; the change-password screen is held back.
        assertNull(shadowOf(settings).getNextStartedActivity());

        logIn(PHONE, PASSWORD);
        // After login the held action runs and starts the change-password screen from settings.
        Intent resumed = shadowOf(settings).getNextStartedActivity();
        assertEquals(ChangePwdActivity.class.getName(), resumed.getComponent().getClassName());
    }

    @Test
    public void changePasswordValidatesChecksTheOldOneAndLogsOut() {
        logIn(PHONE, PASSWORD);
        ChangePwdActivity change = start(ChangePwdActivity.class);
        // In check order: no old password, no new password, two new passwords that differ, then an
        // old password the server refuses.
        String[][] cases = {{"", "", "", "请输入原密码"}, {PASSWORD, "", "x", "请输入密码"},
                {PASSWORD, "new111", "new112", "两次输入密码不一致，请谨慎输入"},
                {"wrong1", "new111", "new111", "原密码错误"}};
        for (String[] c : cases) {
            type(change, R.id.old_pwd, c[0]);
            type(change, R.id.new_pwd, c[1]);
            type(change, R.id.new_pwd_again, c[2]);
            change.findViewById(R.id.change).performClick();
            waitForToast(c[3]);
        }
        // The new fields still hold new111 from the last case, so correcting the old password is
        // enough to submit.
        type(change, R.id.old_pwd, PASSWORD);
        change.findViewById(R.id.change).performClick();
        waitForToast("密码修改成功");
        assertTrue(change.isFinishing());
        // A successful change also logs the user out.
        assertFalse(loggedIn());

        // The old password is now refused and the new one works.
        logIn(PHONE, PASSWORD);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(logIn(PHONE, "new111").isFinishing());
    }

    @Test
    public void forgetPasswordOpensOnItsLayout() {
        ForgetPwdActivity forget = start(ForgetPwdActivity.class);
        // contentView is set, so the layout was inflated.
        assertTrue(forget.contentView != null);
    }
}
