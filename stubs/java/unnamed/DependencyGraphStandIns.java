// Stand-ins for the internals of the Play-services measurement / ads component graph that
// unnamed/DependencyGraph.java builds by hand (providers, factories, modules, feature flags).
// Nothing in the app builds this graph; the types carry only what DependencyGraph and
// RedirectingHttpConnection (AppContainer, FeatureRegistry, FlagConstants) read.
package unnamed;

import android.content.Context;

import java.util.HashMap;

interface Provider<T> {
    T get();
}

interface ComponentBuilder {
    ComponentBuilder withDeviceInfo(SignalProvider deviceInfo);

    ComponentBuilder withListener(ListenerProvider eventListener);

    ComponentGraph buildComponent();
}

interface ConfigSource {}
interface AppComponent {}
interface XsSource {}
interface SignalProvider {}
interface ListenerProvider {}
interface ContextSource {}
interface StorageProvider {}
interface NetworkProvider {}
interface StateProvider {}
interface ClientFactory2 {}
interface LoaderFactory {}

final class BoSource {}
final class DefaultFactory {}
final class SessionModule {}
final class AnalyticsModule {}
final class BannerModule {}
final class NativeModule {}
final class ComponentGraph { ComponentGraph(Object... parts) {} }
final class ContextFactoryA { ContextFactoryA(Provider context, Provider xs, Provider bo, int kind) {} }
final class XsFactoryB { XsFactoryB(Provider state, Provider xs, Provider bo, int kind) {} }
final class StateFactory { StateFactory(Provider state, Provider session) {} }
final class AdLoaderFactory { AdLoaderFactory(Provider context, Provider client, int kind) {} }
final class LoaderCallback { LoaderCallback(LoaderRegistry loaders, HashMap<String, String> ids) {} }
final class SettingsTracker {}
final class FlagLoadOnStart {}
final class FlagKeyList {}

abstract class ComponentInitializer {
    abstract void start();
}

abstract class SignalInitializer {
    abstract void init();
}

abstract class LoaderRegistry {
    abstract void load(String loaderId);

    abstract void setCallback(LoaderCallback callback);
}

abstract class SettingsStore implements XsSource {
    abstract void attachContext(Context context);
}

final class SessionHandle {
    final Object initializer;

    SessionHandle(ConfigSource config, int kind, SignalInitializer initializer) {
        this.initializer = initializer;
    }
}

/** Provider of a fixed instance. */
final class ProviderFactory {
    static Object of(Object instance) {
        Provider<Object> provider = () -> instance;
        return provider;
    }
}

/** The stand-in does not cache: it hands the factory back. */
final class DoubleCheck {
    static Object provider(Object factory) {
        return factory;
    }
}

final class Preconditions {
    static void checkNotNull(Class<?> type, Object value) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}

/** Parses "id=value,id2=value2" into a map. */
final class MapUtils {
    static HashMap<String, String> parseMap(String csv) {
        HashMap<String, String> map = new HashMap<>();
        for (String entry : csv.split(",")) {
            int eq = entry.indexOf('=');
            if (!entry.isEmpty()) {
                map.put(eq < 0 ? entry : entry.substring(0, eq), eq < 0 ? "" : entry.substring(eq + 1));
            }
        }
        return map;
    }
}

final class AppContainer {
    static final AppContainer INSTANCE = new AppContainer();

    Provider<SettingsStore> setupProvider;
    final AppConfig config = new AppConfig();
    final BoSource bo = new BoSource();
    final SettingsTracker settingsTracker = new SettingsTracker();
}

final class FlagConstants {
    static final FlagLoadOnStart LOAD_ON_START = new FlagLoadOnStart();
    static final FlagKeyList LOADER_KEYS = new FlagKeyList();
    static final Object TIMEOUT = new Object();

    /** The stand-in has no stored flags: FeatureRegistry keeps its defaults. */
    static void initialize(Context context) {
    }
}

/** Flag values, starting at their defaults. */
final class FeatureRegistry {
    static final FeatureRegistry INSTANCE = new FeatureRegistry();

    final HashMap<Object, Object> values = new HashMap<>();

    FeatureRegistry() {
        values.put(FlagConstants.LOAD_ON_START, false);
        values.put(FlagConstants.LOADER_KEYS, "");
        values.put(FlagConstants.TIMEOUT, 10000);
    }
}
