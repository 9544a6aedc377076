/*
 * Static helpers for screen size, status bar and system UI flags, the soft keyboard, view bounds
 * and layout params, showing and hiding fragments, error toasts and frame animations. init stores
 * the screen size in static fields, which the size getters fall back on when given a null context.
 * The status bar height is looked up once and then kept. The fragment helpers add a fragment the
 * first time and only show or hide it after that, committing one transaction per call.
 */
package com.zalrivik.transhookup.transd.tool;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalrivik.transhookup.transd.network.ErrorCode;
import com.zalrivik.transhookup.transd.presentation.activity.BaseActivity;

import org.json.JSONObject;

public class UiViewHelper {

    /**
     * Set only by init, so null-context callers get 0 until init has run; later changes such as
     * rotation are not seen until init runs again.
     */
    public static int SCREEN_WIDTH_PIXELS;
    public static int SCREEN_HEIGHT_PIXELS;

    /**
     * Zero means not looked up yet; getStatusBarHeight fills it on first use.
     */
    private static int STATUS_BAR_HEIGHT = 0;

    public static void init(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        SCREEN_WIDTH_PIXELS = dm.widthPixels;
        SCREEN_HEIGHT_PIXELS = dm.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        if (context==null) return SCREEN_WIDTH_PIXELS;
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        if (context==null) return SCREEN_HEIGHT_PIXELS;
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenRatio(Context context) {
        int screenHeight = getScreenHeight(context);
        int screenWidth = getScreenWidth(context);
        // Multiplying by 1.0f forces float division, e.g. 2340 by 1080 gives about 2.17 instead of
        // the integer 2.
        return 1.0f*getScreenHeight(context)/getScreenWidth(context);
    }

    /**
     * 设置全透状态栏
     * */
    public static void showFullScreenWithTransparentStatusBar(Activity activity){
        // System bar backgrounds must be drawn for setStatusBarColor to apply, and translucent
        // status is cleared so the transparent color is shown; the navigation bar stays
        // translucent.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        ViewGroup contentView = ((ViewGroup) activity.findViewById(android.R.id.content));
        int childCount = contentView.getChildCount();
        // Only direct children of the content frame are changed, not deeper descendants.
        for (int i = 0; i < childCount; i++) {
            View childAt = contentView.getChildAt(i);
            if(childAt instanceof ViewGroup){
                //使视图可以延伸到statusBar
                childAt.setFitsSystemWindows(false);
                ((ViewGroup) childAt).setClipToPadding(true);
            }
        }
    }

    public static void setFullTransparentStatusBar(Activity activity){
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //让 contentView 延伸到状态栏并且设置状态栏颜色为透明
        window.getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE );
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 设置状态栏文字颜色是否是黑色
     * @param isBlackText true: 黑色, false: 白色
     */
    public static void setStatusBarLightMode(Activity activity, boolean isBlackText){
        if (activity==null) return;
        View decor = activity.getWindow().getDecorView();
        // setSystemUiVisibility replaces all flags rather than adding to them, so the dark-text
        // branch drops LAYOUT_STABLE and any flag set elsewhere.
        if (isBlackText) decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        else decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * check if software keyboard is active
     * @return true if active, otherwise false
     * */
    public static boolean isSoftKeyboardActive (Activity activity){
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Gives false when no input method service is available.
        return imm != null && imm.isActive();
    }

    /**
     * hide software keyboard
     * */
    public static void hideSoftKeyboard (Activity activity){
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A focused view is needed for its window token; with no focus nothing is hidden.
        if (imm!=null && activity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * show keyboard,view must be able to get the focus,otherwise the keyboard cannot show.
     * */
    public static void showKeyboardAtView (Activity activity, View view){
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a request the input method may ignore; the view must be focusable.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * force to show keyboard
     * */
    public static void forceShowKeyboard(Activity activity){
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, so calling this while it is visible can hide
        // it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public static int getStatusBarHeight(Context context) {
        if (STATUS_BAR_HEIGHT==0){
            // Reads the platform dimen by name from system resources; a result of 0 is not kept as
            // cached, so the lookup repeats on later calls.
            STATUS_BAR_HEIGHT = context.getResources().getSystem().getDimensionPixelSize(context.getResources().getSystem().getIdentifier("status_bar_height", "dimen", "android"));
        }
        return STATUS_BAR_HEIGHT;
    }

    public static RectF getViewRect(View view){
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Screen coordinates, e.g. a 50x30 view at (100,200) gives RectF(100,200,150,230).
        return new RectF(location[0], location[1], location[0]+view.getWidth(), location[1]+view.getHeight());
    }

    public static boolean isPointInRect(RectF rect, int x, int y){
        // Strict comparisons leave edges outside, e.g. x=100 with left=100 gives false.
        return x > rect.left && x < rect.right && y > rect.top && y < rect.bottom;
    }

    public static int getNavigationBarHeight(Context context){
        // getIdentifier returns 0 when the name is unknown, and getDimensionPixelSize then throws
        // Resources.NotFoundException.
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**设置在RelativeLayout中组件的Margin*/
    public static void setMarginTopInRelativeLayout(View layoutComponent, int marginTop){
        // The cast throws ClassCastException unless the parent is a RelativeLayout; left, right
        // and bottom margins are reset to 0.
        RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) layoutComponent.getLayoutParams();
        l.setMargins(0, marginTop, 0, 0);
        layoutComponent.setLayoutParams(l);
    }

    public static void showSubFragment(BaseActivity activity, int containerViewId, Fragment fragment){
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Adding a fragment that is already added throws IllegalStateException, so an existing one
        // is only shown.
        if(!fm.getFragments().contains(fragment)) {
            transaction.add(containerViewId, fragment);
        }else{
            transaction.show(fragment);
        }
        // commit schedules the transaction, so the fragment list shows the change only after it
        // runs.
        transaction.commit();
    }

    /**
     * @param parent 被添加
     * @param containerViewId 容器
     * @param fragment 子元素
     * */
    public static void showSubFragment(Fragment parent, int containerViewId, Fragment fragment){
        // Uses the child manager, so the fragment is tied to the parent fragment's lifecycle.
        FragmentManager fm = parent.getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if(!fm.getFragments().contains(fragment)) {
            transaction.add(containerViewId, fragment);
        }else{
            transaction.show(fragment);
        }
        transaction.commit();
    }

    /**
     * @param activity 被添加
     * @param fragment 子元素
     * */
    public static void hideSubFragment(BaseActivity activity, Fragment fragment){
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if(fm.getFragments().contains(fragment)) {
            transaction.hide(fragment);
        }
        // Commits even when nothing was staged; a fragment not in the manager is left alone.
        transaction.commit();
    }

    /**
     * @param parent 被添加
     * @param fragment 子元素
     * */
    public static void hideSubFragment(Fragment parent, Fragment fragment){
        FragmentManager fm = parent.getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if(fm.getFragments().contains(fragment)) {
            transaction.hide(fragment);
        }
        transaction.commit();
    }

    public static void showErrorToast(JSONObject json, int defaultErrorDisplayText){
        // optInt gives 0 when the key is missing or not a number, so any code of 0 or below falls
        // back to the default text resource.
        int errorCode = json.optInt("error_code",0);
        int errorText = errorCode>0 ? ErrorCode.getErrorMessageResource(errorCode) : defaultErrorDisplayText;
        ToastTool.showLong(errorText);
    }

    /**
     * 当View的width高度于这个时，应该重置到这个width值
     * @param view
     * @param targetWidth
     */
    public static void resetViewMaxWidth(View view, int targetWidth) {
        // Uses the measured width, which is 0 before the first measure, so the view is not
        // narrowed until it has been laid out; e.g. measured 400 with target 300 sets width 300.
        if(view.getMeasuredWidth() > targetWidth) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = targetWidth;
            view.setLayoutParams(params);
        }
    }

    public static void setViewWrap(View view) {
        ViewGroup.LayoutParams param = view.getLayoutParams();
        // Only the width changes; height is kept.
        param.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(param);
    }

    public static void resetViewHeight(View view, int targetHeight) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = targetHeight;
        view.setLayoutParams(params);
    }

    public static void setAnimationResource(Context context, ImageView imgView, int resId) {
        // The cast needs the resource to be an animation list; it is started right after being set
        // so it plays at once.
        AnimationDrawable ad = (AnimationDrawable) context.getDrawable(resId);
        imgView.setImageDrawable(ad);
        ad.start();
    }
}
