/*
 * A progress dialog that uses the circular progress layout unless another layout is given. The
 * back key closes it only when canceled-on-touch-outside is enabled. Showing is skipped while the
 * owning activity is finishing. A dialog built on a custom layout waits 1800 ms before it really
 * dismisses.
 */
package com.zalrivik.transhookup.transd.presentation.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.zalrivik.transhookup.transd.R;

public class LoadingIndicator extends Dialog {

    /**
     * True for any layout other than the circular progress layout, and such dialogs are dismissed
     * after a delay.
     */
    private boolean isCustom = false;
    /**
     * Mirrors the outside-touch setting so that onBackPressed can follow it. The constructor sets
     * it to false.
     */
    private boolean CanceledOnTouchOutside = false;
    private Context mContext;

    public LoadingIndicator(Context context, int themeResId, int layoutRes) {
        super(context, themeResId);
        mContext = context;
        this.setContentView(layoutRes);
        initViews();
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(CanceledOnTouchOutside);

        isCustom = layoutRes != R.layout.loading_circular_progress;
    }

    public LoadingIndicator(Context context){
        this(context, R.style.Theme_Light_FullScreenDialogAct);
    }

    public LoadingIndicator(Context context, int theme){
        this(context, theme, R.layout.loading_circular_progress);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        CanceledOnTouchOutside = cancel;
    }

    /**
     * Assumes the layout holds a loading_dialog_text view, which is made visible before the
     * message is set.
     */
    public void setText(String message) {
        TextView tv = findViewById(R.id.loading_dialog_text);
        tv.setVisibility(View.VISIBLE);
        tv.setText(message);
    }

    @Override
    public void onBackPressed() {
        if (CanceledOnTouchOutside) super.onBackPressed();
    }

    @Override
    public void show() {
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        Activity act = (Activity) mContext;
        if(!act.isFinishing())
            super.show();
    }

    @Override
    public void dismiss() {
        if(isCustom)
            new Handler().postDelayed(this::doDismiss, 1800);
        else
            doDismiss();
    }

    private void doDismiss(){
        // An IllegalArgumentException thrown by the platform dismiss is caught and ignored here.
        try{
            super.dismiss();
        }
        catch(IllegalArgumentException e){
        }
    }

    private void initViews() {

    }
}
