/*
 * Holds typed references to the fifteen child views of R.layout.lay_ts0723ac_remote_play2: title
 * bar parts, a bottom bar, play, voice, record, snapshot and full-screen buttons, a menu icon, a
 * seek bar, a status text and a Cls0723PlayBackLayout. The inflate overloads create the tree and
 * hand it to bind, which checks every child in a fixed order before calling the private
 * constructor, so a binding that is returned never has a missing view. After construction the
 * object does no work of its own; callers wire listeners and update state through the public
 * fields, and the root LinearLayout is reached through getRoot().
 */
package app.alarm.multi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.CalriLor.android.R;
import com.CalriLor.app.widget.base.BaseCls0723RelativeLayout;
import com.CalriLor.app.widget.base.BaseCls0723TextView;
import com.CalriLorLibs.play.Cls0723PlayBackLayout;
import com.CalriLorLibs.play.Cls0723SeekTimeBar;

public final class RemotePlayControlsBinding implements ViewBinding {
    /**
     * Typed as ImageView here, while PrivacyPolicyBinding types the view with the same ID name as
     * ImageButton; each binding follows its own layout, so the field type decides which API
     * callers can reach without a cast.
     */
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LinearLayout bottomView;

    @NonNull
    public final ImageButton playButton;

    @NonNull
    public final ImageButton voiceButton;

    @NonNull
    public final LinearLayout centerMenu;

    @NonNull
    public final ImageButton fullScreenButton;

    @NonNull
    public final ImageView menuButton;

    @NonNull
    public final Cls0723PlayBackLayout playLayout;

    @NonNull
    public final Cls0723SeekTimeBar seekBar;

    @NonNull
    public final ImageView titleBottomIcon;

    @NonNull
    public final BaseCls0723RelativeLayout titleLayout;

    @NonNull
    public final ImageButton recordButton;

    @NonNull
    public final ImageButton snapButton;

    @NonNull
    public final BaseCls0723TextView playStatusText;

    @NonNull
    public final BaseCls0723TextView titleText;

