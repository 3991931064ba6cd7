package c8;

import P6.Function2;

import Q6.Lambda;

import android.content.Context;

/**
 * Provider for the plain-context branch. It always returns the captured context, whatever
 * arguments it is given.
 */
public final class a_2$b$a extends Lambda implements Function2 {
    public final Context $androidContext;

    public a_2$b$a(Context context) {
        super(2);
        this.$androidContext = context;
    }

    public final Context provideContext(r8.a_2 single, o8.a_2 it) {
        return this.$androidContext;
    }

    @Override
    public Object invoke(Object first, Object second) {
        return provideContext((r8.a_2) first, (o8.a_2) second);
    }
}
