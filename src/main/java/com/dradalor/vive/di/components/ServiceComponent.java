/*
 * Declares the two services that can be field-injected, drawing shared objects from
 * ApplicationComponent and bindings from ServiceModule under the PerService scope.
 */
package com.dradalor.vive.di.components;

import com.dradalor.vive.di.modules.ServiceModule;
import com.dradalor.vive.di.scopes.PerService;
import com.dradalor.vive.sync.ScheduleTasksService;
import com.dradalor.vive.sync.auth.MyDradalorAuthenticatorService;

import dagger.Component;

@PerService
@Component(dependencies = ApplicationComponent.class, modules = ServiceModule.class)
public interface ServiceComponent {

    void inject(MyDradalorAuthenticatorService myDradalorAuthenticatorService);
    void inject(ScheduleTasksService scheduleTasksService);

}
