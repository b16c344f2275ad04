/*
 * For each of the seven plans, this looks up a switch, a start-time label and an end-time label,
 * stores them in three arrays on the target, and routes every click to the target. The save button
 * calls setDeviceAlarm. Every view that carries a listener is also kept in one flat array so that
 * unbind can detach them all. unbind may run only once.
 */
package com.CalriLor.app.ui.tsDevice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.CalriLor.android.R;

/**
 * Binds the seven plans' switches, start and end times into AcAlarmTimer's arrays (index i is plan
 * i) and routes their clicks to setEnable, setStartTime and setEndTime, and save to setDeviceAlarm.
 */
public class AcAlarmTimer_ViewBinding implements Unbinder {
  /**
   * The three id arrays run in parallel. Entry i of each must belong to the same plan, because the
   * loop fills index i of all three target arrays from them.
   */
  private static final int[] SWITCH_IDS = {R.id.tsid0723_toggle_action_switch0, R.id.tsid0723_toggle_action_switch1, R.id.tsid0723_toggle_action_switch2, R.id.tsid0723_toggle_action_switch3, R.id.tsid0723_toggle_action_switch4, R.id.tsid0723_toggle_action_switch5, R.id.tsid0723_toggle_action_switch6};

  private static final int[] START_IDS = {R.id.tv_start0, R.id.tv_start1, R.id.tv_start2, R.id.tv_start3, R.id.tv_start4, R.id.tv_start5, R.id.tv_start6};

  private static final int[] END_IDS = {R.id.tv_end0, R.id.tv_end1, R.id.tv_end2, R.id.tv_end3, R.id.tv_end4, R.id.tv_end5, R.id.tv_end6};

  private AcAlarmTimer target;

  private View saveView;

  /**
   * Holds every view that has a click listener: switches at 0–6, start labels at 7–13 and end
   * labels at 14–20. For plan 3 these are slots 3, 10 and 17.
   */
  private View[] clickViews = new View[21];

  @UiThread
  public AcAlarmTimer_ViewBinding(AcAlarmTimer target) {
    // With no root view given, the lookup binds against the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcAlarmTimer_ViewBinding(final AcAlarmTimer target, View source) {
    this.target = target;

    SwitchCompat[] switches = new SwitchCompat[7];
    TextView[] starts = new TextView[7];
    TextView[] ends = new TextView[7];
    for (int i = 0; i < 7; i++) {
      // A missing view makes the lookup throw an error that names the field and method, so all
      // seven slots are filled before the arrays reach the target.
      switches[i] = Utils.findRequiredViewAsType(source, SWITCH_IDS[i], "field 'scEnables' and method 'setEnable'", SwitchCompat.class);
      starts[i] = Utils.findRequiredViewAsType(source, START_IDS[i], "field 'tvStarts' and method 'setStartTime'", TextView.class);
      ends[i] = Utils.findRequiredViewAsType(source, END_IDS[i], "field 'tvEnds' and method 'setEndTime'", TextView.class);
      clickViews[i] = switches[i];
      clickViews[i + 7] = starts[i];
      clickViews[i + 14] = ends[i];
      switches[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // castParam hands setEnable the clicked view already typed as SwitchCompat. The time
          // handlers get the plain view.
          target.setEnable(Utils.castParam(p0, "doClick", 0, "setEnable", 0, SwitchCompat.class));
        }
      });
      starts[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setStartTime(p0);
        }
      });
      ends[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setEndTime(p0);
        }
      });
    }
    // arrayFilteringNull drops null entries. Every lookup is required, so each array keeps all
    // seven plans in index order.
    target.scEnables = Utils.arrayFilteringNull(switches);
    target.tvStarts = Utils.arrayFilteringNull(starts);
    target.tvEnds = Utils.arrayFilteringNull(ends);
    saveView = Utils.findRequiredView(source, R.id.tsid0723_btn_save, "method 'setDeviceAlarm'");
    saveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDeviceAlarm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AcAlarmTimer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scEnables = null;
    target.tvStarts = null;
    target.tvEnds = null;

    // Removes the listeners, which hold the activity, from all 21 views before the array is
    // dropped.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
