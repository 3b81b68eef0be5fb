/*
 * Drives the app's first-run path under Robolectric: the consent dialog and guide pages of
 * FirstStartActivity, phone-and-code login in LoginActivity, and the profile form in
 * PerfectActivity that a new account is sent to. Each test talks to Backend, reading issued codes
 * through Backend.lastCode and checking stored users in Backend.db(). Progress between launches is
 * carried in SharedPreferenceUtil keys such as tongyi, fistone, token and getIs_bind, so
 * presetting those keys is how later tests skip screens. signUp chains the login steps for a fresh
 * phone, so the profile tests start on a loaded PerfectActivity.
 */
package com.example.educationalpower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.educationalpower.activity.FirstStartActivity;
import com.example.educationalpower.activity.LoginActivity;
import com.example.educationalpower.activity.PerfectActivity;
import com.example.educationalpower.activity.SplashActivity;
import com.example.educationalpower.activity.mine.MsgActivity;
import com.example.educationalpower.untlis.SharedPreferenceUtil;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;


import standin.backend.Backend;

/** First start, sign-in and the profile the first sign-in asks for. */
public class OnboardingTest extends AppTestBase {

    @Test
    public void agreeAndPassTheGuide() {
        FirstStartActivity guide = launch(FirstStartActivity.class);
        // The consent dialog must already be the latest dialog and showing right after launch; its
        // tongyi button stores "2" under tongyi.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        click(consent.findViewById(R.id.tongyi));
        assertEquals("2", SharedPreferenceUtil.getStringData("tongyi"));

        // The guide pager is reached as the first child of cb_test and cast to RecyclerView;
        // scrolling to position 1 and idling lays out the second page so that btn_test is visible.
        RecyclerView pages = (RecyclerView) ((ViewGroup) guide.findViewById(R.id.cb_test)).getChildAt(0);
        pages.scrollToPosition(1);
        idle();
        View enter = guide.findViewById(R.id.btn_test);
        assertEquals(View.VISIBLE, enter.getVisibility());
        click(enter);
        // Leaving the guide stores fistone as "1", which is what sends the second launch below
        // straight to LoginActivity.
        assertEquals("1", SharedPreferenceUtil.getStringData("fistone"));
        follow(guide, LoginActivity.class);

        // a later launch goes straight to login
        FirstStartActivity again = launch(FirstStartActivity.class);
        follow(again, LoginActivity.class);
    }

