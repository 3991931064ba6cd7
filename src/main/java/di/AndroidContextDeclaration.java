/*
 * Registers an Android Context as a Koin singleton in the root scope, then returns the same
 * KoinApplication. If the logger is at INFO level, it logs the declaration first. When the context
 * is an Application, the definition is also bound to the Application type, so both Context and
 * Application resolve to that one instance; any other context is registered under Context only.
 * Each branch builds a module with a single definition and loads it with override allowed, so a
 * second call replaces the earlier Context entry.
 */
package di;

import kotlin.Unit;
import org.koin.core.definition.KoinDefinition;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.app.Application;
import android.content.Context;

import org.koin.core.KoinApplication;

import org.koin.core.definition.Kind;

import org.koin.core.registry.ScopeRegistry;

public abstract class AndroidContextDeclaration {
    public static final KoinApplication androidContext(KoinApplication koinApplication, final Context androidContext) {
        if (koinApplication.getKoin().getLogger().isAt(org.koin.core.logger.Level.INFO)) {
            koinApplication.getKoin().getLogger().info("[init] declare Android Context");
        }
        if (androidContext instanceof Application) {
            // Declares the context as a singleton that is also bound to Application.
            final class ApplicationModule extends Lambda implements Function1 {
                public ApplicationModule() {
                    super(1);
                }

                public final void invoke(org.koin.core.module.Module module) {
                    // Root scope qualifier, primary type Context, no name qualifier, and a
                    // provider that hands back the captured context; the empty list means no
                    // secondary types yet.
                    org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Context.class), null, new ApplicationContextProvider(androidContext), Kind.Singleton, kotlin.collections.CollectionsKt.emptyList());
                    // The key built from type, null qualifier and root scope is the one a later
                    // request for Context resolves through.
                    String key = org.koin.core.definition.BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, ScopeRegistry.Companion.getRootScopeQualifier());
                    // A single-instance factory creates the value once and returns the same one on
                    // every later request.
                    org.koin.core.instance.SingleInstanceFactory factory = new org.koin.core.instance.SingleInstanceFactory(definition);
                    module.saveMapping(key, factory);
                    // Only a module created as eager queues the factory for creation at start.
                    // module(false, …) below makes this one non-eager, so the branch is skipped
                    // here.
                    if (module.get_createdAtStart()) {
                        module.getEagerInstances().add(factory);
                    }
                    // Adds Application as a second type pointing at the same factory, so injecting
                    // either type yields the same context object.
                    org.koin.dsl.DefinitionBindingKt.bind(new KoinDefinition(module, factory), Reflection.getOrCreateKotlinClass(Application.class));
                }

                @Override
                public Object invoke(Object obj) {
                    invoke((org.koin.core.module.Module) obj);
                    return Unit.INSTANCE;
                }
            }
            // The second argument allows this definition to override an earlier one with the same
            // key.
            koinApplication.getKoin().loadModules(kotlin.collections.CollectionsKt.listOf(org.koin.dsl.ModuleDSLKt.module(false, new ApplicationModule())), true);
        } else {
            // Declares the context as a plain singleton.
            final class ContextModule extends Lambda implements Function1 {
                public ContextModule() {
                    super(1);
                }

                public final void invoke(org.koin.core.module.Module module) {
                    // Same definition as the Application branch, but built with ContextProvider
                    // and with no extra type binding.
                    org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Context.class), null, new ContextProvider(androidContext), Kind.Singleton, kotlin.collections.CollectionsKt.emptyList());
                    String key = org.koin.core.definition.BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, ScopeRegistry.Companion.getRootScopeQualifier());
                    org.koin.core.instance.SingleInstanceFactory factory = new org.koin.core.instance.SingleInstanceFactory(definition);
                    module.saveMapping(key, factory);
                    if (module.get_createdAtStart()) {
                        module.getEagerInstances().add(factory);
                    }
                    // The KoinDefinition is built and dropped, because there is no second type to bind here.
                    new KoinDefinition(module, factory);
                }

                @Override
                public Object invoke(Object obj) {
                    invoke((org.koin.core.module.Module) obj);
                    return Unit.INSTANCE;
                }
            }
            koinApplication.getKoin().loadModules(kotlin.collections.CollectionsKt.listOf(org.koin.dsl.ModuleDSLKt.module(false, new ContextModule())), true);
        }
        return koinApplication;
    }
}
