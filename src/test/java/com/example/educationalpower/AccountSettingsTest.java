/*
 * Drives the account screens end to end under Robolectric against the local Backend, checking both
 * what the screens show (texts, toasts, dialogs, started intents) and the JSON rows kept in
 * Backend.db(). Each test signs in as a seed user by token, launches a screen or follows the one a
 * tap started, taps and types, and then uses settle or waitUntil so the backend's answers reach
 * the main looper before any assertion. The private helpers read a user row, pick an item in the
 * latest list dialog, reach a row of the Mine tab, and skip permission prompts before following
 * the next screen.
 */
package com.example.educationalpower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.educationalpower.activity.AuthenticationActivity;
import com.example.educationalpower.activity.DataActivity;
import com.example.educationalpower.activity.EdphoneActivity;
import com.example.educationalpower.activity.GaunyuMeActivity;
import com.example.educationalpower.activity.LoginActivity;
import com.example.educationalpower.activity.SetActivity;
import com.example.educationalpower.activity.WebActivity;
import com.example.educationalpower.activity.mine.MsgActivity;
import com.example.educationalpower.fragment.Minefragment;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import standin.backend.Backend;

/** Edit my profile, log out, cancel the account, update the app, about us, clear the cache. */
public class AccountSettingsTest extends AppTestBase {

    /**
     * Scans the users array for the row with this id and returns null when none matches;
     * cancelMyAccount relies on that null to prove the account row was deleted.
     */
    private static JsonObject user(int id) {
        return Backend.db().getAsJsonArray("users").asList().stream().map(u -> u.getAsJsonObject())
                .filter(u -> u.get("id").getAsInt() == id).findFirst().orElse(null);
    }

