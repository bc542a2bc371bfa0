/*
 * Builds the application's object graph by hand in three nested scopes: AppComponent makes
 * app-wide providers from an AppModule and a Context, ActivityComponentImpl wires activity
 * providers on top of those, and FragmentComponentImpl wires fragment providers on top of an
 * activity component. Each constructor reads provider fields of the scope above, so AppComponent
 * must finish construction before an ActivityComponentImpl is built from it, and an
 * ActivityComponentImpl before any FragmentComponentImpl. Two rj.a_2 instances let the activity
 * scope hand out the session handler and the cache source to factories before those providers
 * exist; their a fields are set near the end of that constructor.
 */
package app.inject2;

import android.content.Context;
import android.renderscript.RenderScript;
import android.view.ContextThemeWrapper;

import ads.factory.Owner;
import ads.factory.OwnerFactory;
import ads.factory.PanelFactory;
import ads.factory.Picker;
import ads.session.ProviderFactory;
import ads.session.SortOrder;
import ads.session.Training;

import app.billing.BillingStateFactory;
import app.billing.PurchasesUpdatedListener2;

import app.cache.Cache;

import app.command.Command;
import app.command.CommandFactory;

import app.config.ActivityModule;
import app.config.AppModule;
import app.config.BillingConnectionListener;
import app.config.CacheConfigFactory;
import app.config.ConfigSourceFactory;
import app.config.DataMapperFactory;
import app.config.DataModule;
import app.config.DetailsClickListener;
import app.config.DialogController;
import app.config.EnabledFlagFactory;
import app.config.FetchPairCallback;
import app.config.FetchPurchaseDataContinuation;
import app.config.FetchPurchasesCallback;
import app.config.FlagHelperFactory;
import app.config.HelperFactory;
import app.config.OptionalFactory;
import app.config.ProfileOptionFactory;
import app.config.PurchasesListenerFactory;
import app.config.ScreenType;
import app.config.SectionTitle;
import app.config.Session;
import app.inject.SettingsFactory;
import app.config.SettingsHelper;
import app.config.StoreConfigFactory;
import app.config.ThemeFactory;
import app.config.ThemeFlagFactory;
import app.config.TraceConfigFactory;
import app.config.TracerSinkFactory;

import app.core.CacheSourceFactory;
import app.core.CoreConfig;
import app.core.CoreConfigFactory;
import app.core.DownloadSource;
import app.core.Flags;
import app.core.FragmentHandler;
import app.core.FragmentHandlerFactory;
import app.core.FragmentModule;
import app.core.Lookup;
import app.core.LookupFactory;
import app.core.Manager;
import app.core.ManagerFactory;
import app.core.NetworkClient;
import app.core.NetworkClientFactory;
import app.core.NetworkClientSourceFactory;
import app.core.ResourceCache;
import app.core.ResourceCacheFactory;
import app.core.SessionHandler;
import app.core.SessionHandlerFactory;
import app.core.State;
import app.core.StateFactory;
import app.core.Store;
import app.core.StoreFactory;

import app.dialog.DialogState;
import app.dialog.Preview;
import app.dialog.Viewer;

import app.download.Dispatch;
import app.download.DispatchFactory;
import app.download.Downloader;
import app.download.DownloaderFactory;

import app.flow.FlowListener;
import app.flow.FlowMap;
import app.flow.FlowMapFactory;
import app.flow.Rating;
import app.flow.RatingFactory;

import app.handle.Handle;
import app.handle.HandleFactory;

import app.handler.EventHandler;
import app.handler.EventHandlerFactory;

