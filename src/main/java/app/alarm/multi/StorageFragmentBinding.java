/*
 * Binds the storage_fragment layout, a LinearLayout root with thirteen children: title and back
 * button, a VideoLayout player with audio, record, snapshot and channel-select controls, a date
 * tab strip inside a HorizontalScrollView, a date-select image, a RecyclerView and a no-file
 * layout. inflate builds the view tree and always passes it to bind. bind resolves each child in a
 * fixed order and constructs the binding only when all thirteen are present, throwing on the first
 * absent ID. Unlike the other bindings here, each lookup casts its result explicitly.
 */
package app.alarm.multi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.CalriLor.android.R;
import com.CalriLor.app.widget.VideoLayout;
import com.flyco.tablayout.CommonTabLayout;

public final class StorageFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton audioButton;

  @NonNull
  public final Button selectChannelButton;

  @NonNull
  public final LinearLayout centerMenu;

  @NonNull
  public final ImageButton recordButton;

  @NonNull
  public final ImageButton snapButton;

  @NonNull
  public final VideoLayout player;

  @NonNull
  public final ImageView dateSelectImage;

  @NonNull
  public final LinearLayout noFileLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonTabLayout dateTabLayout;

  @NonNull
  public final HorizontalScrollView tabScrollView;

  private StorageFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull ImageButton audioButton, @NonNull Button selectChannelButton,
      @NonNull LinearLayout centerMenu, @NonNull ImageButton recordButton,
      @NonNull ImageButton snapButton, @NonNull VideoLayout player,
      @NonNull ImageView dateSelectImage, @NonNull LinearLayout noFileLayout,
      @NonNull RelativeLayout titleLayout, @NonNull RecyclerView recyclerView,
      @NonNull CommonTabLayout dateTabLayout, @NonNull HorizontalScrollView tabScrollView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.audioButton = audioButton;
    this.selectChannelButton = selectChannelButton;
    this.centerMenu = centerMenu;
    this.recordButton = recordButton;
    this.snapButton = snapButton;
    this.player = player;
    this.dateSelectImage = dateSelectImage;
    this.noFileLayout = noFileLayout;
    this.titleLayout = titleLayout;
    this.recyclerView = recyclerView;
    this.dateTabLayout = dateTabLayout;
    this.tabScrollView = tabScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's layout params; attachment happens afterwards by
    // addView, so a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.storage_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageFragmentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Thirteen lookups share one exit: any null result breaks to the throw below, so the order of
    // these steps decides which ID the error reports when several are absent.
    missingId: {
      id = R.id.id__back_btn;
      // The explicit cast lets a null result pass through unchanged to the null check, while a
      // view of the wrong type throws ClassCastException on this line.
      ImageButton backButton = (ImageButton) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.id__btn_audio;
      ImageButton audioButton = (ImageButton) rootView.findViewById(id);
      if (audioButton == null) {
        break missingId;
      }

      id = R.id.id__btn_select_ch;
      Button selectChannelButton = (Button) rootView.findViewById(id);
      if (selectChannelButton == null) {
        break missingId;
      }

      id = R.id.id__center_menu;
      LinearLayout centerMenu = (LinearLayout) rootView.findViewById(id);
      if (centerMenu == null) {
        break missingId;
      }

      id = R.id.id__id__btn_record;
      ImageButton recordButton = (ImageButton) rootView.findViewById(id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.id__id__btn_snap;
      ImageButton snapButton = (ImageButton) rootView.findViewById(id);
      if (snapButton == null) {
        break missingId;
      }

      id = R.id.id__player;
      // player must be a VideoLayout; a different view under this ID throws ClassCastException
      // here rather than reaching the missing-view path.
      VideoLayout player = (VideoLayout) rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.img_date_select;
      ImageView dateSelectImage = (ImageView) rootView.findViewById(id);
      if (dateSelectImage == null) {
        break missingId;
      }

      id = R.id.ll_no_file;
      LinearLayout noFileLayout = (LinearLayout) rootView.findViewById(id);
      if (noFileLayout == null) {
        break missingId;
      }

      id = R.id.rlrpid98title;
      RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.rpid98rv;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_date;
      // dateTabLayout must be a CommonTabLayout from the flyco tablayout library, so the layout
      // has to declare that class under this ID.
      CommonTabLayout dateTabLayout = (CommonTabLayout) rootView.findViewById(id);
      if (dateTabLayout == null) {
        break missingId;
      }

      id = R.id.tab_HorizontalScrollView;
      // The scroll view holding the date tabs is looked up last; if it alone is absent, the twelve
      // earlier lookups succeed and the error names R.id.tab_HorizontalScrollView.
      HorizontalScrollView tabScrollView = (HorizontalScrollView) rootView.findViewById(id);
      if (tabScrollView == null) {
        break missingId;
      }

      // This return is the only way out of the block without an exception, and it needs the root
      // itself to be a LinearLayout for the cast to succeed.
      return new StorageFragmentBinding((LinearLayout) rootView, backButton, audioButton,
          selectChannelButton, centerMenu, recordButton, snapButton, player, dateSelectImage,
          noFileLayout, titleLayout, recyclerView, dateTabLayout, tabScrollView);
    }
    // getResourceName turns the failed ID into its full resource name, so the message identifies
    // the view even though only an integer was tracked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
