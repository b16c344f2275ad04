/*
 * Binds R.layout.lay_ts0723layout_stream, a small panel with a close icon and a radio group of
 * three stream radio buttons. The inflate methods build the view tree and pass it to bind, which
 * looks up each required child and, like the other bindings here, throws naming the first one that
 * is missing. Unlike the rest, one public field needs no lookup at all: the root itself is exposed
 * a second time as container.
 */
package app.alarm.multi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.CalriLor.android.R;

public final class StreamBinding implements ViewBinding {
    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RadioButton stream1Button;

    @NonNull
    public final RadioButton stream2Button;

    @NonNull
    public final RadioButton stream3Button;

    @NonNull
    public final RadioGroup streamGroup;

    /**
     * Typed LinearLayout because bind casts the root to that class; a root of another type throws
     * ClassCastException once the close icon has been found, before any radio button is searched.
     */
    @NonNull
    private final LinearLayout root;

    private StreamBinding(
            @NonNull LinearLayout root,
            @NonNull ImageView closeIcon,
            @NonNull LinearLayout container,
            @NonNull RadioButton stream1Button,
            @NonNull RadioButton stream2Button,
            @NonNull RadioButton stream3Button,
            @NonNull RadioGroup streamGroup
    ) {
        this.root = root;
        this.closeIcon = closeIcon;
        this.container = container;
        this.stream1Button = stream1Button;
        this.stream2Button = stream2Button;
        this.stream3Button = stream3Button;
        this.streamGroup = streamGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static StreamBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller gets a detached root to place
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StreamBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater never attaches, so it returns the new root instead of parent; attaching is
        // done by hand and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.lay_ts0723layout_stream, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StreamBinding bind(@NonNull View rootView) {
        // id is never set for container, which needs no lookup and cannot be missing, so the only
        // IDs a failure can name are, in order, the close icon, stream buttons 1 to 3, and the
        // group.
        int id;
        id = R.id.tsid0723_iv_close3;
        ImageView closeIcon = rootView.findViewById(R.id.tsid0723_iv_close3);
        if (closeIcon != null) {
            // The root view itself doubles as the container
            LinearLayout container = (LinearLayout) rootView;
            id = R.id.tsid0723_rb_stream1;
            // The radio buttons are found from rootView, not from streamGroup, so bind finds them
            // anywhere in the tree whether or not they sit inside the group.
            RadioButton stream1Button = rootView.findViewById(R.id.tsid0723_rb_stream1);
            if (stream1Button != null) {
                id = R.id.tsid0723_rb_stream2;
                RadioButton stream2Button = rootView.findViewById(R.id.tsid0723_rb_stream2);
                if (stream2Button != null) {
                    id = R.id.tsid0723_rb_stream3;
                    RadioButton stream3Button = rootView.findViewById(R.id.tsid0723_rb_stream3);
                    if (stream3Button != null) {
                        id = R.id.tsid0723_rg_stream;
                        RadioGroup streamGroup = rootView.findViewById(R.id.tsid0723_rg_stream);
                        if (streamGroup != null) {
                            // container is passed twice, once as root (returned by getRoot()) and once
                            // as the public container field, so both always refer to the same
                            // view.
                            return new StreamBinding(
                                    container,
                                    closeIcon,
                                    container,
                                    stream1Button,
                                    stream2Button,
                                    stream3Button,
                                    streamGroup
                            );
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null; id still holds that lookup's
        // ID, which getResourceName turns into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
