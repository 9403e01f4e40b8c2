/*
 * Declares application-wide bindings for Dagger around the single ViveApp passed in. The app
 * object is offered both as the qualified Context and as Application, and it supplies the
 * DaoSession. Three token providers read the current user or app token from AuthPreferences every
 * time they are asked, so later token changes are seen. Most of the remaining methods simply
 * return their parameter, which maps each core interface to one concrete data or interactor class.
 * @Singleton makes the component hand out one instance per binding for its lifetime.
 */
package com.dradalor.vive.di.modules;

import android.app.Application;
import android.content.Context;

import com.dradalor.vive.ViveApp;
import com.dradalor.vive.core.IAccountInteractor;
import com.dradalor.vive.core.IAccountVerificationInteractor;
import com.dradalor.vive.core.IAppInteractor;
import com.dradalor.vive.core.IContactsInteractor;
import com.dradalor.vive.core.IHubInteractor;
import com.dradalor.vive.core.ILocationInteractor;
import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.core.ISnapshotInteractor;
import com.dradalor.vive.core.IUserInfoInteractor;
import com.dradalor.vive.core.IViveInteractor;
import com.dradalor.vive.core.IVsfInteractor;
import com.dradalor.vive.core.discovery.IDNSSDService;
import com.dradalor.vive.core.discovery.IHubDiscoveryService;
import com.dradalor.vive.core.interactor.AccountInteractor;
import com.dradalor.vive.core.interactor.AccountVerificationInteractor;
import com.dradalor.vive.core.interactor.AppInteractor;
import com.dradalor.vive.core.interactor.ContactsInteractor;
import com.dradalor.vive.core.interactor.HubInteractor;
import com.dradalor.vive.core.interactor.LocationInteractor;
import com.dradalor.vive.core.interactor.ProjectInteractor;
import com.dradalor.vive.core.interactor.SnapshotInteractor;
import com.dradalor.vive.core.interactor.UserInfoInteractor;
import com.dradalor.vive.core.interactor.ViveInteractor;
import com.dradalor.vive.core.interactor.VsfInteractor;
import com.dradalor.vive.core.interfaces.contact.IContactDBProvider;
import com.dradalor.vive.core.interfaces.contact.IContactNetworkProvider;
import com.dradalor.vive.core.interfaces.hub.IHubDBProvider;
import com.dradalor.vive.core.interfaces.hub.IHubNetworkProvider;
import com.dradalor.vive.core.interfaces.location.ILocaleProvider;
import com.dradalor.vive.core.interfaces.location.ILocationProvider;
import com.dradalor.vive.core.interfaces.myDradalor.IAccountNetworkProvider;
import com.dradalor.vive.core.interfaces.myDradalor.IUserInfoNetworkProvider;
import com.dradalor.vive.core.interfaces.project.IProjectDBProvider;
import com.dradalor.vive.core.interfaces.project.IProjectNetworkProvider;
import com.dradalor.vive.core.interfaces.snapshot.ISnapshotDBProvider;
import com.dradalor.vive.core.interfaces.snapshot.ISnapshotNetworkProvider;
import com.dradalor.vive.core.interfaces.user.IUserDBProvider;
import com.dradalor.vive.core.interfaces.vive.IViveNetworkProvider;
import com.dradalor.vive.core.interfaces.vsf.IVsfNetworkProvider;
import com.dradalor.vive.data.base.network.IAccessInfoProvider;
import com.dradalor.vive.data.db.dao.DaoSession;
import com.dradalor.vive.data.db.myDradalor.providers.UserDBProvider;
import com.dradalor.vive.data.db.pds.providers.ContactInfoDBProvider;
import com.dradalor.vive.data.db.pds.providers.HubDBProvider;
import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider;
import com.dradalor.vive.data.db.pds.providers.SnapshotDBProvider;
import com.dradalor.vive.data.dnssd.HubDiscoveryService;
import com.dradalor.vive.data.dnssd.RxDNSSDProvider;
import com.dradalor.vive.data.gps.provider.DeviceLocaleProvider;
import com.dradalor.vive.data.gps.provider.GeoLocationProvider;
import com.dradalor.vive.data.network.AuthTokenRefreshHandler;
import com.dradalor.vive.data.network.myDradalor.providers.AccountNetworkProvider;
import com.dradalor.vive.data.network.myDradalor.providers.UserInfoNetworkProvider;
import com.dradalor.vive.data.network.pds.providers.ContactNetworkProvider;
import com.dradalor.vive.data.network.pds.providers.JobNetworkProvider;
import com.dradalor.vive.data.network.pds.providers.ProductNetworkProvider;
import com.dradalor.vive.data.network.pds.providers.SnapshotNetworkProvider;
import com.dradalor.vive.data.network.vive.providers.ViveNetworkProvider;
import com.dradalor.vive.data.network.vsf.providers.VsfNetworkProvider;
import com.dradalor.vive.data.prefs.AuthPreferences;
import com.dradalor.vive.di.qualifiers.ApplicationContext;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule
{
  /**
   * The app passed to the constructor. It backs the context and application bindings, the
   * DaoSession, and every token lookup.
   */
  private ViveApp mApplication;
  
  public ApplicationModule(ViveApp app)
  {
    this.mApplication = app;
  }
  
  @Provides
  @ApplicationContext
  Context provideContext()
  {
    return this.mApplication;
  }
  
  @Provides
  Application provideApplication()
  {
    return this.mApplication;
  }
  
  @Provides
  @Singleton
  IAccessInfoProvider provideAccessInfoProvider()
  {
    // Creating AuthPreferences inside getAccessToken means the token is read on each call, not
    // captured once. Although this object is a singleton, it still returns the latest stored user
    // token.
    return new IAccessInfoProvider()
    {
      @Override
      public String getAccessToken()
      {
        return new AuthPreferences(mApplication).getUserToken();
      }
    };
  }
  
  /**
   * Under the name "userTokenProvider" it yields the same user token as the unnamed binding above,
   * but it is a separate singleton object.
   */
  @Provides
  @Named("userTokenProvider")
  @Singleton
  IAccessInfoProvider provideUserTokenAccessInfoProvider()
  {
    return new IAccessInfoProvider()
    {
      @Override
      public String getAccessToken()
      {
        return new AuthPreferences(mApplication).getUserToken();
      }
    };
  }
  
  @Provides
  @Named("appTokenProvider")
  @Singleton
  IAccessInfoProvider provideAppTokenAccessInfoProvider()
  {
    return new IAccessInfoProvider()
    {
      @Override
      public String getAccessToken()
      {
        // Read fresh on every call, like the user-token providers, so an updated app token is
        // picked up without rebuilding the binding.
        return new AuthPreferences(mApplication).getAppToken();
      }
    };
  }
  
  /**
   * A single AuthTokenRefreshHandler is built with its no-argument constructor and shared for the
   * component's lifetime.
   */
  @Provides
  @Singleton
  AuthTokenRefreshHandler providerAuthTokenRefreshHandler()
  {
    return new AuthTokenRefreshHandler();
  }
  
  @Provides
  @Singleton
  DaoSession provideDaoSession()
  {
    // The session comes from the application. Because of @Singleton, the first result is reused
    // for all later requests.
    return this.mApplication.getDaoSession();
  }
  
  /**
   * Returns the injected implementation unchanged, binding the IAccountInteractor interface to
   * AccountInteractor. The bindings below follow the same pattern.
   */
  @Provides
  @Singleton
  IAccountInteractor provideAccountInteractor(AccountInteractor interactor)
  {
    return interactor;
  }
  
  @Provides
  @Singleton
  IAccountNetworkProvider provideAccountNetworkProvider(AccountNetworkProvider provider)
  {
    return provider;
  }
  
  @Provides
  @Singleton
  IAccountVerificationInteractor provideAccountVerificationInteractor(AccountVerificationInteractor interactor)
  {
    return interactor;
  }
  
  @Provides
  @Singleton
  IAppInteractor provideAppInteractor(AppInteractor interactor)
  {
    return interactor;
  }
  
  @Provides
  @Singleton
  IContactDBProvider provideContactDBProvider(ContactInfoDBProvider provider)
  {
    return provider;
  }
  
  @Provides
  @Singleton
  IContactNetworkProvider provideContactNetworkProvider(ContactNetworkProvider provider)
  {
    return provider;
  }
  
  @Provides
  @Singleton
  IContactsInteractor provideContactsInteractor(ContactsInteractor interactor)
  {
    return interactor;
  }
  
  /**
   * IDNSSDService is served by RxDNSSDProvider.
   */
  @Provides
  @Singleton
  IDNSSDService provideDNSSDService(RxDNSSDProvider dnssdProvider)
  {
    return dnssdProvider;
  }
  
  @Provides
  @Singleton
  IHubDBProvider provideHubDBProvider(HubDBProvider provider)
  {
    return provider;
  }
  
  @Provides
  @Singleton
  IHubDiscoveryService provideHubDiscoveryService(HubDiscoveryService provider)
  {
    return provider;
  }
  
  @Provides
  @Singleton
  IHubInteractor provideHubInteractor(HubInteractor interactor)
  {
    return interactor;
  }
  
  /**
   * IHubNetworkProvider is served by ProductNetworkProvider rather than by a hub-named class, so
   * changes to hub network calls belong there.
   */
  @Provides
  @Singleton
  IHubNetworkProvider provideHubNetworkProvider(ProductNetworkProvider provider)
  {
    return provider;
  }
  
  @Provides
  @Singleton
  ILocaleProvider provideLocaleprovider(DeviceLocaleProvider localeProvider)
  {
    return localeProvider;
  }
  
  @Provides
  @Singleton
  ILocationInteractor provideLocationInteractor(LocationInteractor interactor)
  {
    return interactor;
  }
  
  @Provides
  @Singleton
  ILocationProvider provideLocationProvider(GeoLocationProvider geoLocationProvider)
  {
    return geoLocationProvider;
  }
  
  @Provides
  @Singleton
  IProjectDBProvider provideProjectDBProvider(ProjectDBProvider provider)
  {
    return provider;
  }
  
  @Provides
  @Singleton
  IProjectInteractor provideProjectInteractor(ProjectInteractor projectInteractor)
  {
    return projectInteractor;
  }
  
  /**
   * IProjectNetworkProvider is backed by JobNetworkProvider.
   */
  @Provides
  @Singleton
  IProjectNetworkProvider provideProjectNetworkProvider(JobNetworkProvider provider)
  {
    return provider;
  }
  
  @Provides
  @Singleton
  ISnapshotDBProvider provideSnapshotDBProvider(SnapshotDBProvider provider)
  {
    return provider;
  }
  
  @Provides
  @Singleton
  ISnapshotInteractor provideSnapshotInteractor(SnapshotInteractor interactor)
  {
    return interactor;
  }
  
  @Provides
  @Singleton
  ISnapshotNetworkProvider provideSnapshotNetworkProvider(SnapshotNetworkProvider provider)
  {
    return provider;
  }
  
  @Provides
  @Singleton
  IUserDBProvider provideUserDBProvider(UserDBProvider provider)
  {
    return provider;
  }
  
  @Provides
  @Singleton
  IUserInfoInteractor provideUserInfoInteractor(UserInfoInteractor interactor)
  {
    return interactor;
  }
  
  @Provides
  @Singleton
  IUserInfoNetworkProvider provideUserInfoNetworkProvider(UserInfoNetworkProvider provider)
  {
    return provider;
  }
  
  @Provides
  @Singleton
  IViveInteractor provideViveInteractor(ViveInteractor interactor)
  {
    return interactor;
  }
  
  @Provides
  @Singleton
  IViveNetworkProvider provideViveNetworkProvider(ViveNetworkProvider provider)
  {
    return provider;
  }
  
  @Provides
  @Singleton
  IVsfInteractor provideVsfInteractor(VsfInteractor interactor)
  {
    return interactor;
  }
  
  /**
   * Like every interface binding here, the scope applies to this interface binding. Whether
   * VsfNetworkProvider itself is scoped depends on that class.
   */
  @Provides
  @Singleton
  IVsfNetworkProvider provideVsfNetworkProvider(VsfNetworkProvider provider)
  {
    return provider;
  }
}
