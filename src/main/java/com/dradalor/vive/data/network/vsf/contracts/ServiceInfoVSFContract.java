/*
 * Holds the hrefs the support service announces for its hand-off, invitation and user requests,
 * and copies them into a ServiceInfoVSFModel.
 */
package com.dradalor.vive.data.network.vsf.contracts;

import com.dradalor.vive.core.models.vsf.ServiceInfoVSFModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

/**
 * The support service's description of itself: the hrefs of its requests.
 */
public class ServiceInfoVSFContract implements IContractModelConversion<ServiceInfoVSFModel> {
    private String handoff;
    private String invitation;
    private String user;

    public String getHandoff() {
        return handoff;
    }

    public void setHandoff(String handoff) {
        this.handoff = handoff;
    }

    public String getInvitation() {
        return invitation;
    }

    public void setInvitation(String invitation) {
        this.invitation = invitation;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    @Override
    public ServiceInfoVSFModel toModel() {
        // Each href is copied as given, null included; nothing here checks that the service listed
        // all three.
        ServiceInfoVSFModel model = new ServiceInfoVSFModel();
        model.setHandoff(getHandoff());
        model.setInvitation(getInvitation());
        model.setUser(getUser());
        return model;
    }
}
