/*
 * Represents a job as exchanged with the network and maps it to and from ProjectModel. The
 * model-taking constructor copies name, description, client agent, tags, contacts, creation time,
 * type, number and location, while values it does not take from the model, such as id, href, eTag
 * and status, are filled through setters and carried into the model by toModel. Nested lists are
 * held in ListRefContract wrappers that pair an href with items, and tag values are folded into
 * flat ProjectModel fields. Two fields are each reachable through two differently named getter and
 * setter pairs.
 */
package com.dradalor.vive.data.network.pds.contracts;

import com.dradalor.vive.core.models.pds.ContactInfoModel;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.core.models.vsf.HandOffDetailModel;
import com.dradalor.vive.core.models.vsf.InvitationModel;
import com.dradalor.vive.data.network.vsf.contracts.HandOffDetailContract;
import com.dradalor.vive.data.network.vsf.contracts.InvitationContract;

import java.util.ArrayList;
import java.util.List;

/**
 * A contract to hold job details
 */
public class JobContract implements IContractModelConversion<ProjectModel>
{
	private String id;
	private String name;
	private String description;
	private String href;
	private String clientAgent;
	private String createdAt;
	private String createdBy;
	private String jobType;
	private String jobNumber;
    private String modifiedBy;
    private String modifiedAt;
    /**
     * Tag container whose organization, device creation date and accessed value map onto flat
     * ProjectModel fields; other TagContract values are not read here.
     */
    private TagContract tags;
    private String eTag;
    private String status;
    private LocationContract location;
    /**
     * Backs both getProducts/setProducts and getProjectsRefList/setProductsRefList; toModel turns
     * it into the model's hub list and hub list href.
     */
    private ListRefContract<ProductContract, HubModel> products;
    private ListRefContract<HandOffDetailContract, HandOffDetailModel> handoffs;
    /**
     * Backs both getContacts/setContacts and getContactInfoList/setContactInfoList, so either name
     * reads or changes the same value.
     */
    private ListRefContract<ContactInfoContract, ContactInfoModel> contacts;
    private ListRefContract<InvitationContract, InvitationModel> invitations;
    private OptOutContract optOut;

	public JobContract()
	{
	}

	public JobContract(ProjectModel projectModel)
	{
		// A null model yields a contract with every field null.
		if (projectModel != null)
		{
			this.setName(projectModel.getName());
			this.setDescription(projectModel.getDescription());
			this.setClientAgent(projectModel.getClientAgent());

			// Project tags
            TagContract tagContract = new TagContract();
            // A TagContract is built for every non-null model, even when all three copied values
            // are null, so getTags is non-null after this constructor.
            tagContract.setOrganization(projectModel.getOrganization());
            tagContract.setDeviceCreationDate(projectModel.getDeviceCreationDate());
            tagContract.setIsAccessed(projectModel.getIsAccessed());
            this.setTags(tagContract);

			// Project Contacts
            if (projectModel.getContactInfoList() != null)
            {
                ListRefContract<ContactInfoContract, ContactInfoModel> contactInfoContractListRefContract = new ListRefContract<>();
                contactInfoContractListRefContract.setHref(projectModel.getContactInfoListHref());

                List<ContactInfoContract> contactInfoContractList = new ArrayList<>();
                for (ContactInfoModel contactInfoModel : projectModel.getContactInfoList())
                {
                    contactInfoContractList.add(new ContactInfoContract(contactInfoModel));
                }
                contactInfoContractListRefContract.setItems(contactInfoContractList);
                this.setContactInfoList(contactInfoContractListRefContract);
            }

            this.setCreatedAt(projectModel.getCreatedAt());
			this.setJobType(projectModel.getJobType());
			this.setJobNumber(projectModel.getJobNumber());

			// Project Location
			this.setLocation(new LocationContract(projectModel.getLocation()));
		}
	}

	public String getId()
	{
		return id;
	}
	public void setId(String id)
	{
		this.id = id;
	}

