/*
 * Declares the service operations, each reporting asynchronously rather than returning a value.
 * They cover service and user info lookups, the report status URL and report status, a file
 * download, invitation and hand-off requests, and hand-off status checks. Each method reports
 * through an InteractorCallback except downloadFileCustom, which uses a DownloadReceiverCallback.
 */
package com.dradalor.vive.core;

import android.content.Context;

import com.dradalor.vive.core.models.myDradalor.UserInfoRequestModel;
import com.dradalor.vive.core.models.myDradalor.UserInfoResponseModel;
import com.dradalor.vive.core.models.vsf.HandOffDetailModel;
import com.dradalor.vive.core.models.vsf.HandOffStatusInfoModel;
import com.dradalor.vive.core.models.vsf.HandOffStatusInfoResponseModel;
import com.dradalor.vive.core.models.vsf.InvitationRequestModel;
import com.dradalor.vive.core.models.vsf.InvitationResponseModel;
import com.dradalor.vive.core.models.vsf.OmHandOffReportResponseModel;
import com.dradalor.vive.core.models.vsf.OmReportRequestModel;
import com.dradalor.vive.core.models.vsf.OmReportResponseModel;
import com.dradalor.vive.core.models.vsf.OmReportStatusResponseModel;
import com.dradalor.vive.core.models.vsf.ServiceInfoVSFModel;
import com.dradalor.vive.ui.webUI.DownloadReceiverCallback;

/**
 * Represents the interface for any application level task related to vsf service.
 * Clients can add functionality(methods) based on their use-case
 */
public interface IVsfInteractor {

    void getServiceInfo(InteractorCallback<ServiceInfoVSFModel> callback);

    void getUserInfo(String accessToken, UserInfoRequestModel userInfoRequestModel , InteractorCallback<UserInfoResponseModel> callback);

    /**
     * The language code names the report's language; the project id scopes the request to one project.
     */
    void getOmReportStatusUrl(String languageCode, String projectId,
                              final OmReportRequestModel omReportRequestModel,
                              InteractorCallback<OmReportResponseModel> callback);

    /**
     * Needs an Android Context together with the project id and the download URL, and reports its
     * outcome only to the DownloadReceiverCallback.
     */
    void downloadFileCustom(
            final Context context,
                                    final String projectId,
                                    final String omReportDownUrl,
                                    final DownloadReceiverCallback downloadReceiverCallback);

    /**
     * Takes a Context and a project id but no access token, unlike the invitation and hand-off
     * request calls.
     */
    void getOmReportStatus(Context context, String projectId
            , InteractorCallback<OmReportStatusResponseModel> callback);

    void requestInvitation(String projectId, String accessToken, InvitationRequestModel invitationRequestModel, InteractorCallback<InvitationResponseModel> callback);

    /**
     * Like getOmReportStatus, this needs a Context and project id and no access token.
     */
    void getOmHandOffReport(Context context, String projectId
            , InteractorCallback<OmHandOffReportResponseModel> callback);

    /**
     * Takes no project id parameter, so the request is described only by the status model and the
     * access token.
     */
    void checkStatusOfHandOffProjectRequest(String accessToken, HandOffStatusInfoModel handOffStatusInfoModel, InteractorCallback<HandOffStatusInfoResponseModel> callback);

    /**
     * The callback is typed with the same model class that is sent, so success delivers a
     * HandOffDetailModel.
     */
    void requestHandoff(String projectId, String accessToken, HandOffDetailModel handOffDetailModel, InteractorCallback<HandOffDetailModel> callback);

}