    /**
     * The root stays private and is read only through getRoot(), while the child views are public
     * fields.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * Private, so bind is the only way in; every field is assigned without checks because bind has
     * already rejected each null lookup.
     */
    private RemotePlayControlsBinding(
            @NonNull LinearLayout root,
            @NonNull ImageView backButton,
            @NonNull LinearLayout bottomView,
            @NonNull ImageButton playButton,
            @NonNull ImageButton voiceButton,
            @NonNull LinearLayout centerMenu,
            @NonNull ImageButton fullScreenButton,
            @NonNull ImageView menuButton,
            @NonNull Cls0723PlayBackLayout playLayout,
            @NonNull Cls0723SeekTimeBar seekBar,
            @NonNull ImageView titleBottomIcon,
            @NonNull BaseCls0723RelativeLayout titleLayout,
            @NonNull ImageButton recordButton,
            @NonNull ImageButton snapButton,
            @NonNull BaseCls0723TextView playStatusText,
            @NonNull BaseCls0723TextView titleText
    ) {
        this.root = root;
        this.backButton = backButton;
        this.bottomView = bottomView;
        this.playButton = playButton;
        this.voiceButton = voiceButton;
        this.centerMenu = centerMenu;
        this.fullScreenButton = fullScreenButton;
        this.menuButton = menuButton;
        this.playLayout = playLayout;
        this.seekBar = seekBar;
        this.titleBottomIcon = titleBottomIcon;
        this.titleLayout = titleLayout;
        this.recordButton = recordButton;
        this.snapButton = snapButton;
        this.playStatusText = playStatusText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RemotePlayControlsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching; the caller must add the
        // returned root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RemotePlayControlsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot stays false so the inflater returns the new root rather than parent, while
        // parent still supplies the root's layout parameters. If attachToParent is true, parent
        // must be non-null, since addView is called on it directly.
        View root = inflater.inflate(R.layout.lay_ts0723ac_remote_play2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RemotePlayControlsBinding bind(@NonNull View rootView) {
        // id is reassigned before each of the fifteen lookups, so at the throw it holds the ID of
        // the lookup that failed; for example, if the seek bar is missing, id is
        // R.id.tsid0723_seekbar and the five views after it are never searched.
        int id;
        id = R.id.tsid0723_back_btn;
        ImageView backButton = rootView.findViewById(R.id.tsid0723_back_btn);
        if (backButton != null) {
            id = R.id.tsid0723_bottom_view;
            LinearLayout bottomView = rootView.findViewById(R.id.tsid0723_bottom_view);
            if (bottomView != null) {
                id = R.id.tsid0723_btn_play;
                ImageButton playButton = rootView.findViewById(R.id.tsid0723_btn_play);
                if (playButton != null) {
                    id = R.id.tsid0723_btn_voice;
                    ImageButton voiceButton = rootView.findViewById(R.id.tsid0723_btn_voice);
                    if (voiceButton != null) {
                        id = R.id.tsid0723_center_menu;
                        LinearLayout centerMenu = rootView.findViewById(R.id.tsid0723_center_menu);
                        if (centerMenu != null) {
                            id = R.id.tsid0723_iv_full_screen;
                            ImageButton fullScreenButton = rootView.findViewById(R.id.tsid0723_iv_full_screen);
                            if (fullScreenButton != null) {
                                id = R.id.tsid0723_menu_btn1;
                                ImageView menuButton = rootView.findViewById(R.id.tsid0723_menu_btn1);
                                if (menuButton != null) {
                                    id = R.id.tsid0723_play_layout;
                                    // findViewById returns a generic type that is cast on
                                    // assignment, so a view with this ID but of another class
                                    // throws ClassCastException here rather than producing a null.
                                    Cls0723PlayBackLayout playLayout = rootView.findViewById(R.id.tsid0723_play_layout);
                                    if (playLayout != null) {
                                        id = R.id.tsid0723_seekbar;
                                        Cls0723SeekTimeBar seekBar = rootView.findViewById(R.id.tsid0723_seekbar);
                                        if (seekBar != null) {
                                            id = R.id.tsid0723_title_bottom;
                                            ImageView titleBottomIcon = rootView.findViewById(R.id.tsid0723_title_bottom);
                                            if (titleBottomIcon != null) {
                                                id = R.id.tsid0723_title_layout;
                                                BaseCls0723RelativeLayout titleLayout = rootView.findViewById(R.id.tsid0723_title_layout);
                                                if (titleLayout != null) {
                                                    id = R.id.tsid0723_tsid0723_btn_record;
                                                    ImageButton recordButton = rootView.findViewById(R.id.tsid0723_tsid0723_btn_record);
                                                    if (recordButton != null) {
                                                        id = R.id.tsid0723_tsid0723_btn_snap;
                                                        ImageButton snapButton = rootView.findViewById(R.id.tsid0723_tsid0723_btn_snap);
                                                        if (snapButton != null) {
                                                            id = R.id.tsid0723_tv_play_status;
                                                            BaseCls0723TextView playStatusText = rootView.findViewById(R.id.tsid0723_tv_play_status);
                                                            if (playStatusText != null) {
                                                                id = R.id.tsid0723_tv_title;
                                                                BaseCls0723TextView titleText = rootView.findViewById(R.id.tsid0723_tv_title);
                                                                if (titleText != null) {
                                                                    // The arguments must follow the constructor's
                                                                    // parameter order; several parameters share a type,
                                                                    // such as the ImageButtons and the two
                                                                    // BaseCls0723TextViews, so swapping two of them
                                                                    // would compile but wire the fields to the wrong
                                                                    // views.
                                                                    return new RemotePlayControlsBinding(
                                                                            (LinearLayout) rootView,
                                                                            backButton,
                                                                            bottomView,
                                                                            playButton,
                                                                            voiceButton,
                                                                            centerMenu,
                                                                            fullScreenButton,
                                                                            menuButton,
                                                                            playLayout,
                                                                            seekBar,
                                                                            titleBottomIcon,
                                                                            titleLayout,
                                                                            recordButton,
                                                                            snapButton,
                                                                            playStatusText,
                                                                            titleText
                                                                    );
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; getResourceName gives the readable name of
        // the ID left in id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
