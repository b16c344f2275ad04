/*
 * Gives typed access to the back button, progress bar, title text, title layout and web view of
 * R.layout.lay_ts0723activity_privacy_policy. Either inflate method builds the tree and passes it
 * to bind, which finds each child in turn and is the only caller of the private constructor. The
 * binding keeps only final references, so the calling code drives the web view and progress bar
 * through the public fields.
 */
package app.alarm.multi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.CalriLor.android.R;
import com.CalriLor.app.widget.base.BaseCls0723RelativeLayout;
import com.CalriLor.app.widget.base.BaseCls0723TextView;

public final class PrivacyPolicyBinding implements ViewBinding {
    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final BaseCls0723TextView titleText;

    @NonNull
    public final BaseCls0723RelativeLayout titleLayout;

    @NonNull
    public final WebView protocolWebView;

    /**
     * Private and read only through getRoot(); bind fills it by casting the View it was given, so
     * it is that same object.
     */
    @NonNull
    private final BaseCls0723RelativeLayout root;

    private PrivacyPolicyBinding(
            @NonNull BaseCls0723RelativeLayout root,
            @NonNull ImageButton backButton,
            @NonNull ProgressBar progressBar,
            @NonNull BaseCls0723TextView titleText,
            @NonNull BaseCls0723RelativeLayout titleLayout,
            @NonNull WebView protocolWebView
    ) {
        this.root = root;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.titleLayout = titleLayout;
        this.protocolWebView = protocolWebView;
    }

    @Override
    @NonNull
    public BaseCls0723RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with a null parent and no attaching; the returned
        // root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivacyPolicyBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The tree is inflated detached and then added by hand, so this method always gets the new
        // root instead of parent back from the inflater. A true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.lay_ts0723activity_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrivacyPolicyBinding bind(@NonNull View rootView) {
        // Tracks the ID of the current lookup. The five views are checked in the order back
        // button, progress bar, title, title layout, web view, and the first one found missing is
        // the one named in the exception.
        int id;
        id = R.id.tsid0723_back_btn;
        ImageButton backButton = rootView.findViewById(R.id.tsid0723_back_btn);
        if (backButton != null) {
            id = R.id.tsid0723_pro_pb;
            ProgressBar progressBar = rootView.findViewById(R.id.tsid0723_pro_pb);
            if (progressBar != null) {
                id = R.id.tsid0723_title;
                BaseCls0723TextView titleText = rootView.findViewById(R.id.tsid0723_title);
                if (titleText != null) {
                    id = R.id.tsid0723_title_layout;
                    // findViewById searches rootView and its descendants only, so this ID matches
                    // inside this layout even though other bindings in this package look up the
                    // same ID name in their own trees.
                    BaseCls0723RelativeLayout titleLayout = rootView.findViewById(R.id.tsid0723_title_layout);
                    if (titleLayout != null) {
                        id = R.id.tsid0723_web_protocol;
                        WebView protocolWebView = rootView.findViewById(R.id.tsid0723_web_protocol);
                        if (protocolWebView != null) {
                            return new PrivacyPolicyBinding(
                                    (BaseCls0723RelativeLayout) rootView,
                                    backButton,
                                    progressBar,
                                    titleText,
                                    titleLayout,
                                    protocolWebView
                            );
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so id here always names a view that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