import app.inject.ChannelBinder;
import app.inject.ChannelFactory;
import app.inject.ConfigFactory;
import app.inject.CoreBundleFactory;
import app.inject.DataBinder;
import app.inject.DataSource;
import app.inject.DataSourceFactory;
import app.inject.FetchSubsCallback;
import app.inject.FlowBinder;
import app.inject.Loader;
import app.inject.LoaderFactory;
import app.inject.LookupBinder;
import app.inject.NavigatorFactory;
import app.inject.PanelProviderFactory;
import app.inject.PanelState;
import app.inject.PlainObject;
import app.inject.PlainObjectFactory;
import app.inject.PlayerBinder;
import app.inject.PlayerFactory;
import app.inject.PresenterBinder;
import app.inject.ProfileBinder;
import app.inject.ProfileFactory;
import app.inject.RepositoryFactory;
import app.inject.RouterBinder;
import app.inject.ScreenFactory;
import app.inject.SessionFactory;
import app.inject.ToolbarBinder;
import app.inject.ToolbarFactory;
import app.inject.TransformBinder;
import app.inject.ViewModelFactory;
import app.inject.ViewState;
import app.inject.ViewStateFactory;

import app.jobs.Job;
import app.jobs.SyncHandler;
import app.jobs.SyncHandlerFactory;

import app.log.EventLogger;

import app.mapping.Mapper;
import app.mapping.MapperFactory;

import app.net.Connectivity;

import app.purchase.Purchase;
import app.purchase.PurchaseFactory;

import app.repo.Repo;
import app.repo.RepoFactory;

import app.sync.Sync;
import app.sync.SyncFactory;

import app.trace.TraceReporter;
import app.trace.Tracer;

/**
 * App-level scope; its provider fields are public because ActivityComponentImpl reads
 * connectivityProvider, dispatcherProvider, settingsProvider and tracerProvider directly while
 * building its own graph.
 */
public final class AppComponent {

    public final AppModule appModule;
    public final AppComponent self = this;
    /**
     * Feeds each activity's ViewStateFactory, and through it the network client and panel
     * providers.
     */
    public ek.a_2<Connectivity> connectivityProvider;
    public ek.a_2<PurchasesUpdatedListener2> optionalProvider;
    public ThemeFactory themeProvider;
    public DispatcherFactory dispatcherProvider;
    public SettingsFactory settingsProvider;
    /**
     * Set only in initialize2; every activity's TracerProvider takes its Tracer sink from this
     * provider.
     */
    public ek.a_2<Tracer> tracerProvider;

    /**
     * Both init steps have to run before an ActivityComponentImpl can be made, since it reads
     * fields from each; initialize2 depends on none of initialize's fields.
     */
    public AppComponent(AppModule appModule, Context contextParam) {
        this.appModule = appModule;

        initialize(appModule, contextParam);
        initialize2(appModule);
    }


    private void initialize(final AppModule appModule, final Context contextParam) {
        // Connectivity is derived from the raw context and from the app module through
        // SectionTitle with selector 0, where the activity scope uses the data module with
        // selector 1.
        this.connectivityProvider = rj.b_2.a(new ConnectivityFactory(rj.c_2.a(contextParam), new SectionTitle(appModule, 0)));
        this.optionalProvider = rj.b_2.a(new PurchasesListenerFactory(appModule));
        this.themeProvider = new ThemeFactory(appModule);
        // The dispatcher combines the theme factory, the purchases listener and the billing state;
        // activities wrap it again for their EventLogger provider.
        this.dispatcherProvider = new DispatcherFactory(themeProvider, optionalProvider, rj.b_2.a(BillingStateFactory.InstanceHolder.INSTANCE));
        this.settingsProvider = new SettingsFactory(appModule, 0);
        rj.b_2.a(new ThemeDispatcherFactory(themeProvider, dispatcherProvider, settingsProvider));
    }

    private void initialize2(final AppModule appModule) {
        ek.a_2 sinkProvider = rj.b_2.a(new TracerSinkFactory(appModule));
        // Same factory class as settingsProvider, but built around the tracer sink provider with
        // selector 1 instead of the app module with selector 0, so it yields the Tracer rather
        // than settings.
        this.tracerProvider = rj.b_2.a(new SettingsFactory(sinkProvider, 1));
    }

