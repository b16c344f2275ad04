/*
 * Binds the lay_ts0723fragment_media layout, a LinearLayout root holding a filter area, a
 * RecyclerView and two filter text views, to final fields. inflate creates the view tree and
 * passes it to bind. bind resolves the four children in order and throws on the first one it
 * cannot find.
 */
package app.alarm.multi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.CalriLor.android.R;
import com.CalriLor.app.widget.base.BaseCls0723TextView;

public final class MediaFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout filterArea;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BaseCls0723TextView deviceFilterText;

  @NonNull
  public final BaseCls0723TextView timeFilterText;

  private MediaFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout filterArea,
      @NonNull RecyclerView recyclerView, @NonNull BaseCls0723TextView deviceFilterText,
      @NonNull BaseCls0723TextView timeFilterText) {
    this.rootView = rootView;
    this.filterArea = filterArea;
    this.recyclerView = recyclerView;
    this.deviceFilterText = deviceFilterText;
    this.timeFilterText = timeFilterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root suitable layout params;
    // attachment, if requested, follows as a separate addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_ts0723fragment_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaFragmentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run in a fixed order, and any null result breaks straight to the throw below, so
    // later IDs are not checked once one is missing.
    missingId: {
      id = R.id.tsid0723_ll_filte_area;
      LinearLayout filterArea = rootView.findViewById(id);
      if (filterArea == null) {
        break missingId;
      }

      id = R.id.tsid0723_recycler;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tsid0723_tv_filte_device;
      BaseCls0723TextView deviceFilterText = rootView.findViewById(id);
      if (deviceFilterText == null) {
        break missingId;
      }

      id = R.id.tsid0723_tv_filte_time;
      BaseCls0723TextView timeFilterText = rootView.findViewById(id);
      if (timeFilterText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root has another type fails with
      // ClassCastException even when all four children exist.
      return new MediaFragmentBinding((LinearLayout) rootView, filterArea, recyclerView,
          deviceFilterText, timeFilterText);
    }
    // id still holds the ID of the failed lookup, for example R.id.tsid0723_tv_filte_time when
    // only the time filter text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
