/*
 * Binds the DVR settings screen's views to its activity and wires their clicks. The constructor
 * looks up every required view under a root view, stores nine of them in the activity's fields,
 * and attaches a debouncing click listener to thirteen views. Seven of those listeners call the
 * activity's onViewClicked and six call onViewClicked1. Each clicked view is also kept in a
 * private field so that unbind can detach its listener. The binding must be built after the
 * activity's content is in place, and unbind may run only once.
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

/**
 * Holds the activity while bound, plus one reference per clickable view, because unbind needs both
 * the activity and the views.
 */
public class Nknet914DvrSetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses it as its "already cleared" flag.
   */
  private Nknet914DvrSetActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the View fields below serve the same
   * purpose for their views.
   */
  private View viewPwdManager;

  private View view4gRecharge;

  private View viewRecordStorage;

  private View viewWifi;

  private View viewVideoImageControl;

  private View viewVideoAdvanceSetting;

  private View viewModifyName;

  private View viewCommonAlarm;

  private View viewVideoPlan;

  private View viewChannel;

  private View viewTimeSet;

  private View viewDevInfo;

  private View viewDevShare;

  /**
   * Uses the window's decor view as the root, so the lookup covers the whole window; the
   * activity's content view must already be set or the lookups fail.
   */
  @UiThread
  public Nknet914DvrSetActivity_ViewBinding(Nknet914DvrSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works for any root view that contains every id below; a missing id stops construction with an
   * exception.
   */
  @UiThread
  public Nknet914DvrSetActivity_ViewBinding(final Nknet914DvrSetActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a TextView; the quoted text only names the
    // field in that error message.
    target.tsf0723title = Utils.findRequiredViewAsType(source, R.id.tsid0723_title, "field 'tsf0723title'", TextView.class);
    // Found once and then cast, because this single view is both stored in a field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tsid0723_ll_pwd_manager, "field 'tsid0723_ll_pwd_manager' and method 'onViewClicked'");
    target.tsid0723_ll_pwd_manager = Utils.castView(view, R.id.tsid0723_ll_pwd_manager, "field 'tsid0723_ll_pwd_manager'", LinearLayout.class);
    viewPwdManager = view;
    // The debouncing listener drops a repeat click that arrives before the first one's debounce
    // resets, so a double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid0723_ll_4g_recharge, "field 'tsid0723_ll_4g_recharge' and method 'onViewClicked'");
    target.tsid0723_ll_4g_recharge = Utils.castView(view, R.id.tsid0723_ll_4g_recharge, "field 'tsid0723_ll_4g_recharge'", LinearLayout.class);
    view4gRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid0723_ll_record_storage, "field 'tsid0723_ll_record_storage' and method 'onViewClicked'");
    target.tsid0723_ll_record_storage = Utils.castView(view, R.id.tsid0723_ll_record_storage, "field 'tsid0723_ll_record_storage'", LinearLayout.class);
    viewRecordStorage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid0723_ll_wifi, "field 'tsid0723_ll_wifi' and method 'onViewClicked'");
    target.tsid0723_ll_wifi = Utils.castView(view, R.id.tsid0723_ll_wifi, "field 'tsid0723_ll_wifi'", LinearLayout.class);
    viewWifi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the video, name, alarm, plan and channel rows go to onViewClicked1, not
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tsid0723_ll_video_image_control, "field 'tsf0723ll_video_image_control' and method 'onViewClicked1'");
    target.tsf0723ll_video_image_control = Utils.castView(view, R.id.tsid0723_ll_video_image_control, "field 'tsf0723ll_video_image_control'", LinearLayout.class);
    viewVideoImageControl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid0723_ll_video_advance_setting, "field 'tsid0723_ll_video_advance_setting' and method 'onViewClicked1'");
    target.tsid0723_ll_video_advance_setting = Utils.castView(view, R.id.tsid0723_ll_video_advance_setting, "field 'tsid0723_ll_video_advance_setting'", LinearLayout.class);
    viewVideoAdvanceSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    // The two channel text views are only stored and get no click handler.
    target.tv_channel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tv_channel'", TextView.class);
    target.tv_channel_name = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tv_channel_name'", TextView.class);
    // This view has a click handler but no activity field, so the private field is the only
    // reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.tsid0723_ll_modify_name, "method 'onViewClicked1'");
    viewModifyName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid0723_ll_common_alarm, "method 'onViewClicked1'");
    viewCommonAlarm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid0723_ll_video_plan, "method 'onViewClicked1'");
    viewVideoPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid0723_ll_channel, "method 'onViewClicked1'");
    viewChannel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    // The time, device info and share rows return to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tsid0723_ll_time_set, "method 'onViewClicked'");
    viewTimeSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid0723_ll_dev_info, "method 'onViewClicked'");
    viewDevInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsid0723_ll_dev_share, "method 'onViewClicked'");
    viewDevShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Callers that override this must call it, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    Nknet914DvrSetActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so the binding never acts on the activity again.
    this.target = null;

    // Fields are nulled so the activity no longer holds its views; code that reads them after
    // unbind gets null.
    target.tsf0723title = null;
    target.tsid0723_ll_pwd_manager = null;
    target.tsid0723_ll_4g_recharge = null;
    target.tsid0723_ll_record_storage = null;
    target.tsid0723_ll_wifi = null;
    target.tsf0723ll_video_image_control = null;
    target.tsid0723_ll_video_advance_setting = null;
    target.tv_channel = null;
    target.tv_channel_name = null;

    // Every listener captures the activity, so detaching them stops the views from keeping it
    // reachable.
    viewPwdManager.setOnClickListener(null);
    viewPwdManager = null;
    view4gRecharge.setOnClickListener(null);
    view4gRecharge = null;
    viewRecordStorage.setOnClickListener(null);
    viewRecordStorage = null;
    viewWifi.setOnClickListener(null);
    viewWifi = null;
    viewVideoImageControl.setOnClickListener(null);
    viewVideoImageControl = null;
    viewVideoAdvanceSetting.setOnClickListener(null);
    viewVideoAdvanceSetting = null;
    viewModifyName.setOnClickListener(null);
    viewModifyName = null;
    viewCommonAlarm.setOnClickListener(null);
    viewCommonAlarm = null;
    viewVideoPlan.setOnClickListener(null);
    viewVideoPlan = null;
    viewChannel.setOnClickListener(null);
    viewChannel = null;
    viewTimeSet.setOnClickListener(null);
    viewTimeSet = null;
    viewDevInfo.setOnClickListener(null);
    viewDevInfo = null;
    viewDevShare.setOnClickListener(null);
    viewDevShare = null;
  }
}
