/*
 * Connects Nknet914AlbumFragment to its inflated view. The constructor finds each required view by
 * id and assigns five fragment fields. It also attaches debouncing click listeners to the edit,
 * select, delete, share and cancel buttons, and each listener calls onViewClicked. This class
 * keeps its own references to those five buttons so that unbind can detach their listeners. unbind
 * works once; after it the fragment's view fields are null, and a second call throws
 * IllegalStateException.
 */
package com.CalriLor.app.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.CalriLor.android.R;
import com.flyco.tablayout.CommonTabLayout;

public class Nknet914AlbumFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it first, and a null value marks the binding as released.
   */
  private Nknet914AlbumFragment target;

  /**
   * These button references exist only so unbind can remove their click listeners.
   */
  private View editButton;
  private View selectButton;

  private View deleteButton;

  private View shareButton;

  private View cancelButton;

  @UiThread
  public Nknet914AlbumFragment_ViewBinding(Nknet914AlbumFragment target, View view) {
    this.target = target;

    // A required lookup fails if the id is missing, or the view has another type, and the quoted
    // text names the field in the error.
    target.tsf0723mViewPager = Utils.findRequiredViewAsType(view, R.id.tsid0723_viewPager, "field 'tsf0723mViewPager'", ViewPager.class);
    target.tsf0723mTabLayout = Utils.findRequiredViewAsType(view, R.id.tsid0723_tabLayout, "field 'tsf0723mTabLayout'", CommonTabLayout.class);
    target.tsf0723rl_menu_local_media = Utils.findRequiredView(view, R.id.tsid0723_rl_menu_local_media, "field 'tsf0723rl_menu_local_media'");
    // The edit button is both a fragment field and a click target, so it is stored in both places.
    View editView = Utils.findRequiredView(view, R.id.tsid0723_ib_edit, "field 'tsf0723ib_edit' and method 'onViewClicked'");
    target.tsf0723ib_edit = editView;
    editButton = editView;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap reaches onViewClicked once.
    editView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tsf0723fl_tab = Utils.findRequiredView(view, R.id.tsid0723_fl_tab, "field 'tsf0723fl_tab'");
    // Select, delete, share and cancel are click targets only; no fragment field receives them.
    View selectView = Utils.findRequiredView(view, R.id.tsid0723_edit_select, "method 'onViewClicked'");
    selectButton = selectView;
    selectView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View deleteView = Utils.findRequiredView(view, R.id.tsid0723_edit_delete, "method 'onViewClicked'");
    deleteButton = deleteView;
    deleteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View shareView = Utils.findRequiredView(view, R.id.tsid0723_edit_share, "method 'onViewClicked'");
    shareButton = shareView;
    shareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View cancelView = Utils.findRequiredView(view, R.id.tsid0723_edit_cancle, "method 'onViewClicked'");
    cancelButton = cancelView;
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Nknet914AlbumFragment target = this.target;
    // Guards against a second unbind, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tsf0723mViewPager = null;
    target.tsf0723mTabLayout = null;
    target.tsf0723rl_menu_local_media = null;
    target.tsf0723ib_edit = null;
    target.tsf0723fl_tab = null;

    // Removing the listeners drops the closures that point back to the fragment.
    editButton.setOnClickListener(null);
    editButton = null;
    selectButton.setOnClickListener(null);
    selectButton = null;
    deleteButton.setOnClickListener(null);
    deleteButton = null;
    shareButton.setOnClickListener(null);
    shareButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
