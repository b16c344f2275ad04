/*
 * Connects the remote play fragment to its views: six views are looked up in the given root and
 * stored in the fragment's fields, and the zoom-out and zoom-in buttons both call the fragment's
 * zoom method. The constructor must run on the main thread before the fragment uses those fields.
 * unbind undoes every step and may run only once.
 */
package com.CalriLor.app.ui.play;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.CalriLor.android.R;
import com.flyco.tablayout.CommonTabLayout;

public class Nknet914RemotePlayFragment_ViewBinding implements Unbinder {
  private Nknet914RemotePlayFragment target;

  /**
   * The two zoom buttons are kept so that unbind can take their listeners off again.
   */
  private View viewSub;

  private View viewAdd;

  @UiThread
  public Nknet914RemotePlayFragment_ViewBinding(Nknet914RemotePlayFragment target, View source) {
    this.target = target;

    View view;
    target.tab_HorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.tab_HorizontalScrollView, "field 'tab_HorizontalScrollView'", HorizontalScrollView.class);
    target.tabDate = Utils.findRequiredViewAsType(source, R.id.tab_date, "field 'tabDate'", CommonTabLayout.class);
    target.bottom_view = Utils.findRequiredViewAsType(source, R.id.id__bottom_view, "field 'bottom_view'", LinearLayout.class);
    target.btn_select_ch = Utils.findRequiredViewAsType(source, R.id.id__btn_select_ch, "field 'btn_select_ch'", Button.class);
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.id__title_layout, "field 'title_layout'", RelativeLayout.class);
    target.dateSelectButton = Utils.findRequiredViewAsType(source, R.id.img_date_select, "field 'dateSelectButton'", ImageView.class);
    // Both buttons pass the clicked view to zoom, so zoom must tell minus from plus by that view.
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view = Utils.findRequiredView(source, R.id.btn_sub, "method 'zoom'");
    viewSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zoom(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'zoom'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zoom(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Nknet914RemotePlayFragment target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_HorizontalScrollView = null;
    target.tabDate = null;
    target.bottom_view = null;
    target.btn_select_ch = null;
    target.title_layout = null;
    target.dateSelectButton = null;

    // The anonymous listeners hold the fragment, so removing them drops the buttons' path back to
    // it.
    viewSub.setOnClickListener(null);
    viewSub = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
