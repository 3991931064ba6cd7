package base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/** The app's view models: an AndroidViewModel. */
public class BaseViewModel extends AndroidViewModel {
    /**
     * Subclasses get getApplication(), a context that outlives any activity.
     */
    public BaseViewModel(@NonNull Application application) {
        super(application);
    }
}
