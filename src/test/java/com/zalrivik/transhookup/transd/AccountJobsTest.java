/*
 * Drives the welcome, forgot-password and sign-up screens under Robolectric, building each screen
 * with open and handing it the intent the previous screen started, so extras travel as in the app.
 * Each test begins with Stage.up, then types into and taps views of the step the activity's nav
 * host currently shows, and uses Stage.await for results that arrive later, such as server replies
 * or step changes. step, view and type all read that current step, so they only work once
 * navigation has settled; tip and tipGone read and wait out the short-lived tip view. Server state
 * is checked directly through login, which calls user/login with the password's MD5.
 */
package com.zalrivik.transhookup.transd;

import static org.junit.Assert.*;
import static com.zalrivik.transhookup.transd.ProfileJobsTest.last;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.linchaolong.android.imagepicker.cropper.CropImageActivity;
import com.zalrivik.transhookup.transd.database.entity.LocationNode;
import com.zalrivik.transhookup.transd.presentation.activity.*;
import com.zalrivik.transhookup.transd.presentation.fragment.*;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.MD5Tool;
import com.zalrivik.transhookup.transd.tool.SharedPrefTool;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.ApiServer;

/** Welcome, forgot password, sign up. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Test
    public void welcomeAgreementLinksAndButtons() {
        Stage.up();
        WelcomeActivity w = open(WelcomeActivity.class, null);
        Stage.tap(w.findViewById(R.id.welcome_join_button));
        // Without the agreement accepted, the join button only shows the agreement warning as a
        // tip, so no activity start is recorded.
        assertEquals(w.getString(R.string.agreement_warn), tip(w));
        assertNull(shadowOf(w).getNextStartedActivity());

        // The tip covers the screen until it closes by itself.
        tipGone(w);
        // Accepting stores 1 under sp_flag/flag_agreement; the later join tap and the second
        // WelcomeActivity both depend on that stored flag.
        Stage.tap(w.findViewById(R.id.welcome_agreement_icon));
        assertEquals(1, SharedPrefTool.getIntData("sp_flag", "flag_agreement"));
        // Each link is found by its visible word in the agreement text; openLink also checks that
        // the opened page's title equals that word.
        assertEquals("http://www.app.example/terms.html", openLink(w, "Terms of Use"));
        assertEquals("http://www.app.example/policy.html", openLink(w, "Privacy Policy"));
        Stage.tap(w.findViewById(R.id.welcome_join_button));
        // With the flag set, the same join button now starts RegisterActivity.
        assertEquals(RegisterActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
        // The stored agreement holds on the next start.
        WelcomeActivity again = open(WelcomeActivity.class, null);
        Stage.tap(again.findViewById(R.id.welcome_login));
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgotPasswordResetsWithTheMailedCode() {
        Stage.up();
        Stage.register("dora@example.com", "oldpass1", "Dora", 2);
        LoginActivity login = open(LoginActivity.class, null);
        Stage.tap(login.findViewById(R.id.login_forget_pwd));
        // The intent LoginActivity started is passed in, so ForgetPasswordActivity gets whatever
        // extras login put on it.
        ForgetPasswordActivity f = open(ForgetPasswordActivity.class, shadowOf(login).getNextStartedActivity());
        type(f, R.id.forget_email_input, "dora@example.com");
        Stage.tap(view(f, R.id.forget_pwd_button));
        // The switch to the code step waits on the server's answer to the code request, so it is
        // awaited rather than asserted at once.
        Stage.await(() -> step(f) instanceof ForgetPwdCodeFragment);
        // The code the server issued for this address is read back so the test can type it later.
        String code = ApiServer.getResetCode("dora@example.com");

        // A wrong code is found out by the server at the reset step.
        enterCode(f, code.equals("0000") ? "1111" : "0000");
        // The code just typed is 1111 when the real code is 0000 and 0000 otherwise, so it never
        // matches; enterCode still reaches the reset step with it.
        reset(f, "newpass1");
        Stage.await(() -> f.getString(R.string.verify_code_wrong).equals(tip(f)));
        tipGone(f);
        // Back from the reset step returns to the code step, where enterCode can type the real
        // code; it asserts the reset step again afterwards.
        f.onBackPressed();
        enterCode(f, code);
        reset(f, "newpass1");
        // Success shows a dialog; last finds its return button once it exists, and tapping it
        // finishes the activity.
        Stage.await(() -> last(f, R.id.dlg_return_button) != null);
        Stage.tap(last(f, R.id.dlg_return_button));
        assertTrue(f.isFinishing());

        // Login opens with the account filled in; the new password logs in, the old one no longer does.
        LoginActivity back = open(LoginActivity.class, started(LoginActivity.class));
        // started passes over unrelated starts until it finds the LoginActivity intent; the
        // reset's email comes through it into the login field.
        assertEquals("dora@example.com", ((EditText) back.findViewById(R.id.login_email_input)).getText().toString());
        Stage.tap(back.findViewById(R.id.login_button));
        // Success is judged only by SessionManager holding a non-empty session id.
        Stage.await(() -> !Common.empty(SessionManager.getSessionId()));
        // Asked straight at user/login, the old password is refused with error_code 102.
        assertEquals(102, login("dora@example.com", "oldpass1").optInt("error_code"));
    }

    @Test
    public void signUpThroughEveryStepWithAvatarAndLocation() throws Exception {
        Stage.up();
        // READ_MEDIA_IMAGES is granted on the application before any screen asks for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        WelcomeActivity w = open(WelcomeActivity.class, null);
        Stage.tap(w.findViewById(R.id.welcome_agreement_icon));
        Stage.tap(w.findViewById(R.id.welcome_join_button));
        RegisterActivity r = open(RegisterActivity.class, shadowOf(w).getNextStartedActivity());

        type(r, R.id.reg_nick_input, "Eve Ray");
        Stage.tap(view(r, R.id.reg_next));
        // On the gender step, picking position 1 alone moves on to the seeking step without a next
        // tap.
        pick(view(r, R.id.reg_gender_selector), 1);
        assertTrue(step(r) instanceof RegSeekingFragment);
        pick(view(r, R.id.reg_gender_selector), 0);
        // Positions 0 and 2 are picked on the seeking step; the server later holds interested_in
        // values 1 and 3, one above each position, as sexuality 2 is one above position 1.
        pick(view(r, R.id.reg_gender_selector), 2);
        Stage.tap(view(r, R.id.reg_next));
        assertTrue(step(r) instanceof RegBirthFragment);
        Stage.tap(view(r, R.id.reg_next));
        // No avatar, no next step; then the gallery, the crop stand-in, and the cropped file back to the step.
        Stage.tap(view(r, R.id.reg_next));
        assertTrue(step(r) instanceof RegAvatarFragment);
        Stage.tap(view(r, R.id.reg_avatar_view));
        // last finds the choose option in the photo options dialog that the avatar tap opened.
        Stage.tap(last(r, R.id.photo_options_choose));
        IntentForResult gallery = shadowOf(r).getNextStartedActivityForResult();
        assertEquals(MediaSelectActivity.class.getName(), gallery.intent.getComponent().getClassName());
        // The gallery's answer carries only a "file" path; jpeg writes a real 600x800 JPEG so the
        // crop screen has something to load.
        shadowOf(r).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().putExtra("file", jpeg(r).getPath()));
        // After the gallery result, the register screen starts the crop screen for a result; that
        // intent builds CropImageActivity.
        IntentForResult cropReq = shadowOf(r).getNextStartedActivityForResult();
        CropImageActivity crop = open(CropImageActivity.class, cropReq.intent);
        // The crop screen's control is reached by position, the second child of the root's first
        // child under the content view, since no id is used.
        Stage.tap(((ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1));
        // The crop activity's own result code and intent are delivered back to the register
        // activity as its answer.
        shadowOf(r).receiveResult(cropReq.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        Stage.tap(view(r, R.id.reg_next));
        assertTrue(step(r) instanceof RegLocFragment);

        // Location from the picker over the location database.
        Stage.tap(view(r, R.id.reg_loc_view));
        // Country, state and city are chosen in this order; each choose waits until its list has
        // rows before looking for the name.
        choose(r, R.id.tv_country_list, "United States");
        choose(r, R.id.tv_state_list, "California");
        choose(r, R.id.tv_city_list, "Los Angeles");
        Stage.tap(last(r, R.id.btn_save));
        assertTrue(((TextView) view(r, R.id.reg_loc_view)).getText().toString().contains("Los Angeles"));
        Stage.tap(view(r, R.id.reg_next));

        type(r, R.id.reg_email_input, "eve@example.com");
        type(r, R.id.reg_pwd_input, "secret1");
        // Done sends the sign-up; started waits for HomeActivity, passing over any other starts in
        // between.
        Stage.tap(view(r, R.id.reg_done));
        started(HomeActivity.class);
        assertFalse(Common.empty(SessionManager.getSessionId()));
        assertEquals("Eve Ray", UserInfoHolder.getInstance().getProfile().nickname);

        // The server holds every step's answer and the avatar awaiting review; the new user can log in.
        JSONObject user = login("eve@example.com", "secret1").getJSONObject("user");
        // Sexuality 2 comes from gender position 1, and city id 1 from Los Angeles in the location
        // database.
        assertEquals(2, user.getInt("sexuality"));
        assertEquals("[{\"value\":\"1\"},{\"value\":\"3\"}]", user.getJSONArray("interested_in").toString());
        assertEquals(1, user.getJSONObject("city").getInt("id"));
        // The uploaded avatar is held in headimg_tmp until reviewed, and the local profile keeps
        // the same value as pending.
        assertFalse(user.getString("headimg_tmp").isEmpty());
        assertEquals(user.getString("headimg_tmp"), UserInfoHolder.getInstance().getProfile().headImagePending);
    }

    /**
     * setup runs the activity through create, start, resume and visible; a null intent lets
     * Robolectric build a default one.
     */
    private static <T extends Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** Waits for the app to start this screen; other starts (e.g. a permission request) are passed over. */
    private static Intent started(Class<?> c) {
        // A one-element array holds the match because the lambda can only capture effectively
        // final locals.
        Intent[] found = new Intent[1];
        Stage.await(() -> {
            // Drains the application's recorded starts until one names this class or none are
            // left; non-matching intents are consumed and cannot be read again.
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && c.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits, as a user does, until the tip (DialogFactory.showTipMsg, closing after two seconds) has gone. */
    static void tipGone(Activity a) {
        // Advances the main looper three seconds, past the tip's two-second life, so its close
        // runs before the wait for the view to disappear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Stage.await(() -> last(a, R.id.dg_tip_msg) == null);
    }

    /** The newest tip the app shows (DialogFactory.showTipMsg). */
    private static String tip(Activity a) {
        View t = last(a, R.id.dg_tip_msg);
        // Null when no tip view is present, which lets callers compare against an expected string
        // or wait for null.
        return t == null ? null : ((TextView) t).getText().toString();
    }

    /** The step the activity's nav host shows. */
    private static Fragment step(FragmentActivity a) {
        // Two levels: the activity's primary navigation fragment is the nav host, and its child
        // manager's primary fragment is the current step; no nav host throws a
        // NullPointerException.
        return a.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static View view(FragmentActivity a, int id) {
        // requireView throws if the current step has no view yet.
        return step(a).requireView().findViewById(id);
    }

    private static void type(FragmentActivity a, int id, String text) {
        ((EditText) view(a, id)).setText(text);
    }

    /** Taps a link in the agreement text; checks the opened page's title and returns its URL. */
    private static String openLink(WelcomeActivity w, String word) {
        TextView view = w.findViewById(R.id.welcome_agreement_tip);
        Spanned text = (Spanned) view.getText();
        int at = text.toString().indexOf(word);
        // The span covering the word's first character is clicked; a word not in the text gives
        // index -1 and no span, so [0] throws.
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(view);
        HtmlActivity html = open(HtmlActivity.class, shadowOf(w).getNextStartedActivity());
        assertEquals(word, ((TextView) html.findViewById(R.id.html_title)).getText().toString());
        // The URL is the last one the shadow WebView recorded as loaded.
        return shadowOf((WebView) html.findViewById(R.id.html_web_view)).getLastLoadedUrl();
    }

    private static void enterCode(FragmentActivity f, String code) {
        int[] ids = {R.id.forget_code_1, R.id.forget_code_2, R.id.forget_code_3, R.id.forget_code_4};
        // Idling first lets the code step show; idling after lets the step change to reset run
        // before the assert.
        shadowOf(Looper.getMainLooper()).idle();
        // One digit per box, so the code must have at least four characters; "1234" types 1, 2, 3
        // and 4 into boxes one to four.
        for (int i = 0; i < 4; i++) type(f, ids[i], code.substring(i, i + 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(step(f) instanceof ForgetPwdResetFragment);
    }

    private static void reset(FragmentActivity f, String pwd) {
        type(f, R.id.forget_password_input, pwd);
        type(f, R.id.forget_password_confirm_input, pwd);
        Stage.tap(view(f, R.id.reset_button));
    }

    private static void pick(View grid, int position) {
        AdapterView<?> g = (AdapterView<?>) grid;
        // A fresh row view for the position is built from the adapter and clicked with id equal to
        // position; idling then runs work the click posted.
        g.performItemClick(g.getAdapter().getView(position, null, g), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a list of the location picker to fill, then taps the row with this name. */
    private static void choose(Activity a, int listId, String name) {
        AdapterView<?> list = (AdapterView<?>) last(a, listId);
        // The lists fill after the fact, so the row count is awaited before searching.
        Stage.await(() -> list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((LocationNode) list.getAdapter().getItem(i)).getName())) {
                pick(list, i);
                return;
            }
        }
        // Reached only when no row's LocationNode name equals the requested name.
        throw new AssertionError(name + " not listed");
    }

    private static File jpeg(Activity a) throws Exception {
        Bitmap b = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        // The same cache file name is used each call, so a second call overwrites it.
        File f = new File(a.getCacheDir(), "gallery_pick.jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    private static JSONObject login(String email, String pwd) {
        // The password goes as its 32-character MD5 from MD5Tool, with no session argument.
        return Stage.api("user/login", null, "email", email, "pwd", MD5Tool.getMD5_32(pwd));
    }
}
