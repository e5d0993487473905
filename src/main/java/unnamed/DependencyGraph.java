/*
 * Builds a graph of providers and factories and keeps one instance for the whole process. The main
 * constructor wraps the context, config and two sources into providers and chains them into
 * factories. The registry, session and ad-loader factories are passed through
 * DoubleCheck.provider. getInstance builds the graph once, then starts the registry component and
 * initializes a session. When a feature flag allows it, it also asks the loader registry to load
 * each configured loader ID. buildComponent is the builder path: it checks the provider fields and
 * packs them into a ComponentGraph.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;

public final class DependencyGraph implements ComponentBuilder {
    public Object contextProvider;
    public Object lazyRegistry;
    public Object extraListener;
    public Object adLoader;
    public Object clientFactory;
    public Object xsProvider;
    public Object boProvider;
    public Object sessionFactory;
    public Object stateProvider;
    public final Object config;

    /**
     * Set only inside the synchronized getInstance, so concurrent first calls build a single
     * graph.
     */
    public static DependencyGraph instance;


    public DependencyGraph(Context context,
                           ConfigSource configSource,
                           XsSource xsSource,
                           BoSource boSource) {

        this.extraListener = this; // 'this' serves as the listener

        // Store config
        this.config = configSource;

        // Wrap Context
        Object ctxProvider = ProviderFactory.of(context);
        this.contextProvider = ctxProvider;

        // Wrap XsSource
        Object xsProv = ProviderFactory.of(xsSource);
        this.xsProvider = xsProv;

        // Wrap BoSource
        Object boProv = ProviderFactory.of(boSource);
        this.boProvider = boProv;

        // Create ContextFactoryA (needs contextProvider, xsProvider, boProvider)
        ContextFactoryA factoryA = new ContextFactoryA(
                (Provider) contextProvider,
                (Provider) xsProvider,
                (Provider) boProvider,
                0
        );
        // getInstance later calls get() on this provider and starts the component it returns.
        Object cached = DoubleCheck.provider(factoryA);
        this.lazyRegistry = cached;

        // Wrap ConfigSource → stateProvider
        Object cfgProv = ProviderFactory.of(configSource);
        this.stateProvider = cfgProv;

        // Create XsFactoryB (needs stateProvider, xsProvider, boProvider)
        XsFactoryB factoryB = new XsFactoryB(
                (Provider) stateProvider,
                (Provider) xsProvider,
                (Provider) boProvider,
                0
        );
        // This must be assigned before StateFactory is built below, because StateFactory reads the
        // sessionFactory field as its second provider.
        Object sessionFact = DoubleCheck.provider(factoryB);
        this.sessionFactory = sessionFact;

        // Create StateFactory (needs stateProvider, sessionFactory)
        Object stateFact = new StateFactory(
                (Provider) stateProvider,
                (Provider) sessionFactory
        );
        this.clientFactory = stateFact;

        // Create AdLoaderFactory (needs contextProvider, clientFactory)
        AdLoaderFactory adLoader = new AdLoaderFactory(
                (Provider) contextProvider,
                (Provider) clientFactory,
                0
        );
        Object cachedAdLoader = DoubleCheck.provider(adLoader);
        this.adLoader = cachedAdLoader;
    }

    public static synchronized DependencyGraph getInstance(Context context) {
        if (instance != null) {
            // Already initialized; return the existing instance.
            return instance;
        }
        // The graph is built from the application context, not from the context that was passed
        // in.
        Context appContext = context.getApplicationContext();

        FlagConstants.initialize(appContext);

        AppContainer container = AppContainer.INSTANCE;

        SettingsStore xsSource = container.setupProvider.get();
        xsSource.attachContext(appContext);

        // Calling getClass() on a null reference throws NullPointerException, so this line and
        // config.getClass() act as null checks.
        appContext.getClass();

        AppConfig config = container.config;
        config.getClass();


        Class<BoSource> itemClass = BoSource.class;
        BoSource boSource = container.bo;

        Preconditions.checkNotNull(itemClass, boSource);

        DependencyGraph graph = new DependencyGraph(
                appContext,
                config,
                xsSource,
                boSource
        );
        // instance is published before the startup calls below run. If one of them throws, later
        // calls return this graph without running them again.
        instance = graph;

        Object registryObj = graph.lazyRegistry;
        ((ComponentInitializer) ((Provider) registryObj).get()).start();

        SessionHandle sessionHandle = instance.newSession();
        ((SignalInitializer) sessionHandle.initializer).init();


        // Load ad loaders and set the listener
        LoaderRegistry loaders =
                (LoaderRegistry) ((Provider) instance.adLoader).get();

        FlagLoadOnStart flag = FlagConstants.LOAD_ON_START;
        FeatureRegistry toggles = FeatureRegistry.INSTANCE;
        // Unboxing needs a Boolean stored under this flag; a missing entry throws
        // NullPointerException.
        boolean shouldLoad = (Boolean) toggles.values.get(flag);

        if (shouldLoad) {
            FlagKeyList idsKey = FlagConstants.LOADER_KEYS;
            String loaderCsv = (String) toggles.values.get(idsKey);
            HashMap<String, String> ids = MapUtils.parseMap(loaderCsv);

            // Load each ID
            Iterator<String> it = ids.keySet().iterator();
            // Only the map's keys are passed to load. The whole map, values included, goes to the
            // LoaderCallback after every load call has been made.
            while (it.hasNext()) {
                String loaderId = it.next();
                loaders.load(loaderId);
            }

            // Finally set the listener
            loaders.setCallback(new LoaderCallback(loaders, ids));
        }

        return instance;
    }


    @Override
    public final ComponentBuilder withDeviceInfo(SignalProvider deviceInfo) {
        this.contextProvider = deviceInfo; // assigns to contextProvider
        return this;
    }


    @Override
    public final ComponentBuilder withListener(ListenerProvider eventListener) {
        this.extraListener = eventListener;
        return this;
    }

    /**
     * Calls get() on the session factory provider on every call and pairs the result with the
     * stored config and the fixed value 2.
     */
    public final SessionHandle newSession() {
        ConfigSource config = (ConfigSource) this.config;

        Provider factoryProv = (Provider) sessionFactory;
        SignalInitializer factory = (SignalInitializer) factoryProv.get();

        return new SessionHandle(config, 2, factory);
    }

    @Override
    public final ComponentGraph buildComponent() {
        // Each field is checked in turn before anything is built. sessionFactory is the only field
        // that gets a default here instead of a check.
        Preconditions.checkNotNull(ContextSource.class, (ContextSource) xsProvider);
        Preconditions.checkNotNull(StorageProvider.class, (StorageProvider) boProvider);
        Preconditions.checkNotNull(NetworkProvider.class, (NetworkProvider) lazyRegistry);
        Preconditions.checkNotNull(StateProvider.class, (StateProvider) stateProvider);

        if ((DefaultFactory) sessionFactory == null) {
            // Falls back to a default factory when none was set
            DefaultFactory defaultFact = new DefaultFactory();
            sessionFactory = defaultFact;
        }

        Preconditions.checkNotNull(ClientFactory2.class, (ClientFactory2) clientFactory);
        Preconditions.checkNotNull(LoaderFactory.class, (LoaderFactory) adLoader);

        SessionModule session = new SessionModule();

        AnalyticsModule analyticsFact = new AnalyticsModule();

        BannerModule bannerFact = new BannerModule();

        NativeModule nativeFact = new NativeModule();

        // The current field values are passed in, so with* calls made after this return do not
        // change the graph already built.
        ComponentGraph appComp = new ComponentGraph(
                (AppComponent) config,
                (ClientFactory2) clientFactory,
                (LoaderFactory) adLoader,
                session,
                analyticsFact,
                bannerFact,
                nativeFact,
                (ContextSource) xsProvider,
                (StorageProvider) boProvider,
                (DefaultFactory) sessionFactory,
                (NetworkProvider) lazyRegistry,
                (StateProvider) stateProvider,
                (ListenerProvider) extraListener,
                (SignalProvider) contextProvider
        );
        
        return appComp;
    }

    /**
     * Builder entry point that sets only config and leaves every other field null. Those fields
     * must be set through the with* methods or direct writes before buildComponent runs.
     */
    public DependencyGraph(AppComponent config) {
        this.config = config;
    }

}
