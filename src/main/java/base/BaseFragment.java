package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import com.meldatro.apps.foodexpenseaccountbook.BR;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * A screen of the navigation graph whose view is a data-binding layout with its view model.
 * Subclasses set themselves up in initialize, once the view exists.
 */
public abstract class BaseFragment<B extends ViewDataBinding, VM extends ViewModel> extends Fragment {
    /** Told when the user asks to go back to the top of the screen (a tap on the toolbar). */
    public interface Listener {
        void scrollToTop();
    }

    private final int layoutId;
    private final KClass<VM> vmClass;
    private B binding;
    private VM viewModel;
    private Listener listener;

    public BaseFragment(int layoutId, KClass<VM> vmClass) {
        this.layoutId = layoutId;
        this.vmClass = vmClass;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment, so it outlives view re-creation and exists before
        // onCreateView.
        viewModel = new ViewModelProvider(this).get(JvmClassMappingKt.getJavaClass(vmClass));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        // The view's lifecycle is used rather than the fragment's, so bound observers stop when
        // the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setVariable(BR.fragment, this);
        binding.setVariable(BR.viewModel, viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialize(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed view while the fragment may stay on the back stack. getBinding
        // returns null until the next onCreateView.
        binding = null;
    }

    public void initialize(@Nullable Bundle savedInstanceState) {
    }

    /** The view's binding, null while the fragment has no view. */
    public B getBinding() {
        return binding;
    }

    public VM getViewModel() {
        return viewModel;
    }

    /**
     * Returns the same field as getViewModel, which is null until onCreate has run.
     */
    public VM getViewModelOrNull() {
        return viewModel;
    }

    public BaseActivity<?, ?> getBaseActivity() {
        // Null while detached. Throws ClassCastException if the host is not a BaseActivity.
        return (BaseActivity<?, ?>) getActivity();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Makes the screen's toolbar the action bar: with a back arrow unless the navigation marks the
     * screen as a top one (toolbarIsBack false), the screen's label in titleView, and a tap on it
     * scrolling the screen to its top.
     */
    public void initToolbar(@Nullable Toolbar toolbar, @Nullable TextView titleView) {
        if (toolbar == null) {
            return;
        }
        // Throws if the fragment is not attached or the host is not an AppCompatActivity.
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        activity.setSupportActionBar(toolbar);
        NavBackStackEntry entry = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
        // With no back-stack entry, or no toolbarIsBack value, no back arrow is shown.
        Boolean isBack = entry != null ? entry.getSavedStateHandle().<Boolean>get("toolbarIsBack") : null;
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            // The title goes to titleView, so the action bar's own title is hidden.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(isBack != null && isBack);
        }
        if (titleView != null && entry != null && entry.getDestination().getLabel() != null) {
            titleView.setText(entry.getDestination().getLabel());
        }
        // The listener is read at click time, so one set after initToolbar still gets the taps.
        toolbar.setOnClickListener(v -> {
            if (listener != null) {
                listener.scrollToTop();
            }
        });
    }

    public void initToolbar(@Nullable Toolbar toolbar) {
        initToolbar(toolbar, null);
    }
}