    /**
     * Fragment-level scope; besides its own FragmentModule, it draws wrapperProvider,
     * settingsHelper, helper, cacheProvider, navigatorDelegate, ownerProvider, dataMapper and
     * flagsHelper from the activity component.
     */
    public static final class FragmentComponentImpl implements FragmentComponent {


        public final ActivityComponentImpl activity;

        public ek.a_2<FragmentHandler> handlerProvider;
        public rj.c_2 moduleProvider;
        public ek.a_2<Manager> managerProvider;
        public ek.a_2<Repo> repoProvider;
        public ek.a_2<DialogState> dialogProvider;
        public ek.a_2<Preview> previewProvider;
        public ek.a_2<Viewer> viewerProvider;
        public ek.a_2<Lookup> lookupProvider;
        public ek.a_2<Picker> pickerProvider;

        /**
         * Must only be called after the activity constructor has returned: flagsHelper is assigned
         * last there, and reading it earlier would pass null to PreviewFactory.
         */
        public FragmentComponentImpl(ActivityComponentImpl activityImpl, final FragmentModule moduleParam) {
            this.activity = activityImpl;

            this.handlerProvider = rj.b_2.a(FragmentHandlerFactory.InstanceHolder.INSTANCE);

            this.managerProvider = rj.b_2.a(new ManagerFactory
                    (activityImpl.wrapperProvider, handlerProvider));

            // The fragment module is wrapped once and shared by the repo, rating, flow map and
            // dialog controller factories below.
            this.moduleProvider = rj.c_2.a(moduleParam);

            this.repoProvider = rj.b_2.a(new RepoFactory
                    (moduleProvider, activityImpl.settingsHelper, activityImpl.helper, activityImpl.cacheProvider));

            // Resolving through navigatorDelegate gives these dialog and flow map providers the
            // activity's session handler, which is bound to it at the end of the activity
            // constructor.
            this.dialogProvider = rj.b_2.a(new RatingFactory(moduleProvider, activityImpl.navigatorDelegate, 1));
            this.previewProvider = rj.b_2.a(new PreviewFactory
                    (activityImpl.flagsHelper, this.dialogProvider, rj.b_2.a(new FlowMapFactory(moduleProvider, activityImpl.navigatorDelegate, 1))));

            this.viewerProvider = rj.b_2.a(new DialogController(moduleProvider, 1));

            this.lookupProvider = rj.b_2.a(LookupFactory.InstanceHolder.INSTANCE);

            // The picker combines activity-wide owner and data mapper with this fragment's own
            // lookup provider.
            this.pickerProvider = rj.b_2.a(new PanelFactory(activityImpl.ownerProvider, activityImpl.dataMapper, lookupProvider));
        }
    }

    /**
     * Activity-level scope; the constructor builds providers in dependency order, each from ones
     * created before it, with cacheDelegate and navigatorDelegate as the two placeholders that are
     * filled in after their users exist.
     */
    public static final class ActivityComponentImpl implements ActivityComponent {

