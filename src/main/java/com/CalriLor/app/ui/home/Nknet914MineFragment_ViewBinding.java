/*
 * Connects Nknet914MineFragment to its inflated layout. The constructor looks up views by id,
 * stores the name label and the share row in the fragment's fields, and gives each of five rows a
 * debouncing listener that forwards to onViewClicked. The clicked views are kept in fields so
 * unbind can detach their listeners later; unbind clears both the fragment's fields and this
 * object's, and may run only once.
 */
package com.CalriLor.app.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.CalriLor.android.R;

public class Nknet914MineFragment_ViewBinding implements Unbinder {
  private Nknet914MineFragment target;

  /**
   * The five clickable views are held here only so that unbind can remove their listeners.
   */
  private View myShareView;
  private View personalCenterView;
  private View settingsView;
  private View feedbackView;
  private View aboutView;

  @UiThread public Nknet914MineFragment_ViewBinding(final Nknet914MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tsf0723tvPersonalCenter = Utils.findRequiredViewAsType(source, R.id.tsid0723_tv_personal_center, "field 'tsf0723tvPersonalCenter'", TextView.class);
	  // The share row is both a field and a click target, so one lookup serves both, and castView
	  // then checks it is a LinearLayout.
	  view = Utils.findRequiredView(source, R.id.rl_my_share, "field 'rl_my_share' and method 'onViewClicked'");
	  target.rl_my_share = Utils.castView(view, R.id.rl_my_share, "field 'rl_my_share'", LinearLayout.class);
	  myShareView = view;
	  // The library's debouncing listener filters quick repeated taps before calling doClick.
	  view.setOnClickListener(new DebouncingOnClickListener() {
		  @Override
		  public void doClick(View clicked) {
			  target.onViewClicked(clicked);
		  }
	  });
	  
    view = Utils.findRequiredView(source, R.id.tsid0723_rl_personal_center, "method 'onViewClicked'");
    personalCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid0723_ll_settings, "method 'onViewClicked'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid0723_ll_feedback, "method 'onViewClicked'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid0723_ll_about, "method 'onViewClicked'");
    aboutView = view;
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
    Nknet914MineFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tsf0723tvPersonalCenter = null;
	  target.rl_my_share = null;

	  // Removing each listener drops that listener's reference to the fragment.
	  myShareView.setOnClickListener(null);
	  myShareView = null;
    personalCenterView.setOnClickListener(null);
    personalCenterView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
  }
}