	public String getName()
	{
		return name;
	}
	public void setName(String name)
	{
		this.name = name;
	}

	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }

	public String getHref() { return href; }
	public void setHref(String href) { this.href = href; }

	public String getClientAgent() { return clientAgent; }
	public void setClientAgent(String clientAgent) { this.clientAgent = clientAgent; }

	public String getCreatedBy() { return createdBy; }
	public void setCreatedBy(String createdBy) { this.createdBy = createdBy; }

	public String getCreatedAt() { return createdAt; }
	public void setCreatedAt(String createdAt) { this.createdAt = createdAt; }

    public String getModifiedBy() { return modifiedBy; }
    public void setModifiedBy(String modifiedBy) { this.modifiedBy = modifiedBy; }

    public String getModifiedAt() { return modifiedAt; }
    public void setModifiedAt(String modifiedAt) { this.modifiedAt = modifiedAt; }

    public String getJobType() { return jobType; }
    public void setJobType(String jobType) { this.jobType = jobType; }

    public String getJobNumber() { return jobNumber; }
    public void setJobNumber(String jobNumber) { this.jobNumber = jobNumber; }

    /**
     * Returns the same products field as getProducts; toModel reads products through this name.
     */
    public ListRefContract<ProductContract, HubModel> getProjectsRefList()
    {
        return products;
    }
    /**
     * Writes the same field as setProducts, so the last call of either wins.
     */
    public void setProductsRefList(ListRefContract<ProductContract, HubModel> products)
    {
        this.products = products;
    }

    public LocationContract getLocation() { return location; }
    public void setLocation(LocationContract location) { this.location = location; }

    /**
     * Same field as getContacts; toModel reads contacts through this name.
     */
    public ListRefContract<ContactInfoContract, ContactInfoModel> getContactInfoList()
    {
        return contacts;
    }
    public void setContactInfoList(ListRefContract<ContactInfoContract, ContactInfoModel> contacts)
    {
        this.contacts = contacts;
    }

    public ListRefContract<ProductContract, HubModel> getProducts() { return products; }
    public void setProducts(ListRefContract<ProductContract, HubModel> products) { this.products = products; }

    public ListRefContract<HandOffDetailContract, HandOffDetailModel> getHandoffs() { return handoffs; }
    public void setHandoffs(ListRefContract<HandOffDetailContract, HandOffDetailModel> handoffs) { this.handoffs = handoffs; }

    public ListRefContract<InvitationContract, InvitationModel> getInvitations() { return invitations; }
    public void setInvitations(ListRefContract<InvitationContract, InvitationModel> invitations) { this.invitations = invitations; }

    public ListRefContract<ContactInfoContract, ContactInfoModel> getContacts() { return contacts; }
    public void setContacts(ListRefContract<ContactInfoContract, ContactInfoModel> contacts) { this.contacts = contacts; }

    public TagContract getTags() { return tags; }
    public void setTags(TagContract tags) { this.tags = tags; }

    public String getETag() { return eTag; }
    public void setETag(String eTag) { this.eTag = eTag; }

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }

    public OptOutContract getOptOut() { return optOut; }
    public void setOptOut(OptOutContract optOut) { this.optOut = optOut; }

    /**
     * returns the model representation for a job
     */
    @Override
    public ProjectModel toModel()
    {
        ProjectModel projectModel = new ProjectModel();
        projectModel.setId(this.getId());
        projectModel.setName(this.getName());
        projectModel.setDescription(this.getDescription());
        projectModel.setHref(this.getHref());
        projectModel.setClientAgent(this.getClientAgent());
        projectModel.setCreatedBy(this.getCreatedBy());
        projectModel.setCreatedAt(this.getCreatedAt());
        projectModel.setModifiedBy(this.getModifiedBy());
        projectModel.setModifiedAt(this.getModifiedAt());
        projectModel.setJobType(this.getJobType());
        projectModel.setJobNumber(this.getJobNumber());

        // The products wrapper supplies both the hub list href and, through ListRefContract's own
        // toModel, the hub list; when it is null both model fields stay unset.
        if (this.getProjectsRefList() != null)
        {
            projectModel.setHubListHref(this.getProjectsRefList().getHref());
            projectModel.setHubList(this.getProjectsRefList().toModel());
        }

        if (this.getLocation() != null)
        {
            projectModel.setLocation(this.getLocation().toModel());
        }

        // Contacts map the same way: the wrapper's href and its converted items go to two separate
        // model fields.
        if (this.getContactInfoList() != null)
        {
            projectModel.setContactInfoListHref(this.getContactInfoList().getHref());
            projectModel.setContactInfoList(this.getContactInfoList().toModel());
        }

        // Only the converted items of handoffs and invitations reach the model; their hrefs are
        // not carried over.
        if (this.getHandoffs() != null)
        {
            projectModel.setHandOffDetailModelList(this.getHandoffs().toModel());
        }

        if (this.getInvitations() != null)
        {
            projectModel.setInvitationModelList(this.getInvitations().toModel());
        }

        // Tag values are spread into the model's own organization, device creation date and
        // accessed fields; a null tags object leaves them unset.
        if (this.getTags() != null)
        {
            TagContract tagContract = this.getTags();
            projectModel.setOrganization(tagContract.getOrganization());
            projectModel.setDeviceCreationDate(tagContract.getDeviceCreationDate());
            projectModel.setIsAccessed(tagContract.getIsAccessed());
        }

        // eTag and status are copied as they are, null included, unlike the wrapped fields, which
        // are skipped when null.
        projectModel.setETag(this.getETag());
        projectModel.setStatus(this.getStatus());

        // Converted only when present; a null optOut leaves the model's value unset.
        if (this.getOptOut() != null)
        {
            projectModel.setOptOut(this.getOptOut().toModel());
        }

        return projectModel;
    }
}