        public final ActivityComponentImpl self = this;
        public final DataModule dataModule;
        public rj.c_2 wrapperProvider;
        public ek.a_2<Context> contextProvider;
        public EnabledFlagFactory enabledProvider;
        public ek.a_2<TraceReporter> tracerProvider;
        public final ActivityModule activityModule;
        public ek.a_2<State> stateProvider;
        public ek.a_2<Store> storeProvider;
        public FetchPurchaseDataContinuation dataContinuation;
        public ek.a_2<FetchSubsCallback> subsCallbackProvider;
        public BillingConnectionListener billingListener;
        public OptionalFactory optionalProvider;
        public SectionTitle sectionTitle;
        public FlagHelperFactory flagProvider;
        public ek.a_2<ViewState> sourceProvider;
        public ek.a_2<NetworkClient> networkClientProvider;
        public ek.a_2<DownloadSource> downloadSourceProvider;
        public SettingsHelper settingsHelper;
        public HelperFactory helper;
        public rj.a_2 cacheDelegate;
        public ek.a_2<Cache> cacheProvider;
        public ek.a_2<Session> sessionProvider;
        public ek.a_2<Owner> ownerProvider;
        public ek.a_2<Sync> syncProvider;
        public ScreenType screenType;
        public DataMapperFactory dataMapper;
        public ek.a_2<ChannelBinder> channelProvider;
        public DetailsClickListener detailsListener;
        public ek.a_2<PanelState> panelProvider;
        public ek.a_2<Loader> loaderProvider;
        public ek.a_2<DataSource> dataSourceProvider;
        public ek.a_2<Flags> flagsProvider;
        public ek.a_2<ProfileBinder> profileProvider;
        public ek.a_2<LookupBinder> lookupProvider;
        public ek.a_2<PlainObject> holderProvider;
        public ek.a_2<SortOrder> sortOrderProvider;
        public ek.a_2<Training> trainingProvider;
        public rj.a_2 navigatorDelegate;
        public ek.a_2<RouterBinder> routerProvider;
        public ek.a_2<ToolbarBinder> toolbarProvider;
        public ek.a_2<FlowBinder> flowProvider;
        public ek.a_2<EventHandler> handlerProvider;
        public ek.a_2<DataBinder> dataProvider2;
        public ek.a_2<Purchase> purchaseProvider;
        public FetchPurchasesCallback purchasesCallback;
        public ek.a_2<Dispatch> dispatchProvider;
        public rj.c_2 listenerProvider;
        public ek.a_2<Mapper> mapperProvider;
        public ek.a_2<Handle> handleProvider;
        public ek.a_2<FlowMap> flowMapProvider;
        public ek.a_2<PlayerBinder> playerProvider;
        public ek.a_2<CoreConfig> configProvider;
        public ConfigFactory configFactory;
        public ProviderFactory providerFactory;
        public ek.a_2<Rating> ratingProvider;
        public PlayerFactory playerFactory;
        public ek.a_2<TransformBinder> transformProvider;
        public ek.a_2<PresenterBinder> presenterProvider;
        public ek.a_2<SyncHandler> syncHandlerProvider;
        public ek.a_2<Command> commandProvider;
        public ek.a_2<Job> jobProvider;
        public ek.a_2<Downloader> downloaderProvider;
        public ek.a_2<EventLogger> loggerProvider;
        public ek.a_2<RenderScript> renderScriptProvider;
        public ek.a_2<ResourceCache> resourceProvider;
        public FlagHelperFactory flagsHelper;

