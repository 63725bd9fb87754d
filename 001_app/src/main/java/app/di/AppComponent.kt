/*
 * Builds the app's object graph by hand. The init block chains providers from the Application
 * through the three Wearable clients, the sensor and the managers up to thirteen view-model
 * providers. It then gathers those providers into a class-keyed map behind one memoized
 * ViewModelCreatorFactory. The inner Factory and Injector pairs each cast an incoming object to
 * one screen type and fill its fields. Every one of them sets the shared view-model factory, and
 * most also set a context from getAppContext. getMainActivityInjectors collects the eleven
 * injector-factory providers into a DispatchingAndroidInjector, and MainActivityMembersInjector
 * stores that injector on the activity.
 */
package app.di

import android.app.Application
import android.content.Context
import android.hardware.SensorManager
import androidx.lifecycle.ViewModel
import app.viewmodel.ViewModelCreatorFactory
import app.wear.common.viewmodel.factory.ViewModelCreatorFactoryProvider
import app.wear.messaging.WearRemoteManager
import wear.sensor.HeartRateSensor
import wear.units.ActivityTypeManager
import wear.units.UserManager
import app.activity.adapter.ActivityPickerAdapter
import app.activity.adapter.SummaryAdapter
import app.wear.fragments.ActivityPickerFragment
import app.wear.fragments.ErrorFragment
import app.wear.fragments.HeartRateFragment
import app.wear.fragments.DistanceStatsFragment
import app.wear.fragments.RecordFragment
import app.wear.fragments.SpeedPaceStatsFragment
import app.wear.fragments.SplashFragment
import app.wear.fragments.StartFragment
import app.wear.fragments.WkoConfirmationFragment
import app.wear.fragments.WkoSummaryFragment
import app.workout.stats.ActivityPickerViewModel
import app.workout.stats.ActivityPickerViewModelFactory
import app.workout.stats.ConfirmationViewModel
import app.workout.stats.ConfirmationViewModelFactory
import app.workout.stats.ConfigurableStatsViewModel
import app.workout.stats.ConfigurableStatsViewModelFactory
import app.workout.stats.ErrorViewModel
import app.workout.stats.ErrorViewModelFactory
import app.workout.stats.HeartRateViewModel
import app.workout.stats.HeartRateViewModelFactory
import app.workout.stats.WearPermissionViewModel
import app.workout.stats.ProfileViewModelFactory
import app.workout.stats.RecordViewModel
import app.workout.stats.RecordViewModelFactory
import app.workout.stats.FormattedStatsViewModel
import app.workout.stats.SettingsViewModelFactory
import app.workout.stats.SplashViewModel
import app.workout.stats.SplashViewModelFactory
import app.workout.stats.StartViewModel
import app.workout.stats.StartViewModelFactory
import app.workout.stats.StringStatsViewModel
import app.workout.stats.StringStatsViewModelFactory
import app.workout.stats.SummaryViewModel
import app.workout.stats.SummaryViewModelFactory
import app.viewmodel.MainViewModel
import app.viewmodel.MainViewModelFactory
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.MessageClient
import com.velvadex.android.view.MainActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.MapBuilder
import dagger.internal.MapProviderFactory
import dagger.internal.Preconditions
import java.util.Collections
import javax.inject.Provider

