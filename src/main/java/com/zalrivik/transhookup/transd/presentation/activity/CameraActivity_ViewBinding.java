/*
 * Connects a CameraActivity to its layout. The constructor finds the required views under the
 * source root, fills the activity's view fields and attaches debounced click listeners for
 * capture, camera switch, flash and close. It keeps the four clickable views so that unbind, which
 * can run only once, can detach their listeners after clearing the fields.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalrivik.transhookup.transd.R;

public class CameraActivity_ViewBinding implements Unbinder {
    private CameraActivity target;
    private View captureClick;
    private View switchClick;
    private View lightingClick;
    private View cancelClick;

    public CameraActivity_ViewBinding(CameraActivity target) {
        // Uses the window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public CameraActivity_ViewBinding(final CameraActivity target, View source) {
        this.target = target;

        target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_surface, "field 'cameraView'", SurfaceView.class);
        // One view serves as both a field and a click target. It is found as a plain View, then
        // castView checks it is an ImageView before assigning it.
        View cameraCaptureButton = Utils.findRequiredView(source, R.id.camera_action_btn, "field 'captureButton' and method 'onCaptureAction'");
        target.captureButton = Utils.castView(cameraCaptureButton, R.id.camera_action_btn, "field 'captureButton'", ImageView.class);
        captureClick = cameraCaptureButton;

        cameraCaptureButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCaptureAction();
            }
        });

        View cameraSwitchButton = Utils.findRequiredView(source, R.id.camera_exchange, "field 'cameraSwitchButton' and method 'onCameraSwitch'");
        // Stored as a plain View, so no type check is made for this button.
        target.cameraSwitchButton = cameraSwitchButton;
        switchClick = cameraSwitchButton;
        cameraSwitchButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCameraSwitch();
            }
        });

        // Bound as a field only. No click listener is attached to this view.
        target.actionFrame = Utils.findRequiredView(source, R.id.camera_action_fr, "field 'actionFrame'");
        View cameraLightingButton = Utils.findRequiredView(source, R.id.camera_lighting, "field 'lightingButton' and method 'onFlashSwitch'");
        target.lightingButton = Utils.castView(cameraLightingButton, R.id.camera_lighting, "field 'lightingButton'", ImageView.class);
        lightingClick = cameraLightingButton;

        cameraLightingButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFlashSwitch();
            }
        });

        target.timerView = Utils.findRequiredViewAsType(source, R.id.camera_timer, "field 'timerView'", TextView.class);
        target.bottomTabs = Utils.findRequiredViewAsType(source, R.id.camera_tabs, "field 'bottomTabs'", TabLayout.class);

        // The close button has a click handler but no field in the activity.
        View closeButton = Utils.findRequiredView(source, R.id.camera_cancel, "method 'onClose'");
        cancelClick = closeButton;

        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClose();
            }
        });
    }

    @Override
    public void unbind() {
        CameraActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view field set in the constructor, including actionFrame, which has no
        // listener.
        target.cameraView = null;
        target.captureButton = null;
        target.cameraSwitchButton = null;
        target.actionFrame = null;
        target.lightingButton = null;
        target.timerView = null;
        target.bottomTabs = null;

        // Detaches the four listeners through the views kept for them, including the close button,
        // which has no activity field.
        captureClick.setOnClickListener(null);
        captureClick = null;
        switchClick.setOnClickListener(null);
        switchClick = null;
        lightingClick.setOnClickListener(null);
        lightingClick = null;
        cancelClick.setOnClickListener(null);
        cancelClick = null;
    }
}
