/*
 * Connects Nknet914CloudFragment to its inflated view. The constructor finds each required view by
 * id, checks or casts it to the expected type and assigns eight fragment fields. It attaches
 * debouncing click listeners to the time, device and alarm filter texts, and they forward to the
 * fragment's onViewClicked. Those three views are also held here so unbind can remove their
 * listeners. unbind nulls every field it set, and a second call throws IllegalStateException.
 */
package com.CalriLor.app.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.CalriLor.android.R;
import com.CalriLor.app.widget.VideoLayout;
import com.CalriLorLibs.play.Cls0723PlayBackLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Nknet914CloudFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it first so that a repeat call is detected.
   */
  private Nknet914CloudFragment target;

  /**
   * The three filter views, kept only so their listeners can be detached.
   */
  private View timeView;
  private View deviceView;
  private View alarmView;

  @UiThread
  public Nknet914CloudFragment_ViewBinding(Nknet914CloudFragment target, View view) {
    this.target = target;

    // A typed lookup fails when the view is missing or belongs to another class, and the quoted
    // field name appears in the error.
    target.player = Utils.findRequiredViewAsType(view, R.id.tsid0723_player, "field 'player'", VideoLayout.class);
    target.playLayout = Utils.findRequiredViewAsType(view, R.id.tsid0723_playlayout, "field 'playLayout'", Cls0723PlayBackLayout.class);
    target.tsf0723recyclerView = Utils.findRequiredViewAsType(view, R.id.tsid0723_recyclerView, "field 'tsf0723recyclerView'", RecyclerView.class);
    target.tsf0723srl = Utils.findRequiredViewAsType(view, R.id.tsid0723_srl, "field 'tsf0723srl'", SmartRefreshLayout.class);
    View timeFilter = Utils.findRequiredView(view, R.id.tsid0723_tv_filte_time, "field 'tsf0723tv_filte_time' and method 'onViewClicked'");
    // castView narrows the view already found to TextView, so one lookup serves as both the field
    // and the click target.
    target.tsf0723tv_filte_time = Utils.castView(timeFilter, R.id.tsid0723_tv_filte_time, "field 'tsf0723tv_filte_time'", TextView.class);
    timeView = timeFilter;
    // Debouncing ignores repeat clicks until the first one is handled, so a double tap filters
    // once.
    timeFilter.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View deviceFilter = Utils.findRequiredView(view, R.id.tsid0723_tv_filte_device, "field 'tsf0723tv_filte_device' and method 'onViewClicked'");
    target.tsf0723tv_filte_device = Utils.castView(deviceFilter, R.id.tsid0723_tv_filte_device, "field 'tsf0723tv_filte_device'", TextView.class);
    deviceView = deviceFilter;
    deviceFilter.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View alarmFilter = Utils.findRequiredView(view, R.id.tsid0723_tv_filte_alarm, "field 'tsf0723tv_filte_alarm' and method 'onViewClicked'");
    target.tsf0723tv_filte_alarm = Utils.castView(alarmFilter, R.id.tsid0723_tv_filte_alarm, "field 'tsf0723tv_filte_alarm'", TextView.class);
    alarmView = alarmFilter;
    alarmFilter.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The select tab is only assigned to a field; it gets no click binding.
    target.tsf0723select_tab = Utils.findRequiredViewAsType(view, R.id.tsid0723_select_tab, "field 'tsf0723select_tab'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Nknet914CloudFragment target = this.target;
    // Throws on a second unbind, because target is already null then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player = null;
    target.playLayout = null;
    target.tsf0723recyclerView = null;
    target.tsf0723srl = null;
    target.tsf0723tv_filte_time = null;
    target.tsf0723tv_filte_device = null;
    target.tsf0723tv_filte_alarm = null;
    target.tsf0723select_tab = null;

    // Detaching the listeners releases the closures that refer to the fragment.
    timeView.setOnClickListener(null);
    timeView = null;
    deviceView.setOnClickListener(null);
    deviceView = null;
    alarmView.setOnClickListener(null);
    alarmView = null;
  }
}
