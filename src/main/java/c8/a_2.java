package c8;

import C6.Pair;
import C6.Unit;

import P6.Function1;

import Q6.Lambda;
import Q6.Reflection;

import android.app.Application;
import android.content.Context;

import h8.b_2;

import j8.d_2;

import java.util.List;

import q8.c_2;

/**
 * Registers the given Android context in the container as a Context singleton, and returns the
 * same application object so calls can be chained.
 */
public abstract class a_2 {
    public static final b_2 a(b_2 koinApplication, final Context androidContext) {
        // The message is only built and logged when the INFO level is enabled.
        if (koinApplication.b().c().f(m8.b_2.INFO)) {
            koinApplication.b().c().e("[init] declare Android Context");
        }
        // An Application context also gets bound under the Application type, so it can be injected
        // as either Context or Application. Any other context is bound as Context only.
        if (androidContext instanceof Application) {
            // Declares the context as a singleton that is also bound to Application.
            final class ApplicationModule extends Lambda implements Function1 {
                public ApplicationModule() {
                    super(1);
                }

                public final void invoke(n8.a_2 module) {
                    a_2$a$a provider = new a_2$a$a(androidContext);
                    d_2 kind = d_2.Singleton;
                    c_2.a_2 companion = c_2.e;
                    p8.c_2 qualifier = companion.a();
                    List emptyList = D6.CollectionsKt.g();
                    j8.a_2 definition = new j8.a_2(qualifier, Reflection.b(Context.class), null, provider, kind, emptyList);
                    String key = j8.b_2.a(definition.b(), null, companion.a());
                    l8.d_2 factory = new l8.d_2(definition);
                    // The key is made from the definition's type and the root qualifier. The
                    // provider therefore returns the same context object every time it is
                    // resolved.
                    n8.a_2.f(module, key, factory, false, 4, null);
                    // When the module asks for eager creation, the factory is also queued so it is
                    // created at start.
                    if (module.a()) {
                        module.b().add(factory);
                    }
                    // This adds Application as a second type for the same factory. Both types then
                    // resolve to one shared instance.
                    t8.a_2.a(new Pair(module, factory), Reflection.b(Application.class));
                }

                @Override
                public Object invoke(Object obj) {
                    invoke((n8.a_2) obj);
                    return Unit.a;
                }
            }
            // The module list is loaded into the running container. One instance is built per
            // call, so calling this twice declares the context twice.
            h8.a_2.f(koinApplication.b(), D6.CollectionsKt.d(t8.b_2.b(false, new ApplicationModule(), 1, null)), false, 2, null);
        } else {
            // Declares the context as a plain singleton.
            final class ContextModule extends Lambda implements Function1 {
                public ContextModule() {
                    super(1);
                }

                public final void invoke(n8.a_2 module) {
                    a_2$b$a provider = new a_2$b$a(androidContext);
                    d_2 kind = d_2.Singleton;
                    c_2.a_2 companion = c_2.e;
                    p8.c_2 qualifier = companion.a();
                    List emptyList = D6.CollectionsKt.g();
                    j8.a_2 definition = new j8.a_2(qualifier, Reflection.b(Context.class), null, provider, kind, emptyList);
                    String key = j8.b_2.a(definition.b(), null, companion.a());
                    l8.d_2 factory = new l8.d_2(definition);
                    n8.a_2.f(module, key, factory, false, 4, null);
                    if (module.a()) {
                        module.b().add(factory);
                    }
                    // The Pair is built and dropped, because there is no second type to bind here.
                    new Pair(module, factory);
                }

                @Override
                public Object invoke(Object obj) {
                    invoke((n8.a_2) obj);
                    return Unit.a;
                }
            }
            h8.a_2.f(koinApplication.b(), D6.CollectionsKt.d(t8.b_2.b(false, new ContextModule(), 1, null)), false, 2, null);
        }
        return koinApplication;
    }
}
