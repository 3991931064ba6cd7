/*
 * Koin definition function that returns the context captured at construction, ignoring the scope
 * and parameters it receives. invoke adapts the untyped Function2 call by casting both arguments
 * and delegating to provideContext.
 */
package di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import android.content.Context;

public final class ApplicationContextProvider extends Lambda implements Function2 {
    public final Context androidContext;

    public ApplicationContextProvider(Context context) {
        // Arity 2 matches the scope and parameters arguments Koin passes in.
        super(2);
        this.androidContext = context;
    }

    public final Context provideContext(org.koin.core.scope.Scope scope, org.koin.core.parameter.ParametersHolder parameters) {
        return this.androidContext;
    }

    @Override
    public Object invoke(Object first, Object second) {
        return provideContext((org.koin.core.scope.Scope) first, (org.koin.core.parameter.ParametersHolder) second);
    }
}
