/*
 * Binds the lay_ts0723ac_video_playback layout, a LinearLayout root with a CommonTabLayout, a
 * content LinearLayout, back, full-screen and menu controls and a title with its RelativeLayout,
 * to final fields. inflate creates the view tree and hands it to bind. bind resolves the seven
 * children in order, building the binding only when all are found and otherwise throwing with the
 * first missing ID.
 */
package app.alarm.multi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.CalriLor.android.R;
import com.CalriLor.app.widget.base.BaseCls0723TextView;
import com.flyco.tablayout.CommonTabLayout;

public final class VideoPlaybackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton fullScreenButton;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final BaseCls0723TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  private VideoPlaybackBinding(@NonNull LinearLayout rootView, @NonNull CommonTabLayout tabLayout,
      @NonNull LinearLayout contentLayout, @NonNull ImageButton backButton,
      @NonNull ImageButton fullScreenButton, @NonNull ImageView menuButton,
      @NonNull BaseCls0723TextView title, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.contentLayout = contentLayout;
    this.backButton = backButton;
    this.fullScreenButton = fullScreenButton;
    this.menuButton = menuButton;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent for layout params but never attached by the inflater;
    // the addView below does that only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_ts0723ac_video_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlaybackBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // A null from any lookup breaks out of this labeled block to the single throw after it,
    // skipping the remaining lookups.
    missingId: {
      id = R.id.id__tabLayout;
      CommonTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tsid0723_back_btn;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tsid0723_iv_full_screen;
      ImageButton fullScreenButton = rootView.findViewById(id);
      if (fullScreenButton == null) {
        break missingId;
      }

      id = R.id.tsid0723_menu_btn1;
      // menuButton is typed ImageView while fullScreenButton is an ImageButton, so the layout may
      // use either class under this ID, since ImageButton extends ImageView.
      ImageView menuButton = rootView.findViewById(id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.tsid0723_title;
      BaseCls0723TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tsid0723_title_layout;
      // In this layout titleLayout is a plain RelativeLayout, so a view of any RelativeLayout
      // subclass under this ID also passes.
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; a different root type throws ClassCastException
      // after all seven lookups have succeeded.
      return new VideoPlaybackBinding((LinearLayout) rootView, tabLayout, contentLayout, backButton,
          fullScreenButton, menuButton, title, titleLayout);
    }
    // Example: if only the menu button is absent, the first four lookups pass, id holds
    // R.id.tsid0723_menu_btn1, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
