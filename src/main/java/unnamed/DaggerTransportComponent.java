/*
 * Builds the data transport runtime's object graph by hand from one Context. initialize creates a
 * chain of Providers, each later factory taking earlier ones, and getTransportRuntime and
 * getEventStore resolve that chain lazily on their first get. Providers wrapped in DoubleCheck
 * keep one instance for the component's life, so the executor, metadata backend registry, SQLite
 * event store and transport runtime are shared by everything built from them, while the plain
 * factories build a new object on each get. Both constructors run initialize before returning.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.ExecutionModule_ExecutorFactory;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.TransportRuntime_Factory;
import com.google.android.datatransport.runtime.backends.CreationContextFactory_Factory;
import com.google.android.datatransport.runtime.backends.MetadataBackendRegistry_Factory;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler_Factory;
import com.google.android.datatransport.runtime.scheduling.SchedulingConfigModule_ConfigFactory;
import com.google.android.datatransport.runtime.scheduling.SchedulingModule_WorkSchedulerFactory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader_Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_DbNameFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory;
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class DaggerTransportComponent extends TransportRuntimeComponent {

  /**
   * Cached executor, handed to the default scheduler, uploader and work initializer so all three
   * run on the same one.
   */
  public Provider<Executor> executorProvider;

  public Provider<Context> contextProvider;
  /**
   * Not cached: each get builds a new creation context factory from the context and fresh event
   * and uptime clock factories.
   */
  public Provider creationContextFactoryProvider;

  public Provider metadataBackendRegistryProvider;

  public Provider schemaManagerProvider;

  /**
   * One cached SQLiteEventStore, passed to every scheduling factory below, twice to several of
   * them, so all read and write the same store.
   */
  public Provider<SQLiteEventStore> eventStoreProvider;

  public Provider<SchedulerConfig> configProvider;

  public Provider<WorkScheduler> workSchedulerProvider;

  public Provider<DefaultScheduler> defaultSchedulerProvider;

  public Provider<Uploader> uploaderProvider;
  public Provider<WorkInitializer> workInitializerProvider;

  public Provider<TransportRuntime> transportRuntimeProvider;

  public DaggerTransportComponent(Context context) {
    this.initialize(context);
  }

  /**
   * The access argument is unused; it only selects this overload, which does the same as the
   * Context constructor.
   */
  public DaggerTransportComponent(Context context, ConstructorAccess access) {
    this(context);
  }

  /**
   * Each call returns a new, separate builder.
   */
  public static TransportRuntimeComponent.Builder builder() {
    return new ComponentBuilder(null);
  }

  @Override
  public EventStore getEventStore() {
    return eventStoreProvider.get();
  }

  @Override
  public TransportRuntime getTransportRuntime() {
    return transportRuntimeProvider.get();
  }

  /**
   * Assignment order matters: each factory receives fields already set above it, so moving a line
   * above the ones it reads would pass a null provider into that factory.
   */
  public final void initialize(Context context) {
    this.executorProvider = DoubleCheck.provider(ExecutionModule_ExecutorFactory.create());
    this.contextProvider = InstanceFactory.create(context);
    this.creationContextFactoryProvider = CreationContextFactory_Factory.create(this.contextProvider, TimeModule_EventClockFactory.create(), TimeModule_UptimeClockFactory.create());
    this.metadataBackendRegistryProvider = DoubleCheck.provider(MetadataBackendRegistry_Factory.create(this.contextProvider, this.creationContextFactoryProvider));
    this.schemaManagerProvider = SchemaManager_Factory.create(this.contextProvider, EventStoreModule_DbNameFactory.create(), EventStoreModule_SchemaVersionFactory.create());
    // Wrapped in DoubleCheck so the schema manager and clocks are combined into one store that
    // every consumer below shares.
    this.eventStoreProvider = DoubleCheck.provider(SQLiteEventStore_Factory.create(TimeModule_EventClockFactory.create(), TimeModule_UptimeClockFactory.create(), EventStoreModule_StoreConfigFactory.create(), this.schemaManagerProvider));
    this.configProvider = SchedulingConfigModule_ConfigFactory.create(TimeModule_EventClockFactory.create());
    // The raw Provider casts let the SQLiteEventStore provider fill parameters typed for other
    // interfaces, such as EventStore, which the store must implement for getEventStore to compile.
    this.workSchedulerProvider = SchedulingModule_WorkSchedulerFactory.create(this.contextProvider, (Provider) this.eventStoreProvider, this.configProvider, TimeModule_UptimeClockFactory.create());
    this.defaultSchedulerProvider = DefaultScheduler_Factory.create(this.executorProvider, this.metadataBackendRegistryProvider, this.workSchedulerProvider, (Provider) this.eventStoreProvider, (Provider) this.eventStoreProvider);
    this.uploaderProvider = Uploader_Factory.create(this.contextProvider, this.metadataBackendRegistryProvider, (Provider) this.eventStoreProvider, this.workSchedulerProvider, this.executorProvider, (Provider) this.eventStoreProvider, TimeModule_EventClockFactory.create());
    this.workInitializerProvider = WorkInitializer_Factory.create(this.executorProvider, (Provider) this.eventStoreProvider, this.workSchedulerProvider, (Provider) this.eventStoreProvider);
    // Top of the graph and cached, so every getTransportRuntime call returns the same runtime
    // wired to the default scheduler, uploader and work initializer.
    this.transportRuntimeProvider = DoubleCheck.provider(TransportRuntime_Factory.create(TimeModule_EventClockFactory.create(), TimeModule_UptimeClockFactory.create(), (Provider) this.defaultSchedulerProvider, this.uploaderProvider, this.workInitializerProvider));
  }
}
