/*
 * Connects the layout of Nknet914PlayActivity to that activity. The constructor looks up each
 * required view by resource id and stores most of them in the activity's fields. It then attaches
 * listeners that forward clicks to onViewClicked, onLandViewClick or onPtzViewClicked, and touches
 * to onPtzTouch. Each view that gets a listener is also kept in a private field here, so unbind
 * can detach that listener later, even where the activity has no field for the view. Binding has
 * to happen after the activity's content view is in place, and unbind may run once; a second call
 * throws.
 */
package com.CalriLor.app.ui.play;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.CalriLorLibs.play.Cls0723PlayLayout;

/**
 * Holds the bound activity plus one reference for each view that has a listener. The activity
 * reference also serves as the "still bound" flag that unbind checks.
 */
public class Nknet914PlayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null before anything else, so a
   * repeated unbind fails with IllegalStateException instead of calling setOnClickListener on
   * fields that are already null.
   */
  private Nknet914PlayActivity activity;

  /**
   * Each View field from here down mirrors one view with a listener. unbind reads these fields
   * rather than the activity's fields because many of these views have no activity field, and
   * because unbind has already nulled the activity's fields by the time it removes listeners.
   */
  private View btnTalkView;

  private View btnAudioView;

  private View btnRecordView;

  private View btnSnapView;

  private View btnSettingView;

  private View exitFullScreenView;

  private View btnRecordLandView;

  private View btnAudioLandView;

  private View btnTalkLandView;

  private View qualityHighView;

  private View qualityClearView;

  private View qualityFhdView;

  private View presetEditView;

  private View rbStream1View;

  private View rbStream2View;

  private View rbStream3View;

  private View fullScreenView;

  private View rbLight1View;

  private View rbLight2View;

  private View rbLight3View;

  private View menuPtzView;

  private View menuPresetView;

  private View presetDeleteView;

  private View presetCancelView;

  private View snapLandView;

  private View ptzCloudView;

  private View streamCloudView;

  /**
   * The four close views forward to onPtzViewClicked instead of onViewClicked, so that handler
   * must tell them apart by the id of the view it receives.
   */
  private View closeView;

  private View closeView1;

  private View closeView2;

  private View closeView3;

  /**
   * The views in this group and the ones below get touch listeners, not click listeners. Every
   * MotionEvent of a press therefore reaches onPtzTouch, and no debouncing applies to them.
   */
  private View ptzUpView;

  private View ptzLeftView;

  private View ptzRightView;

  private View ptzDownView;

  /**
   * The Alt fields hold the views found under the ids with an underscore after the prefix
   * (tsid0723_ptz_up and so on). The fields without Alt hold the ids without that underscore. Both
   * sets must exist in the layout, and both feed the same onPtzTouch handler.
   */
  private View ptzUpAltView;

  private View ptzRightAltView;

  private View ptzDownAltView;

  private View ptzLeftAltView;

  /**
   * Zoom, focus and aperture come in add/addn pairs. All six route to onPtzTouch, which receives
   * the touched view and so can branch on its id.
   */
  private View zoomAddView;

  private View zoomAddnView;

  private View focusAddView;

  private View focusAddnView;

  private View apertureAddView;

  private View apertureAddnView;

  private View ptzCenterView;

  /**
   * The two talk-press views also route to onPtzTouch rather than to a click handler, so
   * onPtzTouch sees their down and up events as well.
   */
  private View talkPressView;

  private View talkPressLandView;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole window. Calling
   * this before setContentView leaves the ids unfound, and the first required lookup throws.
   */
  @UiThread
  public Nknet914PlayActivity_ViewBinding(Nknet914PlayActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Suppresses the lint warning that setOnTouchListener is used on views whose touch handling may
   * bypass performClick, which affects accessibility click events.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public Nknet914PlayActivity_ViewBinding(final Nknet914PlayActivity activity, View source) {
    // Stored first so that unbind, which starts from this reference, can find the activity. If any
    // lookup below throws, the constructor never completes and no binding is returned to unbind.
    this.activity = activity;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class. The quoted description names the field in that message; for example, a
    // missing title view reports field 'title'.
    activity.title = Utils.findRequiredViewAsType(source, com.CalriLor.android.R.id.tsid0723_title, "field 'title'", TextView.class);
    activity.cl_parent = Utils.findRequiredViewAsType(source, com.CalriLor.android.R.id.cl_parent, "field 'cl_parent'", ConstraintLayout.class);
    // The cast target is the library's own play layout type, so the id must name a
    // Cls0723PlayLayout or a subclass of it in the layout.
    activity.playLayout = Utils.findRequiredViewAsType(source, com.CalriLor.android.R.id.tsid0723_playLayout, "field 'playLayout'", Cls0723PlayLayout.class);
    // This local is reused for every view that gets a listener. Each value is copied into its own
    // field before being overwritten, which is what keeps the view reachable for unbind.
    View view;
    // Find and cast are split here because the listener field needs the plain View while the
    // activity field needs the typed ImageButton; both point to the same object.
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723_btn_talk, "field 'btnTalk' and method 'onViewClicked'");
    activity.btnTalk = Utils.castView(view, com.CalriLor.android.R.id.tsid0723_btn_talk, "field 'btnTalk'", ImageButton.class);
    btnTalkView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
    // still pending on the main thread. Two taps within the same frame, even on different buttons,
    // therefore call the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through so onViewClicked can switch on its id; every view
        // bound to onViewClicked shares this one entry point.
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723_btn_audio, "field 'btnAudio' and method 'onViewClicked'");
    activity.btnAudio = Utils.castView(view, com.CalriLor.android.R.id.tsid0723_btn_audio, "field 'btnAudio'", ImageButton.class);
    btnAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723_tsid0723_btn_record, "field 'btnRecord' and method 'onViewClicked'");
    activity.btnRecord = Utils.castView(view, com.CalriLor.android.R.id.tsid0723_tsid0723_btn_record, "field 'btnRecord'", ImageButton.class);
    btnRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723_tsid0723_btn_snap, "field 'btnSnap' and method 'onViewClicked'");
    activity.btnSnap = Utils.castView(view, com.CalriLor.android.R.id.tsid0723_tsid0723_btn_snap, "field 'btnSnap'", ImageButton.class);
    btnSnapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // btnSetting is cast to ImageView rather than ImageButton, so the layout may declare it as
    // either type, since ImageButton extends ImageView.
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723_btn_setting, "field 'btnSetting' and method 'onViewClicked'");
    activity.btnSetting = Utils.castView(view, com.CalriLor.android.R.id.tsid0723_btn_setting, "field 'btnSetting'", ImageView.class);
    btnSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // Views from here to ll_menu get no listener. The ones looked up with findRequiredView are
    // kept as plain View without a type check, so the layout may declare any View subclass under
    // those ids.
    activity.layoutMenu = Utils.findRequiredViewAsType(source, com.CalriLor.android.R.id.tsid0723_layout_bottom_menu2, "field 'layoutMenu'", RecyclerView.class);
    activity.layoutPtz = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723_layout_bottom_ptz, "field 'layoutPtz'");
    activity.layout_light_lamp = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723_layout_bottom_light_lamp, "field 'layout_light_lamp'");
    activity.layoutTalk = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723_layout_bottom_talk, "field 'layoutTalk'");
    activity.layoutStream = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723_layout_bootom_stream, "field 'layoutStream'");
    activity.rg_light = Utils.findRequiredViewAsType(source, com.CalriLor.android.R.id.tsid0723_rg_light, "field 'rg_light'", RadioGroup.class);
    activity.seekBarLight = Utils.findRequiredViewAsType(source, com.CalriLor.android.R.id.tsid0723_seekbar_light, "field 'seekBarLight'", SeekBar.class);
    activity.tv_light_time = Utils.findRequiredViewAsType(source, com.CalriLor.android.R.id.tsid0723_tv_light_time, "field 'tv_light_time'", TextView.class);
    activity.title_layout = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723_title_layout, "field 'title_layout'");
    activity.ll_menu = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723_ll_menu, "field 'll_menu'");
    // ib_exit_full_screen is assigned the raw View without castView, so its activity field must be
    // typed to accept a plain View.
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723_ib_exit_full_screen, "field 'ib_exit_full_screen' and method 'onViewClicked'");
    activity.ib_exit_full_screen = view;
    exitFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // From here the landscape controls forward to onLandViewClick instead of onViewClicked, which
    // splits click handling between the two methods by where the control lives.
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.btntsid0723record, "field 'btnRecordLand' and method 'onLandViewClick'");
    activity.btnRecordLand = Utils.castView(view, com.CalriLor.android.R.id.btntsid0723record, "field 'btnRecordLand'", ImageButton.class);
    btnRecordLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onLandViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.playviewtsid0723cloud_sound, "field 'btnAudioLand' and method 'onLandViewClick'");
    activity.btnAudioLand = Utils.castView(view, com.CalriLor.android.R.id.playviewtsid0723cloud_sound, "field 'btnAudioLand'", ImageButton.class);
    btnAudioLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onLandViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.playviewtsid0723cloud_talk, "field 'btnTalkLand' and method 'onLandViewClick'");
    activity.btnTalkLand = Utils.castView(view, com.CalriLor.android.R.id.playviewtsid0723cloud_talk, "field 'btnTalkLand'", ImageButton.class);
    btnTalkLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onLandViewClick(v);
      }
    });
    // A RadioButton toggles its checked state before its click listener runs. onLandViewClick
    // therefore already sees this button as checked when it is called.
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723quality_high, "field 'tsf0723rbMainStream' and method 'onLandViewClick'");
    activity.tsf0723rbMainStream = Utils.castView(view, com.CalriLor.android.R.id.tsid0723quality_high, "field 'tsf0723rbMainStream'", RadioButton.class);
    qualityHighView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onLandViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723quality_clear, "field 'tsf0723rbSubStream' and method 'onLandViewClick'");
    activity.tsf0723rbSubStream = Utils.castView(view, com.CalriLor.android.R.id.tsid0723quality_clear, "field 'tsf0723rbSubStream'", RadioButton.class);
    qualityClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onLandViewClick(v);
      }
    });
    // The field name and the id name are the same here, unlike the two neighbouring quality
    // buttons whose fields use the tsf0723 names.
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723quality_fhd, "field 'tsid0723quality_fhd' and method 'onLandViewClick'");
    activity.tsid0723quality_fhd = Utils.castView(view, com.CalriLor.android.R.id.tsid0723quality_fhd, "field 'tsid0723quality_fhd'", RadioButton.class);
    qualityFhdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onLandViewClick(v);
      }
    });
    // Plain lookups with no listener and no type check. The preset list below is the only one cast
    // to RecyclerView.
    activity.ll_land_control_layout1 = Utils.findRequiredView(source, com.CalriLor.android.R.id.ll_land_control_layout1, "field 'll_land_control_layout1'");
    activity.ll_land_control_layout2 = Utils.findRequiredView(source, com.CalriLor.android.R.id.ll_land_control_layout2, "field 'll_land_control_layout2'");
    activity.recycler_prepoint = Utils.findRequiredViewAsType(source, com.CalriLor.android.R.id.recycler_prepoint, "field 'recycler_prepoint'", RecyclerView.class);
    // Although named like a text view, tv_preset_edit is cast to ImageButton. The layout must
    // declare it as ImageButton or a subclass, or castView throws.
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.tv_preset_edit, "field 'tv_preset_edit' and method 'onViewClicked'");
    activity.tv_preset_edit = Utils.castView(view, com.CalriLor.android.R.id.tv_preset_edit, "field 'tv_preset_edit'", ImageButton.class);
    presetEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tv_warning = Utils.findRequiredViewAsType(source, com.CalriLor.android.R.id.tv_warning, "field 'tv_warning'", TextView.class);
    // The landscape talk container is cast to LinearLayout, while its press button is bound
    // further down with a touch listener only.
    activity.ll_talk_press_land = Utils.findRequiredViewAsType(source, com.CalriLor.android.R.id.ll_talk_press_land, "field 'll_talk_press_land'", LinearLayout.class);
    activity.seekPTZ = Utils.findRequiredViewAsType(source, com.CalriLor.android.R.id.seek_ptz, "field 'seekPTZ'", SeekBar.class);
    activity.tv_ptz_length = Utils.findRequiredViewAsType(source, com.CalriLor.android.R.id.tv_ptz_length, "field 'tv_ptz_length'", TextView.class);
    // The three stream radio buttons each go to onViewClicked. As with the quality buttons, the
    // checked state has already changed when the handler runs.
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723_rb_stream1, "field 'rb_stream1' and method 'onViewClicked'");
    activity.rb_stream1 = Utils.castView(view, com.CalriLor.android.R.id.tsid0723_rb_stream1, "field 'rb_stream1'", RadioButton.class);
    rbStream1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723_rb_stream2, "field 'rb_stream2' and method 'onViewClicked'");
    activity.rb_stream2 = Utils.castView(view, com.CalriLor.android.R.id.tsid0723_rb_stream2, "field 'rb_stream2'", RadioButton.class);
    rbStream2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723_rb_stream3, "field 'rb_stream3' and method 'onViewClicked'");
    activity.rb_stream3 = Utils.castView(view, com.CalriLor.android.R.id.tsid0723_rb_stream3, "field 'rb_stream3'", RadioButton.class);
    rbStream3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // From here, views are bound only for their listener and have no activity field. The private
    // field is the only reference this binding keeps, and unbind needs it to detach the listener.
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723_iv_full_screen, "method 'onViewClicked'");
    fullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // The light radio buttons are found individually even though rg_light holds their group. Their
    // clicks go to onViewClicked, not to a group change listener.
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723_rb_light1, "method 'onViewClicked'");
    rbLight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723_rb_light2, "method 'onViewClicked'");
    rbLight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723_rb_light3, "method 'onViewClicked'");
    rbLight3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // The two menu radio buttons route to onViewClicked as well, adding more ids that that
    // method's switch must handle.
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.rb_menu_ptz, "method 'onViewClicked'");
    menuPtzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.rb_menu_preset, "method 'onViewClicked'");
    menuPresetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // Delete and cancel for presets share onViewClicked with tv_preset_edit, so the three preset
    // actions are told apart only by view id.
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.tv_preset_delete, "method 'onViewClicked'");
    presetDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.tv_preset_cancel, "method 'onViewClicked'");
    presetCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // The landscape snapshot button has no activity field, unlike the landscape record, audio and
    // talk buttons above.
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.btntsid0723snap, "method 'onLandViewClick'");
    snapLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onLandViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.playviewtsid0723cloud_ptz, "method 'onLandViewClick'");
    ptzCloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onLandViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.playviewtsid0723cloud_stream, "method 'onLandViewClick'");
    streamCloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onLandViewClick(v);
      }
    });
    // Each of the four close views is a separate required id. A layout missing any one of them
    // makes binding throw.
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723_iv_close, "method 'onPtzViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onPtzViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723_iv_close1, "method 'onPtzViewClicked'");
    closeView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onPtzViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723_iv_close2, "method 'onPtzViewClicked'");
    closeView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onPtzViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723_iv_close3, "method 'onPtzViewClicked'");
    closeView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onPtzViewClicked(v);
      }
    });
    // The touch listener returns onPtzTouch's result unchanged. When it returns true the event is
    // consumed and the view's own touch and click handling is skipped. A tap thus gives at least
    // an ACTION_DOWN call and an ACTION_UP call to onPtzTouch.
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723ptz_up, "method 'onPtzTouch'");
    ptzUpView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return activity.onPtzTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723ptz_left, "method 'onPtzTouch'");
    ptzLeftView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return activity.onPtzTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723ptz_right, "method 'onPtzTouch'");
    ptzRightView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return activity.onPtzTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723ptz_down, "method 'onPtzTouch'");
    ptzDownView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return activity.onPtzTouch(v, event);
      }
    });
    // Second direction set, bound the same way as the first. onPtzTouch gets the touched view and
    // must recognise both ids for each direction.
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723_ptz_up, "method 'onPtzTouch'");
    ptzUpAltView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return activity.onPtzTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723_ptz_right, "method 'onPtzTouch'");
    ptzRightAltView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return activity.onPtzTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723_ptz_down, "method 'onPtzTouch'");
    ptzDownAltView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return activity.onPtzTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723_ptz_left, "method 'onPtzTouch'");
    ptzLeftAltView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return activity.onPtzTouch(v, event);
      }
    });
    // Zoom add, bound with a touch listener like the direction pad, so holding the button delivers
    // a down event and a later up event rather than a single click.
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723_ptz_add_zoom, "method 'onPtzTouch'");
    zoomAddView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return activity.onPtzTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723_ptz_addn_zoom, "method 'onPtzTouch'");
    zoomAddnView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return activity.onPtzTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723_ptz_add_focus, "method 'onPtzTouch'");
    focusAddView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return activity.onPtzTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723_ptz_addn_focus, "method 'onPtzTouch'");
    focusAddnView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return activity.onPtzTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723_ptz_add_aperture, "method 'onPtzTouch'");
    apertureAddView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return activity.onPtzTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723_ptz_addn_aperture, "method 'onPtzTouch'");
    apertureAddnView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return activity.onPtzTouch(v, event);
      }
    });
    // The centre control also uses a touch listener, so it reports press and release to onPtzTouch
    // like the direction buttons.
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.tsid0723_ptz_center, "method 'onPtzTouch'");
    ptzCenterView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return activity.onPtzTouch(v, event);
      }
    });
    // The talk-press buttons reuse onPtzTouch. A change to that method's return value also changes
    // whether these buttons' own touch handling runs.
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.btn_talk_press, "method 'onPtzTouch'");
    talkPressView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return activity.onPtzTouch(v, event);
      }
    });
    // Last binding. Its field is the last one cleared in unbind, and every field set in this
    // constructor has a matching null in unbind.
    view = Utils.findRequiredView(source, com.CalriLor.android.R.id.btn_talk_press_land, "method 'onPtzTouch'");
    talkPressLandView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return activity.onPtzTouch(v, event);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works on a local copy so this.activity can be cleared right away while the fields are still
    // being reset.
    Nknet914PlayActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the other steps, so a second call hits the check above and throws instead of
    // failing on a null view field below.
    this.activity = null;

    // Only views that have an activity field are cleared here. Views bound just for a listener,
    // such as the close and PTZ views, are released through this class's own fields below.
    activity.title = null;
    activity.cl_parent = null;
    activity.playLayout = null;
    activity.btnTalk = null;
    activity.btnAudio = null;
    activity.btnRecord = null;
    activity.btnSnap = null;
    activity.btnSetting = null;
    activity.layoutMenu = null;
    activity.layoutPtz = null;
    activity.layout_light_lamp = null;
    activity.layoutTalk = null;
    activity.layoutStream = null;
    activity.rg_light = null;
    activity.seekBarLight = null;
    activity.tv_light_time = null;
    activity.title_layout = null;
    activity.ll_menu = null;
    activity.ib_exit_full_screen = null;
    activity.btnRecordLand = null;
    activity.btnAudioLand = null;
    activity.btnTalkLand = null;
    activity.tsf0723rbMainStream = null;
    activity.tsf0723rbSubStream = null;
    activity.tsid0723quality_fhd = null;
    activity.ll_land_control_layout1 = null;
    activity.ll_land_control_layout2 = null;
    activity.recycler_prepoint = null;
    activity.tv_preset_edit = null;
    activity.tv_warning = null;
    activity.ll_talk_press_land = null;
    activity.seekPTZ = null;
    activity.tv_ptz_length = null;
    activity.rb_stream1 = null;
    activity.rb_stream2 = null;
    activity.rb_stream3 = null;

    // Each listener removal assumes the field is non-null. That holds because the constructor
    // either assigned all of them or threw before a binding existed. Removing the listener drops
    // the anonymous listener that captured the activity.
    btnTalkView.setOnClickListener(null);
    btnTalkView = null;
    btnAudioView.setOnClickListener(null);
    btnAudioView = null;
    btnRecordView.setOnClickListener(null);
    btnRecordView = null;
    btnSnapView.setOnClickListener(null);
    btnSnapView = null;
    btnSettingView.setOnClickListener(null);
    btnSettingView = null;
    exitFullScreenView.setOnClickListener(null);
    exitFullScreenView = null;
    btnRecordLandView.setOnClickListener(null);
    btnRecordLandView = null;
    btnAudioLandView.setOnClickListener(null);
    btnAudioLandView = null;
    btnTalkLandView.setOnClickListener(null);
    btnTalkLandView = null;
    qualityHighView.setOnClickListener(null);
    qualityHighView = null;
    qualityClearView.setOnClickListener(null);
    qualityClearView = null;
    qualityFhdView.setOnClickListener(null);
    qualityFhdView = null;
    presetEditView.setOnClickListener(null);
    presetEditView = null;
    rbStream1View.setOnClickListener(null);
    rbStream1View = null;
    rbStream2View.setOnClickListener(null);
    rbStream2View = null;
    rbStream3View.setOnClickListener(null);
    rbStream3View = null;
    fullScreenView.setOnClickListener(null);
    fullScreenView = null;
    rbLight1View.setOnClickListener(null);
    rbLight1View = null;
    rbLight2View.setOnClickListener(null);
    rbLight2View = null;
    rbLight3View.setOnClickListener(null);
    rbLight3View = null;
    menuPtzView.setOnClickListener(null);
    menuPtzView = null;
    menuPresetView.setOnClickListener(null);
    menuPresetView = null;
    presetDeleteView.setOnClickListener(null);
    presetDeleteView = null;
    presetCancelView.setOnClickListener(null);
    presetCancelView = null;
    // Landscape and close views are cleared the same way, with setOnClickListener(null) matching
    // the click listeners set in the constructor.
    snapLandView.setOnClickListener(null);
    snapLandView = null;
    ptzCloudView.setOnClickListener(null);
    ptzCloudView = null;
    streamCloudView.setOnClickListener(null);
    streamCloudView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    closeView1.setOnClickListener(null);
    closeView1 = null;
    closeView2.setOnClickListener(null);
    closeView2 = null;
    closeView3.setOnClickListener(null);
    closeView3 = null;
    // Touch-bound views are cleared with setOnTouchListener(null), matching how they were bound.
    // Clearing the click listener instead would leave the activity reachable from these views.
    ptzUpView.setOnTouchListener(null);
    ptzUpView = null;
    ptzLeftView.setOnTouchListener(null);
    ptzLeftView = null;
    ptzRightView.setOnTouchListener(null);
    ptzRightView = null;
    ptzDownView.setOnTouchListener(null);
    ptzDownView = null;
    ptzUpAltView.setOnTouchListener(null);
    ptzUpAltView = null;
    ptzRightAltView.setOnTouchListener(null);
    ptzRightAltView = null;
    ptzDownAltView.setOnTouchListener(null);
    ptzDownAltView = null;
    ptzLeftAltView.setOnTouchListener(null);
    ptzLeftAltView = null;
    zoomAddView.setOnTouchListener(null);
    zoomAddView = null;
    zoomAddnView.setOnTouchListener(null);
    zoomAddnView = null;
    focusAddView.setOnTouchListener(null);
    focusAddView = null;
    focusAddnView.setOnTouchListener(null);
    focusAddnView = null;
    apertureAddView.setOnTouchListener(null);
    apertureAddView = null;
    apertureAddnView.setOnTouchListener(null);
    apertureAddnView = null;
    ptzCenterView.setOnTouchListener(null);
    ptzCenterView = null;
    talkPressView.setOnTouchListener(null);
    talkPressView = null;
    // Final pair. After this, neither the binding nor any listener set by the constructor holds a
    // reference to the activity.
    talkPressLandView.setOnTouchListener(null);
    talkPressLandView = null;
  }
}
