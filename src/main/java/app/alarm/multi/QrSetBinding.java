/*
 * Binds the lay_ts0723activity_qrset2 layout, whose root is a BaseCls0723RelativeLayout, to final
 * fields for the back button, the hearBiButton, a QR code image and its text, a listen-failure
 * text and the title views. inflate builds the view tree and hands it to bind, which finds all
 * seven children by ID in order. Either every view is found and the binding is built, or bind
 * throws on the first miss. titleLayout is a separate child found by its own ID, distinct from the
 * root even though both share a type.
 */
package app.alarm.multi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.CalriLor.android.R;
import com.CalriLor.app.widget.base.BaseCls0723RelativeLayout;
import com.CalriLor.app.widget.base.BaseCls0723TextView;

public final class QrSetBinding implements ViewBinding {
  @NonNull
  private final BaseCls0723RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button hearBiButton;

  @NonNull
  public final ImageView qrcodeImage;

  @NonNull
  public final BaseCls0723TextView title;

  @NonNull
  public final BaseCls0723RelativeLayout titleLayout;

  @NonNull
  public final BaseCls0723TextView listenFailText;

  @NonNull
  public final TextView qrcodeText;

  private QrSetBinding(@NonNull BaseCls0723RelativeLayout rootView,
      @NonNull ImageButton backButton, @NonNull Button hearBiButton,
      @NonNull ImageView qrcodeImage, @NonNull BaseCls0723TextView title,
      @NonNull BaseCls0723RelativeLayout titleLayout,
      @NonNull BaseCls0723TextView listenFailText, @NonNull TextView qrcodeText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.hearBiButton = hearBiButton;
    this.qrcodeImage = qrcodeImage;
    this.title = title;
    this.titleLayout = titleLayout;
    this.listenFailText = listenFailText;
    this.qrcodeText = qrcodeText;
  }

  @Override
  @NonNull
  public BaseCls0723RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the explicit addView below,
    // which runs only when attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.lay_ts0723activity_qrset2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrSetBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Every lookup sets id before searching, so when a step breaks out of this block, id names the
    // view that failed.
    missingId: {
      id = R.id.tsid0723_back_btn;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tsid0723_heard_bi_btn;
      Button hearBiButton = rootView.findViewById(id);
      if (hearBiButton == null) {
        break missingId;
      }

      id = R.id.tsid0723_iv_qrcode;
      ImageView qrcodeImage = rootView.findViewById(id);
      if (qrcodeImage == null) {
        break missingId;
      }

      id = R.id.tsid0723_title;
      BaseCls0723TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tsid0723_title_layout;
      BaseCls0723RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tsid0723_tv_listen_fail;
      BaseCls0723TextView listenFailText = rootView.findViewById(id);
      if (listenFailText == null) {
        break missingId;
      }

      id = R.id.tsid0723_tv_qrcode;
      TextView qrcodeText = rootView.findViewById(id);
      if (qrcodeText == null) {
        break missingId;
      }

      // rootView must itself be a BaseCls0723RelativeLayout; a root of another type passes every
      // lookup and then throws ClassCastException here.
      return new QrSetBinding((BaseCls0723RelativeLayout) rootView, backButton, hearBiButton,
          qrcodeImage, title, titleLayout, listenFailText, qrcodeText);
    }
    // Example: if the listen-failure text is absent, the first five lookups succeed, id holds
    // R.id.tsid0723_tv_listen_fail, and that name appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
