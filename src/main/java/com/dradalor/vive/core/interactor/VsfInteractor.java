/*
 * Adapts the VSF network provider to the IVsfInteractor interface. Each public method logs its own
 * name at info level, then passes its arguments unchanged to the matching mVsfNetworkProvider
 * call. Every method except downloadFileCustom wraps the caller's InteractorCallback in a new
 * DefaultNetworkProviderCallbackImpl, so the provider reports its results through that wrapper.
 * The network provider arrives once, through the constructor. The ProjectDBProvider inherited from
 * BaseInteractor is injected after construction by the generated factory or members injector. No
 * method keeps state between calls or checks its arguments.
 */
package com.dradalor.vive.core.interactor;

import android.content.Context;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.IVsfInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.interfaces.vsf.IVsfNetworkProvider;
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

import javax.inject.Inject;

public class VsfInteractor extends BaseInteractor implements IVsfInteractor {
    private static final String TAG = VsfInteractor.class.getSimpleName();
    /**
     * Fixed path used only by checkStatusOfHandOffProjectRequest; the other hand-off calls take
     * the href from their caller.
     */
    private static final String HAND_OFF_STATUS_HREF = "/api/v1/status/handoff";
    /**
     * Set once in the constructor and used by every method; nothing here replaces it or checks it
     * for null.
     */
    private IVsfNetworkProvider mVsfNetworkProvider;

    /**
     * Constructor injection supplies only the network provider; the inherited ProjectDBProvider is
     * set separately afterwards, as in VsfInteractor_Factory.get.
     */
    @Inject
    public VsfInteractor(IVsfNetworkProvider vsfNetworkProvider) {
        mVsfNetworkProvider = vsfNetworkProvider;
    }

    @Override
    public void getServiceInfo(InteractorCallback<ServiceInfoVSFModel> callback) {
        ViveLog.i(TAG, "Executing VsfInteractor:getServiceInfo");
        // A new wrapper is built around the caller's callback on each call; the provider reports
        // to that wrapper, not directly to the caller.
        mVsfNetworkProvider.getServiceInfo(new DefaultNetworkProviderCallbackImpl<>(callback));
    }

    @Override
    public void requestHandoff(String href, String serialNumber, HandOffDetailModel handOffDetailModel, InteractorCallback<HandOffDetailModel> callback) {
        ViveLog.i(TAG, "Executing VsfInteractor:requestHandoff");
        mVsfNetworkProvider.requestJobHandoff(href, serialNumber, handOffDetailModel, new DefaultNetworkProviderCallbackImpl<>(callback));
    }

    @Override
    public void checkStatusOfHandOffProjectRequest(String serialNumber, HandOffStatusInfoModel handOffStatusInfoModel, InteractorCallback<HandOffStatusInfoResponseModel> callback) {
        ViveLog.i(TAG, "Executing VsfInteractor:checkStatusOfHandOffProjectRequest");
        // The href is always HAND_OFF_STATUS_HREF here, so every status check goes to the same
        // path; only the serial number and the status model change from call to call.
        mVsfNetworkProvider.getHandoffStatus(HAND_OFF_STATUS_HREF, serialNumber, handOffStatusInfoModel, new DefaultNetworkProviderCallbackImpl<>(callback));
    }

    @Override
    public void requestInvitation(String href, String serialNumber, InvitationRequestModel handOffDetailModel, InteractorCallback<InvitationResponseModel> callback) {
        ViveLog.i(TAG, "Executing VsfInteractor:requestInvitation");
        mVsfNetworkProvider.requestInvitation(href, serialNumber, handOffDetailModel, new DefaultNetworkProviderCallbackImpl<>(callback));
    }

    @Override
    public void getUserInfo(String href, UserInfoRequestModel handOffDetailModel, InteractorCallback<UserInfoResponseModel> callback) {
        ViveLog.i(TAG, "Executing VsfInteractor:getUserInfo");
        mVsfNetworkProvider.getUserInfo(href, handOffDetailModel, new DefaultNetworkProviderCallbackImpl<>(callback));
    }

    @Override
    public void getOmReportStatusUrl(String languageCode, String href, OmReportRequestModel handOffDetailModel, InteractorCallback<OmReportResponseModel> callback) {
        ViveLog.i(TAG, "Executing VsfInteractor:getOmReportStatusUrl");
        // languageCode is forwarded first, in the provider's parameter order; it is neither
        // validated nor defaulted here.
        mVsfNetworkProvider.getOmReportStatusUrl(languageCode, href, handOffDetailModel, new DefaultNetworkProviderCallbackImpl<>(callback));
    }

    @Override
    public void getOmHandOffReport(Context context, String href, InteractorCallback<OmHandOffReportResponseModel> callback) {
        ViveLog.i(TAG, "Executing VsfInteractor:getOmHandOffReport");
        // The Context is only passed through for the provider's use; this class does not store it.
        mVsfNetworkProvider.getOmHandOffReport(context, href, new DefaultNetworkProviderCallbackImpl<>(callback));
    }

    @Override
    public void getOmReportStatus(Context context, String href, InteractorCallback<OmReportStatusResponseModel> callback) {
        ViveLog.i(TAG, "Executing VsfInteractor:getOmReportStatus");
        mVsfNetworkProvider.getOmReportStatus(context, href, new DefaultNetworkProviderCallbackImpl<>(callback));
    }

    @Override
    public void downloadFileCustom(Context context, String url, String fileName, DownloadReceiverCallback downloadReceiverCallback) {
        ViveLog.i(TAG, "Executing VsfInteractor:downloadFileCustom");
        // Only method without a DefaultNetworkProviderCallbackImpl: the DownloadReceiverCallback
        // goes straight to the provider, so the download reports to the caller through that
        // callback type instead of an InteractorCallback.
        mVsfNetworkProvider.downloadFileCustom(context, url, fileName, downloadReceiverCallback);
    }
}
