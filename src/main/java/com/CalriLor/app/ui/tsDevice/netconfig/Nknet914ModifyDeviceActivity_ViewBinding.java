/*
 * Binds each annotated view field of the edit-device activity to its layout view and sends clicks
 * on the stream label, save button and delete button to onViewClicked. Each lookup is a
 * required-view call from the Butter Knife library, which fails when a view is missing or of the
 * wrong type. unbind reverses this by clearing every field and click listener, and it may be
 * called only once.
 */
package com.CalriLor.app.ui.tsDevice.netconfig;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.CalriLor.android.R;

public class Nknet914ModifyDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private Nknet914ModifyDeviceActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View streamView;

  private View saveView;

  private View deleteView;

  @UiThread
  public Nknet914ModifyDeviceActivity_ViewBinding(Nknet914ModifyDeviceActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's content can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Nknet914ModifyDeviceActivity_ViewBinding(final Nknet914ModifyDeviceActivity target,
      View source) {
    this.target = target;

    View view;
    target.tsf0723etDevName = Utils.findRequiredViewAsType(source, R.id.tsid0723_et_dev_name, "field 'tsf0723etDevName'", EditText.class);
    target.tsf0723etUmid = Utils.findRequiredViewAsType(source, R.id.tsid0723_et_umid, "field 'tsf0723etUmid'", EditText.class);
    target.tsf0723llUmid = Utils.findRequiredViewAsType(source, R.id.tsid0723_ll_umid, "field 'tsf0723llUmid'", LinearLayout.class);
    target.tsf0723etUname = Utils.findRequiredViewAsType(source, R.id.tsid0723_et_uname, "field 'tsf0723etUname'", EditText.class);
    target.tsf0723etPwd = Utils.findRequiredViewAsType(source, R.id.tsid0723_et_pwd, "field 'tsf0723etPwd'", EditText.class);
    // The view is looked up once and serves both as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.tsid0723_tv_stream, "field 'tsf0723tvStream' and method 'onViewClicked'");
    target.tsf0723tvStream = Utils.castView(view, R.id.tsid0723_tv_stream, "field 'tsf0723tvStream'", TextView.class);
    streamView = view;
    // This is a Butter Knife debouncing listener that suppresses rapid repeat clicks. It forwards
    // each click to onViewClicked, which chooses the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tsf0723channel1 = Utils.findRequiredViewAsType(source, R.id.tsid0723_channel_1, "field 'tsf0723channel1'", TextView.class);
    target.tsf0723channel4 = Utils.findRequiredViewAsType(source, R.id.tsid0723_channel_4, "field 'tsf0723channel4'", TextView.class);
    target.tsf0723channel8 = Utils.findRequiredViewAsType(source, R.id.tsid0723_channel_8, "field 'tsf0723channel8'", TextView.class);
    target.tsf0723channel9 = Utils.findRequiredViewAsType(source, R.id.tsid0723_channel_9, "field 'tsf0723channel9'", TextView.class);
    target.tsf0723channel16 = Utils.findRequiredViewAsType(source, R.id.tsid0723_channel_16, "field 'tsf0723channel16'", TextView.class);
    target.tsf0723channel25 = Utils.findRequiredViewAsType(source, R.id.tsid0723_channel_25, "field 'tsf0723channel25'", TextView.class);
    target.tsf0723channel36 = Utils.findRequiredViewAsType(source, R.id.tsid0723_channel_36, "field 'tsf0723channel36'", TextView.class);
    target.tsf0723channel64 = Utils.findRequiredViewAsType(source, R.id.tsid0723_channel_64, "field 'tsf0723channel64'", TextView.class);
    target.tsf0723channel128 = Utils.findRequiredViewAsType(source, R.id.tsid0723_channel_128, "field 'tsf0723channel128'", TextView.class);
    target.tsf0723llChannel = Utils.findRequiredViewAsType(source, R.id.tsid0723_ll_channel, "field 'tsf0723llChannel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tsid0723_bt_save, "field 'tsf0723btSave' and method 'onViewClicked'");
    target.tsf0723btSave = Utils.castView(view, R.id.tsid0723_bt_save, "field 'tsf0723btSave'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tsf0723rlUname = Utils.findRequiredViewAsType(source, R.id.tsid0723_rl_uname, "field 'tsf0723rlUname'", RelativeLayout.class);
    target.tsf0723rlPwd = Utils.findRequiredViewAsType(source, R.id.tsid0723_rl_pwd, "field 'tsf0723rlPwd'", RelativeLayout.class);
    target.tsf0723rlStream = Utils.findRequiredViewAsType(source, R.id.tsid0723_rl_stream, "field 'tsf0723rlStream'", RelativeLayout.class);
    target.tsf0723llIpPort = Utils.findRequiredViewAsType(source, R.id.tsid0723_ll_ip_port, "field 'tsf0723llIpPort'", LinearLayout.class);
    target.tsf0723etIp = Utils.findRequiredViewAsType(source, R.id.tsid0723_et_ip_address, "field 'tsf0723etIp'", EditText.class);
    target.tsf0723etPort = Utils.findRequiredViewAsType(source, R.id.tsid0723_et_port, "field 'tsf0723etPort'", EditText.class);
    // The delete button is bound only for its click and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.tsid0723_btn_delete, "method 'onViewClicked'");
    deleteView = view;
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
    Nknet914ModifyDeviceActivity target = this.target;
    // Guards against a double unbind, because the fields below would already be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tsf0723etDevName = null;
    target.tsf0723etUmid = null;
    target.tsf0723llUmid = null;
    target.tsf0723etUname = null;
    target.tsf0723etPwd = null;
    target.tsf0723tvStream = null;
    target.tsf0723channel1 = null;
    target.tsf0723channel4 = null;
    target.tsf0723channel8 = null;
    target.tsf0723channel9 = null;
    target.tsf0723channel16 = null;
    target.tsf0723channel25 = null;
    target.tsf0723channel36 = null;
    target.tsf0723channel64 = null;
    target.tsf0723channel128 = null;
    target.tsf0723llChannel = null;
    target.tsf0723btSave = null;
    target.tsf0723rlUname = null;
    target.tsf0723rlPwd = null;
    target.tsf0723rlStream = null;
    target.tsf0723llIpPort = null;
    target.tsf0723etIp = null;
    target.tsf0723etPort = null;

    // Removing the listeners ensures these views no longer reach the activity through the
    // anonymous listener objects.
    streamView.setOnClickListener(null);
    streamView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
