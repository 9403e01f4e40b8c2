/*
 * Reads single snapshots and uploads new ones. get sends a plain GET to a snapshot href. add posts
 * to the snapshot's own list href with a multipart body that createSnapshotMultiPartBody builds
 * from the model's JSON and its archive files. Both send user-token requests through the inherited
 * sendNetworkRequest and report through the callback, parsing replies as SnapshotContract or
 * ErrorPDSContract.
 */
package com.dradalor.vive.data.network.pds.providers;

import com.dradalor.networkclient.clients.connectionparams.ConnectionParams;
import com.dradalor.networkclient.clients.constants.HttpMethod;
import com.dradalor.networkclient.clients.requestparams.HttpRequestParams;
import com.dradalor.networkclient.clients.requestparams.MultiPartMessage;
import com.dradalor.vive.core.interfaces.INetworkProviderCallback;
import com.dradalor.vive.core.interfaces.snapshot.ISnapshotNetworkProvider;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.pds.FileModel;
import com.dradalor.vive.core.models.pds.SnapshotModel;
import com.dradalor.vive.data.network.BaseNetworkProvider;
import com.dradalor.vive.data.network.NetworkRequest;
import com.dradalor.vive.data.network.pds.contracts.ErrorPDSContract;
import com.dradalor.vive.data.network.pds.contracts.SnapshotContract;

import javax.inject.Inject;

public class SnapshotNetworkProvider extends BasePDSNetworkProvider implements ISnapshotNetworkProvider {

    /**
     * Form part name carrying the snapshot JSON; file parts use each file's own name instead.
     */
    private static final String PARTNAME_SNAPSHOT = "productSnapshot";

    @Inject
    public SnapshotNetworkProvider() {
    }

    /**
     * Loads one snapshot; the href is joined directly to the fixed host, so it has to begin with a
     * slash.
     */
    @Override
    public void get(String snapshotHref, INetworkProviderCallback<SnapshotModel, ErrorModel> callback) {
        ConnectionParams connectionParams = new ConnectionParams();
        connectionParams.setUrl("https://api.example" + snapshotHref);

        HttpRequestParams httpRequestParams = new HttpRequestParams();
        httpRequestParams.setHttpMethod(HttpMethod.GET);

        NetworkRequest<SnapshotContract, ErrorPDSContract> networkRequest
                = new NetworkRequest<>(httpRequestParams,
                connectionParams, SnapshotContract.class,
                ErrorPDSContract.class, callback,
                NetworkRequest.AuthorizationType.USER_TOKEN,
                NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE);
        sendNetworkRequest(networkRequest);
    }

    /**
     * The snapshot model supplies both the target URL and the upload content, so it is the only
     * input apart from the callback.
     */
    @Override
    public void add(SnapshotModel snapshot, INetworkProviderCallback<SnapshotModel, ErrorModel> callback) {
        ConnectionParams connectionParams = new ConnectionParams();
        // Only this upload sets a timeout, 30000, on its connection; the other requests in these
        // providers never call setTimeout.
        connectionParams.setTimeout(30000);
        // The target collection comes from the model's getSnapshotListHref rather than from a
        // parameter.
        connectionParams.setUrl("https://api.example" + snapshot.getSnapshotListHref());
        HttpRequestParams httpRequestParams = new HttpRequestParams();
        httpRequestParams.setHttpMethod(HttpMethod.POST);
        // No Content-Type header is added here, unlike the JSON requests; the body is supplied as
        // a multipart message instead.
        httpRequestParams.setMultiPartMessage(createSnapshotMultiPartBody(snapshot));

        NetworkRequest<SnapshotContract, ErrorPDSContract> networkRequest
                = new NetworkRequest<>(httpRequestParams, connectionParams, SnapshotContract.class,
                ErrorPDSContract.class, callback,
                NetworkRequest.AuthorizationType.USER_TOKEN,
                NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE);
        sendNetworkRequest(networkRequest);
    }

    /**
     * Creates the request body for snapshot.
     *
     * @param snapshot Snapshot model to be sent.
     * @return Returns multipart body for snapshot (includes snapshot model and files to be uploaded).
     */
    private MultiPartMessage createSnapshotMultiPartBody(SnapshotModel snapshot) {
        MultiPartMessage.Builder snapshotMultipartBodyBuilder = new MultiPartMessage.Builder();
        // Serialized with upper camel case names, matching the policy used to parse the reply.
        String json = BaseNetworkProvider.modelToJsonWhenUpperCamelCase(new SnapshotContract(snapshot));
        snapshotMultipartBodyBuilder
                .addFormDataPart(PARTNAME_SNAPSHOT, json); // Add snapshot model body

        // A missing archive or a missing file list leaves a body with only the JSON part, and an
        // empty list gives the same result.
        if ((snapshot.getArchive() != null) && (snapshot.getArchive().getFiles() != null)) {
            // Add files for uploading.
            for (FileModel file : snapshot.getArchive().getFiles()) {
                // Each file's name serves as both the form field name and the file name, so two
                // files with the same name produce two parts with the same field name. Example:
                // files a.log and b.bin give three parts, productSnapshot, a.log and b.bin, in
                // that order.
                String partName = file.getName();
                // The file's URL is passed as the third argument to supply the part's content.
                snapshotMultipartBodyBuilder.addFormDataPart(partName, partName, file.getUrl());
            }
        }
        return snapshotMultipartBodyBuilder.build();
    }
}
