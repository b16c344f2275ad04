/*
 * Binds the nineteen named children of R.layout.remote_play_fragment: a title bar with back
 * button, title and status texts, a Cls0723PlayBackLayout and seek bar, play, voice, record,
 * snapshot and channel buttons, two BaseCls0723TextView views named add and sub, a menu icon, and
 * a final group made of an icon, a CommonTabLayout and a HorizontalScrollView. inflate creates the
 * tree detached, adds it to a parent if asked, then calls bind. bind finds each child in turn and
 * calls the private constructor only when all nineteen exist. After that the binding is a set of
 * final references that other code reads to wire listeners and update the views.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.CalriLor.android.R;
import com.CalriLor.app.widget.base.BaseCls0723TextView;
import com.CalriLorLibs.play.Cls0723PlayBackLayout;
import com.CalriLorLibs.play.Cls0723SeekTimeBar;
import com.flyco.tablayout.CommonTabLayout;

public final class RemotePlayFragmentBinding implements ViewBinding {
    /**
     * Typed as BaseCls0723TextView rather than as a button class, so only that type's methods are
     * reachable without a cast; subButton is typed the same way.
     */
    @NonNull
    public final BaseCls0723TextView addButton;

    @NonNull
    public final BaseCls0723TextView subButton;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final LinearLayout bottomView;

    @NonNull
    public final ImageButton playButton;

    /**
     * The only plain android.widget.Button in this binding; the other clickable controls are
     * ImageButtons or text views.
     */
    @NonNull
    public final Button selectChannelButton;

    @NonNull
    public final ImageButton voiceButton;

    @NonNull
    public final LinearLayout centerMenu;

    @NonNull
    public final ImageButton recordButton;

    @NonNull
    public final ImageButton snapButton;

    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final Cls0723PlayBackLayout playLayout;

    @NonNull
    public final Cls0723SeekTimeBar seekBar;

    /**
     * A plain RelativeLayout, unlike the BaseCls0723RelativeLayout used for title layouts in the
     * other bindings here, and the two text fields below are plain TextViews too; the declared
     * type limits what callers can call without a cast.
     */
    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView playStatusText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView dateSelectIcon;

    /**
     * A view type from the FlycoTabLayout library; like every other field it must be present or
     * bind throws.
     */
    @NonNull
    public final CommonTabLayout dateTabLayout;

    @NonNull
    public final HorizontalScrollView dateScrollView;

    /**
     * Private, and read only through getRoot().
     */
    @NonNull
    private final LinearLayout root;

    /**
     * Private, so instances exist only through bind; it assigns all twenty fields, the root among
     * them, without checks because bind has already checked every lookup for null.
     */
    private RemotePlayFragmentBinding(
            @NonNull LinearLayout root,
            @NonNull BaseCls0723TextView addButton,
            @NonNull BaseCls0723TextView subButton,
            @NonNull ImageButton backButton,
            @NonNull LinearLayout bottomView,
            @NonNull ImageButton playButton,
            @NonNull Button selectChannelButton,
            @NonNull ImageButton voiceButton,
            @NonNull LinearLayout centerMenu,
            @NonNull ImageButton recordButton,
            @NonNull ImageButton snapButton,
            @NonNull ImageView menuIcon,
            @NonNull Cls0723PlayBackLayout playLayout,
            @NonNull Cls0723SeekTimeBar seekBar,
            @NonNull RelativeLayout titleLayout,
            @NonNull TextView playStatusText,
            @NonNull TextView titleText,
            @NonNull ImageView dateSelectIcon,
            @NonNull CommonTabLayout dateTabLayout,
            @NonNull HorizontalScrollView dateScrollView
    ) {
        this.root = root;
        this.addButton = addButton;
        this.subButton = subButton;
        this.backButton = backButton;
        this.bottomView = bottomView;
        this.playButton = playButton;
        this.selectChannelButton = selectChannelButton;
        this.voiceButton = voiceButton;
        this.centerMenu = centerMenu;
        this.recordButton = recordButton;
        this.snapButton = snapButton;
        this.menuIcon = menuIcon;
        this.playLayout = playLayout;
        this.seekBar = seekBar;
        this.titleLayout = titleLayout;
        this.playStatusText = playStatusText;
        this.titleText = titleText;
        this.dateSelectIcon = dateSelectIcon;
        this.dateTabLayout = dateTabLayout;
        this.dateScrollView = dateScrollView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RemotePlayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root is returned detached
        // and without layout parameters from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RemotePlayFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater is always told not to attach, so it returns the new root rather than
        // parent, and parent only shapes the root's layout parameters. Attaching is done by hand
        // below, which requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.remote_play_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RemotePlayFragmentBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so the exception names the first missing view in the
        // order the lookups are written; for example, if every view up to the title text exists
        // but img_date_select does not, id ends as R.id.img_date_select and the tab layout and
        // scroll view are never searched.
        int id;
        id = R.id.btn_add;
        // These IDs, from R.id.btn_add through R.id.tab_HorizontalScrollView, follow a different
        // naming pattern from the tsid0723 IDs in the other bindings; each one must match a view
        // inside rootView's own tree.
        BaseCls0723TextView addButton = rootView.findViewById(R.id.btn_add);
        if (addButton != null) {
            id = R.id.btn_sub;
            BaseCls0723TextView subButton = rootView.findViewById(R.id.btn_sub);
            if (subButton != null) {
                id = R.id.id__back_btn;
                ImageButton backButton = rootView.findViewById(R.id.id__back_btn);
                if (backButton != null) {
                    id = R.id.id__bottom_view;
                    LinearLayout bottomView = rootView.findViewById(R.id.id__bottom_view);
                    if (bottomView != null) {
                        id = R.id.id__btn_play;
                        ImageButton playButton = rootView.findViewById(R.id.id__btn_play);
                        if (playButton != null) {
                            id = R.id.id__btn_select_ch;
                            Button selectChannelButton = rootView.findViewById(R.id.id__btn_select_ch);
                            if (selectChannelButton != null) {
                                id = R.id.id__btn_voice;
                                ImageButton voiceButton = rootView.findViewById(R.id.id__btn_voice);
                                if (voiceButton != null) {
                                    id = R.id.id__center_menu;
                                    LinearLayout centerMenu = rootView.findViewById(R.id.id__center_menu);
                                    if (centerMenu != null) {
                                        id = R.id.id__id__btn_record;
                                        ImageButton recordButton = rootView.findViewById(R.id.id__id__btn_record);
                                        if (recordButton != null) {
                                            id = R.id.id__id__btn_snap;
                                            ImageButton snapButton = rootView.findViewById(R.id.id__id__btn_snap);
                                            if (snapButton != null) {
                                                id = R.id.id__menu_btn1;
                                                ImageView menuIcon = rootView.findViewById(R.id.id__menu_btn1);
                                                if (menuIcon != null) {
                                                    id = R.id.id__play_layout;
                                                    Cls0723PlayBackLayout playLayout = rootView.findViewById(R.id.id__play_layout);
                                                    if (playLayout != null) {
                                                        id = R.id.id__seekbar;
                                                        Cls0723SeekTimeBar seekBar = rootView.findViewById(R.id.id__seekbar);
                                                        if (seekBar != null) {
                                                            id = R.id.id__title_layout;
                                                            RelativeLayout titleLayout = rootView.findViewById(R.id.id__title_layout);
                                                            if (titleLayout != null) {
                                                                id = R.id.id__tv_play_status;
                                                                TextView playStatusText = rootView.findViewById(R.id.id__tv_play_status);
                                                                if (playStatusText != null) {
                                                                    id = R.id.id__tv_title;
                                                                    TextView titleText = rootView.findViewById(R.id.id__tv_title);
                                                                    if (titleText != null) {
                                                                        id = R.id.img_date_select;
                                                                        ImageView dateSelectIcon = rootView.findViewById(R.id.img_date_select);
                                                                        if (dateSelectIcon != null) {
                                                                            id = R.id.tab_date;
                                                                            CommonTabLayout dateTabLayout = rootView.findViewById(R.id.tab_date);
                                                                            if (dateTabLayout != null) {
                                                                                id = R.id.tab_HorizontalScrollView;
                                                                                HorizontalScrollView dateScrollView = rootView.findViewById(R.id.tab_HorizontalScrollView);
                                                                                if (dateScrollView != null) {
                                                                                    // The root is cast to LinearLayout without a check,
                                                                                    // so a layout with another root class throws
                                                                                    // ClassCastException here after all nineteen
                                                                                    // children were found. Arguments must stay in the
                                                                                    // constructor's order, because several share a type
                                                                                    // and a swap would compile but bind the wrong views.
                                                                                    return new RemotePlayFragmentBinding(
                                                                                            (LinearLayout) rootView,
                                                                                            addButton,
                                                                                            subButton,
                                                                                            backButton,
                                                                                            bottomView,
                                                                                            playButton,
                                                                                            selectChannelButton,
                                                                                            voiceButton,
                                                                                            centerMenu,
                                                                                            recordButton,
                                                                                            snapButton,
                                                                                            menuIcon,
                                                                                            playLayout,
                                                                                            seekBar,
                                                                                            titleLayout,
                                                                                            playStatusText,
                                                                                            titleText,
                                                                                            dateSelectIcon,
                                                                                            dateTabLayout,
                                                                                            dateScrollView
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
                    }
                }
            }
        }
        // Reached only when one of the nineteen lookups returned null; getResourceName converts
        // the id left from that lookup into its readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
