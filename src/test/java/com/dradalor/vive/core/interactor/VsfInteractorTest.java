/*
 * Exercises the support interactor's calls as the app's screens make them, against CloudStandIn
 * and SupportStandIn. The user token is issued straight from IdentityStore instead of going
 * through a sign-in. signIn also fetches the service info once, and its handoff, invitation and
 * user hrefs are where the later calls are sent. The helpers build projects and contacts with
 * random hrefs and addresses so that tests never share data. finalHandOffStatus and download wait
 * on the service and on the download callback.
 */
package com.dradalor.vive.core.interactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.dradalor.vive.core.interactor.AccountCalls.call;
import static com.dradalor.vive.core.interactor.AccountCalls.waitFor;

import android.os.Environment;

import com.dradalor.stubs.CloudStandIn;
import com.dradalor.stubs.IdentityStore;
import com.dradalor.stubs.SupportStandIn;
import com.dradalor.vive.ViveApp;
import com.dradalor.vive.core.IVsfInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.models.myDradalor.UserInfoRequestModel;
import com.dradalor.vive.core.models.myDradalor.UserInfoResponseModel;
import com.dradalor.vive.core.models.pds.ContactInfoModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.core.models.vsf.ContactModel;
import com.dradalor.vive.core.models.vsf.HandOffDetailModel;
import com.dradalor.vive.core.models.vsf.HandOffStatusInfoModel;
import com.dradalor.vive.core.models.vsf.HandOffStatusInfoResponseModel;
import com.dradalor.vive.core.models.vsf.InvitationRequestModel;
import com.dradalor.vive.core.models.vsf.InvitationResponseModel;
import com.dradalor.vive.core.models.vsf.OmHandOffReportResponseModel;
import com.dradalor.vive.core.models.vsf.OmReportRequestModel;
import com.dradalor.vive.core.models.vsf.OmReportResponseModel;
import com.dradalor.vive.core.models.vsf.ReplyToModel;
import com.dradalor.vive.core.models.vsf.ServiceInfoVSFModel;
import com.dradalor.vive.data.network.vive.providers.DownloadFileAsyncTask.DownloadRequestResult;
import com.dradalor.vive.data.prefs.AuthPreferences;
import com.dradalor.vive.ui.UiFlow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;


/**
 * The support service jobs through the app's VsfInteractor, as its screens call it, against the
 * support stand-in: hand-off and its status, invitations, and the O&M report's download.
 */
@RunWith(RobolectricTestRunner.class)
public class VsfInteractorTest {

    /**
     * Report paths handed to the interactor; the hand-off one takes the job href in place of %1$s.
     */
    private static final String LATEST_OM_REPORT = "/api/v1/report?type=OM";
    private static final String HANDOFF_OM_REPORT = "/api/v1/report?type=OM&version=handoff&jobHref=%1$s";

    private ViveApp mApp;
    private IVsfInteractor mInteractor;
    /**
     * The service info read in signIn; its getters give the addresses for the hand-off, invitation
     * and user calls.
     */
    private ServiceInfoVSFModel mServiceInfo;

    @Before
    public void signIn() {
        CloudStandIn.start();
        mApp = UiFlow.app();
        mInteractor = mApp.getComponent().vsfInteractor();
        // A new address for each test keeps IdentityStore users apart.
        String email = "installer-" + UUID.randomUUID() + "@example.com";
        IdentityStore.addUser(email, "Secret-1");
        // A token valid for 3600 seconds, stored as a Bearer value where the app reads its user
        // token.
        IdentityStore.Token token = IdentityStore.issue(IdentityStore.ACCESS, email, "YOUR_CLIENT_ID", "openid", 3600);
        new AuthPreferences(mApp).setUserToken("Bearer " + token.mValue);
        mServiceInfo = call(mInteractor::getServiceInfo).mValue;
    }

    @Test
    public void handOffReachesTheCustomerAndItsStatusIsFollowed() {
        ProjectModel project = project("Lobby");
        HandOffDetailModel handOff = handOff(project);
        assertEquals(project.getHref(), handOff.getProjectHref());
        // A new hand-off comes back as Requested, with the owner as its user and the reply-to mail
        // turned on.
        assertEquals("Requested", handOff.getStatus());
        assertEquals("owner@example.com", handOff.getUsers().get(0).getEmail());
        assertTrue(handOff.getReplyTo().isSendEmail());

        // Polling ends on the first status other than Requested, which must be Processed.
        assertEquals("Processed", finalHandOffStatus(project.getHref()));
        String handOffReport = String.format(HANDOFF_OM_REPORT, project.getHref());
        // The hand-off report for this project answers with a status href to follow.
        assertNotNull(call((InteractorCallback<OmHandOffReportResponseModel> cb) ->
                mInteractor.getOmHandOffReport(mApp, handOffReport, cb)).mValue.getStatusHref());
    }

