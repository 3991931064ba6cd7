/*
 * Abstract RelativeLayout base whose only constructor passes a null Context upward.
 */
package ui.budget;

import android.widget.RelativeLayout;

public abstract class BaseLayoutView extends RelativeLayout {
    protected BaseLayoutView() {
        super(null);
    }
}
