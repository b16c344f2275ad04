/*
 * Binds the views of an AcRecordStorageManage screen to it. Twelve fields of the screen get their
 * views, and the five clickable ones (stream row, record switch, two mode checkboxes, format
 * button) also get a debouncing listener that calls onViewClicked. Lookups start from one root
 * view and throw if an id is missing or the view has the wrong type. unbind undoes both halves,
 * nulling the screen's view fields and detaching the five listeners, and it may run only once.
 */
package com.CalriLor.app.ui.tsDevice;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.CalriLor.android.R;

public class AcRecordStorageManage_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the screen's fields; null after unbind.
   */
  private AcRecordStorageManage target;

  /**
   * These five view fields are kept only so unbind can detach their listeners.
   */
  private View viewStream;

  private View viewSwitchRecord;

  private View viewAllDay;

  private View viewEvent;

  private View viewFormat;

  @UiThread
  public AcRecordStorageManage_ViewBinding(AcRecordStorageManage target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcRecordStorageManage_ViewBinding(final AcRecordStorageManage target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and checks its type, throwing if either step fails.
    // The quoted text names the field in that error message.
    target.tsf0723title = Utils.findRequiredViewAsType(source, R.id.tsid0723_title, "field 'tsf0723title'", TextView.class);
    target.tsid0723_ll_record_mod = Utils.findRequiredViewAsType(source, R.id.tsid0723_ll_record_mod, "field 'tsid0723_ll_record_mod'", LinearLayout.class);
    // A clickable view is found once and then cast, so the same instance serves both the screen
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.tsid0723_ll_record_storage_manage_stream, "field 'tsid0723_ll_record_storage_manage_stream' and method 'onViewClicked'");
    target.tsid0723_ll_record_storage_manage_stream = Utils.castView(view, R.id.tsid0723_ll_record_storage_manage_stream, "field 'tsid0723_ll_record_storage_manage_stream'", LinearLayout.class);
    viewStream = view;
    // The debouncing listener drops clicks that arrive before the main thread has run the frame
    // after an accepted click, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tsid0723_tv_stream = Utils.findRequiredViewAsType(source, R.id.tsid0723_tv_stream, "field 'tsid0723_tv_stream'", TextView.class);
    target.rl_record_storage_remain = Utils.findRequiredViewAsType(source, R.id.rl_record_storage_remain, "field 'rl_record_storage_remain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.switch_record, "field 'switch_record' and method 'onViewClicked'");
    target.switch_record = Utils.castView(view, R.id.switch_record, "field 'switch_record'", SwitchCompat.class);
    viewSwitchRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_record_all_day, "field 'ck_record_all_day' and method 'onViewClicked'");
    target.ck_record_all_day = Utils.castView(view, R.id.ck_record_all_day, "field 'ck_record_all_day'", AppCompatCheckBox.class);
    viewAllDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_record_event, "field 'ck_record_event' and method 'onViewClicked'");
    target.ck_record_event = Utils.castView(view, R.id.ck_record_event, "field 'ck_record_event'", AppCompatCheckBox.class);
    viewEvent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_storage_volume_total = Utils.findRequiredViewAsType(source, R.id.tv_storage_volume_total, "field 'tv_storage_volume_total'", TextView.class);
    target.tv_storage_volume_remain = Utils.findRequiredViewAsType(source, R.id.tv_storage_volume_remain, "field 'tv_storage_volume_remain'", TextView.class);
    target.tv_format_tip = Utils.findRequiredViewAsType(source, R.id.tv_format_tip, "field 'tv_format_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_format, "field 'btn_format' and method 'onViewClicked'");
    target.btn_format = Utils.castView(view, R.id.btn_format, "field 'btn_format'", Button.class);
    viewFormat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the screen's fields be cleared after this.target has been nulled.
    AcRecordStorageManage target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The screen stops referencing its views once this block has run.
    target.tsf0723title = null;
    target.tsid0723_ll_record_mod = null;
    target.tsid0723_ll_record_storage_manage_stream = null;
    target.tsid0723_tv_stream = null;
    target.rl_record_storage_remain = null;
    target.switch_record = null;
    target.ck_record_all_day = null;
    target.ck_record_event = null;
    target.tv_storage_volume_total = null;
    target.tv_storage_volume_remain = null;
    target.tv_format_tip = null;
    target.btn_format = null;

    // Detaching each listener releases the anonymous listener, which captures the screen.
    viewStream.setOnClickListener(null);
    viewStream = null;
    viewSwitchRecord.setOnClickListener(null);
    viewSwitchRecord = null;
    viewAllDay.setOnClickListener(null);
    viewAllDay = null;
    viewEvent.setOnClickListener(null);
    viewEvent = null;
    viewFormat.setOnClickListener(null);
    viewFormat = null;
  }
}