    @Test
    public void invitedProgrammerIsMailedALinkThatNamesThem() {
        String programmer = "programmer-" + UUID.randomUUID() + "@example.com";
        InvitationRequestModel request = new InvitationRequestModel();
        ProjectModel job = new ProjectModel();
        // Only the href of a fresh project is sent as the job.
        job.setHref(project("Plant").getHref());
        request.setJob(job);
        request.setUsers(Collections.singletonList(contact(programmer)));
        request.setInstaller(contact("installer@example.com"));
        InvitationResponseModel invitation = call((InteractorCallback<InvitationResponseModel> cb) ->
                mInteractor.requestInvitation(mServiceInfo.getInvitation(), "en", request, cb)).mValue;
        assertEquals(job.getHref(), invitation.getJob());
        assertEquals(programmer, invitation.getUsers().get(0).getEmail());

        // The splash screen hands the link from the invitation mail to the user call.
        UserInfoRequestModel link = new UserInfoRequestModel();
        // The first mail to the programmer is cut up to its last colon and space, leaving the link
        // the mail carries.
        link.setLink(SupportStandIn.mailTo(programmer).get(0).replaceFirst("^.*: ", ""));
        UserInfoResponseModel invitee = call((InteractorCallback<UserInfoResponseModel> cb) ->
                mInteractor.getUserInfo(mServiceInfo.getUser(), link, cb)).mValue;
        assertEquals(programmer, invitee.getEmail());
        // The invitee is found by the link alone, and the status is compared as the number the
        // service returns.
        assertEquals(4, invitee.getUserStatus());
    }

    @Test
    public void reportIsNotDownloadedBeforeItIsReady() {
        String statusHref = requestReport(handOff(project("Hall")).getProjectHref());
        // The file href is the status href with /status replaced by /file; asking for it before
        // the report is ready gives 404.
        DownloadRequestResult result = download(statusHref.replace("/status", "/file"), "Hall.pdf");
        assertEquals(404, result.getResponseCode());
        // A failed download must neither report success nor leave a file in Downloads.
        assertFalse(result.isSuccess() || downloaded("Hall.pdf").exists());
    }

    private HandOffDetailModel handOff(ProjectModel project) {
        // The request names the owner as its user, asks for a mail to the reply-to address, and
        // names the installer.
        HandOffDetailModel request = new HandOffDetailModel();
        request.setProject(project);
        request.setUsers(Collections.singletonList(contact("owner@example.com")));
        ReplyToModel replyTo = new ReplyToModel();
        replyTo.setEmail("office@example.com");
        replyTo.setSendEmail(true);
        request.setReplyTo(replyTo);
        request.setInstaller(contact("installer@example.com"));
        return call((InteractorCallback<HandOffDetailModel> cb) ->
                mInteractor.requestHandoff(mServiceInfo.getHandoff(), "en", request, cb)).mValue;
    }

    /** Polls as HandOffPresenter does, while the service still holds the hand-off as requested. */
    private String finalHandOffStatus(String projectHref) {
        HandOffStatusInfoModel query = new HandOffStatusInfoModel();
        query.setHref(projectHref);
        String status;
        // Asks again for as long as the status reads Requested and returns the first other status.
        do {
            status = call((InteractorCallback<HandOffStatusInfoResponseModel> cb) ->
                    mInteractor.checkStatusOfHandOffProjectRequest("en", query, cb)).mValue.getStatus();
        } while (status.equals("Requested"));
        return status;
    }

    private String requestReport(String jobHref) {
        OmReportRequestModel request = new OmReportRequestModel();
        request.setJobHref(jobHref);
        return call((InteractorCallback<OmReportResponseModel> cb) ->
                mInteractor.getOmReportStatusUrl("en", LATEST_OM_REPORT, request, cb)).mValue.getStatusHref();
    }

    /** As ProjectDescriptionPresenter downloads a report: the report host plus the report href. */
    private DownloadRequestResult download(String href, String fileName) {
        // The public Downloads folder is created first so that the download has somewhere to
        // write.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
        List<DownloadRequestResult> results = new ArrayList<>();
        // The callback adds each result to the list; the test waits for the first one and returns
        // it.
        mInteractor.downloadFileCustom(mApp, "https://reports.example" + href, fileName, results::add);
        waitFor(() -> !results.isEmpty());
        return results.get(0);
    }

    private static File downloaded(String fileName) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
    }

    private static ProjectModel project(String name) {
        ProjectModel project = new ProjectModel();
        // A random href for each project, so jobs from different tests never clash.
        project.setHref("/api/v1/job/" + UUID.randomUUID());
        project.setName(name);
        ContactInfoModel owner = new ContactInfoModel();
        owner.setFirstName("Olive");
        owner.setEmail("owner@example.com");
        project.setContactInfoList(new ArrayList<>(Collections.singletonList(owner)));
        return project;
    }

    private static ContactModel contact(String email) {
        ContactModel contact = new ContactModel();
        contact.setEmail(email);
        return contact;
    }
}
