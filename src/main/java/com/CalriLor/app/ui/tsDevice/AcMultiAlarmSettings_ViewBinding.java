/*
 * Connects nine clickable views of an AcMultiAlarmSettings screen to its handlers. The audio row
 * and the relay row call setClick, and the seven timer rows call setTimer, each passing the view
 * that was clicked. The constructor looks up every view under one root and puts a debouncing
 * listener on it. It keeps each view in a field so that unbind can later detach exactly those
 * listeners. Bind once after the layout is set and unbind once when the screen goes away, because
 * a second unbind throws.
 */
package com.CalriLor.app.ui.tsDevice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.CalriLor.android.R;

public class AcMultiAlarmSettings_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so null marks bindings that are already
   * gone.
   */
  private AcMultiAlarmSettings target;

  /**
   * Each view field holds a bound view only so unbind can remove its listener. None of the
   * screen's own fields are assigned in this class.
   */
  private View viewDefineAudio;

  private View viewHumanMotionRelay;

  private View viewVideoHideTimer;

  private View viewHumanMotionTimer;

  private View viewMotionTimer;

  private View viewHelmetTimer;

  private View viewFlameTimer;

  private View viewEbikeTimer;

  private View viewTripWireTimer;

  @UiThread
  public AcMultiAlarmSettings_ViewBinding(AcMultiAlarmSettings target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcMultiAlarmSettings_ViewBinding(final AcMultiAlarmSettings target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source. The quoted text only names
    // the binding in that error message.
    view = Utils.findRequiredView(source, R.id.ll_define_audio, "method 'setClick'");
    viewDefineAudio = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // frame after an accepted click, so a double tap calls setClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_human_motion_relay, "method 'setClick'");
    viewHumanMotionRelay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setClick(v);
      }
    });
    // All seven timer rows share setTimer, and the view passed in is the only thing that tells the
    // rows apart.
    view = Utils.findRequiredView(source, R.id.ll_video_hide_timer, "method 'setTimer'");
    viewVideoHideTimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTimer(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_human_motion_timer, "method 'setTimer'");
    viewHumanMotionTimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTimer(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_motion_timer, "method 'setTimer'");
    viewMotionTimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTimer(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_helmet_timer, "method 'setTimer'");
    viewHelmetTimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTimer(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_flame_timer, "method 'setTimer'");
    viewFlameTimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTimer(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ebike_timer, "method 'setTimer'");
    viewEbikeTimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTimer(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_TripWire_timer, "method 'setTimer'");
    viewTripWireTimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTimer(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Checked before anything is cleared, so a repeated unbind fails at once instead of
    // dereferencing view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener lets the view drop its anonymous listener, which holds the screen
    // through the captured target.
    viewDefineAudio.setOnClickListener(null);
    viewDefineAudio = null;
    viewHumanMotionRelay.setOnClickListener(null);
    viewHumanMotionRelay = null;
    viewVideoHideTimer.setOnClickListener(null);
    viewVideoHideTimer = null;
    viewHumanMotionTimer.setOnClickListener(null);
    viewHumanMotionTimer = null;
    viewMotionTimer.setOnClickListener(null);
    viewMotionTimer = null;
    viewHelmetTimer.setOnClickListener(null);
    viewHelmetTimer = null;
    viewFlameTimer.setOnClickListener(null);
    viewFlameTimer = null;
    viewEbikeTimer.setOnClickListener(null);
    viewEbikeTimer = null;
    viewTripWireTimer.setOnClickListener(null);
    viewTripWireTimer = null;
  }
}