// The third constructor parameter is an unused marker.
class AppComponent(val appModule: AppModule,
                   val application: Application,
                   activityBindingModule: ActivityBindingModule?) : AppComponentBase {

    /**
     * This is the first of eleven injector-factory providers, one per screen class. Each is read
     * only by getMainActivityInjectors, and the key it serves is the class named at its put call
     * there.
     */
    var mainActivityFactoryProvider: Provider<Any>

    /**
     * This field is keyed under SpeedPaceStatsFragment in getMainActivityInjectors, so go by that
     * put call and not by the field name.
     */
    var settingsFragmentFactoryProvider: Provider<Any>

    var startFragmentFactoryProvider: Provider<Any>

    var recordFragmentFactoryProvider: Provider<Any>

    /**
     * This field is keyed under DistanceStatsFragment in getMainActivityInjectors.
     */
    var profileFragmentFactoryProvider: Provider<Any>

    var splashFragmentFactoryProvider: Provider<Any>

    var heartRateFragmentFactoryProvider: Provider<Any>

    var wkoConfirmationFragmentFactoryProvider: Provider<Any>

    var wkoSummaryFragmentFactoryProvider: Provider<Any>

    var errorFragmentFactoryProvider: Provider<Any>

    var activityPickerFragmentFactoryProvider: Provider<Any>

    /**
     * InstanceFactory returns the constructor's Application on every get, which lets the
     * Application feed the provider chain.
     */
    var applicationProvider: Provider<Application>

    var contextProvider: Provider<Context>

    /**
     * Supplies a Wearable MessageClient built from contextProvider. It is one of the three clients
     * that feed repositoryProvider.
     */
    var sharedPreferencesProvider: Provider<MessageClient>

    /**
     * Supplies a Wearable CapabilityClient built from contextProvider, the second input to
     * repositoryProvider.
     */
    var databaseProvider: Provider<CapabilityClient>

    /**
     * Supplies a Wearable DataClient built from contextProvider, the third input to
     * repositoryProvider.
     */
    var cacheProvider: Provider<DataClient>

    /**
     * Supplies the WearRemoteManager. Ten of the thirteen view-model map entries depend on it, as
     * does activityTypeProvider.
     */
    var repositoryProvider: Provider<WearRemoteManager>

    var sensorManagerProvider: Provider<SensorManager>

    /**
     * Supplies a HeartRateSensor built from the SensorManager and the WearRemoteManager. It feeds
     * the FormattedStatsViewModel and RecordViewModel providers.
     */
    var activityTypeProvider: Provider<HeartRateSensor>

    var settingsViewModelProvider: Provider<FormattedStatsViewModel>

    var profileViewModelProvider: Provider<WearPermissionViewModel>

    var heartRateViewModelProvider: Provider<HeartRateViewModel>

    /**
     * Built from appModule alone. The adapters in the injectors below skip this field and call
     * ActivityTypeManagerFactory.provideActivityTypeManager directly.
     */
    var activityTypeManagerProvider: Provider<ActivityTypeManager>

    var recordViewModelProvider: Provider<RecordViewModel>

    /**
     * Supplies a UserManager from appModule alone. It feeds StartViewModel and
     * ConfigurableStatsViewModel, while the injectors call UserManagerFactory directly.
     */
    var sessionManagerProvider: Provider<UserManager>

    var startViewModelProvider: Provider<StartViewModel>

    var summaryViewModelProvider: Provider<SummaryViewModel>

    /**
     * Builds MainViewModel and sits under the MainViewModel key in the view-model map.
     */
    var wkoViewModelProvider: Provider<MainViewModel>

    var confirmationViewModelProvider: Provider<ConfirmationViewModel>

    var activityPickerViewModelProvider: Provider<ActivityPickerViewModel>

    var configurableStatsViewModelProvider: Provider<ConfigurableStatsViewModel>

    /**
     * Provides the class-to-provider map. A lookup returns a Provider, so a view model is built
     * only when that provider's get is called.
     */
    var injectorMapProvider: Provider<out Map<Class<out ViewModel>, Provider<ViewModel>>>

    /**
     * Wrapped in DoubleCheck in init, so every injector receives the same ViewModelCreatorFactory
     * instance.
     */
    var viewModelFactoryProvider: Provider<ViewModelCreatorFactory>

    /**
     * Order matters here: each factory receives providers assigned on earlier lines. Kotlin
     * rejects reading a property of this class in init before it has been assigned.
     */
    init {
        // Each of these eleven receives this component itself rather than other providers.
        mainActivityFactoryProvider = ActivityBindingModule(this)
        settingsFragmentFactoryProvider = SpeedPaceStatsFragmentFactoryProvider(this)
        startFragmentFactoryProvider = StartFragmentFactoryProvider(this)
        recordFragmentFactoryProvider = RecordFragmentFactoryProvider(this)
        profileFragmentFactoryProvider = DistanceStatsFragmentFactoryProvider(this)
        splashFragmentFactoryProvider = SplashFragmentFactoryProvider(this)
        heartRateFragmentFactoryProvider = HeartRateFragmentFactoryProvider(this)
        wkoConfirmationFragmentFactoryProvider = WkoConfirmationFragmentFactoryProvider(this)
        wkoSummaryFragmentFactoryProvider = WkoSummaryFragmentFactoryProvider(this)
        errorFragmentFactoryProvider = ErrorFragmentFactoryProvider(this)
        activityPickerFragmentFactoryProvider = ActivityPickerFragmentFactoryProvider(this)

        // This is the root of the Application-based chain. The two manager providers below take
        // only appModule and do not depend on it.
        applicationProvider = InstanceFactory.create(application)
        contextProvider = ContextFactory(appModule, applicationProvider)
        sharedPreferencesProvider = SharedPreferencesFactory(appModule, contextProvider)
        databaseProvider = DatabaseFactory(appModule, contextProvider)
        cacheProvider = CacheFactory(appModule, contextProvider)
        // Joins the three Wearable client providers. A change to any of them reaches every view
        // model that takes repositoryProvider.
        repositoryProvider = WearRemoteManagerFactory(appModule, sharedPreferencesProvider, databaseProvider, cacheProvider)
        sensorManagerProvider = SensorManagerFactory(appModule, contextProvider)
        // Yields a HeartRateSensor from the SensorManager and the WearRemoteManager, so this line
        // must stay below both of their assignments.
        activityTypeProvider = ActivityTypeFactory(appModule, sensorManagerProvider, repositoryProvider)
        settingsViewModelProvider = SettingsViewModelFactory(repositoryProvider, activityTypeProvider)
        profileViewModelProvider = ProfileViewModelFactory(repositoryProvider)
        heartRateViewModelProvider = HeartRateViewModelFactory(repositoryProvider)
        // Takes only appModule, so it may sit anywhere above its first use in
        // recordViewModelProvider.
        activityTypeManagerProvider = ActivityTypeManagerFactory(appModule)
        recordViewModelProvider = RecordViewModelFactory(activityTypeProvider, repositoryProvider, activityTypeManagerProvider)
        sessionManagerProvider = UserManagerFactory(appModule)
        startViewModelProvider = StartViewModelFactory(activityTypeManagerProvider, sessionManagerProvider, repositoryProvider)
        summaryViewModelProvider = SummaryViewModelFactory(repositoryProvider, activityTypeManagerProvider)
        wkoViewModelProvider = MainViewModelFactory(repositoryProvider, activityTypeManagerProvider)
        confirmationViewModelProvider = ConfirmationViewModelFactory(repositoryProvider)
        activityPickerViewModelProvider = ActivityPickerViewModelFactory(repositoryProvider, activityTypeManagerProvider)
        // ConfigurableStatsViewModel depends only on the UserManager provider. The other entries
        // take repositoryProvider, or nothing at all in the case of the Splash and StringStats
        // singletons.
        configurableStatsViewModelProvider = ConfigurableStatsViewModelFactory(sessionManagerProvider)

        // The capacity 13 matches the thirteen entries put below. Each view model class maps to the
        // provider that builds it; a view model with no entry here cannot be created through the
        // factory built from this map.
        injectorMapProvider = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(13)
            .put(FormattedStatsViewModel::class.java, settingsViewModelProvider as Provider<ViewModel>)
            .put(WearPermissionViewModel::class.java, profileViewModelProvider as Provider<ViewModel>)
            .put(HeartRateViewModel::class.java, heartRateViewModelProvider as Provider<ViewModel>)
            .put(RecordViewModel::class.java, recordViewModelProvider as Provider<ViewModel>)
            .put(ErrorViewModel::class.java, ErrorViewModelFactory(repositoryProvider) as Provider<ViewModel>)
            .put(SplashViewModel::class.java, SplashViewModelFactory.InstanceHolder.INSTANCE as Provider<ViewModel>)
            .put(StartViewModel::class.java, startViewModelProvider as Provider<ViewModel>)
            .put(SummaryViewModel::class.java, summaryViewModelProvider as Provider<ViewModel>)
            .put(MainViewModel::class.java, wkoViewModelProvider as Provider<ViewModel>)
            .put(ConfirmationViewModel::class.java, confirmationViewModelProvider as Provider<ViewModel>)
            .put(ActivityPickerViewModel::class.java, activityPickerViewModelProvider as Provider<ViewModel>)
            .put(StringStatsViewModel::class.java, StringStatsViewModelFactory.InstanceHolder.INSTANCE as Provider<ViewModel>)
            .put(ConfigurableStatsViewModel::class.java, configurableStatsViewModelProvider as Provider<ViewModel>)
            .build()
        // DoubleCheck caches the first ViewModelCreatorFactory built from the map. Screens
        // injected later get that cached factory, not a new one.
        viewModelFactoryProvider = DoubleCheck.provider(ViewModelCreatorFactoryProvider(injectorMapProvider))
    }

    /**
     * Each call passes appModule and the constructor's Application to
     * ContextFactory.provideContext. It does not read contextProvider, so every injector that uses
     * it asks the module afresh.
     */
    fun getAppContext(): Context
    {
        return ContextFactory.provideContext(appModule, application)
    }

    /**
     * Builds a new map and a new DispatchingAndroidInjector on each call. The only caller shown is
     * MainActivityMembersInjector, once per activity injection.
     */
    fun getMainActivityInjectors(): DispatchingAndroidInjector<Any> {
        // The capacity 11 matches the eleven entries. Keys are the concrete classes of the objects
        // being injected, and a class with no entry has no factory in this map. Adding a screen
        // therefore needs both a provider field and a put call here.
        val injectorFactories = MapBuilder.newMapBuilder<Class<*>, Provider<AndroidInjector.Factory<*>>>(11)
            .put(MainActivity::class.java, mainActivityFactoryProvider as Provider<AndroidInjector.Factory<*>>)
            .put(SpeedPaceStatsFragment::class.java, settingsFragmentFactoryProvider as Provider<AndroidInjector.Factory<*>>)
            .put(StartFragment::class.java, startFragmentFactoryProvider as Provider<AndroidInjector.Factory<*>>)
            .put(RecordFragment::class.java, recordFragmentFactoryProvider as Provider<AndroidInjector.Factory<*>>)
            .put(DistanceStatsFragment::class.java, profileFragmentFactoryProvider as Provider<AndroidInjector.Factory<*>>)
            .put(SplashFragment::class.java, splashFragmentFactoryProvider as Provider<AndroidInjector.Factory<*>>)
            .put(HeartRateFragment::class.java, heartRateFragmentFactoryProvider as Provider<AndroidInjector.Factory<*>>)
            .put(WkoConfirmationFragment::class.java, wkoConfirmationFragmentFactoryProvider as Provider<AndroidInjector.Factory<*>>)
            .put(WkoSummaryFragment::class.java, wkoSummaryFragmentFactoryProvider as Provider<AndroidInjector.Factory<*>>)
            .put(ErrorFragment::class.java, errorFragmentFactoryProvider as Provider<AndroidInjector.Factory<*>>)
            .put(ActivityPickerFragment::class.java, activityPickerFragmentFactoryProvider as Provider<AndroidInjector.Factory<*>>)
            .build()
        // The empty second map registers no factories under string keys, so lookups depend only on
        // the class-keyed map above.
        return DispatchingAndroidInjector_Factory.newInstance<Any>(injectorFactories, Collections.emptyMap())
    }

    /**
     * Pairs with MainActivityInjector. create accepts only an ActivityPickerFragment, and the cast
     * throws ClassCastException for any other object.
     */
    inner class MainActivitySubcomponentFactory(activityBindingModule: ActivityBindingModule?) : AndroidInjector.Factory<Any> {

        override fun create(instance: Any): AndroidInjector<Any> {
            val fragment = instance as ActivityPickerFragment
            return MainActivityInjector(fragment)
        }
    }

    inner class MainActivityInjector(fragment: ActivityPickerFragment) : AndroidInjector<Any> {

        override fun inject(instance: Any) {
            val fragment = instance as ActivityPickerFragment
            // The factory comes from the memoized provider, so this fragment shares it with every
            // other screen.
            fragment.viewModelFactory = viewModelFactoryProvider.get()
            // A new ActivityPickerAdapter is built on each injection. Its manager comes straight
            // from ActivityTypeManagerFactory rather than from activityTypeManagerProvider.
            val adapter = ActivityPickerAdapter(getAppContext(), ActivityTypeManagerFactory.provideActivityTypeManager(appModule))
            // Throws NullPointerException on a null adapter before the fragment field is assigned.
            Preconditions.checkNotNullFromProvides(adapter)
            fragment.activityPickerAdapter = adapter
            // getAppContext is called again here, separately from the call made for the adapter.
            fragment.appContext = getAppContext()
        }
    }

    /**
     * Pairs with UserActivityInjector. create accepts only a WkoSummaryFragment and fails the cast
     * for anything else.
     */
    inner class UserActivityFactory(activityBindingModule: ActivityBindingModule?) : AndroidInjector.Factory<Any> {

        override fun create(instance: Any): AndroidInjector<Any> {
            val fragment = instance as WkoSummaryFragment
            return UserActivityInjector(fragment)
        }
    }

    inner class UserActivityInjector(fragment: WkoSummaryFragment) : AndroidInjector<Any> {

        override fun inject(instance: Any) {
            val fragment = instance as WkoSummaryFragment
            fragment.viewModelFactory = viewModelFactoryProvider.get()
            // A fresh SummaryAdapter is made per injection. It gets a UserManager and an
            // ActivityTypeManager from direct module calls, not from the provider fields.
            val adapter = SummaryAdapter(getAppContext(), UserManagerFactory.provideUserManager(appModule), ActivityTypeManagerFactory.provideActivityTypeManager(appModule))
            Preconditions.checkNotNullFromProvides(adapter)
            fragment.summaryRecyclerViewAdapter = adapter
            fragment.appContext = getAppContext()
        }
    }

    /**
     * Pairs with WorkoutActivityInjector. create accepts only a WkoConfirmationFragment.
     */
    inner class WorkoutActivityFactory(activityBindingModule: ActivityBindingModule?) : AndroidInjector.Factory<Any> {

        override fun create(instance: Any): AndroidInjector<Any> {
            val fragment = instance as WkoConfirmationFragment
            return WorkoutActivityInjector(fragment)
        }
    }

    inner class WorkoutActivityInjector(fragment: WkoConfirmationFragment) : AndroidInjector<Any> {

        /**
         * Sets only the view-model factory and the context, because this screen receives no
         * adapter.
         */
        override fun inject(instance: Any) {
            val fragment = instance as WkoConfirmationFragment
            fragment.viewModelFactory = viewModelFactoryProvider.get()
            fragment.appContext = getAppContext()
        }
    }

    /**
     * Pairs with SettingsActivityInjector. create accepts only a HeartRateFragment.
     */
    inner class SettingsActivityFactory(activityBindingModule: ActivityBindingModule?) : AndroidInjector.Factory<Any> {

        override fun create(instance: Any): AndroidInjector<Any> {
            val fragment = instance as HeartRateFragment
            return SettingsActivityInjector(fragment)
        }
    }

    inner class SettingsActivityInjector(fragment: HeartRateFragment) : AndroidInjector<Any> {

        /**
         * Fills the same two fields as the confirmation screen: the shared view-model factory and
         * a context.
         */
        override fun inject(instance: Any) {
            val fragment = instance as HeartRateFragment
            fragment.viewModelFactory = viewModelFactoryProvider.get()
            fragment.appContext = getAppContext()
        }
    }

    /**
     * create expects a SpeedPaceStatsFragment; any other instance fails the cast.
     */
    inner class ProfileActivityFactory(activityBindingModule: ActivityBindingModule?) : AndroidInjector.Factory<Any> {

        override fun create(instance: Any): AndroidInjector<Any> {
            val fragment = instance as SpeedPaceStatsFragment
            return ProfileActivityInjector(fragment)
        }
    }

    /**
     * Pairs with ProfileActivityFactory and fills a SpeedPaceStatsFragment.
     */
    inner class ProfileActivityInjector(fragment: SpeedPaceStatsFragment) : AndroidInjector<Any> {

        override fun inject(instance: Any) {
            val fragment = instance as SpeedPaceStatsFragment
            fragment.viewModelFactory = viewModelFactoryProvider.get()
            // This screen's context field is named baseContext, where the other screens use
            // appContext.
            fragment.baseContext = getAppContext()
        }
    }

    /**
     * Pairs with SplashActivityInjector. create accepts only a SplashFragment.
     */
    inner class SplashActivityFactory(activityBindingModule: ActivityBindingModule?) : AndroidInjector.Factory<Any> {

        override fun create(instance: Any): AndroidInjector<Any> {
            val fragment = instance as SplashFragment
            return SplashActivityInjector(fragment)
        }
    }

    inner class SplashActivityInjector(fragment: SplashFragment) : AndroidInjector<Any> {

        override fun inject(instance: Any) {
            val fragment = instance as SplashFragment
            fragment.viewModelFactory = viewModelFactoryProvider.get()
            fragment.appContext = getAppContext()
        }
    }

    /**
     * create expects a DistanceStatsFragment; any other instance fails the cast.
     */
    inner class ReceiverFactory(activityBindingModule: ActivityBindingModule?) : AndroidInjector.Factory<Any> {

        override fun create(instance: Any): AndroidInjector<Any> {
            val fragment = instance as DistanceStatsFragment
            return ReceiverInjector(fragment)
        }
    }

    /**
     * Pairs with ReceiverFactory and fills a DistanceStatsFragment.
     */
    inner class ReceiverInjector(fragment: DistanceStatsFragment) : AndroidInjector<Any> {

        override fun inject(instance: Any) {
            val fragment = instance as DistanceStatsFragment
            fragment.viewModelFactory = viewModelFactoryProvider.get()
            fragment.appContext = getAppContext()
            // DistanceStatsFragment is the only screen here that gets a UserManager field, taken
            // directly from UserManagerFactory.
            fragment.userManager = UserManagerFactory.provideUserManager(appModule)
        }
    }

    /**
     * Pairs with ActivityScopeInjector. create accepts only an ErrorFragment.
     */
    inner class ActivityScopeFactory(activityBindingModule: ActivityBindingModule?) : AndroidInjector.Factory<Any> {

        override fun create(instance: Any): AndroidInjector<Any> {
            val fragment = instance as ErrorFragment
            return ActivityScopeInjector(fragment)
        }
    }

    inner class ActivityScopeInjector(fragment: ErrorFragment) : AndroidInjector<Any> {

        override fun inject(instance: Any) {
            val fragment = instance as ErrorFragment
            fragment.viewModelFactory = viewModelFactoryProvider.get()
            fragment.appContext = getAppContext()
        }
    }

    /**
     * Pairs with ActivityInjectorInjector. create accepts only a StartFragment.
     */
    inner class ActivityInjectorFactory(activityBindingModule: ActivityBindingModule?) : AndroidInjector.Factory<Any> {

        override fun create(instance: Any): AndroidInjector<Any> {
            val fragment = instance as StartFragment
            return ActivityInjectorInjector(fragment)
        }
    }

    inner class ActivityInjectorInjector(fragment: StartFragment) : AndroidInjector<Any> {

        /**
         * StartFragment gets the view-model factory only, with no context field.
         */
        override fun inject(instance: Any) {
            (instance as StartFragment).viewModelFactory = viewModelFactoryProvider.get()
        }
    }

    /**
     * Pairs with LoginActivityInjector. create accepts only a RecordFragment.
     */
    inner class LoginActivityFactory(activityBindingModule: ActivityBindingModule?) : AndroidInjector.Factory<Any> {

        override fun create(instance: Any): AndroidInjector<Any> {
            val fragment = instance as RecordFragment
            return LoginActivityInjector(fragment)
        }
    }

    inner class LoginActivityInjector(fragment: RecordFragment) : AndroidInjector<Any> {

        override fun inject(instance: Any) {
            val fragment = instance as RecordFragment
            fragment.viewModelFactory = viewModelFactoryProvider.get()
            fragment.appContext = getAppContext()
        }
    }

    /**
     * Handles MainActivity itself rather than a fragment. create fails the cast for any other
     * object.
     */
    inner class MainActivityMembersFactory(activityBindingModule: ActivityBindingModule?) : AndroidInjector.Factory<Any> {

        override fun create(instance: Any): AndroidInjector<Any> {
            val activity = instance as MainActivity
            return MainActivityMembersInjector(activity)
        }
    }

    inner class MainActivityMembersInjector(activity: MainActivity) : AndroidInjector<Any> {

        override fun inject(instance: Any) {
            val activity = instance as MainActivity
            activity.viewModelFactory = viewModelFactoryProvider.get()
            // Hands the activity a freshly built dispatching injector, which maps each of the
            // eleven screen classes to its factory provider.
            activity.dispatchingAndroidInjector = getMainActivityInjectors()
        }
    }
}
