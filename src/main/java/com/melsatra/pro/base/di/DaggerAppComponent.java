/*
 * Wires the application's object graph by hand. The root component keeps memoized providers for
 * the serial, statistical and template repositories and for the application context. It also keeps
 * a map from nine activity classes to providers of per-activity subcomponent builders. App
 * receives a dispatching injector built from that map, plus two interacts. When an activity is
 * injected, the dagger.android dispatcher looks up the activity's class and takes a fresh builder
 * from that class's provider. It seeds the builder with the activity, builds the subcomponent and
 * calls its inject. Subcomponents are inner classes that read the root's provider fields, so the
 * root's initialize must finish before any activity is injected. Repositories and services are
 * shared through DoubleCheck, while interacts and view models are created new on every injection.
 */
package com.melsatra.pro.base.di;

import android.app.Activity;
import android.content.Context;

import com.melsatra.bomb.SerialService;
import com.melsatra.pro.App;
import com.melsatra.pro.App_MembersInjector;
import com.melsatra.pro.manager.interact.LoadSerialInteract;
import com.melsatra.pro.manager.interact.PhotoThumbnailInteract;
import com.melsatra.pro.manager.interact.StatisticalInteract;
import com.melsatra.pro.manager.interact.StorageSpeedTestInteract;
import com.melsatra.pro.manager.interact.live.StartLiveInteract;
import com.melsatra.pro.manager.interact.live.StopLiveInteract;
import com.melsatra.pro.manager.interact.picture.TakePictureInteract;
import com.melsatra.pro.manager.interact.preview.RestartPreviewInteract;
import com.melsatra.pro.manager.interact.preview.StartPreviewInteract;
import com.melsatra.pro.manager.interact.preview.StopPreviewInteract;
import com.melsatra.pro.manager.interact.record.StartRecordInteract;
import com.melsatra.pro.manager.interact.record.StopRecordInteract;
import com.melsatra.pro.manager.interact.template.DeleteTemplateInteract;
import com.melsatra.pro.manager.interact.template.DeleteTemplatesInteract;
import com.melsatra.pro.manager.interact.template.FetchAllTemplateByTypeInteract;
import com.melsatra.pro.manager.interact.template.FetchAllTemplateInteract;
import com.melsatra.pro.manager.interact.template.FetchTemplateByNameAndTypeInteract;
import com.melsatra.pro.manager.interact.template.InsertTemplateInteract;
import com.melsatra.pro.manager.interact.template.UpdateTemplateInteract;
import com.melsatra.pro.repository.api.SerialRepository;
import com.melsatra.pro.repository.api.StatisticalRepository;
import com.melsatra.pro.repository.db.TemplateRepository;
import com.melsatra.pro.repository.impl.SerialRepositoryImpl_Factory;
import com.melsatra.pro.repository.impl.StatisticalRepositoryImpl_Factory;
import com.melsatra.pro.repository.impl.TemplateRepositoryImpl_Factory;
import com.melsatra.pro.ui.component.pro1.PreviewActivity;
import com.melsatra.pro.ui.component.pro1.PreviewActivity_MembersInjector;
import com.melsatra.pro.ui.component.pro1.TemplateListActivity;
import com.melsatra.pro.ui.component.pro1.TemplateListActivity_MembersInjector;
import com.melsatra.pro.ui.component.pro1.TemplateOpActivity;
import com.melsatra.pro.ui.component.pro1.TemplateOpActivity_MembersInjector;
import com.melsatra.pro.ui.component.pro2.PreviewActivity2;
import com.melsatra.pro.ui.component.pro2.PreviewActivity2_MembersInjector;
import com.melsatra.pro.ui.component.pro2.TemplateListActivity2;
import com.melsatra.pro.ui.component.pro2.TemplateListActivity2_MembersInjector;
import com.melsatra.pro.ui.component.pro2.TemplateOpActivity2;
import com.melsatra.pro.ui.component.pro2.TemplateOpActivity2_MembersInjector;
import com.melsatra.pro.ui.component.titan.PreviewActivityTitan;
import com.melsatra.pro.ui.component.titan.PreviewActivityTitan_MembersInjector;
import com.melsatra.pro.ui.component.titan.TemplateListActivityTitan;
import com.melsatra.pro.ui.component.titan.TemplateListActivityTitan_MembersInjector;
import com.melsatra.pro.ui.component.titan.TemplateOpActivityTitan;
import com.melsatra.pro.ui.component.titan.TemplateOpActivityTitan_MembersInjector;
import com.melsatra.pro.viewmodel.pro1.CurvesViewModel;
import com.melsatra.pro.viewmodel.pro1.ExposureViewModel;
import com.melsatra.pro.viewmodel.pro1.LiveStreamViewModel;
import com.melsatra.pro.viewmodel.pro1.PhotoViewModel;
import com.melsatra.pro.viewmodel.pro1.PreviewViewModel;
import com.melsatra.pro.viewmodel.pro1.PropertyViewModel;
import com.melsatra.pro.viewmodel.pro1.VideoViewModel;
import com.melsatra.pro.viewmodel.pro2.CurvesViewModel2;
import com.melsatra.pro.viewmodel.pro2.ExposureViewModel2;
import com.melsatra.pro.viewmodel.pro2.LiveStreamViewModel2;
import com.melsatra.pro.viewmodel.pro2.PhotoViewModel2;
import com.melsatra.pro.viewmodel.pro2.PreviewViewModel2;
import com.melsatra.pro.viewmodel.pro2.PropertyViewModel2;
import com.melsatra.pro.viewmodel.pro2.VideoViewModel2;
import com.melsatra.pro.viewmodel.titan.CurvesViewModelTitan;
import com.melsatra.pro.viewmodel.titan.ExposureViewModelTitan;
import com.melsatra.pro.viewmodel.titan.LiveStreamViewModelTitan;
import com.melsatra.pro.viewmodel.titan.PhotoViewModelTitan;
import com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan;
import com.melsatra.pro.viewmodel.titan.PropertyViewModelTitan;
import com.melsatra.pro.viewmodel.titan.VideoViewModelTitan;
import com.melsatra.statistical.StatisticalService;
import com.melsatra.template.TemplateDatabase;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root implementation of AppComponent. The constructor is private, so builder() followed by
 * build() is the only way to get an instance. All provider fields are assigned once, in
 * initialize, and are only read after that.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The nine builder-provider fields below pair one-to-one with the activity classes registered in
   * getMapOfClassOfAndProviderOfFactoryOf. Adding an activity means adding a field, assigning it
   * in initialize and putting it in that map.
   */
  private Provider<BuildersModule_ContributesPreviewActivity.PreviewActivitySubcomponent.Builder>
      previewActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_ContributesPreviewActivity2.PreviewActivity2Subcomponent.Builder>
      previewActivity2SubcomponentBuilderProvider;

  private Provider<
          BuildersModule_ContributesPreviewActivityTitan.PreviewActivityTitanSubcomponent.Builder>
      previewActivityTitanSubcomponentBuilderProvider;

  private Provider<
          BuildersModule_ContributesTemplateListActivity.TemplateListActivitySubcomponent.Builder>
      templateListActivitySubcomponentBuilderProvider;

  private Provider<
          BuildersModule_ContributesTemplateListActivity2.TemplateListActivity2Subcomponent.Builder>
      templateListActivity2SubcomponentBuilderProvider;

  private Provider<
          BuildersModule_ContributesTemplateListActivityTitan.TemplateListActivityTitanSubcomponent
              .Builder>
      templateListActivityTitanSubcomponentBuilderProvider;

  private Provider<BuildersModule_ContributesTemplateOpActivity.TemplateOpActivitySubcomponent
          .Builder>
      templateOpActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_ContributesTemplateOpActivity2.TemplateOpActivity2Subcomponent
          .Builder>
      templateOpActivity2SubcomponentBuilderProvider;

  private Provider<
          BuildersModule_ContributesTemplateOpActivityTitan.TemplateOpActivityTitanSubcomponent
              .Builder>
      templateOpActivityTitanSubcomponentBuilderProvider;

  /**
   * Memoized by DoubleCheck, so every get() on this component returns the same SerialService that
   * the module produced first.
   */
  private Provider<SerialService> provideSerialServiceProvider;

  /**
   * Unscoped factory. Each get() on it builds a new SerialRepositoryImpl. Sharing comes only from
   * wrapping it in bindSerialRepositoryProvider.
   */
  private SerialRepositoryImpl_Factory serialRepositoryImplProvider;

  /**
   * Memoized repository provider. It is read by getLoadSerialInteract, so every LoadSerialInteract
   * made here shares one repository.
   */
  private Provider<SerialRepository> bindSerialRepositoryProvider;

  private Provider<StatisticalService> provideStatisticalServiceProvider;

  /**
   * Unscoped, like serialRepositoryImplProvider. It becomes shared only through
   * bindStatisticalRepositoryProvider.
   */
  private StatisticalRepositoryImpl_Factory statisticalRepositoryImplProvider;

  private Provider<StatisticalRepository> bindStatisticalRepositoryProvider;

  /**
   * Memoized context from AppModule. Every view model built by the subcomponents receives this
   * same instance, and the template database is created from it.
   */
  private Provider<Context> provideApplicationContextProvider;

  /**
   * Created at most once, on the first get(). It depends on provideApplicationContextProvider,
   * which it resolves at that moment.
   */
  private Provider<TemplateDatabase> provideTemplateDbProvider;

  /**
   * Unscoped factory over the template database provider. It is wrapped for sharing by
   * bindTemplateRepositoryProvider.
   */
  private TemplateRepositoryImpl_Factory templateRepositoryImplProvider;

  /**
   * Single TemplateRepository for the whole app. Every template interact in the six template and
   * three preview subcomponents wraps this one instance.
   */
  private Provider<TemplateRepository> bindTemplateRepositoryProvider;

  /**
   * Reached only from Builder.build, which has already replaced null modules with defaults and
   * rejected a missing application.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new, empty builder. The caller must call application() before build(), or build()
   * throws.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters for the last eleven fields. Each factory create captures the
   * current value of the provider field passed to it. Assigning serialRepositoryImplProvider
   * before provideSerialServiceProvider would hand the factory a null provider. The raw (Provider)
   * casts below are why unchecked warnings are suppressed.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The builder providers are not wrapped in DoubleCheck. Each get() returns a new builder, so
    // every activity injection gets its own seed and subcomponent.
    this.previewActivitySubcomponentBuilderProvider =
        new Provider<BuildersModule_ContributesPreviewActivity.PreviewActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_ContributesPreviewActivity.PreviewActivitySubcomponent.Builder get() {
            return new PreviewActivitySubcomponentBuilder();
          }
        };
    this.previewActivity2SubcomponentBuilderProvider =
        new Provider<
            BuildersModule_ContributesPreviewActivity2.PreviewActivity2Subcomponent.Builder>() {
          @Override
          public BuildersModule_ContributesPreviewActivity2.PreviewActivity2Subcomponent.Builder
              get() {
            return new PreviewActivity2SubcomponentBuilder();
          }
        };
    this.previewActivityTitanSubcomponentBuilderProvider =
        new Provider<
            BuildersModule_ContributesPreviewActivityTitan.PreviewActivityTitanSubcomponent
                .Builder>() {
          @Override
          public BuildersModule_ContributesPreviewActivityTitan.PreviewActivityTitanSubcomponent
                  .Builder
              get() {
            return new PreviewActivityTitanSubcomponentBuilder();
          }
        };
    this.templateListActivitySubcomponentBuilderProvider =
        new Provider<
            BuildersModule_ContributesTemplateListActivity.TemplateListActivitySubcomponent
                .Builder>() {
          @Override
          public BuildersModule_ContributesTemplateListActivity.TemplateListActivitySubcomponent
                  .Builder
              get() {
            return new TemplateListActivitySubcomponentBuilder();
          }
        };
    this.templateListActivity2SubcomponentBuilderProvider =
        new Provider<
            BuildersModule_ContributesTemplateListActivity2.TemplateListActivity2Subcomponent
                .Builder>() {
          @Override
          public BuildersModule_ContributesTemplateListActivity2.TemplateListActivity2Subcomponent
                  .Builder
              get() {
            return new TemplateListActivity2SubcomponentBuilder();
          }
        };
    this.templateListActivityTitanSubcomponentBuilderProvider =
        new Provider<
            BuildersModule_ContributesTemplateListActivityTitan.TemplateListActivityTitanSubcomponent
                .Builder>() {
          @Override
          public BuildersModule_ContributesTemplateListActivityTitan
                  .TemplateListActivityTitanSubcomponent.Builder
              get() {
            return new TemplateListActivityTitanSubcomponentBuilder();
          }
        };
    this.templateOpActivitySubcomponentBuilderProvider =
        new Provider<
            BuildersModule_ContributesTemplateOpActivity.TemplateOpActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_ContributesTemplateOpActivity.TemplateOpActivitySubcomponent.Builder
              get() {
            return new TemplateOpActivitySubcomponentBuilder();
          }
        };
    this.templateOpActivity2SubcomponentBuilderProvider =
        new Provider<
            BuildersModule_ContributesTemplateOpActivity2.TemplateOpActivity2Subcomponent.Builder>() {
          @Override
          public BuildersModule_ContributesTemplateOpActivity2.TemplateOpActivity2Subcomponent
                  .Builder
              get() {
            return new TemplateOpActivity2SubcomponentBuilder();
          }
        };
    this.templateOpActivityTitanSubcomponentBuilderProvider =
        new Provider<
            BuildersModule_ContributesTemplateOpActivityTitan.TemplateOpActivityTitanSubcomponent
                .Builder>() {
          @Override
          public BuildersModule_ContributesTemplateOpActivityTitan
                  .TemplateOpActivityTitanSubcomponent.Builder
              get() {
            return new TemplateOpActivityTitanSubcomponentBuilder();
          }
        };
    // builder.servicesModule is non-null here because build() substitutes a new ServicesModule
    // when none was set.
    this.provideSerialServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvideSerialServiceFactory.create(builder.servicesModule));
    // Depends on provideSerialServiceProvider, which must already be assigned at this point.
    this.serialRepositoryImplProvider =
        SerialRepositoryImpl_Factory.create(this.provideSerialServiceProvider);
    // The raw cast lets a factory producing SerialRepositoryImpl stand in for
    // Provider<SerialRepository>. Scoping is applied here rather than on the factory, so only this
    // wrapper memoizes.
    this.bindSerialRepositoryProvider =
        DoubleCheck.provider((Provider) serialRepositoryImplProvider);
    // Memoized for the same reason as the serial service. builder.servicesModule is the same
    // module instance used for the serial service.
    this.provideStatisticalServiceProvider =
        DoubleCheck.provider(
            ServicesModule_ProvideStatisticalServiceFactory.create(builder.servicesModule));
    this.statisticalRepositoryImplProvider =
        StatisticalRepositoryImpl_Factory.create(this.provideStatisticalServiceProvider);
    // Same raw-cast pattern as bindSerialRepositoryProvider. It yields one shared
    // StatisticalRepository.
    this.bindStatisticalRepositoryProvider =
        DoubleCheck.provider((Provider) statisticalRepositoryImplProvider);
    // builder.appModule is non-null because build() substitutes a new AppModule when none was set.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            AppModule_ProvideApplicationContextFactory.create(builder.appModule));
    // Takes provideApplicationContextProvider as an argument, so that field must be assigned
    // before this one. Otherwise the database factory would hold null.
    this.provideTemplateDbProvider =
        DoubleCheck.provider(
            AppModule_ProvideTemplateDbFactory.create(
                builder.appModule, provideApplicationContextProvider));
    // Must come after provideTemplateDbProvider for the same capture reason as the other
    // factories.
    this.templateRepositoryImplProvider =
        TemplateRepositoryImpl_Factory.create(this.provideTemplateDbProvider);
    // Final step. After it, every field the inner subcomponents read is assigned.
    this.bindTemplateRepositoryProvider =
        DoubleCheck.provider((Provider) templateRepositoryImplProvider);
  }

  /**
   * Only injection entry point on the root. It delegates to injectApp, which fills App's three
   * members.
   */
  @Override
  public void inject(App application) {
    injectApp(application);
  }

  /**
   * Holds exactly nine entries, matching the nine put calls. The raw (Provider) casts widen each
   * typed builder provider to Provider<AndroidInjector.Factory<? extends Activity>>. Registering
   * the same class twice would make MapBuilder's underlying map keep only the later provider.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
        newMapBuilder(9)
        .put(PreviewActivity.class, (Provider) previewActivitySubcomponentBuilderProvider)
        .put(PreviewActivity2.class, (Provider) previewActivity2SubcomponentBuilderProvider)
        .put(PreviewActivityTitan.class, (Provider) previewActivityTitanSubcomponentBuilderProvider)
        .put(TemplateListActivity.class, (Provider) templateListActivitySubcomponentBuilderProvider)
        .put(
            TemplateListActivity2.class,
            (Provider) templateListActivity2SubcomponentBuilderProvider)
        .put(
            TemplateListActivityTitan.class,
            (Provider) templateListActivityTitanSubcomponentBuilderProvider)
        .put(TemplateOpActivity.class, (Provider) templateOpActivitySubcomponentBuilderProvider)
        .put(TemplateOpActivity2.class, (Provider) templateOpActivity2SubcomponentBuilderProvider)
        .put(
            TemplateOpActivityTitan.class,
            (Provider) templateOpActivityTitanSubcomponentBuilderProvider)
        .build();
  }

  /**
   * Creates a new dispatching injector from a newly built map each time it is called. injectApp
   * calls it once per App injection.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * A new interact is created per call, but it wraps the memoized SerialRepository. Two calls
   * yield distinct interacts over one repository.
   */
  private LoadSerialInteract getLoadSerialInteract() {
    return new LoadSerialInteract(bindSerialRepositoryProvider.get());
  }

  /**
   * Same pattern as getLoadSerialInteract, using the shared StatisticalRepository.
   */
  private StatisticalInteract getStatisticalInteract() {
    return new StatisticalInteract(bindStatisticalRepositoryProvider.get());
  }

  /**
   * Sets the dispatcher first and then the two interacts. It returns the same App it was given, so
   * a caller could chain on the result.
   */
  private App injectApp(App instance) {
    App_MembersInjector.injectDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    App_MembersInjector.injectLoadSerialInteract(instance, getLoadSerialInteract());
    App_MembersInjector.injectStatisticalInteract(instance, getStatisticalInteract());
    return instance;
  }

  /**
   * Per-injection builder for the first preview subcomponent. The dispatcher calls seedInstance
   * with the activity, then build.
   */
  private final class PreviewActivitySubcomponentBuilder
      extends BuildersModule_ContributesPreviewActivity.PreviewActivitySubcomponent.Builder {
    /**
     * Stays null until build runs. No setter for it appears in this class, so build supplies the
     * module.
     */
    private ViewModelsModule viewModelsModule;

    private PreviewActivity seedInstance;

    @Override
    public BuildersModule_ContributesPreviewActivity.PreviewActivitySubcomponent build() {
      // Defaults the module before the seed check. A failing build still creates a module, but it
      // is discarded along with the builder.
      if (viewModelsModule == null) {
        this.viewModelsModule = new ViewModelsModule();
      }
      // Guards against build being called before seedInstance. The seed is only checked here; the
      // subcomponent built from it never reads it.
      if (seedInstance == null) {
        throw new IllegalStateException(
            PreviewActivity.class.getCanonicalName() + " must be set");
      }
      return new PreviewActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PreviewActivity instance) {
      // checkNotNull throws NullPointerException at once on null, so the IllegalStateException in
      // build covers only a seed that was never set.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent that injects PreviewActivity. It reaches the root's memoized providers through
   * its enclosing DaggerAppComponent instance.
   */
  private final class PreviewActivitySubcomponentImpl
      implements BuildersModule_ContributesPreviewActivity.PreviewActivitySubcomponent {
    private ViewModelsModule viewModelsModule;

    private PreviewActivitySubcomponentImpl(PreviewActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PreviewActivitySubcomponentBuilder builder) {
      // Copies the module reference the builder created. Every view-model getter below passes this
      // module to its factory.
      this.viewModelsModule = builder.viewModelsModule;
    }

    /**
     * Called once per activity injection. It builds a complete new PreviewViewModel tree for the
     * activity.
     */
    @Override
    public void inject(PreviewActivity activity) {
      injectPreviewActivity(activity);
    }

    /**
     * Each of the three template getters returns a new interact, but all three wrap the one shared
     * TemplateRepository.
     */
    private UpdateTemplateInteract getUpdateTemplateInteract() {
      return new UpdateTemplateInteract(bindTemplateRepositoryProvider.get());
    }

    private FetchAllTemplateByTypeInteract getFetchAllTemplateByTypeInteract() {
      return new FetchAllTemplateByTypeInteract(bindTemplateRepositoryProvider.get());
    }

    private FetchAllTemplateInteract getFetchAllTemplateInteract() {
      return new FetchAllTemplateInteract(bindTemplateRepositoryProvider.get());
    }

    /**
     * Builds the photo view model through the module's provider method, passing new picture and
     * thumbnail interacts and the shared application context.
     */
    private PhotoViewModel getPhotoViewModel() {
      return ViewModelsModule_ProvidePhotoViewModelFactory.proxyProvidePhotoViewModel(
          viewModelsModule,
          new TakePictureInteract(),
          new PhotoThumbnailInteract(),
          provideApplicationContextProvider.get());
    }

    /**
     * Same shape as getPhotoViewModel, with new start and stop record interacts.
     */
    private VideoViewModel getVideoViewModel() {
      return ViewModelsModule_ProvideVideoViewModelFactory.proxyProvideVideoViewModel(
          viewModelsModule,
          new StartRecordInteract(),
          new StopRecordInteract(),
          provideApplicationContextProvider.get());
    }

    /**
     * Same shape again, with new start and stop live interacts.
     */
    private LiveStreamViewModel getLiveStreamViewModel() {
      return ViewModelsModule_ProvideLiveStreamViewModelFactory.proxyProvideLiveStreamViewModel(
          viewModelsModule,
          new StartLiveInteract(),
          new StopLiveInteract(),
          provideApplicationContextProvider.get());
    }

    /**
     * Exposure, property and curves view models take only the module and the context, with no
     * interacts.
     */
    private ExposureViewModel getExposureViewModel() {
      return ViewModelsModule_ProvideExposureViewModelFactory.proxyProvideExposureViewModel(
          viewModelsModule, provideApplicationContextProvider.get());
    }

    private PropertyViewModel getPropertyViewModel() {
      return ViewModelsModule_ProvidePropertyViewModelFactory.proxyProvidePropertyViewModel(
          viewModelsModule, provideApplicationContextProvider.get());
    }

    private CurvesViewModel getCurvesViewModel() {
      return ViewModelsModule_ProvideCurvesViewModelFactory.proxyProvideCurvesViewModel(
          viewModelsModule, provideApplicationContextProvider.get());
    }

    /**
     * Thirteen arguments, evaluated left to right. The three template interacts are built before
     * the six child view models, and the context comes last. Because every getter creates new
     * objects, two injections of PreviewActivity receive two unrelated view-model trees that share
     * only the context and the TemplateRepository.
     */
    private PreviewViewModel getPreviewViewModel() {
      return new PreviewViewModel(
          new StartPreviewInteract(),
          new StopPreviewInteract(),
          getUpdateTemplateInteract(),
          getFetchAllTemplateByTypeInteract(),
          getFetchAllTemplateInteract(),
          new StorageSpeedTestInteract(),
          getPhotoViewModel(),
          getVideoViewModel(),
          getLiveStreamViewModel(),
          getExposureViewModel(),
          getPropertyViewModel(),
          getCurvesViewModel(),
          provideApplicationContextProvider.get());
    }

    /**
     * Assigns the parent view model to the activity's injected member and returns the same
     * activity.
     */
    private PreviewActivity injectPreviewActivity(PreviewActivity instance) {
      PreviewActivity_MembersInjector.injectViewModel(instance, getPreviewViewModel());
      return instance;
    }
  }

  /**
   * Same builder contract as PreviewActivitySubcomponentBuilder. The module is defaulted in build,
   * and a seed is required.
   */
  private final class PreviewActivity2SubcomponentBuilder
      extends BuildersModule_ContributesPreviewActivity2.PreviewActivity2Subcomponent.Builder {
    private ViewModelsModule viewModelsModule;

    private PreviewActivity2 seedInstance;

    @Override
    public BuildersModule_ContributesPreviewActivity2.PreviewActivity2Subcomponent build() {
      // No setter for the module appears in this class, so build always creates it here.
      if (viewModelsModule == null) {
        this.viewModelsModule = new ViewModelsModule();
      }
      // Throws when seedInstance was never called. The seed is not read by the built subcomponent.
      if (seedInstance == null) {
        throw new IllegalStateException(
            PreviewActivity2.class.getCanonicalName() + " must be set");
      }
      return new PreviewActivity2SubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PreviewActivity2 instance) {
      // Rejects null with NullPointerException before build is reached.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects PreviewActivity2 using the pro2 view-model factories. Otherwise it mirrors the pro1
   * subcomponent.
   */
  private final class PreviewActivity2SubcomponentImpl
      implements BuildersModule_ContributesPreviewActivity2.PreviewActivity2Subcomponent {
    private ViewModelsModule viewModelsModule;

    private PreviewActivity2SubcomponentImpl(PreviewActivity2SubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PreviewActivity2SubcomponentBuilder builder) {
      // Module reference shared by all six view-model getters in this subcomponent.
      this.viewModelsModule = builder.viewModelsModule;
    }

    @Override
    public void inject(PreviewActivity2 activity) {
      injectPreviewActivity2(activity);
    }

    /**
     * New interact over the shared TemplateRepository, as in the other preview subcomponents.
     */
    private UpdateTemplateInteract getUpdateTemplateInteract() {
      return new UpdateTemplateInteract(bindTemplateRepositoryProvider.get());
    }

    private FetchAllTemplateByTypeInteract getFetchAllTemplateByTypeInteract() {
      return new FetchAllTemplateByTypeInteract(bindTemplateRepositoryProvider.get());
    }

    private FetchAllTemplateInteract getFetchAllTemplateInteract() {
      return new FetchAllTemplateInteract(bindTemplateRepositoryProvider.get());
    }

    /**
     * Builds the pro2 photo view model through the module, with new picture and thumbnail
     * interacts and the shared context.
     */
    private PhotoViewModel2 getPhotoViewModel2() {
      return ViewModelsModule_ProvidePhotoViewModel2Factory.proxyProvidePhotoViewModel2(
          viewModelsModule,
          new TakePictureInteract(),
          new PhotoThumbnailInteract(),
          provideApplicationContextProvider.get());
    }

    private VideoViewModel2 getVideoViewModel2() {
      return ViewModelsModule_ProvideVideoViewModel2Factory.proxyProvideVideoViewModel2(
          viewModelsModule,
          new StartRecordInteract(),
          new StopRecordInteract(),
          provideApplicationContextProvider.get());
    }

    /**
     * Receives new start and stop live interacts, like its pro1 counterpart.
     */
    private LiveStreamViewModel2 getLiveStreamViewModel2() {
      return ViewModelsModule_ProvideLiveStreamViewModel2Factory.proxyProvideLiveStreamViewModel2(
          viewModelsModule,
          new StartLiveInteract(),
          new StopLiveInteract(),
          provideApplicationContextProvider.get());
    }

    private ExposureViewModel2 getExposureViewModel2() {
      return ViewModelsModule_ProvideExposureViewModel2Factory.proxyProvideExposureViewModel2(
          viewModelsModule, provideApplicationContextProvider.get());
    }

    private PropertyViewModel2 getPropertyViewModel2() {
      return ViewModelsModule_ProvidePropertyViewModel2Factory.proxyProvidePropertyViewModel2(
          viewModelsModule, provideApplicationContextProvider.get());
    }

    private CurvesViewModel2 getCurvesViewModel2() {
      return ViewModelsModule_ProvideCurvesViewModel2Factory.proxyProvideCurvesViewModel2(
          viewModelsModule, provideApplicationContextProvider.get());
    }

    /**
     * Fourteen arguments. It differs from the pro1 preview view model by a leading new
     * RestartPreviewInteract. The rest keep the same order: preview interacts, template interacts,
     * storage test, six child view models, then context.
     */
    private PreviewViewModel2 getPreviewViewModel2() {
      return new PreviewViewModel2(
          new RestartPreviewInteract(),
          new StartPreviewInteract(),
          new StopPreviewInteract(),
          getUpdateTemplateInteract(),
          getFetchAllTemplateByTypeInteract(),
          getFetchAllTemplateInteract(),
          new StorageSpeedTestInteract(),
          getPhotoViewModel2(),
          getVideoViewModel2(),
          getLiveStreamViewModel2(),
          getExposureViewModel2(),
          getPropertyViewModel2(),
          getCurvesViewModel2(),
          provideApplicationContextProvider.get());
    }

    /**
     * Sets only the viewModel member, using a tree built fresh for this call.
     */
    private PreviewActivity2 injectPreviewActivity2(PreviewActivity2 instance) {
      PreviewActivity2_MembersInjector.injectViewModel(instance, getPreviewViewModel2());
      return instance;
    }
  }

  /**
   * Same contract as the other preview builders: the module is defaulted, and a seed is required
   * before build.
   */
  private final class PreviewActivityTitanSubcomponentBuilder
      extends BuildersModule_ContributesPreviewActivityTitan.PreviewActivityTitanSubcomponent
          .Builder {
    private ViewModelsModule viewModelsModule;

    private PreviewActivityTitan seedInstance;

    @Override
    public BuildersModule_ContributesPreviewActivityTitan.PreviewActivityTitanSubcomponent build() {
      if (viewModelsModule == null) {
        this.viewModelsModule = new ViewModelsModule();
      }
      // Throws IllegalStateException if no activity was seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(
            PreviewActivityTitan.class.getCanonicalName() + " must be set");
      }
      return new PreviewActivityTitanSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PreviewActivityTitan instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects PreviewActivityTitan through the Titan view-model factories, using the same
   * module-and-context pattern.
   */
  private final class PreviewActivityTitanSubcomponentImpl
      implements BuildersModule_ContributesPreviewActivityTitan.PreviewActivityTitanSubcomponent {
    private ViewModelsModule viewModelsModule;

    private PreviewActivityTitanSubcomponentImpl(PreviewActivityTitanSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PreviewActivityTitanSubcomponentBuilder builder) {
      // Module copied from the builder. It is never null here because build set it.
      this.viewModelsModule = builder.viewModelsModule;
    }

    @Override
    public void inject(PreviewActivityTitan activity) {
      injectPreviewActivityTitan(activity);
    }

    private UpdateTemplateInteract getUpdateTemplateInteract() {
      return new UpdateTemplateInteract(bindTemplateRepositoryProvider.get());
    }

    private FetchAllTemplateByTypeInteract getFetchAllTemplateByTypeInteract() {
      return new FetchAllTemplateByTypeInteract(bindTemplateRepositoryProvider.get());
    }

    private FetchAllTemplateInteract getFetchAllTemplateInteract() {
      return new FetchAllTemplateInteract(bindTemplateRepositoryProvider.get());
    }

    /**
     * New picture and thumbnail interacts for the Titan photo view model.
     */
    private PhotoViewModelTitan getPhotoViewModelTitan() {
      return ViewModelsModule_ProvidePhotoViewModelTitanFactory.proxyProvidePhotoViewModelTitan(
          viewModelsModule,
          new TakePictureInteract(),
          new PhotoThumbnailInteract(),
          provideApplicationContextProvider.get());
    }

    private VideoViewModelTitan getVideoViewModelTitan() {
      return ViewModelsModule_ProvideVideoViewModelTitanFactory.proxyProvideVideoViewModelTitan(
          viewModelsModule,
          new StartRecordInteract(),
          new StopRecordInteract(),
          provideApplicationContextProvider.get());
    }

    /**
     * New start and stop live interacts, passed through the module's Titan live-stream provider
     * method.
     */
    private LiveStreamViewModelTitan getLiveStreamViewModelTitan() {
      return ViewModelsModule_ProvideLiveStreamViewModelTitanFactory
          .proxyProvideLiveStreamViewModelTitan(
              viewModelsModule,
              new StartLiveInteract(),
              new StopLiveInteract(),
              provideApplicationContextProvider.get());
    }

    private ExposureViewModelTitan getExposureViewModelTitan() {
      return ViewModelsModule_ProvideExposureViewModelTitanFactory
          .proxyProvideExposureViewModelTitan(
              viewModelsModule, provideApplicationContextProvider.get());
    }

    private PropertyViewModelTitan getPropertyViewModelTitan() {
      return ViewModelsModule_ProvidePropertyViewModelTitanFactory
          .proxyProvidePropertyViewModelTitan(
              viewModelsModule, provideApplicationContextProvider.get());
    }

    private CurvesViewModelTitan getCurvesViewModelTitan() {
      return ViewModelsModule_ProvideCurvesViewModelTitanFactory.proxyProvideCurvesViewModelTitan(
          viewModelsModule, provideApplicationContextProvider.get());
    }

    /**
     * Same fourteen-argument order as PreviewViewModel2, with Titan child view models. Each call
     * builds every dependency anew except the context and the TemplateRepository.
     */
    private PreviewViewModelTitan getPreviewViewModelTitan() {
      return new PreviewViewModelTitan(
          new RestartPreviewInteract(),
          new StartPreviewInteract(),
          new StopPreviewInteract(),
          getUpdateTemplateInteract(),
          getFetchAllTemplateByTypeInteract(),
          getFetchAllTemplateInteract(),
          new StorageSpeedTestInteract(),
          getPhotoViewModelTitan(),
          getVideoViewModelTitan(),
          getLiveStreamViewModelTitan(),
          getExposureViewModelTitan(),
          getPropertyViewModelTitan(),
          getCurvesViewModelTitan(),
          provideApplicationContextProvider.get());
    }

    /**
     * Injects the newly built Titan preview view model into the activity's viewModel member.
     */
    private PreviewActivityTitan injectPreviewActivityTitan(PreviewActivityTitan instance) {
      PreviewActivityTitan_MembersInjector.injectViewModel(instance, getPreviewViewModelTitan());
      return instance;
    }
  }

  /**
   * Template-list builder with no module. Its only job is to require a seed before building.
   */
  private final class TemplateListActivitySubcomponentBuilder
      extends BuildersModule_ContributesTemplateListActivity.TemplateListActivitySubcomponent
          .Builder {
    private TemplateListActivity seedInstance;

    @Override
    public BuildersModule_ContributesTemplateListActivity.TemplateListActivitySubcomponent build() {
      // Throws when seedInstance was never called.
      if (seedInstance == null) {
        throw new IllegalStateException(
            TemplateListActivity.class.getCanonicalName() + " must be set");
      }
      return new TemplateListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TemplateListActivity instance) {
      // Null seeds are rejected here with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless subcomponent. Everything it needs comes from the root's
   * bindTemplateRepositoryProvider.
   */
  private final class TemplateListActivitySubcomponentImpl
      implements BuildersModule_ContributesTemplateListActivity.TemplateListActivitySubcomponent {
    /**
     * The builder argument is accepted but not stored, because this subcomponent has no module or
     * other state.
     */
    private TemplateListActivitySubcomponentImpl(TemplateListActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(TemplateListActivity activity) {
      injectTemplateListActivity(activity);
    }

    /**
     * New interact per call over the shared TemplateRepository.
     */
    private FetchAllTemplateByTypeInteract getFetchAllTemplateByTypeInteract() {
      return new FetchAllTemplateByTypeInteract(bindTemplateRepositoryProvider.get());
    }

    private DeleteTemplatesInteract getDeleteTemplatesInteract() {
      return new DeleteTemplatesInteract(bindTemplateRepositoryProvider.get());
    }

    /**
     * Injects two interacts. Both wrap the same repository instance, so deletions and fetches act
     * on one data source.
     */
    private TemplateListActivity injectTemplateListActivity(TemplateListActivity instance) {
      TemplateListActivity_MembersInjector.injectFetchAllTemplateByTypeInteract(
          instance, getFetchAllTemplateByTypeInteract());
      TemplateListActivity_MembersInjector.injectDeleteTemplatesInteract(
          instance, getDeleteTemplatesInteract());
      return instance;
    }
  }

  /**
   * Same seed-only contract as TemplateListActivitySubcomponentBuilder.
   */
  private final class TemplateListActivity2SubcomponentBuilder
      extends BuildersModule_ContributesTemplateListActivity2.TemplateListActivity2Subcomponent
          .Builder {
    private TemplateListActivity2 seedInstance;

    @Override
    public BuildersModule_ContributesTemplateListActivity2.TemplateListActivity2Subcomponent
        build() {
      // Throws if the activity was never seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(
            TemplateListActivity2.class.getCanonicalName() + " must be set");
      }
      return new TemplateListActivity2SubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TemplateListActivity2 instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless, like the pro1 template-list subcomponent. It relies only on the root's template
   * repository provider.
   */
  private final class TemplateListActivity2SubcomponentImpl
      implements BuildersModule_ContributesTemplateListActivity2.TemplateListActivity2Subcomponent {
    private TemplateListActivity2SubcomponentImpl(TemplateListActivity2SubcomponentBuilder builder) {}

    @Override
    public void inject(TemplateListActivity2 activity) {
      injectTemplateListActivity2(activity);
    }

    /**
     * Returns a new interact around the single shared TemplateRepository.
     */
    private FetchAllTemplateByTypeInteract getFetchAllTemplateByTypeInteract() {
      return new FetchAllTemplateByTypeInteract(bindTemplateRepositoryProvider.get());
    }

    private DeleteTemplatesInteract getDeleteTemplatesInteract() {
      return new DeleteTemplatesInteract(bindTemplateRepositoryProvider.get());
    }

    /**
     * Sets the fetch interact first and then the delete interact. It returns the given activity.
     */
    private TemplateListActivity2 injectTemplateListActivity2(TemplateListActivity2 instance) {
      TemplateListActivity2_MembersInjector.injectFetchAllTemplateByTypeInteract(
          instance, getFetchAllTemplateByTypeInteract());
      TemplateListActivity2_MembersInjector.injectDeleteTemplatesInteract(
          instance, getDeleteTemplatesInteract());
      return instance;
    }
  }

  /**
   * Seed-only builder for the Titan template list.
   */
  private final class TemplateListActivityTitanSubcomponentBuilder
      extends BuildersModule_ContributesTemplateListActivityTitan.TemplateListActivityTitanSubcomponent
          .Builder {
    private TemplateListActivityTitan seedInstance;

    @Override
    public BuildersModule_ContributesTemplateListActivityTitan.TemplateListActivityTitanSubcomponent
        build() {
      // build refuses to run until seedInstance has stored a non-null activity.
      if (seedInstance == null) {
        throw new IllegalStateException(
            TemplateListActivityTitan.class.getCanonicalName() + " must be set");
      }
      return new TemplateListActivityTitanSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TemplateListActivityTitan instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless Titan template-list subcomponent. It reads bindTemplateRepositoryProvider from the
   * enclosing root.
   */
  private final class TemplateListActivityTitanSubcomponentImpl
      implements BuildersModule_ContributesTemplateListActivityTitan.TemplateListActivityTitanSubcomponent {
    private TemplateListActivityTitanSubcomponentImpl(
        TemplateListActivityTitanSubcomponentBuilder builder) {}

    @Override
    public void inject(TemplateListActivityTitan activity) {
      injectTemplateListActivityTitan(activity);
    }

    private FetchAllTemplateByTypeInteract getFetchAllTemplateByTypeInteract() {
      return new FetchAllTemplateByTypeInteract(bindTemplateRepositoryProvider.get());
    }

    /**
     * New delete interact per call, over the shared repository.
     */
    private DeleteTemplatesInteract getDeleteTemplatesInteract() {
      return new DeleteTemplatesInteract(bindTemplateRepositoryProvider.get());
    }

    /**
     * Fills the same two members as the other template-list subcomponents, using new interacts.
     */
    private TemplateListActivityTitan injectTemplateListActivityTitan(
        TemplateListActivityTitan instance) {
      TemplateListActivityTitan_MembersInjector.injectFetchAllTemplateByTypeInteract(
          instance, getFetchAllTemplateByTypeInteract());
      TemplateListActivityTitan_MembersInjector.injectDeleteTemplatesInteract(
          instance, getDeleteTemplatesInteract());
      return instance;
    }
  }

  /**
   * Seed-only builder for the template editing subcomponent.
   */
  private final class TemplateOpActivitySubcomponentBuilder
      extends BuildersModule_ContributesTemplateOpActivity.TemplateOpActivitySubcomponent.Builder {
    private TemplateOpActivity seedInstance;

    @Override
    public BuildersModule_ContributesTemplateOpActivity.TemplateOpActivitySubcomponent build() {
      // Throws IllegalStateException when no activity has been seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(
            TemplateOpActivity.class.getCanonicalName() + " must be set");
      }
      return new TemplateOpActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TemplateOpActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent with no fields. Its four interacts are built per injection from the shared
   * TemplateRepository.
   */
  private final class TemplateOpActivitySubcomponentImpl
      implements BuildersModule_ContributesTemplateOpActivity.TemplateOpActivitySubcomponent {
    /**
     * The builder is accepted but ignored, since there is nothing to copy.
     */
    private TemplateOpActivitySubcomponentImpl(TemplateOpActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(TemplateOpActivity activity) {
      injectTemplateOpActivity(activity);
    }

    /**
     * All four getters in this class create a new interact each call. Every one wraps the same
     * repository.
     */
    private UpdateTemplateInteract getUpdateTemplateInteract() {
      return new UpdateTemplateInteract(bindTemplateRepositoryProvider.get());
    }

    private DeleteTemplateInteract getDeleteTemplateInteract() {
      return new DeleteTemplateInteract(bindTemplateRepositoryProvider.get());
    }

    private FetchTemplateByNameAndTypeInteract getFetchTemplateByNameAndTypeInteract() {
      return new FetchTemplateByNameAndTypeInteract(bindTemplateRepositoryProvider.get());
    }

    private InsertTemplateInteract getInsertTemplateInteract() {
      return new InsertTemplateInteract(bindTemplateRepositoryProvider.get());
    }

    /**
     * Injects update, delete, fetch-by-name-and-type and insert interacts in that order, then
     * returns the activity.
     */
    private TemplateOpActivity injectTemplateOpActivity(TemplateOpActivity instance) {
      TemplateOpActivity_MembersInjector.injectUpdateTemplateInteract(
          instance, getUpdateTemplateInteract());
      TemplateOpActivity_MembersInjector.injectDeleteTemplateInteract(
          instance, getDeleteTemplateInteract());
      TemplateOpActivity_MembersInjector.injectFetchTemplateByNameAndTypeInteract(
          instance, getFetchTemplateByNameAndTypeInteract());
      TemplateOpActivity_MembersInjector.injectInsertTemplateInteract(
          instance, getInsertTemplateInteract());
      return instance;
    }
  }

  /**
   * Same seed-only contract as TemplateOpActivitySubcomponentBuilder.
   */
  private final class TemplateOpActivity2SubcomponentBuilder
      extends BuildersModule_ContributesTemplateOpActivity2.TemplateOpActivity2Subcomponent.Builder {
    private TemplateOpActivity2 seedInstance;

    @Override
    public BuildersModule_ContributesTemplateOpActivity2.TemplateOpActivity2Subcomponent build() {
      // Throws if seedInstance was never called before build.
      if (seedInstance == null) {
        throw new IllegalStateException(
            TemplateOpActivity2.class.getCanonicalName() + " must be set");
      }
      return new TemplateOpActivity2SubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TemplateOpActivity2 instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Mirrors the pro1 template editing subcomponent. It holds no state of its own.
   */
  private final class TemplateOpActivity2SubcomponentImpl
      implements BuildersModule_ContributesTemplateOpActivity2.TemplateOpActivity2Subcomponent {
    private TemplateOpActivity2SubcomponentImpl(TemplateOpActivity2SubcomponentBuilder builder) {}

    @Override
    public void inject(TemplateOpActivity2 activity) {
      injectTemplateOpActivity2(activity);
    }

    /**
     * New interact per call over the single TemplateRepository.
     */
    private UpdateTemplateInteract getUpdateTemplateInteract() {
      return new UpdateTemplateInteract(bindTemplateRepositoryProvider.get());
    }

    private DeleteTemplateInteract getDeleteTemplateInteract() {
      return new DeleteTemplateInteract(bindTemplateRepositoryProvider.get());
    }

    private FetchTemplateByNameAndTypeInteract getFetchTemplateByNameAndTypeInteract() {
      return new FetchTemplateByNameAndTypeInteract(bindTemplateRepositoryProvider.get());
    }

    private InsertTemplateInteract getInsertTemplateInteract() {
      return new InsertTemplateInteract(bindTemplateRepositoryProvider.get());
    }

    /**
     * Fills the same four interact members as the pro1 version, in the same order.
     */
    private TemplateOpActivity2 injectTemplateOpActivity2(TemplateOpActivity2 instance) {
      TemplateOpActivity2_MembersInjector.injectUpdateTemplateInteract(
          instance, getUpdateTemplateInteract());
      TemplateOpActivity2_MembersInjector.injectDeleteTemplateInteract(
          instance, getDeleteTemplateInteract());
      TemplateOpActivity2_MembersInjector.injectFetchTemplateByNameAndTypeInteract(
          instance, getFetchTemplateByNameAndTypeInteract());
      TemplateOpActivity2_MembersInjector.injectInsertTemplateInteract(
          instance, getInsertTemplateInteract());
      return instance;
    }
  }

  /**
   * Seed-only builder for the Titan template editing subcomponent.
   */
  private final class TemplateOpActivityTitanSubcomponentBuilder
      extends BuildersModule_ContributesTemplateOpActivityTitan.TemplateOpActivityTitanSubcomponent
          .Builder {
    private TemplateOpActivityTitan seedInstance;

    @Override
    public BuildersModule_ContributesTemplateOpActivityTitan.TemplateOpActivityTitanSubcomponent
        build() {
      // Throws IllegalStateException when the seed is missing.
      if (seedInstance == null) {
        throw new IllegalStateException(
            TemplateOpActivityTitan.class.getCanonicalName() + " must be set");
      }
      return new TemplateOpActivityTitanSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TemplateOpActivityTitan instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless. It uses the root's shared template repository provider for all four interacts.
   */
  private final class TemplateOpActivityTitanSubcomponentImpl
      implements BuildersModule_ContributesTemplateOpActivityTitan.TemplateOpActivityTitanSubcomponent {
    private TemplateOpActivityTitanSubcomponentImpl(
        TemplateOpActivityTitanSubcomponentBuilder builder) {}

    @Override
    public void inject(TemplateOpActivityTitan activity) {
      injectTemplateOpActivityTitan(activity);
    }

    /**
     * Each getter creates a new interact around the shared repository.
     */
    private UpdateTemplateInteract getUpdateTemplateInteract() {
      return new UpdateTemplateInteract(bindTemplateRepositoryProvider.get());
    }

    private DeleteTemplateInteract getDeleteTemplateInteract() {
      return new DeleteTemplateInteract(bindTemplateRepositoryProvider.get());
    }

    private FetchTemplateByNameAndTypeInteract getFetchTemplateByNameAndTypeInteract() {
      return new FetchTemplateByNameAndTypeInteract(bindTemplateRepositoryProvider.get());
    }

    private InsertTemplateInteract getInsertTemplateInteract() {
      return new InsertTemplateInteract(bindTemplateRepositoryProvider.get());
    }

    /**
     * Injects the four interacts in the same order as the other template editing subcomponents and
     * returns the activity.
     */
    private TemplateOpActivityTitan injectTemplateOpActivityTitan(
        TemplateOpActivityTitan instance) {
      TemplateOpActivityTitan_MembersInjector.injectUpdateTemplateInteract(
          instance, getUpdateTemplateInteract());
      TemplateOpActivityTitan_MembersInjector.injectDeleteTemplateInteract(
          instance, getDeleteTemplateInteract());
      TemplateOpActivityTitan_MembersInjector.injectFetchTemplateByNameAndTypeInteract(
          instance, getFetchTemplateByNameAndTypeInteract());
      TemplateOpActivityTitan_MembersInjector.injectInsertTemplateInteract(
          instance, getInsertTemplateInteract());
      return instance;
    }
  }

  /**
   * Collects the application and the two modules, which the root's initialize reads through its
   * builder parameter.
   */
  private static final class Builder implements AppComponent.Builder {
    private App application;

    /**
     * Left null unless build fills it in. No setter for it appears in this class, so build creates
     * a default.
     */
    private ServicesModule servicesModule;

    private AppModule appModule;

    private Builder() {}

    /**
     * Defaults both modules before checking the application. A missing application still throws,
     * after the module objects have been created.
     */
    @Override
    public AppComponent build() {
      if (servicesModule == null) {
        this.servicesModule = new ServicesModule();
      }
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Fires only when application() was never called, because application() itself rejects null.
      if (application == null) {
        throw new IllegalStateException(App.class.getCanonicalName() + " must be set");
      }
      // Passes this builder to the private constructor, which reads servicesModule and appModule
      // during initialize.
      return new DaggerAppComponent(this);
    }

    /**
     * Returns this so the call can be chained before build(). Calling it again replaces the stored
     * application.
     */
    @Override
    public Builder application(App application) {
      // checkNotNull throws NullPointerException for a null argument, so null never reaches the
      // field.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
