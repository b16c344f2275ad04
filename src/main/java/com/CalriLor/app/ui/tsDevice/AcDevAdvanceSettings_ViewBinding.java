/*
 * Binds an AcDevAdvanceSettings screen to its layout. The constructor finds the title text and the
 * light-setting row under a source view, stores them on the target, and routes clicks on the row
 * to the target's onViewClicked. unbind reverses this by clearing those fields and the listener,
 * and it can succeed only once per binding.
 */
package com.CalriLor.app.ui.tsDevice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.CalriLor.android.R;

public class AcDevAdvanceSettings_ViewBinding implements Unbinder {
  private AcDevAdvanceSettings target;

  private View lightSettingView;

  @UiThread
  public AcDevAdvanceSettings_ViewBinding(AcDevAdvanceSettings target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcDevAdvanceSettings_ViewBinding(final AcDevAdvanceSettings target, View source) {
    this.target = target;

    target.tsf0723title = Utils.findRequiredViewAsType(source, R.id.tsid0723_title, "field 'tsf0723title'", TextView.class);
    // The row's view is also kept in lightSettingView so that unbind can detach its click
    // listener.
    View view = Utils.findRequiredView(source, R.id.tsid0723_ll_video_light_setting,"field 'tsid0723_ll_video_light_setting' and method 'onViewClicked'");
    target.tsid0723_ll_video_light_setting = Utils.castView(view, R.id.tsid0723_ll_video_light_setting,"field 'tsid0723_ll_video_light_setting'", LinearLayout.class);
    lightSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AcDevAdvanceSettings target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tsf0723title = null;
    target.tsid0723_ll_video_light_setting = null;

    lightSettingView.setOnClickListener(null);
    lightSettingView = null;
  }
}