    /**
     * Index 0 is the first item of the latest AlertDialog list. The settle afterwards lets any
     * request the choice starts, such as loading the gardens of a newly chosen institution, answer
     * before the next tap reads the screen.
     */
    private static void pickItem(int index) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        settle();
    }

    /** Opens the Mine tab of the main screen and returns one of its rows, a second after the tab showed. */
    private static View mineRow(MainActivity main, int id) {
        // Tapping the tab creates the Mine fragment; settling first lets its requests answer, so
        // the lookup below finds an attached fragment with filled rows.
        click(main.findViewById(R.id.mine));
        settle();
        // get() throws when no Minefragment is attached, so a tab that failed to open stops the
        // test here rather than at a later null view.
        Fragment mine = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Minefragment).findFirst().get();
        pause();
        return mine.getView().findViewById(id);
    }

    /** Passes over the host's permission prompts the main screen asked for, then follows the screen it opened. */
    private static <T extends android.app.Activity> T followFromMain(MainActivity main, Class<T> screen) {
        // Intents with no component are the permission prompts the main screen raised; they are
        // popped until an explicit screen intent is at the head. If the queue runs empty, follow
        // fails its not-null check.
        while (shadowOf(main).peekNextStartedActivity() != null
                && shadowOf(main).peekNextStartedActivity().getComponent() == null) {
            shadowOf(main).getNextStartedActivity();
        }
        return follow(main, screen);
    }

    @Test
    public void editMyProfile() {
        // seed-parent is user 3 in the backend rows, as the user(3) checks below show; its profile
        // starts as 王妈妈, a parent of 小一班 at 阳光教育集团.
        signIn("seed-parent");
        MainActivity main = launch(MainActivity.class);
        // The avatar row of the Mine tab opens MsgActivity, the profile editor this test works
        // through.
        click(mineRow(main, R.id.img));
        MsgActivity msg = followFromMain(main, MsgActivity.class);
        settle();
        assertEquals("王妈妈", text(msg, R.id.name));
        assertEquals("家长", text(msg, R.id.type));
        assertEquals("阳光教育集团", text(msg, R.id.jigou_name));
        assertEquals("小一班", text(msg, R.id.banji));
        assertEquals(View.VISIBLE, msg.findViewById(R.id.yuanqu_lin).getVisibility());
        // Choosing class item 1 changes only the shown class; nothing reaches the backend until
        // the right-title button saves.
        click(msg.findViewById(R.id.banji_lin));
        pickItem(1);
        assertEquals("中一班", text(msg, R.id.banji));

        // An empty child name is caught before any upload, so the save ends with the 请填写孩子姓名 toast
        // and the screen stays open.
        type(msg, R.id.haizi, "");
        click(msg.findViewById(R.id.base_right_text));
        assertEquals("请填写孩子姓名", toast());

        // The avatar row opens a chooser dialog whose btn_choose_img starts the picture picker;
        // pickImage answers it with an 8×8 PNG as the host's gallery would.
        click(msg.findViewById(R.id.img));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_choose_img));
        pickImage(msg);
        type(msg, R.id.name, "王小明妈妈");
        type(msg, R.id.haizi, "王小明");
        // Institution item 2 is 彩虹教育机构; after switching, the garden and the class have to be
        // picked again from the new institution's lists before saving.
        click(msg.findViewById(R.id.jigou_lin));
        pickItem(2);
        assertEquals("彩虹教育机构", text(msg, R.id.jigou_name));
        assertEquals(View.VISIBLE, msg.findViewById(R.id.yuanqu_lin).getVisibility());
        click(msg.findViewById(R.id.yuanqu_lin));
        pickItem(0);
        click(msg.findViewById(R.id.banji_lin));
        pickItem(0);
        assertEquals("彩虹班", text(msg, R.id.banji));
        click(msg.findViewById(R.id.guanxi_lin));
        pickItem(1);
        // Saving uploads the picked image with the profile; the screen finishes only when the
        // backend accepts, so the test polls isFinishing instead of waiting a fixed time.
        click(msg.findViewById(R.id.base_right_text));
        waitUntil(msg::isFinishing);
        assertEquals("上传成功", toast());

        // The stored row shows each choice arrived: institution item 2 became team_id 3, garden
        // item 0 garden_id 3, class item 0 class_id 5, relation item 1 母亲, and the avatar path
        // lies under /files/uploads/.
        JsonObject u = user(3);
        assertEquals("王小明妈妈", u.get("nickname").getAsString());
        assertEquals(3, u.get("team_id").getAsInt());
        assertEquals(3, u.get("garden_id").getAsInt());
        assertEquals(5, u.get("class_id").getAsInt());
        assertEquals("王小明", u.get("child_name").getAsString());
        assertEquals("母亲", u.get("parent_identity").getAsString());
        assertTrue(u.get("avatar").getAsString().contains("/files/uploads/"));
    }

    @Test
    public void changingGardenAsksForItsClass() {
        signIn("seed-parent");
        MsgActivity msg = launch(MsgActivity.class);
        settle();
        assertEquals("小一班", text(msg, R.id.banji));
        // Picking garden item 1 (阳光第二幼儿园) leaves the parent without a class, so the first save is
        // refused with the 请选择班级 toast.
        click(msg.findViewById(R.id.yuanqu_lin));
        pickItem(1);
        assertEquals("阳光第二幼儿园", text(msg, R.id.yuanqu_name));
        click(msg.findViewById(R.id.base_right_text));
        assertEquals("请选择班级", toast());
        // Class item 0 of the second garden is 小二班; the save stores it as class_id 4 together with
        // garden_id 2.
        click(msg.findViewById(R.id.banji_lin));
        pickItem(0);
        assertEquals("小二班", text(msg, R.id.banji));
        click(msg.findViewById(R.id.base_right_text));
        waitUntil(msg::isFinishing);
        assertEquals(2, user(3).get("garden_id").getAsInt());
        assertEquals(4, user(3).get("class_id").getAsInt());
    }

    @Test
    public void pendingAuditLocksInstitutionRows() {
        // For the seed teacher the child row is hidden and the institution and garden rows are
        // disabled, while for the seed principal both rows can be tapped.
        signIn("seed-teacher");
        MsgActivity locked = launch(MsgActivity.class);
        settle();
        assertEquals(View.GONE, locked.findViewById(R.id.haizi_lin).getVisibility());
        assertFalse(locked.findViewById(R.id.jigou_lin).isEnabled());
        assertFalse(locked.findViewById(R.id.yuanqu_lin).isEnabled());

        // signIn only rewrites the stored token, so the next screen launched loads the principal's
        // profile while the teacher's screen stays as it was.
        signIn("seed-principal");
        MsgActivity open = launch(MsgActivity.class);
        settle();
        assertTrue(open.findViewById(R.id.jigou_lin).isEnabled());
        assertTrue(open.findViewById(R.id.yuanqu_lin).isEnabled());
    }

    @Test
    public void editProfileOnTheOlderScreen() {
        signIn("seed-teacher");
        DataActivity data = launch(DataActivity.class);
        settle();
        assertEquals("李老师", text(data, R.id.name));
        assertEquals("阳光教育集团", text(data, R.id.jidiyuan));
        // Clearing the 园所 field stops the save with 请填写园所信息 before any request is sent.
        type(data, R.id.jidiyuan, "");
        click(data.findViewById(R.id.base_right_text));
        assertEquals("请填写园所信息", toast());

        type(data, R.id.name, "李园丁");
        type(data, R.id.jidiyuan, "阳光一园本部");
        // Relation item 0 is stored as 父亲, and the free-text 园所 entry goes into the remark column
        // of user 2.
        click(data.findViewById(R.id.guanxi_lin));
        pickItem(0);
        click(data.findViewById(R.id.base_right_text));
        waitUntil(data::isFinishing);
        assertEquals("上传成功", toast());
        JsonObject u = user(2);
        assertEquals("李园丁", u.get("nickname").getAsString());
        assertEquals("阳光一园本部", u.get("remark").getAsString());
        assertEquals("父亲", u.get("parent_identity").getAsString());
        assertEquals(1, u.get("class_id").getAsInt());
    }

    @Test
    public void logOutFromSettings() {
        signIn("seed-parent");
        // Built through a controller rather than launch so the main screen can later be paused,
        // stopped and restarted like a screen left behind in the back stack.
        ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = host.get();
        // The logout row of the Mine tab is hidden for this user, so logout is reached through the
        // settings row jiben.
        assertEquals(View.GONE, mineRow(main, R.id.tuichudenglu).getVisibility());
        click(mineRow(main, R.id.jiben));
        SetActivity set = followFromMain(main, SetActivity.class);
        // Pausing and stopping the host puts MainActivity in the background while SetActivity is
        // in front, which is where the restart below picks up.
        host.pause().stop();
        // tuivhudenglu is the settings screen's logout row; confirming its dialog finishes the
        // screen and empties the stored token at once, while the backend drops the token only when
        // the request arrives, hence the wait.
        click(set.findViewById(R.id.tuivhudenglu));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出登录", shadowOf(confirm).getMessage().toString());
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(set.isFinishing());
        assertEquals("", SharedPreferenceUtil.getStringData("token"));
        waitUntil(() -> !Backend.db().getAsJsonObject("tokens").has("seed-parent"));

        // Back in front with an empty token, the main screen finishes itself and starts
        // LoginActivity, reached after skipping any permission prompts.
        host.restart().resume();
        assertTrue(main.isFinishing());
        followFromMain(main, LoginActivity.class);
    }

    @Test
    public void cancelMyAccount() {
        signIn("seed-parent");
        // The verification screen masks mephone by keeping its first three and last four digits:
        // 13800000003 is shown as 138*****0003.
        SharedPreferenceUtil.SaveData("mephone", "13800000003");
        SetActivity set = launch(SetActivity.class, new Intent().putExtra("data", "阳光第一幼儿园"));
        click(set.findViewById(R.id.zhuxiao));
        AuthenticationActivity auth = follow(set, AuthenticationActivity.class);
        waitUntil(() -> text(auth, R.id.phone).equals("138*****0003"));
        // Tapping cancel with an empty code field is refused locally with 验证码不能为空.
        click(auth.findViewById(R.id.zhuxiao));
        assertEquals("验证码不能为空", toast());

        // Backend.lastCode returns a value for the phone once the code request has reached the
        // backend; that value is typed in below.
        click(auth.findViewById(R.id.get_code));
        waitUntil(() -> Backend.lastCode("13800000003") != null);
        // A code of 1 passes the local non-empty check, so the reasons dialog opens, but the
        // backend answers 验证码错误 and the user row stays.
        type(auth, R.id.yanzheng_ed, "1");
        click(auth.findViewById(R.id.zhuxiao));
        Dialog reasons = ShadowDialog.getLatestDialog();
        // Agreeing with no reason chosen is refused with 请选择注销原因 before any request.
        click(reasons.findViewById(R.id.tongyi));
        assertEquals("请选择注销原因", toast());
        RecyclerView list = reasons.findViewById(R.id.recy_item);
        // The dialog's list has no size until it is measured and laid out, and
        // findViewHolderForAdapterPosition only finds rows that were laid out.
        list.measure(0, 0);
        list.layout(0, 0, 600, 800);
        click(list.findViewHolderForAdapterPosition(2).itemView);
        click(reasons.findViewById(R.id.tongyi));
        waitUntil(() -> "验证码错误".equals(toast()));
        assertTrue(user(3) != null);

        type(auth, R.id.yanzheng_ed, Backend.lastCode("13800000003"));
        click(auth.findViewById(R.id.zhuxiao));
        reasons = ShadowDialog.getLatestDialog();
        list = reasons.findViewById(R.id.recy_item);
        list.measure(0, 0);
        list.layout(0, 0, 600, 800);
        // Reasons 0 and 3 are both chosen; logout_cause holds their texts, each followed by a
        // comma: 希望删除个人信息,其它原因,.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        click(list.findViewHolderForAdapterPosition(3).itemView);
        click(reasons.findViewById(R.id.tongyi));
        waitUntil(auth::isFinishing);
        assertEquals("注销成功", toast());
        assertEquals("", SharedPreferenceUtil.getStringData("token"));
        // A correct code removes the user row and its backend token, empties the local token and
        // adds one cancellation row.
        assertNull(user(3));
        assertFalse(Backend.db().getAsJsonObject("tokens").has("seed-parent"));
        JsonObject c = Backend.db().getAsJsonArray("cancellations").get(0).getAsJsonObject();
        assertEquals("希望删除个人信息,其它原因,", c.get("logout_cause").getAsString());
    }

    @Test
    public void requestACodeOnThePhoneScreen() {
        // No one is signed in here; the code request needs only the phone number typed into the
        // screen.
        EdphoneActivity ed = launch(EdphoneActivity.class);
        click(ed.findViewById(R.id.code_btn));
        assertEquals("手机号不能为空", toast());
        type(ed, R.id.phone, "13800000004");
        click(ed.findViewById(R.id.code_btn));
        waitUntil(() -> "验证码已发送".equals(toast()));
        assertTrue(Backend.lastCode("13800000004") != null);
    }

    @Test
    public void updatePromptAsksForTheMissingReadStorage() {
        // Only write storage and phone state are granted, so the main screen's permission request
        // has to include READ_EXTERNAL_STORAGE; it comes after startup work, hence the wait.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        signIn("seed-parent");
        MainActivity main = launch(MainActivity.class);
        waitUntil(() -> shadowOf(main).getLastRequestedPermission() != null);
        assertTrue(java.util.Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.READ_EXTERNAL_STORAGE));
    }

    @Test
    public void updateTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Mounted external storage with an sdcard folder lets the update download be written to a
        // real file the test can measure.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("sdcard");
        // The download is expected at jzypa/jzypa.apk under MainActivity.sd1; its folder is
        // created up front.
        File apk = new File(new File(MainActivity.sd1, "jzypa"), "jzypa.apk");
        apk.getParentFile().mkdirs();
        // The host's package manager reads the downloaded archive as this app signed by the same key.
        Signature key = new Signature("0a0b0c0d");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{key};
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = new Signature[]{key};
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getPath(), archive);
        // With install permission granted the app goes straight to the install intent after
        // downloading.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);

        signIn("seed-parent");
        MainActivity main = launch(MainActivity.class);
        // The update dialog appears once the version check answers; its title carries the offered
        // version 1.1.0.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("版本更新1.1.0", shadowOf(update).getTitle().toString());
        // Accepting starts the download and shows a progress dialog reading 下载中...
        click(update.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("下载中...", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // When the download finishes the app starts an ACTION_VIEW intent for an APK through its
        // FileProvider authority; a file length equal to the backend's app.apk shows the whole
        // file was written.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.example.educationalpower.provider", install.getData().getAuthority());
        assertEquals(new File("stubs/backend/files/app.apk").length(), apk.length());
    }

    @Test
    public void sameVersionOffersNoUpdate() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the installed version code set to 2 the version check offers nothing, so no
        // AlertDialog is ever created.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).setLongVersionCode(2);
        signIn("seed-parent");
        launch(MainActivity.class);
        settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void readAboutUsAndTheAgreements() {
        signIn("seed-parent");
        SetActivity set = launch(SetActivity.class, new Intent().putExtra("data", "阳光第一幼儿园"));
        click(set.findViewById(R.id.guanyuwomen));
        GaunyuMeActivity about = follow(set, GaunyuMeActivity.class);
        // The version name comes from the backend, so waiting for 1.1.0 also waits for the about
        // page's request; settle then lets the intro load into the WebView.
        waitUntil(() -> text(about, R.id.name_code).equals("1.1.0"));
        settle();
        WebView intro = about.findViewById(R.id.web_view);
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("家园共育学习平台：课程"));

        // The privacy row opens WebActivity titled 教育强国隐私协议 with the URL held in the system row's
        // privacy_agreement field.
        click(about.findViewById(R.id.yinsi));
        WebActivity page = follow(about, WebActivity.class);
        assertEquals("教育强国隐私协议", text(page, R.id.base_title));
        assertEquals(Backend.db().getAsJsonObject("system").get("privacy_agreement").getAsString(),
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The user-agreement row opens the same screen with a URL ending in
        // files/user_agreement.html.
        click(about.findViewById(R.id.yonghu));
        page = follow(about, WebActivity.class);
        assertTrue(shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl()
                .endsWith("files/user_agreement.html"));
    }

    @Test
    public void clearTheCache() throws Exception {
        signIn("seed-parent");
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img/cover.png");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 3072 zero bytes in the cache folder show as 3.00KB on the settings screen, that is
            // 3072 / 1024 with two decimals.
            out.write(new byte[3072]);
        }
        SetActivity set = launch(SetActivity.class, new Intent().putExtra("data", "阳光第一幼儿园"));
        assertEquals("3.00KB", text(set, R.id.size));
        click(set.findViewById(R.id.size_lin));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否清除缓存？", shadowOf(confirm).getMessage().toString());
        // The negative button leaves the cache untouched, so the file still exists.
        click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(cached.exists());
        click(set.findViewById(R.id.size_lin));
        // Confirming deletes the cached file, and the size line then reads 0K.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(cached.exists());
        assertEquals("0K", text(set, R.id.size));
    }
}
