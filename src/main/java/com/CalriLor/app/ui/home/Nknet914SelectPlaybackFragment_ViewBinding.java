/*
 * Binds nine views of the playback selection layout to fields of Nknet914SelectPlaybackFragment,
 * matching each id to a typed field. No click handlers are attached here, and unbind sets every
 * bound field back to null.
 */
package com.CalriLor.app.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.CalriLor.android.R;
import com.CalriLor.app.widget.Cls0723SimpleSwipeRefreshLayout;
import com.CalriLor.app.widget.Cls0723TimePickerView;

public class Nknet914SelectPlaybackFragment_ViewBinding implements Unbinder {
  private Nknet914SelectPlaybackFragment target;

  /**
   * Every lookup is required, so the layout passed as source must contain all nine ids, or
   * construction throws.
   */
  @UiThread
  public Nknet914SelectPlaybackFragment_ViewBinding(Nknet914SelectPlaybackFragment target,
      View source) {
    this.target = target;

    // Each typed lookup also checks the view's class, for example that this id holds a
    // Cls0723TimePickerView, and throws on a mismatch.
    target.tsf0723timePickerView = Utils.findRequiredViewAsType(source, R.id.tsid0723_time_picker, "field 'tsf0723timePickerView'", Cls0723TimePickerView.class);
    target.tsf0723cbox_time_start = Utils.findRequiredViewAsType(source, R.id.tsid0723_cbox_time_start, "field 'tsf0723cbox_time_start'", CheckBox.class);
    target.tsf0723cbox_time_end = Utils.findRequiredViewAsType(source, R.id.tsid0723_cbox_time_end, "field 'tsf0723cbox_time_end'", CheckBox.class);
    target.tsf0723rg_stream_no = Utils.findRequiredViewAsType(source, R.id.rgtsid0723_pb_steam_no, "field 'tsf0723rg_stream_no'", RadioGroup.class);
    target.tsf0723swipeLayout = Utils.findRequiredViewAsType(source, R.id.tsid0723_swipe_container, "field 'tsf0723swipeLayout'", Cls0723SimpleSwipeRefreshLayout.class);
    target.tsf0723listView = Utils.findRequiredViewAsType(source, R.id.tsid0723_lvLive, "field 'tsf0723listView'", ListView.class);
    target.tsf0723btnAdd = Utils.findRequiredViewAsType(source, R.id.tsid0723_start_liveview, "field 'tsf0723btnAdd'", Button.class);
    target.tsf0723rg_playback = Utils.findRequiredViewAsType(source, R.id.rgtsid0723_rg_playback, "field 'tsf0723rg_playback'", RadioGroup.class);
    // This one uses findRequiredView without a type, so any view class is accepted for this id.
    target.tsf0723LayoutStream = Utils.findRequiredView(source, R.id.latsid0723_pb_stream_no_checker, "field 'tsf0723LayoutStream'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Nknet914SelectPlaybackFragment target = this.target;
    // Calling unbind twice throws; target is set to null first so that a repeat call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the fragment keeps no references to views from the layout after
    // unbinding.
    target.tsf0723timePickerView = null;
    target.tsf0723cbox_time_start = null;
    target.tsf0723cbox_time_end = null;
    target.tsf0723rg_stream_no = null;
    target.tsf0723swipeLayout = null;
    target.tsf0723listView = null;
    target.tsf0723btnAdd = null;
    target.tsf0723rg_playback = null;
    target.tsf0723LayoutStream = null;
  }
}
