package com.CalriLor.app.ui.tsDevice;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.CalriLor.android.R;

/**
 * Connects Nknet914AcDevImageControl's three row layouts and four switches to views in its decor
 * view. Each switch gets a debouncing listener that calls onViewClicked. unbind clears every field
 * and listener and may run only once.
 */
public class Nknet914AcDevImageControl_ViewBinding implements Unbinder {
  private Nknet914AcDevImageControl target;

  /**
   * The four switch views are kept here so unbind can remove their click listeners even after the
   * activity's fields are nulled.
   */
  private View pictureFlipView;

  private View mirrorFlipView;

  private View inversionView;

  private View antiFlickerView;

  @UiThread
  public Nknet914AcDevImageControl_ViewBinding(Nknet914AcDevImageControl target) {
    // Uses the decor view as the search root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Nknet914AcDevImageControl_ViewBinding(final Nknet914AcDevImageControl target,
      View source) {
    this.target = target;

    View view;
    // The row layouts are looked up by type only; loadImageInfo toggles their visibility, so they
    // must exist in the layout or binding throws.
    target.tsid0723_ll_flip = Utils.findRequiredViewAsType(source, R.id.tsid0723_ll_flip, "field 'tsid0723_ll_flip'", LinearLayout.class);
    target.tsid0723_ll_inversion = Utils.findRequiredViewAsType(source, R.id.tsid0723_ll_inversion, "field 'tsid0723_ll_inversion'", LinearLayout.class);
    // findRequiredView throws when the id is absent, and the message names both the field and the
    // onViewClicked method that depend on it.
    view = Utils.findRequiredView(source, R.id.tsid0723_switch_picture_flip, "field 'tsf0723switch_picture_flip' and method 'onViewClicked'");
    target.tsf0723switch_picture_flip = Utils.castView(view, R.id.tsid0723_switch_picture_flip, "field 'tsf0723switch_picture_flip'", SwitchCompat.class);
    pictureFlipView = view;
    // Every switch's click goes to the same onViewClicked, which treats all four ids alike and
    // triggers one save of all states.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The binding order does not matter to the activity, since onViewClicked only runs after
    // binding has finished.
    view = Utils.findRequiredView(source, R.id.tsid0723_switch_mirror_flip, "field 'tsf0723switch_mirror_flip' and method 'onViewClicked'");
    target.tsf0723switch_mirror_flip = Utils.castView(view, R.id.tsid0723_switch_mirror_flip, "field 'tsf0723switch_mirror_flip'", SwitchCompat.class);
    mirrorFlipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid0723_switch_inversion, "field 'tsid0723_switch_inversion' and method 'onViewClicked'");
    target.tsid0723_switch_inversion = Utils.castView(view, R.id.tsid0723_switch_inversion, "field 'tsid0723_switch_inversion'", SwitchCompat.class);
    inversionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The anti-flicker row is bound like the others because loadImageInfo may hide it when the
    // device reports 0.
    target.tsid0723_ll_anti_flicker = Utils.findRequiredViewAsType(source, R.id.tsid0723_ll_anti_flicker, "field 'tsid0723_ll_anti_flicker'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tsid0723_switch_anti_flicker, "field 'tsid0723_switch_anti_flicker' and method 'onViewClicked'");
    target.tsid0723_switch_anti_flicker = Utils.castView(view, R.id.tsid0723_switch_anti_flicker, "field 'tsid0723_switch_anti_flicker'", SwitchCompat.class);
    antiFlickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Nknet914AcDevImageControl target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null before
    // clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven activity fields are set to null, so any code that reads them after unbind, such as
    // a late UI-thread callback, would find null.
    target.tsid0723_ll_flip = null;
    target.tsid0723_ll_inversion = null;
    target.tsf0723switch_picture_flip = null;
    target.tsf0723switch_mirror_flip = null;
    target.tsid0723_switch_inversion = null;
    target.tsid0723_ll_anti_flicker = null;
    target.tsid0723_switch_anti_flicker = null;

    // Removing each listener stops a late click from reaching onViewClicked on an activity whose
    // fields are already null.
    pictureFlipView.setOnClickListener(null);
    pictureFlipView = null;
    mirrorFlipView.setOnClickListener(null);
    mirrorFlipView = null;
    inversionView.setOnClickListener(null);
    inversionView = null;
    antiFlickerView.setOnClickListener(null);
    antiFlickerView = null;
  }
}
