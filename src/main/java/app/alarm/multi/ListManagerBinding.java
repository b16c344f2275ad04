/*
 * Wraps one inflated layout so callers get typed references to its add and scan buttons, list
 * view, live-view button, swipe container and title layout without looking them up again. Both
 * inflate methods build the tree from R.layout.lay_ts0723fragment_list_manager and hand it to
 * bind, which is the only caller of the private constructor; bind can also wrap a tree that was
 * inflated elsewhere. Once built, the object only holds final references, so it stays tied to the
 * view tree it was bound to.
 */
package app.alarm.multi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.CalriLor.android.R;
import com.CalriLor.app.widget.Cls0723SimpleSwipeRefreshLayout;
import com.CalriLor.app.widget.base.BaseCls0723Button;
import com.CalriLor.app.widget.base.BaseCls0723RelativeLayout;

public final class ListManagerBinding implements ViewBinding {
    @NonNull
    public final ImageButton addButton;

    @NonNull
    public final ImageButton scanPwdButton;

    @NonNull
    public final ListView listView;

    @NonNull
    public final BaseCls0723Button startLiveviewButton;

    @NonNull
    public final Cls0723SimpleSwipeRefreshLayout swipeContainer;

    @NonNull
    public final BaseCls0723RelativeLayout titleLayout;

    /**
     * Kept private and reached through getRoot(), which ViewBinding requires; it is the same
     * object as the View passed to bind, typed as the layout's root class.
     */
    @NonNull
    private final BaseCls0723RelativeLayout root;

    private ListManagerBinding(
            @NonNull BaseCls0723RelativeLayout root,
            @NonNull ImageButton addButton,
            @NonNull ImageButton scanPwdButton,
            @NonNull ListView listView,
            @NonNull BaseCls0723Button startLiveviewButton,
            @NonNull Cls0723SimpleSwipeRefreshLayout swipeContainer,
            @NonNull BaseCls0723RelativeLayout titleLayout
    ) {
        this.root = root;
        this.addButton = addButton;
        this.scanPwdButton = scanPwdButton;
        this.listView = listView;
        this.startLiveviewButton = startLiveviewButton;
        this.swipeContainer = swipeContainer;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public BaseCls0723RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflater has no container to build the root's layout parameters
        // from, and the root comes back detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListManagerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false, so inflate returns the new root rather than parent; parent
        // is still passed so the root's layout parameters are built for that container. When
        // attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.lay_ts0723fragment_list_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListManagerBinding bind(@NonNull View rootView) {
        // id holds the resource ID of the lookup in progress, so if a lookup returns null the
        // exception below names that view. The lookups run in a fixed order and the first missing
        // view ends the chain; for example, if the list is absent, id is R.id.tsid0723_lvLive and
        // the last three views are never searched.
        int id;
        id = R.id.tsid0723_btn_add;
        ImageButton addButton = rootView.findViewById(R.id.tsid0723_btn_add);
        if (addButton != null) {
            id = R.id.tsid0723_ib_scan_pwd;
            ImageButton scanPwdButton = rootView.findViewById(R.id.tsid0723_ib_scan_pwd);
            if (scanPwdButton != null) {
                id = R.id.tsid0723_lvLive;
                ListView listView = rootView.findViewById(R.id.tsid0723_lvLive);
                if (listView != null) {
                    id = R.id.tsid0723_start_liveview;
                    BaseCls0723Button startLiveviewButton = rootView.findViewById(R.id.tsid0723_start_liveview);
                    if (startLiveviewButton != null) {
                        id = R.id.tsid0723_swipe_container;
                        Cls0723SimpleSwipeRefreshLayout swipeContainer = rootView.findViewById(R.id.tsid0723_swipe_container);
                        if (swipeContainer != null) {
                            id = R.id.tsid0723_title_layout;
                            BaseCls0723RelativeLayout titleLayout = rootView.findViewById(R.id.tsid0723_title_layout);
                            if (titleLayout != null) {
                                // The root is cast without a check, so a tree whose root is not a
                                // BaseCls0723RelativeLayout throws ClassCastException here even
                                // when every child was found.
                                return new ListManagerBinding(
                                        (BaseCls0723RelativeLayout) rootView,
                                        addButton,
                                        scanPwdButton,
                                        listView,
                                        startLiveviewButton,
                                        swipeContainer,
                                        titleLayout
                                );
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
