package com.dradalor.vive.ui.handOff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dradalor.stubs.CloudStandIn;
import com.dradalor.stubs.IdentityStore;
import com.dradalor.vive.ViveApp;
import com.dradalor.vive.core.IVsfInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.core.models.vsf.ContactModel;
import com.dradalor.vive.core.models.vsf.HandOffDetailModel;
import com.dradalor.vive.core.models.vsf.ServiceInfoVSFModel;
import com.dradalor.vive.data.prefs.AuthPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.locks.LockSupport;

@RunWith(RobolectricTestRunner.class)
public class HandoffRequestStatusTaskTest {

    @Test
    public void logsTheStatusTheServiceHoldsForTheHandedOffJob() {
        CloudStandIn.start();
        ViveApp app = (ViveApp) RuntimeEnvironment.getApplication();
        IVsfInteractor interactor = app.getComponent().vsfInteractor();
        String email = "installer-" + UUID.randomUUID() + "@example.com";
        IdentityStore.addUser(email, "Secret-1");
        new AuthPreferences(app).setUserToken("Bearer "
                + IdentityStore.issue(IdentityStore.ACCESS, email, "YOUR_CLIENT_ID", "openid", 3600).mValue);
        ServiceInfoVSFModel serviceInfo = await(interactor::getServiceInfo);
        HandOffDetailModel request = new HandOffDetailModel();
        ProjectModel project = new ProjectModel();
        project.setHref("/api/v1/job/" + UUID.randomUUID());
        project.setName("Lobby");
        request.setProject(project);
        ContactModel owner = new ContactModel();
        owner.setEmail("owner@example.com");
        request.setUsers(Collections.singletonList(owner));
        await((InteractorCallback<HandOffDetailModel> cb) -> interactor.requestHandoff(serviceInfo.getHandoff(), "en", request, cb));

        // The task sleeps two minutes before its check; an interrupt ends the wait, as its catch allows.
        ShadowPausedAsyncTask.overrideExecutor(runnable -> {
            Thread worker = new Thread(runnable);
            worker.start();
            worker.interrupt();
        });
        new HandoffRequestStatusTask(project.getHref(), app, interactor).execute();
        List<String> logged = new ArrayList<>();
        long deadline = System.currentTimeMillis() + 15000;
        while (!logged.contains("HandoffProcessed") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            ShadowLog.getLogsForTag("HandoffRequestStatusTask").forEach(item -> logged.add(item.msg));
            LockSupport.parkNanos(1_000_000);
        }
        assertTrue(logged.toString(), logged.contains("HandoffProcessed"));
    }

    private static <T> T await(java.util.function.Consumer<InteractorCallback<T>> call) {
        List<T> results = new ArrayList<>();
        call.accept(new InteractorCallback<T>() {
            @Override
            public void onSuccess(T value) {
                results.add(value);
            }

            @Override
            public void onError(ErrorModel error) {
                throw new AssertionError(error.toString());
            }
        });
        long deadline = System.currentTimeMillis() + 15000;
        while (results.isEmpty()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(1_000_000);
        }
        return results.get(0);
    }
}
