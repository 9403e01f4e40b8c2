/*
 * Builds the cloud side of a test through the app's own network providers, running as the other
 * device, and reads back what ProjectDataStandIn and the app's database hold. Every provider call
 * goes through UiFlow.otherDevice, which returns the callback's result. That lets each step use
 * what the server handed back: the job number before the add, and the created job's href for its
 * contacts, hubs and hand-off. The reading helpers assert exactly one job or project, so they only
 * suit tests that make a single job.
 */
package com.dradalor.vive.ui.projects;

import static org.junit.Assert.assertEquals;

import com.dradalor.stubs.ProjectDataStandIn;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.pds.AddressModel;
import com.dradalor.vive.core.models.pds.ContactInfoModel;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.core.models.vsf.ContactModel;
import com.dradalor.vive.core.models.vsf.HandOffDetailModel;
import com.dradalor.vive.core.models.vsf.ReplyToModel;
import com.dradalor.vive.di.components.ApplicationComponent;
import com.dradalor.vive.ui.UiFlow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Jobs that the signed-in user made earlier on another device, put into the project data stand-in
 * through the app's own providers, and what the stand-in holds of them.
 */
final class CloudJobs {

    /**
     * Only static helpers; the private constructor keeps the class from being instantiated.
     */
    private CloudJobs() {
    }

    /**
     * A job made two days ago, with a job number, its city and these customers (first name, e-mail,
     * title each).
     */
    static ProjectModel job(String name, String city, String... customers) {
        // The offset is two days in milliseconds: 2 * 24 * 3600 = 172800 as int, then * 1000L
        // gives 172800000 as long.
        return job(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L, name, city, customers);
    }

    /** A job made at this time on the other device. */
    static ProjectModel job(long madeAt, String name, String city, String... customers) {
        // The component is fetched once, so every provider call below goes through the same app
        // graph.
        ApplicationComponent app = UiFlow.app().getComponent();
        ProjectModel job = new ProjectModel();
        job.setDeviceCreationDate(madeAt);
        job.setName(name);
        job.setOrganization("Northwind");
        // The job number is requested first because it has to be on the job before the job itself
        // is added; the explicit type argument fixes what otherDevice returns.
        job.setJobNumber(UiFlow.<String>otherDevice(cb -> app.projectNetworkProvider().createNewJobNumber("/api/v1/jobnumber", cb)));
        // The city goes into a new AddressModel set on the location, replacing any address the
        // location held before.
        job.getLocation().setAddress(new AddressModel());
        job.getLocation().getAddress().setCity(city);
        // From here on the server's copy is used rather than the local one, since only that copy
        // carries the href that contacts are posted under.
        ProjectModel created = UiFlow.otherDevice(cb -> app.projectNetworkProvider().add("/api/v1/job", job, cb));
        // Customers come as triples, so i steps by 3: four customers are 12 strings and give i =
        // 0, 3, 6, 9. A count that is not a multiple of 3 throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < customers.length; i += 3) {
            ContactInfoModel contact = new ContactInfoModel();
            contact.setFirstName(customers[i]);
            // Every customer gets the same last name and phone; the tests check names and the
            // dialled digits against these.
            contact.setLastName("Owner");
            contact.setEmail(customers[i + 1]);
            contact.setRole(customers[i + 2]);
            contact.setPhone("(303) 555-0123");
            // Each contact is posted under the created job's href plus "/contact", and the
            // returned contact is discarded.
            UiFlow.<ContactInfoModel>otherDevice(cb -> app.contactNetworkProvider().add(created.getHref() + "/contact", contact, cb));
        }
        return created;
    }

    /** A hub registered in the job. */
    static HubModel hub(ProjectModel job, String serialNumber) {
        HubModel hub = new HubModel();
        hub.setName("Hub " + serialNumber);
        hub.setSerialNumber(serialNumber);
        hub.setProductType("Hub");
        // The hub is posted under the job's href plus "/product"; the server's copy of the hub is
        // returned, not the local one.
        return UiFlow.otherDevice(cb -> UiFlow.app().getComponent().hubNetworkProvider().add(job.getHref() + "/product", hub, cb));
    }

    /**
     * Hands the job to these customers (first name, e-mail each) from the other device, the user
     * as installer and the office as reply-to.
     */
    static void handOff(ProjectModel job, String email, String... customers) {
        // Recipients come in pairs (first name, e-mail), so i steps by 2; an odd count throws
        // ArrayIndexOutOfBoundsException.
        HandOffDetailModel request = new HandOffDetailModel();
        request.setProject(job);
        List<ContactModel> users = new ArrayList<>();
        for (int i = 0; i < customers.length; i += 2) {
            users.add(person(customers[i], customers[i + 1]));
        }
        request.setUsers(users);
        // The installer takes the given e-mail, so passing the signed-in user's address makes that
        // user the sender the details screens show.
        request.setInstaller(person("Ada", email));
        ReplyToModel replyTo = new ReplyToModel();
        replyTo.setFirstName("Front");
        replyTo.setLastName("Office");
        replyTo.setEmail("office@example.com");
        request.setReplyTo(replyTo);
        // requestHandoff takes an InteractorCallback rather than otherDevice's callback, so this
        // adapter forwards both the success and the error to cb; the hand-off's result is dropped.
        UiFlow.<HandOffDetailModel>otherDevice(cb -> UiFlow.app().getComponent().vsfInteractor().requestHandoff(
                "/api/v1/handoff", "en", request, new InteractorCallback<HandOffDetailModel>() {
                    @Override
                    public void onSuccess(HandOffDetailModel handOff) {
                        cb.onSuccess(handOff);
                    }

                    @Override
                    public void onError(ErrorModel error) {
                        cb.onError(error);
                    }
                }));
    }

    /**
     * Every person shares one last name, phone and role; only the first name and e-mail vary.
     */
    private static ContactModel person(String firstName, String email) {
        ContactModel person = new ContactModel();
        person.setFirstName(firstName);
        person.setLastName("Owner");
        person.setEmail(email);
        person.setPhone("3035550123");
        person.setRole("Architect");
        return person;
    }

    /** The user's only job at the stand-in. */
    static Map<String, Object> only(String email) {
        List<Map<String, Object>> jobs = ProjectDataStandIn.jobs(email);
        assertEquals(1, jobs.size());
        return jobs.get(0);
    }

    /** The items of a list the job view holds (Contacts, Products). */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> items(Map<String, Object> job, String list) {
        // The named entry of the job is itself a map whose "Items" key holds the rows. A missing
        // list gives a NullPointerException, and a different shape gives a ClassCastException.
        return (List<Map<String, Object>>) ((Map<String, Object>) job.get(list)).get("Items");
    }

    /** The project as the app stores it. */
    static ProjectModel stored() {
        List<ProjectModel> projects = UiFlow.app().getComponent().projectDBProvider().getAll();
        assertEquals(1, projects.size());
        return projects.get(0);
    }
}
