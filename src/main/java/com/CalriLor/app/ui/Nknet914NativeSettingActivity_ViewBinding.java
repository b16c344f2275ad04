/*
 * Connects the settings activity to its layout. The constructor looks up each view under a root
 * view, casts and stores it into the target's public fields, and attaches click listeners that
 * forward to the target's methods. The six switches all forward to onViewClicked, which tells them
 * apart by id. The two row views get listeners only and are kept solely so they can be detached
 * later. unbind undoes all of this in one pass and works only once.
 */
package com.CalriLor.app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.CalriLor.android.R;

public class Nknet914NativeSettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    private Nknet914NativeSettingActivity target;

    /**
     * References to the views that carry listeners. They are held here because unbind nulls the
     * target's fields before it removes the listeners.
     */
    private View viewSwitchPlayFluent;
    private View viewSwitchNoDisturb;
    private View viewSwitchAlarmSound;
    private View viewSwitchAudioNoiseReduce;
    private View viewSwitchPlayScale;
    private View viewSwitchEngineeringMode;
    private View viewPtzLength;
    private View viewClearCache;

    @UiThread
    public Nknet914NativeSettingActivity_ViewBinding(Nknet914NativeSettingActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole window. The layout must already be set, or the required-view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Nknet914NativeSettingActivity_ViewBinding(final Nknet914NativeSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, quoting the given description, if the id is absent. castView
        // throws if the view is not a SwitchCompat.
        view = Utils.findRequiredView(source, R.id.tsid0723_switch_play_fluent, "field 'tsf0723switch_play_fluent' and method 'onViewClicked'");
        target.tsf0723switch_play_fluent = Utils.castView(view, R.id.tsid0723_switch_play_fluent, "field 'tsf0723switch_play_fluent'", SwitchCompat.class);
        viewSwitchPlayFluent = view;
        // The debouncing listener drops a click that arrives while an earlier debounced click is
        // still pending, so a fast double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid0723_switch_no_disturb, "field 'tsf0723switch_no_disturb' and method 'onViewClicked'");
        target.tsf0723switch_no_disturb = Utils.castView(view, R.id.tsid0723_switch_no_disturb, "field 'tsf0723switch_no_disturb'", SwitchCompat.class);
        viewSwitchNoDisturb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid0723_switch_alarm_sound, "field 'tsf0723switch_alarm_sound' and method 'onViewClicked'");
        target.tsf0723switch_alarm_sound = Utils.castView(view, R.id.tsid0723_switch_alarm_sound, "field 'tsf0723switch_alarm_sound'", SwitchCompat.class);
        viewSwitchAlarmSound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid0723_switch_audio_noise_reduce, "field 'tsf0723switch_audio_noise_reduce' and method 'onViewClicked'");
        target.tsf0723switch_audio_noise_reduce = Utils.castView(view, R.id.tsid0723_switch_audio_noise_reduce, "field 'tsf0723switch_audio_noise_reduce'", SwitchCompat.class);
        viewSwitchAudioNoiseReduce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_play_scale, "field 'switch_play_scale' and method 'onViewClicked'");
        target.switch_play_scale = Utils.castView(view, R.id.switch_play_scale, "field 'switch_play_scale'", SwitchCompat.class);
        viewSwitchPlayScale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_engineering_mode, "field 'switch_engineering_mode' and method 'onViewClicked'");
        target.switch_engineering_mode = Utils.castView(view, R.id.switch_engineering_mode, "field 'switch_engineering_mode'", SwitchCompat.class);
        viewSwitchEngineeringMode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Has no click handler, so it is found and cast in one call and not kept for unbinding.
        target.tv_ptz_length = Utils.findRequiredViewAsType(source, R.id.tv_ptz_length, "field 'tv_ptz_length'", TextView.class);
        // The PTZ row is not stored on the target; only its listener matters, so the reference
        // stays here.
        view = Utils.findRequiredView(source, R.id.ll_ptz_length, "method 'clickPtz'");
        viewPtzLength = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPtz();
            }
        });
        // Same pattern as the PTZ row: the clear-cache row is kept only to detach its listener in
        // unbind.
        view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'clearCache'");
        viewClearCache = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearCache();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies and clears the target first, so a repeated call hits the null check and throws
        // instead of touching freed views.
        Nknet914NativeSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls the activity's view fields so the activity stops holding views after unbinding.
        target.tsf0723switch_play_fluent = null;
        target.tsf0723switch_no_disturb = null;
        target.tsf0723switch_alarm_sound = null;
        target.tsf0723switch_audio_noise_reduce = null;
        target.switch_play_scale = null;
        target.switch_engineering_mode = null;
        target.tv_ptz_length = null;

        // Each listener captures the target. Removing them ensures no later click can reach the
        // activity, and nulling the fields releases the views from this object.
        viewSwitchPlayFluent.setOnClickListener(null);
        viewSwitchPlayFluent = null;
        viewSwitchNoDisturb.setOnClickListener(null);
        viewSwitchNoDisturb = null;
        viewSwitchAlarmSound.setOnClickListener(null);
        viewSwitchAlarmSound = null;
        viewSwitchAudioNoiseReduce.setOnClickListener(null);
        viewSwitchAudioNoiseReduce = null;
        viewSwitchPlayScale.setOnClickListener(null);
        viewSwitchPlayScale = null;
        viewSwitchEngineeringMode.setOnClickListener(null);
        viewSwitchEngineeringMode = null;
        viewPtzLength.setOnClickListener(null);
        viewPtzLength = null;
        viewClearCache.setOnClickListener(null);
        viewClearCache = null;
    }
}
