/*
 * Connects the activity's view fields and handlers to its layout. Each required view is looked up
 * by id and cast to its field type. The three buttons send clicks through debouncing listeners to
 * the activity's single onClick, and the talk button sends touches to onTalkTouch. unbind clears
 * the fields and listeners and can succeed only once.
 */
package com.CalriLor.app.ui.tsDevice;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.CalriLor.android.R;
import com.CalriLor.app.widget.CircularProgressBar;

public class AcCustomAudio_ViewBinding implements Unbinder {
  private AcCustomAudio target;

  /**
   * The clicked and touched views are kept so that unbind can detach their listeners.
   */
  private View listenView;

  private View updateView;

  private View restoreView;

  private View talkView;

  @UiThread
  public AcCustomAudio_ViewBinding(AcCustomAudio target) {
    // Binds against the window's decor view, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public AcCustomAudio_ViewBinding(final AcCustomAudio target, View source) {
    this.target = target;

    View view;
    target.tv_user_define = Utils.findRequiredViewAsType(source, R.id.tv_user_define, "field 'tv_user_define'", EditText.class);
    target.sp_user_define = Utils.findRequiredViewAsType(source, R.id.sp_user_define, "field 'sp_user_define'", Spinner.class);
    target.rb_voice1 = Utils.findRequiredViewAsType(source, R.id.rb_voice1, "field 'rb_voice1'", RadioButton.class);
    target.rb_tts = Utils.findRequiredViewAsType(source, R.id.rb_tts, "field 'rb_tts'", RadioButton.class);
    target.rg_select = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rg_select'", RadioGroup.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.img_audio = Utils.findRequiredViewAsType(source, R.id.img_audio, "field 'img_audio'", ImageView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", CircularProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_listen, "method 'onClick'");
    listenView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onClick'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_restore, "method 'onClick'");
    restoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_custom_talk, "method 'onTalkTouch'");
    talkView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        target.onTalkTouch(p0, p1);
        // Returning true consumes the whole gesture, so the button keeps receiving the up or
        // cancel event that stops recording.
        return true;
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AcCustomAudio target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_user_define = null;
    target.sp_user_define = null;
    target.rb_voice1 = null;
    target.rb_tts = null;
    target.rg_select = null;
    target.tv_time = null;
    target.img_audio = null;
    target.progress_circular = null;

    listenView.setOnClickListener(null);
    listenView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    restoreView.setOnClickListener(null);
    restoreView = null;
    talkView.setOnTouchListener(null);
    talkView = null;
  }
}
