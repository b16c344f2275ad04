/*
 * Connects AcDrawArea's drawing view and background image to the layout. It routes debounced
 * clicks from four buttons (direction, two restore buttons and save) to the target's single
 * onClick, which tells them apart by view id. The buttons have no fields on the target, so their
 * views are held here only for unbind. unbind removes their listeners, nulls the two target fields
 * and throws if called a second time.
 */
package com.CalriLor.app.ui.tsDevice;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.CalriLor.android.R;
import com.CalriLor.app.widget.DrawAreaView;

public class AcDrawArea_ViewBinding implements Unbinder {
    private AcDrawArea target;

    /**
     * One field per button, each used only to detach that button's listener in unbind.
     */
    private View saveView;

    private View restore1View;

    private View directionView;

    private View restoreView;

    @UiThread
    public AcDrawArea_ViewBinding(AcDrawArea target) {
        // The ids are searched for in the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AcDrawArea_ViewBinding(final AcDrawArea target, View source) {
        this.target = target;

        // The drawing view must be a DrawAreaView; AcDrawArea uses its vertex methods and its
        // width and height.
        target.drawAreaView = Utils.findRequiredViewAsType(source, R.id.drawArea, "field 'drawAreaView'", DrawAreaView.class);
        target.drawAreaBackground = Utils.findRequiredViewAsType(source, R.id.drawAreaBackground, "field 'drawAreaBackground'", ImageView.class);
        // Only a click method is bound for this id, so the view is found without a cast.
        View view = Utils.findRequiredView(source, R.id.tsid0723_btn_direction, "method 'onClick'");
        directionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid0723_btn_restore, "method 'onClick'");
        restoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid0723_btn_restore1, "method 'onClick'");
        restore1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid0723_btn_save, "method 'onClick'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local lets the method null the field first and still clear the target's
        // views; a second call sees null and throws.
        AcDrawArea target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.drawAreaView = null;
        target.drawAreaBackground = null;

        // Detaching all four listeners keeps later taps from reaching onClick after drawAreaView
        // has been nulled.
        directionView.setOnClickListener(null);
        directionView = null;
        restoreView.setOnClickListener(null);
        restoreView = null;
        restore1View.setOnClickListener(null);
        restore1View = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
