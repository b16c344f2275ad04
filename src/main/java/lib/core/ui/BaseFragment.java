/*
 * Runs a fixed lifecycle for subclasses. onCreateView inflates getLayoutId, binds the ButterKnife
 * fields and calls initView before returning the view. onViewCreated then calls initData, every
 * onResume calls refreshUserInfo, and onDestroyView releases the bindings. showLoading and
 * dismissLoading need a Nknet914WithBackActivity host, while showToast falls back to a plain toast
 * under any other host.
 */
package lib.core.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.CalriLor.app.ui.Nknet914WithBackActivity;

/**
 * Base of the app's fragments: shows getLayoutId(), binds its views, then runs initView and
 * initData; refreshUserInfo runs each time the fragment resumes. Messages and the loading dialog
 * go through the host screen.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before initView, so bound fields are already set inside it.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, bound views must not be touched until the view is created again.
        unbinder.unbind();
    }

    public void initView(View view) {
    }

    public void initData() {
    }

    public void refreshUserInfo() {
    }

    public void showMessage(int resId) {
        // Reads the int as a string resource id.
        Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Casts the host, so a host of any other type throws ClassCastException.
     */
    public void showLoading() {
        ((Nknet914WithBackActivity) getActivity()).showLoading();
    }

    public void dismissLoading() {
        ((Nknet914WithBackActivity) getActivity()).dismissLoading();
    }

    /** Takes a string resource or a platform result code, as the host screen does. */
    public void showToast(int resIdOrCode) {
        if (getActivity() instanceof Nknet914WithBackActivity) {
            ((Nknet914WithBackActivity) getActivity()).showToast(resIdOrCode);
        } else {
            showMessage(resIdOrCode);
        }
    }

    public void hideLoading() {
        dismissLoading();
    }
}