        /**
         * appComponent has to be fully constructed, as its connectivity, tracer, settings and
         * dispatcher providers are read here; the theme resource id and the listener are wrapped
         * as fixed values.
         */
        public ActivityComponentImpl(
                AppComponent appComponent,
                final DataModule dataModuleParam,
                ContextThemeWrapper contextParam,
                Integer themeResIdParam,
                final ActivityModule activityModuleParam,
                final FlowListener listenerParam) {
            this.dataModule = dataModuleParam;
            this.activityModule = activityModuleParam;
            // The raw ContextThemeWrapper is reused for the themed context, for RenderScript, and
            // by each fragment's ManagerFactory.
            this.wrapperProvider = rj.c_2.a(contextParam);
            rj.c_2 factory = rj.c_2.a(themeResIdParam);
            // The themed context chosen by ThemedContextProvider is what the store and the
            // purchase factory receive.
            this.contextProvider = rj.b_2.a(new ThemedContextProvider(wrapperProvider, factory, new ThemeFlagFactory(dataModule, 1)));
            this.enabledProvider = new EnabledFlagFactory(dataModule, 1);
            final OptionalFactory resultProvider = new OptionalFactory(dataModule, 1);
            final TraceConfigFactory none = new TraceConfigFactory(dataModule);
            // The reporter's on/off flag comes from EnabledFlagFactory selector 1, while the
            // buffer's flag comes from OptionalFactory selector 1, so a reporter can be enabled
            // with a null buffer; the sink is the app-level tracer.
            this.tracerProvider = rj.b_2.a(new TracerProvider(enabledProvider, rj.b_2.a(new NullableProvider(resultProvider, none)), appComponent.tracerProvider));

            this.stateProvider = rj.b_2.a(StateFactory.InstanceHolder.INSTANCE);

            this.storeProvider = rj.b_2.a(new StoreFactory
                    (contextProvider, tracerProvider, stateProvider, new StoreConfigFactory(dataModule)));
            // dataContinuation is assigned inside this expression and read by the download source,
            // profile, channel and lookup factories further down, so this line must stay above
            // them; switch id 1 turns it into a FetchSubsCallback.
            this.subsCallbackProvider = rj.b_2.a(new SwitchingProvider(dataContinuation = new FetchPurchaseDataContinuation(dataModule), 1));

            // Empty placeholder handed to the sync and training factories before its a field is
            // set to the cache source provider after the session handler exists.
            this.cacheDelegate = new rj.a_2<>();
            this.billingListener = new BillingConnectionListener(dataModule);
            this.optionalProvider = new OptionalFactory(dataModule, 0);
            this.sectionTitle = new SectionTitle(dataModule, 1);
            this.flagProvider = new FlagHelperFactory(dataModule, 0);
            this.sourceProvider = rj.b_2.a(new ViewStateFactory(appComponent.connectivityProvider, new DataMapperFactory(dataModule, 1), new HelperFactory(dataModule, 1)));
            // The network client source combines the optional, section title and flag factories
            // with the view state provider built just above.
            this.networkClientProvider = rj.b_2.a(new NetworkClientFactory(rj.b_2.a(new NetworkClientSourceFactory(optionalProvider, sectionTitle, flagProvider, this.sourceProvider))));
            this.downloadSourceProvider = rj.b_2.a(new OptionalFactory(dataContinuation, 2));
            this.settingsHelper = new SettingsHelper(dataModule);
            this.helper = new HelperFactory(dataModule, 0);
            this.cacheProvider = rj.b_2.a(new ThemeFlagFactory(new CacheConfigFactory(dataModule), 2));
            // Argument order follows the ContextualServiceProvider constructor: download source,
            // settingsHelper as repository, helper as policy, and cacheProvider as the Cache.
            this.sessionProvider = rj.b_2.a(new ContextualServiceProvider(downloadSourceProvider, this.settingsHelper, this.helper, cacheProvider));

            this.ownerProvider = rj.b_2.a(OwnerFactory.Holder.INSTANCE);

            this.syncProvider = rj.b_2.a(new SyncFactory(cacheDelegate, billingListener, networkClientProvider, sessionProvider, this.ownerProvider));

            final DialogController dialogController = new DialogController(dataModule, 0);
            // Switch id 2 makes this provider return the data module's panelConfig field.
            final SwitchingProvider panelConfigProvider = new SwitchingProvider(dataModule, 2);
            this.detailsListener = new DetailsClickListener(dataModule);
            this.panelProvider = rj.b_2.a(new PanelProviderFactory(flagProvider, optionalProvider, this.sourceProvider, dialogController, panelConfigProvider, detailsListener));
            this.loaderProvider = rj.b_2.a(new EnabledFlagFactory(panelProvider, 2));
            final ek.a_2 detailsProvider = rj.b_2.a(new ModuleSwitchingProvider(detailsListener, 2));
            // The data source bundles subscriptions, sync, cache, loader and details; nearly every
            // later binder factory takes it as its first argument.
            this.dataSourceProvider = rj.b_2.a(new CoreBundleFactory(this.subsCallbackProvider, syncProvider, cacheProvider, loaderProvider, detailsProvider));
            final ThemeFlagFactory screenFlag = new ThemeFlagFactory(dataModule, 0);
            this.screenType = new ScreenType(dataModule);
            this.flagsProvider = rj.b_2.a(new DownloaderFactory(screenFlag, screenType, 1));
            this.profileProvider = rj.b_2.a(new LoaderFactory(dataSourceProvider, flagsProvider, dataContinuation, new ProfileOptionFactory(dataModule, 0)));

            this.sortOrderProvider = rj.b_2.a(ads.session.SessionFactory.Holder.INSTANCE);

            this.trainingProvider = rj.b_2.a(new ProviderFactory(sortOrderProvider, cacheDelegate, 0));
            // Empty placeholder passed to the router, flow, event handler, data binder and view
            // model factories, and to fragments, before its a field is bound to the session
            // handler provider.
            this.navigatorDelegate = new rj.a_2<>();
            this.routerProvider = rj.b_2.a(new RepositoryFactory(dataSourceProvider, storeProvider, trainingProvider, sortOrderProvider, navigatorDelegate, ownerProvider));

            this.toolbarProvider = rj.b_2.a(new FetchPairCallback(dataSourceProvider, 1));
            this.configProvider = rj.b_2.a(new CoreConfigFactory(new EnabledFlagFactory(dataModule, 0), appComponent.settingsProvider));
            this.channelProvider = rj.b_2.a(new SessionFactory(dataSourceProvider, dataContinuation, configProvider, ownerProvider));
            this.lookupProvider = rj.b_2.a(new ScreenFactory(dataSourceProvider, dataContinuation, configProvider, ownerProvider));
            this.flowProvider = rj.b_2.a(new ChannelFactory(dataSourceProvider, trainingProvider, sortOrderProvider, navigatorDelegate));
            final FetchPairCallback pairCallback = new FetchPairCallback(dataModule, 0);
            this.handlerProvider = rj.b_2.a(new EventHandlerFactory(dataSourceProvider, storeProvider, navigatorDelegate, sortOrderProvider, pairCallback));

            this.holderProvider = rj.b_2.a(PlainObjectFactory.SingletonHolder.instance);
            this.dataProvider2 = rj.b_2.a(new DataSourceFactory
                    (dataSourceProvider, storeProvider, navigatorDelegate, sortOrderProvider, panelProvider, holderProvider));
            final ek.a_2 screenOptionProvider = rj.b_2.a(new ProfileOptionFactory(screenType, 1));
            this.purchaseProvider = rj.b_2.a(new PurchaseFactory
                    (dataSourceProvider, storeProvider, tracerProvider, screenOptionProvider, panelProvider, optionalProvider,
                            networkClientProvider, sortOrderProvider, this.contextProvider));

            this.purchasesCallback = new FetchPurchasesCallback(dataModule);
            this.dispatchProvider = rj.b_2.a(DispatchFactory.InstanceHolder.INSTANCE);
            this.listenerProvider = rj.c_2.a(listenerParam);
            this.mapperProvider = rj.b_2.a(MapperFactory.InstanceHolder.INSTANCE);
            this.handleProvider = rj.b_2.a(new HandleFactory
                    (listenerProvider, this.flagProvider, this.ownerProvider, optionalProvider, mapperProvider));
            this.flowMapProvider = rj.b_2.a(new FlowMapFactory(this.ownerProvider, handleProvider, 0));

            this.playerProvider = rj.b_2.a(new ViewModelFactory
                    (dataSourceProvider, storeProvider, navigatorDelegate, purchasesCallback, dispatchProvider, this.panelProvider, this.sourceProvider, trainingProvider, sortOrderProvider, this.optionalProvider,
                            networkClientProvider, this.ownerProvider, this.flowMapProvider));

            this.configFactory = new ConfigFactory(dataSourceProvider, new ConfigSourceFactory(dataModule), this.settingsHelper, this.helper, this.cacheProvider);
            this.providerFactory = new ProviderFactory(dataSourceProvider, this.holderProvider, 1);
            this.ratingProvider = rj.b_2.a(new RatingFactory(this.ownerProvider, handleProvider, 0));
            this.dataMapper = new DataMapperFactory(dataModule, 0);
            this.playerFactory = new PlayerFactory
                    (dataSourceProvider, this.optionalProvider, this.screenType, this.ratingProvider, this.ownerProvider, this.dataMapper);

            this.transformProvider = rj.b_2.a(new ToolbarFactory(dataSourceProvider, this.flagsProvider, this.flowMapProvider, this.ownerProvider));
            this.presenterProvider = rj.b_2.a(new ProfileFactory(dataSourceProvider, this.flagsProvider, this.flowMapProvider, this.ownerProvider));
            this.syncHandlerProvider = rj.b_2.a(SyncHandlerFactory.InstanceHolder.INSTANCE);
            final ek.a_2 navigatorProvider = rj.b_2.a(new NavigatorFactory
                    (dataSourceProvider, this.ratingProvider, this.flagProvider, this.syncHandlerProvider));
            // The session handler gathers almost every binder built above, including the router
            // and others that hold navigatorDelegate, which is why it can only be bound to that
            // placeholder afterwards.
            final ek.a_2 sessionHandlerProvider = rj.b_2.a(new SessionHandlerFactory
                    (this.stateProvider, this.profileProvider,
                            routerProvider, toolbarProvider, channelProvider, lookupProvider,
                            flowProvider, handlerProvider, dataProvider2,
                            purchaseProvider, playerProvider, configFactory, providerFactory, playerFactory,
                            transformProvider, presenterProvider, navigatorProvider,
                            cacheProvider, this.holderProvider));

            // The delegates were handed out above before their targets existed; bind them once here.
            if (navigatorDelegate.a != null) {
                // Refuses a second binding, which would change the target of a placeholder that
                // factories already hold.
                throw new IllegalStateException();
            }
            navigatorDelegate.a = sessionHandlerProvider;
            // Built after navigatorDelegate is bound, then becomes the target of cacheDelegate,
            // which the sync and training providers have held since earlier.
            final ek.a_2 cacheSourceProvider = rj.b_2.a(new CacheSourceFactory(storeProvider, navigatorDelegate));
            if (cacheDelegate.a != null) {
                throw new IllegalStateException();
            }
            cacheDelegate.a = cacheSourceProvider;

            this.commandProvider = rj.b_2.a(new CommandFactory(this.flagProvider, this.ownerProvider));
            this.jobProvider = rj.b_2.a(new ModuleSwitchingProvider(this.syncHandlerProvider, 1));
            this.downloaderProvider = rj.b_2.a(new DownloaderFactory(purchasesCallback, dispatchProvider, 0));
            // Switch id 0 wraps the app-level dispatcher to serve this activity's EventLogger.
            this.loggerProvider = rj.b_2.a(new ModuleSwitchingProvider(appComponent.dispatcherProvider, 0));

            // Switch id 0 creates a RenderScript context from the raw wrapper context.
            this.renderScriptProvider = rj.b_2.a(new SwitchingProvider(wrapperProvider, 0));

            this.resourceProvider = rj.b_2.a(ResourceCacheFactory.InstanceHolder.INSTANCE);

            // Assigned last; FragmentComponentImpl reads it, which ties fragment construction to
            // after this constructor.
            this.flagsHelper = new FlagHelperFactory(dataModule, 1);
        }

        public final SessionHandler getSessionHandler() {
            // Goes through navigatorDelegate, whose a field was set to the provider over
            // SessionHandlerFactory; the cast depends on that binding.
            return (SessionHandler) this.navigatorDelegate.get();
        }

        public final Downloader getDownloader() {
            return downloaderProvider.get();
        }


        public final NetworkClient getNetworkClient() {
            return networkClientProvider.get();
        }
    }
}
