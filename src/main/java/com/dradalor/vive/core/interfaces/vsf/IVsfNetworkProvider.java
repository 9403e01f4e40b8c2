/*
 * Every method takes its inputs plus a callback typed with the expected response model and
 * ErrorModel, and returns nothing, so results can be read only in the callback. Most calls take a
 * url and a request model; the two report fetches take an Android Context instead of a request
 * model, and getServiceInfo takes only its callback.
 */
package com.dradalor.vive.core.interfaces.vsf;

import android.content.Context;

import com.dradalor.vive.core.interfaces.INetworkProviderCallback;
import com.dradalor.vive.core.models.ErrorModel;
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
 * Calls to the support service (hand-off, invitations, reports, file downloads). Each url is a
 * path on the service, and every outcome arrives through the callback.
 */
public interface IVsfNetworkProvider {

    /**
     * Takes no url, unlike every other call here, so where the request goes is up to the
     * implementation.
     */
    void getServiceInfo(INetworkProviderCallback<ServiceInfoVSFModel, ErrorModel> callback);

    /**
     * The language code goes out as Accept-Language, so the service answers in the user's language.
     */
    void requestJobHandoff(String url, String languageCode, HandOffDetailModel requestInfoModel,
                           INetworkProviderCallback<HandOffDetailModel, ErrorModel> callback);

    /**
     * Request and response use different model types, unlike requestJobHandoff, which sends and
     * receives HandOffDetailModel.
     */
    void getHandoffStatus(String url, String languageCode, HandOffStatusInfoModel requestInfoModel,
                          INetworkProviderCallback<HandOffStatusInfoResponseModel, ErrorModel> callback);

    void requestInvitation(String url, String languageCode, InvitationRequestModel requestInfoModel,
                           INetworkProviderCallback<InvitationResponseModel, ErrorModel> callback);

    /**
     * The one url-and-model call with no language code; its models also come from a different
     * model package.
     */
    void getUserInfo(String url, UserInfoRequestModel requestInfoModel,
                     INetworkProviderCallback<UserInfoResponseModel, ErrorModel> callback);

    /**
     * The language code comes before the url here, the reverse of the hand-off and invitation
     * calls, and since both are Strings swapped arguments still compile.
     */
    void getOmReportStatusUrl(String languageCode, String url, OmReportRequestModel requestInfoModel,
                              INetworkProviderCallback<OmReportResponseModel, ErrorModel> callback);

    /**
     * Takes a Context and no request model, so the url alone picks the report.
     */
    void getOmHandOffReport(Context context, String url,
                            INetworkProviderCallback<OmHandOffReportResponseModel, ErrorModel> callback);

    /**
     * Same shape as getOmHandOffReport, but the callback expects a status model.
     */
    void getOmReportStatus(Context context, String url,
                           INetworkProviderCallback<OmReportStatusResponseModel, ErrorModel> callback);

    /**
     * Downloads into the public Downloads folder; the result goes to the download callback rather
     * than to an INetworkProviderCallback.
     */
    void downloadFileCustom(Context context, String url, String fileName, DownloadReceiverCallback callback);
}
