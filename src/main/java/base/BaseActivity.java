/*
 * Sets up each activity in a fixed order. First the language-adjusted context is attached. Then
 * onCreate calls onPreInit, inflates the layout through data binding, obtains the view model of
 * type VM, hands both to the binding, and finally calls onInit and onPostInit. Subclasses pass in
 * the layout id and view-model class through the constructor and reach the results through
 * getBinding and getViewModel.
 */
package base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.LocaleList;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.meldatro.apps.foodexpenseaccountbook.BR;

import constants.AppConstants;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * An activity whose content is a data-binding layout with its view model. Subclasses set
 * themselves up in onPreInit (before the content is set), onInit and onPostInit.
 */
public abstract class BaseActivity<B extends ViewDataBinding, VM extends ViewModel> extends AppCompatActivity {
    /** What an activity offers to the screens it shows. */
    public interface Callback {
    }

    private final int layoutId;
    /**
     * The Kotlin class of the view model, converted to a Java Class when the provider is asked for
     * an instance.
     */
    private final KClass<VM> vmClass;
    private B binding;
    private VM viewModel;
    private Callback callback;

    public BaseActivity(int layoutId, KClass<VM> vmClass) {
        this.layoutId = layoutId;
        this.vmClass = vmClass;
    }

    /** Gives the screen the language chosen in the settings (AppConstants.language), if any. */
    @Override
    protected void attachBaseContext(Context newBase) {
        String language = AppConstants.getLanguage();
        if (!language.isEmpty()) {
            // Copies the current configuration so that only the locales change. The language value
            // is read as language tags.
            Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
            configuration.setLocales(LocaleList.forLanguageTags(language));
            newBase = newBase.createConfigurationContext(configuration);
        }
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onPreInit runs before setContentView, so getBinding and getViewModel still return null
        // inside it.
        onPreInit(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, layoutId);
        // The provider is scoped to this activity, so the same view model comes back after a
        // configuration change such as rotation.
        viewModel = new ViewModelProvider(this).get(JvmClassMappingKt.getJavaClass(vmClass));
        // Setting the lifecycle owner lets LiveData used in the layout update the views while the
        // activity is active.
        binding.setLifecycleOwner(this);
        binding.setVariable(BR.activity, this);
        binding.setVariable(BR.viewModel, viewModel);
        onInit(savedInstanceState);
        onPostInit(savedInstanceState);
    }

    public void onPreInit(@Nullable Bundle savedInstanceState) {
    }

    public void onInit(@Nullable Bundle savedInstanceState) {
    }

    public void onPostInit(@Nullable Bundle savedInstanceState) {
    }

    public B getBinding() {
        return binding;
    }

    public VM getViewModel() {
        return viewModel;
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