    @Test
    public void declineClosesTheApp() {
        FirstStartActivity guide = launch(FirstStartActivity.class);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.butongyi));
        // Declining finishes the guide without writing tongyi, so reading the key gives back an
        // empty string.
        assertTrue(guide.isFinishing());
        assertEquals("", SharedPreferenceUtil.getStringData("tongyi"));
    }

    @Test
    public void logInWithPhoneAndCode() {
        // With both flags preset, the launcher skips the consent dialog and the guide and forwards
        // directly to LoginActivity.
        SharedPreferenceUtil.SaveData("tongyi", "2");
        SharedPreferenceUtil.SaveData("fistone", "1");
        LoginActivity login = follow(launch(FirstStartActivity.class), LoginActivity.class);
        // agress_lin is tapped before any login attempt, as signUp does too; the first attempt has
        // no phone and must stop at the empty-phone toast.
        click(login.findViewById(R.id.agress_lin));
        click(login.findViewById(R.id.login));
        assertEquals("手机号不能为空", toast());

        type(login, R.id.phone, "13900000009");
        click(login.findViewById(R.id.code_btn));
        // Sending a code goes through Backend, so the test waits for the sent toast instead of
        // asserting at once.
        waitUntil(() -> "验证码已发送".equals(toast()));
        type(login, R.id.code, "1");
        click(login.findViewById(R.id.login));
        // A wrong code of "1" is refused and token stays empty, so a failed login stores no
        // session.
        waitUntil(() -> "验证码错误".equals(toast()));
        assertEquals("", SharedPreferenceUtil.getStringData("token"));

        // Backend.lastCode gives the code issued for this phone, so the correct one can be typed.
        type(login, R.id.code, Backend.lastCode("13900000009"));
        click(login.findViewById(R.id.login));
        waitUntil(login::isFinishing);
        // A new account comes back with getIs_bind "0", and login then forwards to PerfectActivity
        // rather than the main screen.
        assertEquals("0", SharedPreferenceUtil.getStringData("getIs_bind"));
        assertTrue(!SharedPreferenceUtil.getStringData("token").isEmpty());
        follow(login, PerfectActivity.class);
    }

    @Test
    public void completeTheProfile() throws Exception {
        PerfectActivity perfect = signUp("13900000008");
        click(perfect.findViewById(R.id.complete));
        assertEquals("请选择您的身份", toast());

        click(perfect.findViewById(R.id.select_lin1));
        // Picker items are chosen by index in each AlertDialog; settle after the second choice
        // gives the third picker's list time to load before select_lin3 is tapped.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        click(perfect.findViewById(R.id.select_lin2));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        settle();
        click(perfect.findViewById(R.id.select_lin3));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        type(perfect, R.id.ed_name, "小明妈妈");
        type(perfect, R.id.ed_text, "北京市阳光幼儿园");

        click(perfect.findViewById(R.id.img));
        // pickImage answers the picker the img tap opens; the saved avatar must later contain
        // /files/uploads/, showing the image was uploaded.
        pickImage(perfect);

        click(perfect.findViewById(R.id.complete));
        waitUntil(perfect::isFinishing);
        assertEquals("1", SharedPreferenceUtil.getStringData("getIs_bind"));
        // The account is found by phone among the stored users; get() throws if sign-up created no
        // such row.
        JsonObject user = Backend.db().getAsJsonArray("users").asList().stream().map(u -> u.getAsJsonObject())
                .filter(u -> u.get("phone").getAsString().equals("13900000008")).findFirst().get();
        assertEquals("小明妈妈", user.get("nickname").getAsString());
        assertEquals(1, user.get("is_bind").getAsInt());
        assertTrue(user.get("avatar").getAsString().contains("/files/uploads/"));
        // With getIs_bind now "1", finishing the profile leads to MainActivity.
        follow(perfect, MainActivity.class);
    }

    @Test
    public void keepingTheDefaultMeansNoInstitution() {
        PerfectActivity perfect = signUp("13900000007");
        // Only the identity picker is used and the institution picker keeps its default;
        // MsgActivity must then show the no-institution label and hide yuanqu_lin.
        click(perfect.findViewById(R.id.select_lin1));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        type(perfect, R.id.ed_text, "北京市阳光幼儿园");
        click(perfect.findViewById(R.id.complete));
        waitUntil(perfect::isFinishing);
        MsgActivity msg = launch(MsgActivity.class);
        settle();
        assertEquals("无归属机构", text(msg, R.id.jigou_name));
        assertEquals(View.GONE, msg.findViewById(R.id.yuanqu_lin).getVisibility());
    }

    @Test
    public void profilePickersWaitForTheirLists() {
        signIn("seed-parent");
        PerfectActivity perfect;
        synchronized (Backend.class) { // the stand-in answers nothing until the block ends
            perfect = launch(PerfectActivity.class);
            click(perfect.findViewById(R.id.select_lin1));
            click(perfect.findViewById(R.id.select_lin2));
            // Both taps land while Backend is blocked, so neither picker may open yet; after
            // settle the lists have arrived and item 2 of select_lin1 fills se_identity.
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }
        settle();
        click(perfect.findViewById(R.id.select_lin1));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("家长", text(perfect, R.id.se_identity));
    }

    /** Logs a new phone in from the launcher and returns the profile screen it leads to. */
    private static PerfectActivity signUp(String phone) {
        // The same presets as logInWithPhoneAndCode make the launcher route straight to login.
        SharedPreferenceUtil.SaveData("tongyi", "2");
        SharedPreferenceUtil.SaveData("fistone", "1");
        LoginActivity login = follow(launch(FirstStartActivity.class), LoginActivity.class);
        click(login.findViewById(R.id.agress_lin));
        type(login, R.id.phone, phone);
        click(login.findViewById(R.id.code_btn));
        // Without this wait lastCode could still be null and null would be typed as the code.
        waitUntil(() -> Backend.lastCode(phone) != null);
        type(login, R.id.code, Backend.lastCode(phone));
        click(login.findViewById(R.id.login));
        waitUntil(login::isFinishing);
        PerfectActivity perfect = follow(login, PerfectActivity.class);
        // settle lets PerfectActivity's picker lists load before the caller starts tapping them.
        settle();
        return perfect;
    }

    @Test
    public void savedSessionSkipsLogin() {
        SharedPreferenceUtil.SaveData("tongyi", "2");
        SharedPreferenceUtil.SaveData("fistone", "1");
        // With a seeded user signed in, LoginActivity finishes at once and hands off to
        // SplashActivity, which also finishes and opens MainActivity.
        signIn("seed-parent");
        LoginActivity login = follow(launch(FirstStartActivity.class), LoginActivity.class);
        assertTrue(login.isFinishing());
        SplashActivity splash = follow(login, SplashActivity.class);
        assertTrue(splash.isFinishing());
        follow(splash, MainActivity.class);
    }
}
