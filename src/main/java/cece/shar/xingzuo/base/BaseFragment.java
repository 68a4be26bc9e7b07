/*
 * Fragment counterpart of BaseActivity: onAttach keeps the context and the hosting activity,
 * onCreateView inflates getLayoutId(), binds its views and calls initViews(), and onDestroyView
 * undoes the binding. Helpers show a short toast and hide the host's loading dialog.
 */
package cece.shar.xingzuo.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public abstract class BaseFragment extends Fragment {
    protected FragmentActivity activity;
    protected Context context;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // activity keeps this value after the fragment detaches, since nothing clears it.
        this.activity = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // false because the fragment manager attaches the returned view itself; true would attach
        // it twice.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A fragment can get a new view after its old one is destroyed, so each view gets its own
        // binding and this one is released with it.
        unbinder.unbind();
    }

    protected void showTip(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    protected void hideLoading() {
        // Only a BaseActivity host has a loading dialog; with any other host nothing happens.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideLoading();
        }
    }

    protected void setTopBarTitle(QMUITopBarLayout topBar, String title) {
        topBar.setTitle(title);
    }
}
