/*
 * Binds AcAlarmRepeater's three switches to scEnables and its save button to setDeviceAlarm, and
 * undoes both in unbind.
 */
package com.CalriLor.app.ui.tsDevice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.CalriLor.android.R;

public class AcAlarmRepeater_ViewBinding implements Unbinder {
  private AcAlarmRepeater target;

  private View saveView;

  @UiThread
  public AcAlarmRepeater_ViewBinding(AcAlarmRepeater target) {
    // Searches for the bound views under the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcAlarmRepeater_ViewBinding(final AcAlarmRepeater target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a missing save button fails when the
    // views are bound rather than on click.
    view = Utils.findRequiredView(source, R.id.tsid0723_btn_save, "method 'setDeviceAlarm'");
    saveView = view;
    // DebouncingOnClickListener drops clicks that come in rapid succession, so a double tap does
    // not start two save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDeviceAlarm();
      }
    });
    target.scEnables = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.tsid0723_toggle_action_switch0, "field 'scEnables'", SwitchCompat.class),
        Utils.findRequiredViewAsType(source, R.id.tsid0723_toggle_action_switch1, "field 'scEnables'", SwitchCompat.class),
        Utils.findRequiredViewAsType(source, R.id.tsid0723_toggle_action_switch2, "field 'scEnables'", SwitchCompat.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AcAlarmRepeater target = this.target;
    // Clearing target on the first unbind makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scEnables = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
