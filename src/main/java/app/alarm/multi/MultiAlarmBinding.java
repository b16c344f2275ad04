/*
 * Gives callers direct, typed references to the views of the ac_multi_alarm layout, so they can
 * reach each switch, row, divider and label without their own id lookups. Either inflate overload
 * inflates the layout and hands its root to bind. A caller can also pass an already inflated root
 * straight to bind. bind resolves every required id under that root in a fixed order, and only
 * then calls the private constructor, which stores each view in a final field. If any lookup comes
 * back null, no binding is created and a NullPointerException names the first id that was not
 * found.
 */
package app.alarm.multi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding, whose one method is getRoot. The instance holds nothing but view
 * references, so it is only meaningful while those views belong to the hierarchy it was bound
 * from.
 */
public final class MultiAlarmBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. Its type is LinearLayout because bind casts the root
   * view to LinearLayout before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The cl fields hold the ConstraintLayout containers found under cl_ids. Like every public field
   * here, each is final and was checked non-null in bind before the constructor ran, so callers
   * can use it without a null check. Callers can change its contents, listeners or visibility but
   * cannot replace the reference.
   */
  @NonNull
  public final ConstraintLayout clEbike;

  @NonNull
  public final ConstraintLayout clFlame;

  @NonNull
  public final ConstraintLayout clHelmet;

  @NonNull
  public final ConstraintLayout clHumanMotion;

  @NonNull
  public final ConstraintLayout clMotion;

  /**
   * Found under cl_TripWire, an id kept in mixed case. The id in the layout must match that
   * spelling exactly, or bind stops at this lookup.
   */
  @NonNull
  public final ConstraintLayout clTripWire;

  @NonNull
  public final ConstraintLayout clVideoHide;

  /**
   * The lineView fields are typed as plain View, so without a cast only View methods such as
   * setVisibility are reachable through them. bind still treats every line_view id as required,
   * exactly like the containers.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView01;

  @NonNull
  public final View lineView1;

  @NonNull
  public final View lineView11;

  @NonNull
  public final View lineView12;

  @NonNull
  public final View lineView2;

  @NonNull
  public final View lineView21;

  @NonNull
  public final View lineView3;

  @NonNull
  public final View lineView31;

  @NonNull
  public final View lineView4;

  @NonNull
  public final View lineView41;

  @NonNull
  public final View lineView5;

  @NonNull
  public final View lineView51;

  @NonNull
  public final View lineView61;

  @NonNull
  public final View lineView71;

  @NonNull
  public final View lineView72;

  @NonNull
  public final View lineView73;

  @NonNull
  public final View lineView74;

  @NonNull
  public final View lineView77;

  /**
   * The ll fields typed LinearLayout hold row containers found under ll_ ids. Reading one always
   * returns the same view object that bind resolved; the binding never looks the id up again.
   */
  @NonNull
  public final LinearLayout llAlarmType;

  @NonNull
  public final LinearLayout llDefineAudio;

  @NonNull
  public final LinearLayout llEbikeLevel;

  @NonNull
  public final LinearLayout llEbikeTimer;

  @NonNull
  public final LinearLayout llFlameLevel;

  @NonNull
  public final LinearLayout llFlameTimer;

  @NonNull
  public final LinearLayout llHelmetLevel;

  @NonNull
  public final LinearLayout llHelmetTimer;

  @NonNull
  public final LinearLayout llHumanMotionLevel;

  @NonNull
  public final LinearLayout llHumanMotionRelay;

  @NonNull
  public final LinearLayout llHumanMotionTimer;

  @NonNull
  public final LinearLayout llHumanMotionVoice;

  @NonNull
  public final LinearLayout llMotionLevel;

  @NonNull
  public final LinearLayout llMotionTimer;

  @NonNull
  public final LinearLayout llMoveDistance;

  @NonNull
  public final LinearLayout llPictureFrame;

  @NonNull
  public final LinearLayout llShow;

  @NonNull
  public final LinearLayout llShow1;

  @NonNull
  public final LinearLayout llShow2;

  /**
   * Despite the ll prefix it shares with the LinearLayout rows, llShow3 through llShow6 are typed
   * BaseCls0723TextView. The layout must therefore declare that view class, or a subclass of it,
   * at ll_show3 to ll_show6.
   */
  @NonNull
  public final com.CalriLor.app.widget.base.BaseCls0723TextView llShow3;

  @NonNull
  public final com.CalriLor.app.widget.base.BaseCls0723TextView llShow4;

  @NonNull
  public final com.CalriLor.app.widget.base.BaseCls0723TextView llShow5;

  @NonNull
  public final com.CalriLor.app.widget.base.BaseCls0723TextView llShow6;

  @NonNull
  public final LinearLayout llTripWireLevel;

  @NonNull
  public final LinearLayout llTripWireTimer;

  @NonNull
  public final LinearLayout llVideoHideLevel;

  @NonNull
  public final LinearLayout llVideoHideTimer;

  /**
   * rlSmartTrack and rlVideoLoss hold BaseCls0723RelativeLayout containers resolved from
   * rl_smart_track and rl_video_loss. The same class is used for the title and bottom layouts
   * below.
   */
  @NonNull
  public final com.CalriLor.app.widget.base.BaseCls0723RelativeLayout rlSmartTrack;

  @NonNull
  public final com.CalriLor.app.widget.base.BaseCls0723RelativeLayout rlVideoLoss;

  /**
   * The only ImageButton in this binding, resolved from tsid0723_back_btn. A caller that wants a
   * click action attaches it; the binding attaches none.
   */
  @NonNull
  public final ImageButton tsid0723BackBtn;

  /**
   * tsid0723Et1 and tsid0723Et2 are typed BaseCls0723TextView. Only the methods that type offers
   * are reachable through these fields without a cast.
   */
  @NonNull
  public final com.CalriLor.app.widget.base.BaseCls0723TextView tsid0723Et1;

  @NonNull
  public final com.CalriLor.app.widget.base.BaseCls0723TextView tsid0723Et2;

  @NonNull
  public final com.CalriLor.app.widget.base.BaseCls0723RelativeLayout tsid0723LayoutBottomPtz;

  @NonNull
  public final com.CalriLor.app.widget.base.BaseCls0723TextView tsid0723Title;

  @NonNull
  public final com.CalriLor.app.widget.base.BaseCls0723RelativeLayout tsid0723TitleLayout;

  /**
   * The tsid0723Toggle fields are SwitchCompat widgets. Their checked state lives in the widgets
   * themselves: the binding neither stores nor syncs it, so each read reflects the widget at that
   * moment.
   */
  @NonNull
  public final SwitchCompat tsid0723ToggleActionSwitch;

  @NonNull
  public final SwitchCompat tsid0723ToggleEbikeSwitch;

  @NonNull
  public final SwitchCompat tsid0723ToggleFlameSwitch;

  @NonNull
  public final SwitchCompat tsid0723ToggleHelmetSwitch;

  @NonNull
  public final SwitchCompat tsid0723ToggleHumanMotionSwitch;

  @NonNull
  public final SwitchCompat tsid0723ToggleHumanMotionVoice;

  @NonNull
  public final SwitchCompat tsid0723ToggleNotify;

  @NonNull
  public final SwitchCompat tsid0723TogglePictureFrame;

  @NonNull
  public final SwitchCompat tsid0723ToggleSmartTrackSwitch;

  /**
   * Resolved from tsid0723_toggle_TripWire, which mixes case like cl_TripWire. The spelling of an
   * id in the layout cannot be normalised without matching it here.
   */
  @NonNull
  public final SwitchCompat tsid0723ToggleTripWire;

  @NonNull
  public final SwitchCompat tsid0723ToggleVideoHideSwitch;

  @NonNull
  public final SwitchCompat tsid0723ToggleVideoLoseSwitch;

  @NonNull
  public final com.CalriLor.app.widget.base.BaseCls0723TextView tsid0723TvName;

  /**
   * The tv fields are BaseCls0723TextView labels resolved from tv_ ids. tvTripWireLevel comes from
   * tv_trip_wire_level in snake case, while the matching container and switch use TripWire
   * spellings, so each id must keep the exact form bind looks up.
   */
  @NonNull
  public final com.CalriLor.app.widget.base.BaseCls0723TextView tvAlarmType;

  @NonNull
  public final com.CalriLor.app.widget.base.BaseCls0723TextView tvEbikeLevel;

  @NonNull
  public final com.CalriLor.app.widget.base.BaseCls0723TextView tvFlameLevel;

  @NonNull
  public final com.CalriLor.app.widget.base.BaseCls0723TextView tvHelmetLevel;

  @NonNull
  public final com.CalriLor.app.widget.base.BaseCls0723TextView tvHumanMotionLevel;

  @NonNull
  public final com.CalriLor.app.widget.base.BaseCls0723TextView tvMotionLevel;

  @NonNull
  public final com.CalriLor.app.widget.base.BaseCls0723TextView tvMoveDistance;

  @NonNull
  public final com.CalriLor.app.widget.base.BaseCls0723TextView tvTripWireLevel;

  @NonNull
  public final com.CalriLor.app.widget.base.BaseCls0723TextView tvVideoHideLevel;

  /**
   * Private, and called only from bind after every lookup has succeeded, so no instance can exist
   * with a null field. Many parameters share a type: every lineView parameter is a View and every
   * toggle is a SwitchCompat. Two swapped arguments would therefore still compile and quietly bind
   * the wrong widgets, so the argument list in bind must keep this exact parameter order.
   */
  private MultiAlarmBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clEbike,
      @NonNull ConstraintLayout clFlame, @NonNull ConstraintLayout clHelmet,
      @NonNull ConstraintLayout clHumanMotion, @NonNull ConstraintLayout clMotion,
      @NonNull ConstraintLayout clTripWire, @NonNull ConstraintLayout clVideoHide,
      @NonNull View lineView, @NonNull View lineView01, @NonNull View lineView1,
      @NonNull View lineView11, @NonNull View lineView12, @NonNull View lineView2,
      @NonNull View lineView21, @NonNull View lineView3, @NonNull View lineView31,
      @NonNull View lineView4, @NonNull View lineView41, @NonNull View lineView5,
      @NonNull View lineView51, @NonNull View lineView61, @NonNull View lineView71,
      @NonNull View lineView72, @NonNull View lineView73, @NonNull View lineView74,
      @NonNull View lineView77, @NonNull LinearLayout llAlarmType,
      @NonNull LinearLayout llDefineAudio, @NonNull LinearLayout llEbikeLevel,
      @NonNull LinearLayout llEbikeTimer, @NonNull LinearLayout llFlameLevel,
      @NonNull LinearLayout llFlameTimer, @NonNull LinearLayout llHelmetLevel,
      @NonNull LinearLayout llHelmetTimer, @NonNull LinearLayout llHumanMotionLevel,
      @NonNull LinearLayout llHumanMotionRelay, @NonNull LinearLayout llHumanMotionTimer,
      @NonNull LinearLayout llHumanMotionVoice, @NonNull LinearLayout llMotionLevel,
      @NonNull LinearLayout llMotionTimer, @NonNull LinearLayout llMoveDistance,
      @NonNull LinearLayout llPictureFrame, @NonNull LinearLayout llShow,
      @NonNull LinearLayout llShow1, @NonNull LinearLayout llShow2,
      @NonNull com.CalriLor.app.widget.base.BaseCls0723TextView llShow3,
      @NonNull com.CalriLor.app.widget.base.BaseCls0723TextView llShow4,
      @NonNull com.CalriLor.app.widget.base.BaseCls0723TextView llShow5,
      @NonNull com.CalriLor.app.widget.base.BaseCls0723TextView llShow6,
      @NonNull LinearLayout llTripWireLevel, @NonNull LinearLayout llTripWireTimer,
      @NonNull LinearLayout llVideoHideLevel, @NonNull LinearLayout llVideoHideTimer,
      @NonNull com.CalriLor.app.widget.base.BaseCls0723RelativeLayout rlSmartTrack,
      @NonNull com.CalriLor.app.widget.base.BaseCls0723RelativeLayout rlVideoLoss,
      @NonNull ImageButton tsid0723BackBtn,
      @NonNull com.CalriLor.app.widget.base.BaseCls0723TextView tsid0723Et1,
      @NonNull com.CalriLor.app.widget.base.BaseCls0723TextView tsid0723Et2,
      @NonNull com.CalriLor.app.widget.base.BaseCls0723RelativeLayout tsid0723LayoutBottomPtz,
      @NonNull com.CalriLor.app.widget.base.BaseCls0723TextView tsid0723Title,
      @NonNull com.CalriLor.app.widget.base.BaseCls0723RelativeLayout tsid0723TitleLayout,
      @NonNull SwitchCompat tsid0723ToggleActionSwitch,
      @NonNull SwitchCompat tsid0723ToggleEbikeSwitch,
      @NonNull SwitchCompat tsid0723ToggleFlameSwitch,
      @NonNull SwitchCompat tsid0723ToggleHelmetSwitch,
      @NonNull SwitchCompat tsid0723ToggleHumanMotionSwitch,
      @NonNull SwitchCompat tsid0723ToggleHumanMotionVoice,
      @NonNull SwitchCompat tsid0723ToggleNotify, @NonNull SwitchCompat tsid0723TogglePictureFrame,
      @NonNull SwitchCompat tsid0723ToggleSmartTrackSwitch,
      @NonNull SwitchCompat tsid0723ToggleTripWire,
      @NonNull SwitchCompat tsid0723ToggleVideoHideSwitch,
      @NonNull SwitchCompat tsid0723ToggleVideoLoseSwitch,
      @NonNull com.CalriLor.app.widget.base.BaseCls0723TextView tsid0723TvName,
      @NonNull com.CalriLor.app.widget.base.BaseCls0723TextView tvAlarmType,
      @NonNull com.CalriLor.app.widget.base.BaseCls0723TextView tvEbikeLevel,
      @NonNull com.CalriLor.app.widget.base.BaseCls0723TextView tvFlameLevel,
      @NonNull com.CalriLor.app.widget.base.BaseCls0723TextView tvHelmetLevel,
      @NonNull com.CalriLor.app.widget.base.BaseCls0723TextView tvHumanMotionLevel,
      @NonNull com.CalriLor.app.widget.base.BaseCls0723TextView tvMotionLevel,
      @NonNull com.CalriLor.app.widget.base.BaseCls0723TextView tvMoveDistance,
      @NonNull com.CalriLor.app.widget.base.BaseCls0723TextView tvTripWireLevel,
      @NonNull com.CalriLor.app.widget.base.BaseCls0723TextView tvVideoHideLevel) {
    // Plain assignments with no checks of their own. The non-null guarantee comes entirely from
    // the lookups in bind; the NonNull annotations only inform tools and callers.
    this.rootView = rootView;
    this.clEbike = clEbike;
    this.clFlame = clFlame;
    this.clHelmet = clHelmet;
    this.clHumanMotion = clHumanMotion;
    this.clMotion = clMotion;
    this.clTripWire = clTripWire;
    this.clVideoHide = clVideoHide;
    this.lineView = lineView;
    this.lineView01 = lineView01;
    this.lineView1 = lineView1;
    this.lineView11 = lineView11;
    this.lineView12 = lineView12;
    this.lineView2 = lineView2;
    this.lineView21 = lineView21;
    this.lineView3 = lineView3;
    this.lineView31 = lineView31;
    this.lineView4 = lineView4;
    this.lineView41 = lineView41;
    this.lineView5 = lineView5;
    this.lineView51 = lineView51;
    this.lineView61 = lineView61;
    this.lineView71 = lineView71;
    this.lineView72 = lineView72;
    this.lineView73 = lineView73;
    this.lineView74 = lineView74;
    this.lineView77 = lineView77;
    this.llAlarmType = llAlarmType;
    this.llDefineAudio = llDefineAudio;
    this.llEbikeLevel = llEbikeLevel;
    this.llEbikeTimer = llEbikeTimer;
    this.llFlameLevel = llFlameLevel;
    this.llFlameTimer = llFlameTimer;
    this.llHelmetLevel = llHelmetLevel;
    this.llHelmetTimer = llHelmetTimer;
    this.llHumanMotionLevel = llHumanMotionLevel;
    this.llHumanMotionRelay = llHumanMotionRelay;
    this.llHumanMotionTimer = llHumanMotionTimer;
    this.llHumanMotionVoice = llHumanMotionVoice;
    this.llMotionLevel = llMotionLevel;
    this.llMotionTimer = llMotionTimer;
    this.llMoveDistance = llMoveDistance;
    this.llPictureFrame = llPictureFrame;
    this.llShow = llShow;
    this.llShow1 = llShow1;
    this.llShow2 = llShow2;
    this.llShow3 = llShow3;
    this.llShow4 = llShow4;
    this.llShow5 = llShow5;
    this.llShow6 = llShow6;
    this.llTripWireLevel = llTripWireLevel;
    this.llTripWireTimer = llTripWireTimer;
    this.llVideoHideLevel = llVideoHideLevel;
    this.llVideoHideTimer = llVideoHideTimer;
    this.rlSmartTrack = rlSmartTrack;
    this.rlVideoLoss = rlVideoLoss;
    this.tsid0723BackBtn = tsid0723BackBtn;
    this.tsid0723Et1 = tsid0723Et1;
    this.tsid0723Et2 = tsid0723Et2;
    this.tsid0723LayoutBottomPtz = tsid0723LayoutBottomPtz;
    this.tsid0723Title = tsid0723Title;
    this.tsid0723TitleLayout = tsid0723TitleLayout;
    this.tsid0723ToggleActionSwitch = tsid0723ToggleActionSwitch;
    this.tsid0723ToggleEbikeSwitch = tsid0723ToggleEbikeSwitch;
    this.tsid0723ToggleFlameSwitch = tsid0723ToggleFlameSwitch;
    this.tsid0723ToggleHelmetSwitch = tsid0723ToggleHelmetSwitch;
    this.tsid0723ToggleHumanMotionSwitch = tsid0723ToggleHumanMotionSwitch;
    this.tsid0723ToggleHumanMotionVoice = tsid0723ToggleHumanMotionVoice;
    this.tsid0723ToggleNotify = tsid0723ToggleNotify;
    this.tsid0723TogglePictureFrame = tsid0723TogglePictureFrame;
    this.tsid0723ToggleSmartTrackSwitch = tsid0723ToggleSmartTrackSwitch;
    this.tsid0723ToggleTripWire = tsid0723ToggleTripWire;
    this.tsid0723ToggleVideoHideSwitch = tsid0723ToggleVideoHideSwitch;
    this.tsid0723ToggleVideoLoseSwitch = tsid0723ToggleVideoLoseSwitch;
    this.tsid0723TvName = tsid0723TvName;
    this.tvAlarmType = tvAlarmType;
    this.tvEbikeLevel = tvEbikeLevel;
    this.tvFlameLevel = tvFlameLevel;
    this.tvHelmetLevel = tvHelmetLevel;
    this.tvHumanMotionLevel = tvHumanMotionLevel;
    this.tvMotionLevel = tvMotionLevel;
    this.tvMoveDistance = tvMoveDistance;
    this.tvTripWireLevel = tvTripWireLevel;
    this.tvVideoHideLevel = tvVideoHideLevel;
  }

  /**
   * Returns the LinearLayout that bind received, which is the inflated layout root when the
   * binding came from inflate. Repeated calls return the same object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a parent.
   * The caller decides where the returned root is placed.
   */
  @NonNull
  public static MultiAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it at once, so a layout lacking a required id fails right here
   * with the exception from bind, not later when a field is used.
   */
  @NonNull
  public static MultiAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent.
    // bind needs that root, both to search for the ids and to cast it to LinearLayout. A non-null
    // parent still supplies layout parameters for the root during inflation.
    View root = inflater.inflate(com.CalriLor.android.R.layout.ac_multi_alarm, parent, false);
    // Attaching is done by hand after inflation, and this branch dereferences parent, so callers
    // passing true also pass a parent. With false, parent is only consulted for layout parameters
    // and is never modified.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Resolves each id with findViewById, which searches rootView itself and all its descendants and
   * returns the first match. If an id appears twice in the layout, only one of those views is
   * bound. It also works on a root inflated elsewhere, provided that root holds every required id
   * and is a LinearLayout.
   */
  @NonNull
  public static MultiAlarmBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves its id in "id".
    int id;
    // The labeled block gives failure a single exit. A null result breaks out of it, skipping the
    // remaining lookups and the constructor, while success leaves through the return inside the
    // block. Control therefore reaches the code after the block only when a view was not found.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the view that was
      // not found. For example, if cl_ebike is present but cl_flame is absent, the second check
      // breaks with id equal to R.id.cl_flame. None of the later ids are looked up, and the
      // exception names cl_flame even if other ids are also missing.
      id = com.CalriLor.android.R.id.cl_ebike;
      // The result is assigned to a typed local, so a view of an unrelated class under this id
      // throws ClassCastException here rather than producing null. The null check below only
      // covers an id that is absent from the hierarchy.
      ConstraintLayout clEbike = rootView.findViewById(id);
      if (clEbike == null) {
        break missingId;
      }

      // Each lookup repeats the same three steps: set id, find, break on null. A new required view
      // needs all three, plus a matching constructor parameter and field, or it will not be
      // reported correctly when missing.
      id = com.CalriLor.android.R.id.cl_flame;
      ConstraintLayout clFlame = rootView.findViewById(id);
      if (clFlame == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.cl_helmet;
      ConstraintLayout clHelmet = rootView.findViewById(id);
      if (clHelmet == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.cl_human_motion;
      ConstraintLayout clHumanMotion = rootView.findViewById(id);
      if (clHumanMotion == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.cl_motion;
      ConstraintLayout clMotion = rootView.findViewById(id);
      if (clMotion == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.cl_TripWire;
      ConstraintLayout clTripWire = rootView.findViewById(id);
      if (clTripWire == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.cl_video_hide;
      ConstraintLayout clVideoHide = rootView.findViewById(id);
      if (clVideoHide == null) {
        break missingId;
      }

      // The divider views are looked up with the plain View type, so any view class at these ids
      // passes the type check. Only their absence stops bind.
      id = com.CalriLor.android.R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.line_view01;
      View lineView01 = rootView.findViewById(id);
      if (lineView01 == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.line_view1;
      View lineView1 = rootView.findViewById(id);
      if (lineView1 == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.line_view11;
      View lineView11 = rootView.findViewById(id);
      if (lineView11 == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.line_view12;
      View lineView12 = rootView.findViewById(id);
      if (lineView12 == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.line_view2;
      View lineView2 = rootView.findViewById(id);
      if (lineView2 == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.line_view21;
      View lineView21 = rootView.findViewById(id);
      if (lineView21 == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.line_view3;
      View lineView3 = rootView.findViewById(id);
      if (lineView3 == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.line_view31;
      View lineView31 = rootView.findViewById(id);
      if (lineView31 == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.line_view4;
      View lineView4 = rootView.findViewById(id);
      if (lineView4 == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.line_view41;
      View lineView41 = rootView.findViewById(id);
      if (lineView41 == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.line_view5;
      View lineView5 = rootView.findViewById(id);
      if (lineView5 == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.line_view51;
      View lineView51 = rootView.findViewById(id);
      if (lineView51 == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.line_view61;
      View lineView61 = rootView.findViewById(id);
      if (lineView61 == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.line_view71;
      View lineView71 = rootView.findViewById(id);
      if (lineView71 == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.line_view72;
      View lineView72 = rootView.findViewById(id);
      if (lineView72 == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.line_view73;
      View lineView73 = rootView.findViewById(id);
      if (lineView73 == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.line_view74;
      View lineView74 = rootView.findViewById(id);
      if (lineView74 == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.line_view77;
      View lineView77 = rootView.findViewById(id);
      if (lineView77 == null) {
        break missingId;
      }

      // The LinearLayout rows start here. A row that exists under the same id but is declared as
      // another ViewGroup type fails by ClassCastException, not by this null check.
      id = com.CalriLor.android.R.id.ll_alarm_type;
      LinearLayout llAlarmType = rootView.findViewById(id);
      if (llAlarmType == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.ll_define_audio;
      LinearLayout llDefineAudio = rootView.findViewById(id);
      if (llDefineAudio == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.ll_ebike_level;
      LinearLayout llEbikeLevel = rootView.findViewById(id);
      if (llEbikeLevel == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.ll_ebike_timer;
      LinearLayout llEbikeTimer = rootView.findViewById(id);
      if (llEbikeTimer == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.ll_flame_level;
      LinearLayout llFlameLevel = rootView.findViewById(id);
      if (llFlameLevel == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.ll_flame_timer;
      LinearLayout llFlameTimer = rootView.findViewById(id);
      if (llFlameTimer == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.ll_helmet_level;
      LinearLayout llHelmetLevel = rootView.findViewById(id);
      if (llHelmetLevel == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.ll_helmet_timer;
      LinearLayout llHelmetTimer = rootView.findViewById(id);
      if (llHelmetTimer == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.ll_human_motion_level;
      LinearLayout llHumanMotionLevel = rootView.findViewById(id);
      if (llHumanMotionLevel == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.ll_human_motion_relay;
      LinearLayout llHumanMotionRelay = rootView.findViewById(id);
      if (llHumanMotionRelay == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.ll_human_motion_timer;
      LinearLayout llHumanMotionTimer = rootView.findViewById(id);
      if (llHumanMotionTimer == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.ll_human_motion_voice;
      LinearLayout llHumanMotionVoice = rootView.findViewById(id);
      if (llHumanMotionVoice == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.ll_motion_level;
      LinearLayout llMotionLevel = rootView.findViewById(id);
      if (llMotionLevel == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.ll_motion_timer;
      LinearLayout llMotionTimer = rootView.findViewById(id);
      if (llMotionTimer == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.ll_move_distance;
      LinearLayout llMoveDistance = rootView.findViewById(id);
      if (llMoveDistance == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.ll_picture_frame;
      LinearLayout llPictureFrame = rootView.findViewById(id);
      if (llPictureFrame == null) {
        break missingId;
      }

      // ll_show, ll_show1 and ll_show2 are cast to LinearLayout, while ll_show3 to ll_show6 below
      // are cast to BaseCls0723TextView. Changing the view class in the layout for any of these
      // ids has to be matched in both the local type and the field type.
      id = com.CalriLor.android.R.id.ll_show;
      LinearLayout llShow = rootView.findViewById(id);
      if (llShow == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.ll_show1;
      LinearLayout llShow1 = rootView.findViewById(id);
      if (llShow1 == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.ll_show2;
      LinearLayout llShow2 = rootView.findViewById(id);
      if (llShow2 == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.ll_show3;
      com.CalriLor.app.widget.base.BaseCls0723TextView llShow3 = rootView.findViewById(id);
      if (llShow3 == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.ll_show4;
      com.CalriLor.app.widget.base.BaseCls0723TextView llShow4 = rootView.findViewById(id);
      if (llShow4 == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.ll_show5;
      com.CalriLor.app.widget.base.BaseCls0723TextView llShow5 = rootView.findViewById(id);
      if (llShow5 == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.ll_show6;
      com.CalriLor.app.widget.base.BaseCls0723TextView llShow6 = rootView.findViewById(id);
      if (llShow6 == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.ll_trip_wire_level;
      LinearLayout llTripWireLevel = rootView.findViewById(id);
      if (llTripWireLevel == null) {
        break missingId;
      }

      // The id is ll_TripWire_timer, while the level row above uses ll_trip_wire_level. The two
      // spellings must each stay as written for both lookups to succeed.
      id = com.CalriLor.android.R.id.ll_TripWire_timer;
      LinearLayout llTripWireTimer = rootView.findViewById(id);
      if (llTripWireTimer == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.ll_video_hide_level;
      LinearLayout llVideoHideLevel = rootView.findViewById(id);
      if (llVideoHideLevel == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.ll_video_hide_timer;
      LinearLayout llVideoHideTimer = rootView.findViewById(id);
      if (llVideoHideTimer == null) {
        break missingId;
      }

      // The BaseCls0723RelativeLayout containers are found the same way. The cast to that class
      // happens at this assignment, so the layout must declare that class or a subclass at
      // rl_smart_track.
      id = com.CalriLor.android.R.id.rl_smart_track;
      com.CalriLor.app.widget.base.BaseCls0723RelativeLayout rlSmartTrack = rootView.findViewById(id);
      if (rlSmartTrack == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.rl_video_loss;
      com.CalriLor.app.widget.base.BaseCls0723RelativeLayout rlVideoLoss = rootView.findViewById(id);
      if (rlVideoLoss == null) {
        break missingId;
      }

      // The tsid0723 ids follow, resolved in the same order as the matching constructor
      // parameters. That order also decides which id is reported when several of them are missing.
      id = com.CalriLor.android.R.id.tsid0723_back_btn;
      ImageButton tsid0723BackBtn = rootView.findViewById(id);
      if (tsid0723BackBtn == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.tsid0723_et1;
      com.CalriLor.app.widget.base.BaseCls0723TextView tsid0723Et1 = rootView.findViewById(id);
      if (tsid0723Et1 == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.tsid0723_et2;
      com.CalriLor.app.widget.base.BaseCls0723TextView tsid0723Et2 = rootView.findViewById(id);
      if (tsid0723Et2 == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.tsid0723_layout_bottom_ptz;
      com.CalriLor.app.widget.base.BaseCls0723RelativeLayout tsid0723LayoutBottomPtz = rootView.findViewById(id);
      if (tsid0723LayoutBottomPtz == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.tsid0723_title;
      com.CalriLor.app.widget.base.BaseCls0723TextView tsid0723Title = rootView.findViewById(id);
      if (tsid0723Title == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.tsid0723_title_layout;
      com.CalriLor.app.widget.base.BaseCls0723RelativeLayout tsid0723TitleLayout = rootView.findViewById(id);
      if (tsid0723TitleLayout == null) {
        break missingId;
      }

      // The switch lookups only find the widgets and attach no listeners. Each switch keeps the
      // checked state the layout gave it until a caller changes it.
      id = com.CalriLor.android.R.id.tsid0723_toggle_action_switch;
      SwitchCompat tsid0723ToggleActionSwitch = rootView.findViewById(id);
      if (tsid0723ToggleActionSwitch == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.tsid0723_toggle_ebike_switch;
      SwitchCompat tsid0723ToggleEbikeSwitch = rootView.findViewById(id);
      if (tsid0723ToggleEbikeSwitch == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.tsid0723_toggle_flame_switch;
      SwitchCompat tsid0723ToggleFlameSwitch = rootView.findViewById(id);
      if (tsid0723ToggleFlameSwitch == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.tsid0723_toggle_helmet_switch;
      SwitchCompat tsid0723ToggleHelmetSwitch = rootView.findViewById(id);
      if (tsid0723ToggleHelmetSwitch == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.tsid0723_toggle_human_motion_switch;
      SwitchCompat tsid0723ToggleHumanMotionSwitch = rootView.findViewById(id);
      if (tsid0723ToggleHumanMotionSwitch == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.tsid0723_toggle_human_motion_voice;
      SwitchCompat tsid0723ToggleHumanMotionVoice = rootView.findViewById(id);
      if (tsid0723ToggleHumanMotionVoice == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.tsid0723_toggle_notify;
      SwitchCompat tsid0723ToggleNotify = rootView.findViewById(id);
      if (tsid0723ToggleNotify == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.tsid0723_toggle_picture_frame;
      SwitchCompat tsid0723TogglePictureFrame = rootView.findViewById(id);
      if (tsid0723TogglePictureFrame == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.tsid0723_toggle_smart_track_switch;
      SwitchCompat tsid0723ToggleSmartTrackSwitch = rootView.findViewById(id);
      if (tsid0723ToggleSmartTrackSwitch == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.tsid0723_toggle_TripWire;
      SwitchCompat tsid0723ToggleTripWire = rootView.findViewById(id);
      if (tsid0723ToggleTripWire == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.tsid0723_toggle_video_hide_switch;
      SwitchCompat tsid0723ToggleVideoHideSwitch = rootView.findViewById(id);
      if (tsid0723ToggleVideoHideSwitch == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.tsid0723_toggle_video_lose_switch;
      SwitchCompat tsid0723ToggleVideoLoseSwitch = rootView.findViewById(id);
      if (tsid0723ToggleVideoLoseSwitch == null) {
        break missingId;
      }

      // tsid0723_tv_name is the last tsid0723 id. After it come the tv_ labels, each of which is
      // required too.
      id = com.CalriLor.android.R.id.tsid0723_tv_name;
      com.CalriLor.app.widget.base.BaseCls0723TextView tsid0723TvName = rootView.findViewById(id);
      if (tsid0723TvName == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.tv_alarm_type;
      com.CalriLor.app.widget.base.BaseCls0723TextView tvAlarmType = rootView.findViewById(id);
      if (tvAlarmType == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.tv_ebike_level;
      com.CalriLor.app.widget.base.BaseCls0723TextView tvEbikeLevel = rootView.findViewById(id);
      if (tvEbikeLevel == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.tv_flame_level;
      com.CalriLor.app.widget.base.BaseCls0723TextView tvFlameLevel = rootView.findViewById(id);
      if (tvFlameLevel == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.tv_helmet_level;
      com.CalriLor.app.widget.base.BaseCls0723TextView tvHelmetLevel = rootView.findViewById(id);
      if (tvHelmetLevel == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.tv_human_motion_level;
      com.CalriLor.app.widget.base.BaseCls0723TextView tvHumanMotionLevel = rootView.findViewById(id);
      if (tvHumanMotionLevel == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.tv_motion_level;
      com.CalriLor.app.widget.base.BaseCls0723TextView tvMotionLevel = rootView.findViewById(id);
      if (tvMotionLevel == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.tv_move_distance;
      com.CalriLor.app.widget.base.BaseCls0723TextView tvMoveDistance = rootView.findViewById(id);
      if (tvMoveDistance == null) {
        break missingId;
      }

      id = com.CalriLor.android.R.id.tv_trip_wire_level;
      com.CalriLor.app.widget.base.BaseCls0723TextView tvTripWireLevel = rootView.findViewById(id);
      if (tvTripWireLevel == null) {
        break missingId;
      }

      // This is the last lookup. Getting past it means every required view exists, and only then
      // is the constructor called.
      id = com.CalriLor.android.R.id.tv_video_hide_level;
      com.CalriLor.app.widget.base.BaseCls0723TextView tvVideoHideLevel = rootView.findViewById(id);
      if (tvVideoHideLevel == null) {
        break missingId;
      }

      // The cast is checked only at runtime. A root that is not a LinearLayout throws
      // ClassCastException here, after all lookups have succeeded, instead of taking the
      // NullPointerException path below. The arguments follow the constructor's parameter order
      // exactly.
      return new MultiAlarmBinding((LinearLayout) rootView, clEbike, clFlame, clHelmet,
          clHumanMotion, clMotion, clTripWire, clVideoHide, lineView, lineView01, lineView1,
          lineView11, lineView12, lineView2, lineView21, lineView3, lineView31, lineView4, lineView41,
          lineView5, lineView51, lineView61, lineView71, lineView72, lineView73, lineView74, lineView77,
          llAlarmType, llDefineAudio, llEbikeLevel, llEbikeTimer, llFlameLevel, llFlameTimer,
          llHelmetLevel, llHelmetTimer, llHumanMotionLevel, llHumanMotionRelay, llHumanMotionTimer,
          llHumanMotionVoice, llMotionLevel, llMotionTimer, llMoveDistance, llPictureFrame, llShow,
          llShow1, llShow2, llShow3, llShow4, llShow5, llShow6, llTripWireLevel, llTripWireTimer,
          llVideoHideLevel, llVideoHideTimer, rlSmartTrack, rlVideoLoss, tsid0723BackBtn, tsid0723Et1,
          tsid0723Et2, tsid0723LayoutBottomPtz, tsid0723Title, tsid0723TitleLayout,
          tsid0723ToggleActionSwitch, tsid0723ToggleEbikeSwitch, tsid0723ToggleFlameSwitch,
          tsid0723ToggleHelmetSwitch, tsid0723ToggleHumanMotionSwitch, tsid0723ToggleHumanMotionVoice,
          tsid0723ToggleNotify, tsid0723TogglePictureFrame, tsid0723ToggleSmartTrackSwitch,
          tsid0723ToggleTripWire, tsid0723ToggleVideoHideSwitch, tsid0723ToggleVideoLoseSwitch,
          tsid0723TvName, tvAlarmType, tvEbikeLevel, tvFlameLevel, tvHelmetLevel, tvHumanMotionLevel,
          tvMotionLevel, tvMoveDistance, tvTripWireLevel, tvVideoHideLevel);
    }
    // Reached only through a break, so id holds the first missing view's id. getResourceName turns
    // it into a readable name of the form package:id/entry, which in the example above ends in
    // id/cl_flame.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers of bind and of both inflate overloads are
    // not forced to catch it. A layout without a required view surfaces as this exception at bind
    // time, with the missing id's name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
