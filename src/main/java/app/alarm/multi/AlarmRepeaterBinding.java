/*
 * Holds direct references to the back and save buttons, the title views and three SwitchCompat
 * toggles of the activity_ac_alarm_repeater layout, whose root is a LinearLayout. Callers either
 * inflate the layout through inflate, which always ends in bind, or hand an inflated view to bind.
 * bind looks up all seven children by ID in a fixed order and builds the object only if every
 * lookup succeeds; otherwise it throws, naming the first ID that was not found.
 */
package app.alarm.multi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.CalriLor.android.R;
import com.CalriLor.app.widget.base.BaseCls0723RelativeLayout;
import com.CalriLor.app.widget.base.BaseCls0723TextView;

public final class AlarmRepeaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final BaseCls0723TextView title;

  @NonNull
  public final BaseCls0723RelativeLayout titleLayout;

  @NonNull
  public final SwitchCompat switch0;

  @NonNull
  public final SwitchCompat switch1;

  @NonNull
  public final SwitchCompat switch2;

  private AlarmRepeaterBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull Button saveButton, @NonNull BaseCls0723TextView title,
      @NonNull BaseCls0723RelativeLayout titleLayout, @NonNull SwitchCompat switch0,
      @NonNull SwitchCompat switch1, @NonNull SwitchCompat switch2) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.saveButton = saveButton;
    this.title = title;
    this.titleLayout = titleLayout;
    this.switch0 = switch0;
    this.switch1 = switch1;
    this.switch2 = switch2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmRepeaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no parent-derived layout params and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmRepeaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root;
    // attaching is always false here and done by hand below.
    View root = inflater.inflate(R.layout.activity_ac_alarm_repeater, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmRepeaterBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block to the single error path after it, which
    // is reached only on a miss because success returns inside.
    missingId: {
      id = R.id.tsid0723_back_btn;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tsid0723_btn_save;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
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

      id = R.id.tsid0723_toggle_action_switch0;
      SwitchCompat switch0 = rootView.findViewById(id);
      if (switch0 == null) {
        break missingId;
      }

      id = R.id.tsid0723_toggle_action_switch1;
      SwitchCompat switch1 = rootView.findViewById(id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.tsid0723_toggle_action_switch2;
      SwitchCompat switch2 = rootView.findViewById(id);
      if (switch2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new AlarmRepeaterBinding((LinearLayout) rootView, backButton, saveButton, title,
          titleLayout, switch0, switch1, switch2);
    }
    // Example: if only the save button is absent, id still holds R.id.tsid0723_btn_save, and
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
