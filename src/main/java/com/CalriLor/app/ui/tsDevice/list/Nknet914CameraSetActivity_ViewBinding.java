/*
 * Binds the camera settings screen: it looks up the title and two menu rows into the activity's
 * fields and wires five rows to onViewClicked through debounced listeners. Three of those rows are
 * needed only for clicks, so this object keeps its own references to all five clickable views for
 * unbind. A missing id, or a row that is not a LinearLayout, makes the lookup throw during
 * construction. unbind clears the activity fields and the listeners once, and throws if it is
 * called again.
 */
package com.CalriLor.app.ui.tsDevice.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.CalriLor.android.R;

public class Nknet914CameraSetActivity_ViewBinding implements Unbinder {
  private Nknet914CameraSetActivity target;

  private View llVideoImageControlView;

  private View llVideoAdvanceSettingView;

  private View llModifyNameView;

  private View llCommonAlarmView;

  private View llVideoPlanView;

  @UiThread
  public Nknet914CameraSetActivity_ViewBinding(Nknet914CameraSetActivity target) {
    // The search starts from the decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Nknet914CameraSetActivity_ViewBinding(final Nknet914CameraSetActivity target, View source) {
    this.target = target;

    View view;
    target.tsf0723title = Utils.findRequiredViewAsType(source, R.id.tsid0723_title, "field 'tsf0723title'", TextView.class);
    // These two rows are stored on the activity, which changes their visibility after the ability
    // query, and they are also made clickable.
    view = Utils.findRequiredView(source, R.id.tsid0723_ll_video_image_control, "field 'tsf0723ll_video_image_control' and method 'onViewClicked'");
    target.tsf0723ll_video_image_control = Utils.castView(view, R.id.tsid0723_ll_video_image_control, "field 'tsf0723ll_video_image_control'", LinearLayout.class);
    llVideoImageControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid0723_ll_video_advance_setting, "field 'tsid0723_ll_video_advance_setting' and method 'onViewClicked'");
    target.tsid0723_ll_video_advance_setting = Utils.castView(view, R.id.tsid0723_ll_video_advance_setting, "field 'tsid0723_ll_video_advance_setting'", LinearLayout.class);
    llVideoAdvanceSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rename, alarm and recording-plan rows need only click handling, so no activity field
    // receives them.
    view = Utils.findRequiredView(source, R.id.tsid0723_ll_modify_name, "method 'onViewClicked'");
    llModifyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid0723_ll_common_alarm, "method 'onViewClicked'");
    llCommonAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid0723_ll_video_plan, "method 'onViewClicked'");
    llVideoPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Nknet914CameraSetActivity target = this.target;
    // A second call fails here rather than on the listener views, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tsf0723title = null;
    target.tsf0723ll_video_image_control = null;
    target.tsid0723_ll_video_advance_setting = null;

    // Detaching each listener removes the anonymous class's hold on the activity.
    llVideoImageControlView.setOnClickListener(null);
    llVideoImageControlView = null;
    llVideoAdvanceSettingView.setOnClickListener(null);
    llVideoAdvanceSettingView = null;
    llModifyNameView.setOnClickListener(null);
    llModifyNameView = null;
    llCommonAlarmView.setOnClickListener(null);
    llCommonAlarmView = null;
    llVideoPlanView.setOnClickListener(null);
    llVideoPlanView = null;
  }
}
