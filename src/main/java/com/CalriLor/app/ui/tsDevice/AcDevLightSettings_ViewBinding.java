/*
 * Connects an AcDevLightSettings screen to its layout through Butter Knife. The constructor looks
 * up each required view by resource id and stores it in the matching field of the target. It
 * attaches debounced click listeners that forward to the target's onClick or onViewClicked. The
 * three clickable views are also kept in this object's own fields, so unbind can detach their
 * listeners later. unbind clears every injected field and listener and can run only once; a second
 * call throws IllegalStateException because the target reference is already null.
 */
package com.CalriLor.app.ui.tsDevice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.CalriLor.android.R;

public class AcDevLightSettings_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the binding as already cleared.
     */
    private AcDevLightSettings target;

    /**
     * Kept only so unbind can remove the click listener from the night start time view.
     */
    private View nightStartTimeView;

    private View nightEndTimeView;

    /**
     * The confirm button is bound only for its click and has no field on the target, so this
     * reference is the sole handle for detaching its listener.
     */
    private View sureButtonView;

    @UiThread
    public AcDevLightSettings_ViewBinding(AcDevLightSettings target) {
        // Uses the window's decor view as the search root, so every id must exist somewhere in the
        // activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AcDevLightSettings_ViewBinding(final AcDevLightSettings target, View source) {
        this.target = target;

        // If an id is absent, the lookup raises an error, and its description string names the
        // field that failed; binding stops at that point.
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.sp_light_panel = Utils.findRequiredViewAsType(source, R.id.sp_light_panel, "field 'sp_light_panel'", Spinner.class);
        target.sp_light_photosensitive = Utils.findRequiredViewAsType(source, R.id.sp_light_photosensitive, "field 'sp_light_photosensitive'", Spinner.class);
        target.sp_flash_light = Utils.findRequiredViewAsType(source, R.id.sp_flash_light, "field 'sp_flash_light'", Spinner.class);
        target.sp_light_enable = Utils.findRequiredViewAsType(source, R.id.sp_light_enable, "field 'sp_light_enable'", Spinner.class);
        target.fl_night_time = Utils.findRequiredViewAsType(source, R.id.fl_night_time, "field 'fl_night_time'", LinearLayout.class);
        target.sp_night_time = Utils.findRequiredViewAsType(source, R.id.sp_night_time, "field 'sp_night_time'", Spinner.class);
        target.ll_night_start_time = Utils.findRequiredViewAsType(source, R.id.ll_night_start_time, "field 'll_night_start_time'", LinearLayout.class);
        // The same view serves as a field and as a click source, so it is found once with
        // findRequiredView and then cast, and its description mentions both uses.
        View view = Utils.findRequiredView(source, R.id.tv_night_start_time, "field 'tv_night_start_time' and method 'onClick'");
        target.tv_night_start_time = Utils.castView(view, R.id.tv_night_start_time, "field 'tv_night_start_time'", TextView.class);
        nightStartTimeView = view;
        // The debouncing listener lets a quick double tap reach target.onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both night time labels share target.onClick, which has to tell them apart by the
                // view passed in.
                target.onClick(v);
            }
        });
        target.ll_night_end_time = Utils.findRequiredViewAsType(source, R.id.ll_night_end_time, "field 'll_night_end_time'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_night_end_time, "field 'tv_night_end_time' and method 'onClick'");
        target.tv_night_end_time = Utils.castView(view, R.id.tv_night_end_time, "field 'tv_night_end_time'", TextView.class);
        nightEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.fl_light_type = Utils.findRequiredViewAsType(source, R.id.fl_light_type, "field 'fl_light_type'", LinearLayout.class);
        target.fl_photosensitive = Utils.findRequiredViewAsType(source, R.id.fl_photosensitive, "field 'fl_photosensitive'", LinearLayout.class);
        target.fl_flash_light_model = Utils.findRequiredViewAsType(source, R.id.fl_flash_light_model, "field 'fl_flash_light_model'", LinearLayout.class);
        target.fl_light_enable = Utils.findRequiredViewAsType(source, R.id.fl_light_enable, "field 'fl_light_enable'", LinearLayout.class);
        target.fl_light_brightness = Utils.findRequiredViewAsType(source, R.id.fl_light_brightness, "field 'fl_light_brightness'", LinearLayout.class);
        target.fl_open_time = Utils.findRequiredViewAsType(source, R.id.fl_open_time, "field 'fl_open_time'", LinearLayout.class);
        target.tsid0723_seekbar_light = Utils.findRequiredViewAsType(source, R.id.tsid0723_seekbar_light, "field 'tsid0723_seekbar_light'", SeekBar.class);
        target.tsid0723_seekbar_light_brightness = Utils.findRequiredViewAsType(source, R.id.tsid0723_seekbar_light_brightness, "field 'tsid0723_seekbar_light_brightness'", SeekBar.class);
        // The layout ids for these two text views carry a prefix that the field names lack, so the
        // field name and id differ here.
        target.tv_light_time = Utils.findRequiredViewAsType(source, R.id.tsid0723_tv_light_time, "field 'tv_light_time'", TextView.class);
        target.tv_light_brightness = Utils.findRequiredViewAsType(source, R.id.tsid0723_tv_light_brightness, "field 'tv_light_brightness'", TextView.class);
        // Only a click method is bound for this id; the target keeps no field for the confirm
        // button.
        view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
        sureButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local before nulling the field, so the method can mark the
        // binding cleared and still reach the target's views.
        AcDevLightSettings target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the injected fields drops the activity's references to the view tree, so later
        // reads in the target see null.
        target.ll_content = null;
        target.sp_light_panel = null;
        target.sp_light_photosensitive = null;
        target.sp_flash_light = null;
        target.sp_light_enable = null;
        target.fl_night_time = null;
        target.sp_night_time = null;
        target.ll_night_start_time = null;
        target.tv_night_start_time = null;
        target.ll_night_end_time = null;
        target.tv_night_end_time = null;
        target.fl_light_type = null;
        target.fl_photosensitive = null;
        target.fl_flash_light_model = null;
        target.fl_light_enable = null;
        target.fl_light_brightness = null;
        target.fl_open_time = null;
        target.tsid0723_seekbar_light = null;
        target.tsid0723_seekbar_light_brightness = null;
        target.tv_light_time = null;
        target.tv_light_brightness = null;

        // Removing the listeners stops further taps from calling into a target whose view fields
        // are now null.
        nightStartTimeView.setOnClickListener(null);
        nightStartTimeView = null;
        nightEndTimeView.setOnClickListener(null);
        nightEndTimeView = null;
        sureButtonView.setOnClickListener(null);
        sureButtonView = null;
    }
}
