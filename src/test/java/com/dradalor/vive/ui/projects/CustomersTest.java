/*
 * Walks one signed-in user's synced job through its customer screens, then checks the interactor's
 * answers for a job that was never stored. The first test goes from the project list to the
 * details, the customer list, and the add, view and edit screens. After each sync it compares the
 * job's Contacts, read back through CloudJobs, with what the screens did. The second test calls
 * the contacts interactor directly and counts its error callbacks. The rows, toProjects and text
 * helpers wait for drawn list rows, back out of open screens and read labels.
 */
package com.dradalor.vive.ui.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradalor.vive.R;
import com.dradalor.vive.core.IContactsInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.pds.ContactInfoModel;
import com.dradalor.vive.ui.UiFlow;
import com.dradalor.vive.ui.projects.myprojects.MyProjectsActivity;
import com.dradalor.vive.ui.projects.projectDetails.ProjectDetailsActivity;
import com.dradalor.vive.ui.projects.projectDetails.addCustomer.AddCustomerActivity;
import com.dradalor.vive.ui.projects.projectDetails.customerList.CustomerListActivity;
import com.dradalor.vive.ui.projects.projectDetails.editCustomerDetails.EditCustomerDetailsActivity;
import com.dradalor.vive.ui.projects.projectDetails.viewCustomerDetails.ViewCustomerDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The customers of a project synced from the project data stand-in: the list from its details,
 * adding the fifth, viewing one (mail app, dialer), editing and removing one; the sync carries
 * each change back.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomersTest {

    @Test
    public void customersAreListedAddedViewedEditedAndRemoved() {
        String email = UiFlow.newEmail();
        UiFlow.signedIn(email);
        // The shadow package manager reports telephony, so the later tap on the phone row runs on
        // a device that can dial.
        shadowOf(UiFlow.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        // After the job name and city come four customers as first name, email and role triples;
        // the sorted result after the first sync shows them with last name Owner.
        CloudJobs.job("Atrium", "Boston", "Grace", "grace@example.com", "Facility Manager", "Alan", "alan@example.com", "Engineer",
                "Ada", "ada@example.com", "Programmer", "Edsger", "edsger@example.com", "Contractor");
        MyProjectsActivity projects = UiFlow.projects();
        // The job only reaches the phone through this sync, so the details link below needs it to
        // succeed.
        assertTrue(UiFlow.sync());
        UiFlow.click(projects, R.id.detailsTextView);
        ProjectDetailsActivity details = UiFlow.next(ProjectDetailsActivity.class);
        // The count label is the number and a localized word, here "4 " plus that string.
        assertEquals("4 " + details.getString(R.string.A_1091), text(details, R.id.custValTextView));
        UiFlow.click(details, R.id.custDetailsLayout);
        CustomerListActivity list = UiFlow.next(CustomerListActivity.class);
        assertEquals(4, rows(list).getAdapter().getItemCount());

        UiFlow.click(list, R.id.addContactTv);
        AddCustomerActivity add = UiFlow.next(AddCustomerActivity.class);
        ((Spinner) add.findViewById(R.id.titleSpinner)).setSelection(2);
        UiFlow.type(add, R.id.firstNameEdtTxt, "Barbara");
        UiFlow.type(add, R.id.lastNameEdtTxt, "Liskov");
        // An email already held by Ada brings up the duplicate toast and keeps Next disabled.
        UiFlow.type(add, R.id.emailEdtTxt, "ada@example.com");
        assertEquals(add.getString(R.string.duplicate_email_msg), ShadowToast.getTextOfLatestToast());
        assertFalse(add.findViewById(R.id.action_next).isEnabled());
        UiFlow.type(add, R.id.emailEdtTxt, "barbara@example.com");
        // A partial phone number also keeps Next disabled, while clearing it enables Next, so an
        // empty phone is accepted.
        UiFlow.type(add, R.id.phoneEdtTxt, "555 1234");
        assertFalse(add.findViewById(R.id.action_next).isEnabled());
        UiFlow.type(add, R.id.phoneEdtTxt, "");
        UiFlow.click(add, R.id.action_next);
        assertTrue(add.isFinishing());
        assertEquals(5, rows(list).getAdapter().getItemCount());
        // With five customers the add link is hidden; it shows again once a removal brings the
        // count below five.
        assertEquals(View.GONE, list.findViewById(R.id.addContactTv).getVisibility());

        RecyclerView rows = rows(list);
        // Row 0 is Grace, not Ada, so the list is not ordered by first name; the title check below
        // confirms which row was opened.
        assertTrue(rows.getChildAt(0).performClick());
        ViewCustomerDetailsActivity view = UiFlow.next(ViewCustomerDetailsActivity.class);
        assertEquals("Facility Manager", text(view, R.id.titleTextView));
        UiFlow.click(view, R.id.emailTxtView);
        Intent mail = UiFlow.nextIntent();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:grace@example.com", mail.getDataString());
        UiFlow.click(view, R.id.phoneTxtView);
        Intent dial = UiFlow.nextIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Only the digits are compared, so spaces, dashes or a prefix in the dial URI don't
        // matter; the full URI is the failure message.
        assertTrue(dial.getDataString(), dial.getDataString().replaceAll("\\D", "").endsWith("3035550123"));

        // The edit screen shows the customer's title, so saving keeps it.
        UiFlow.click(view, R.id.action_next);
        EditCustomerDetailsActivity edit = UiFlow.next(EditCustomerDetailsActivity.class);
        assertEquals("Facility Manager", ((Spinner) edit.findViewById(R.id.titleSpinner)).getSelectedItem());
        // Only the last name changes; title and email come from the prefilled edit screen.
        UiFlow.type(edit, R.id.lastNameEdtTxt, "Hopper");
        UiFlow.click(edit, R.id.action_next);
        assertTrue(edit.isFinishing());

        // The edit screen has already finished, so only these three need Back.
        toProjects(view, list, details);
        assertTrue(UiFlow.sync());
        // Sorted by first name, the list has Barbara with the role chosen at index 2 and Grace
        // with her new last name.
        assertEquals("[Ada Owner Programmer, Alan Owner Engineer, Barbara Liskov Electrician, Edsger Owner Contractor,"
                + " Grace Hopper Facility Manager]", customers(email));

        // Removing goes back to the list of the others.
        UiFlow.click(projects, R.id.detailsTextView);
        details = UiFlow.next(ProjectDetailsActivity.class);
        UiFlow.click(details, R.id.custDetailsLayout);
        list = UiFlow.next(CustomerListActivity.class);
        // Row 0 is Grace again, which the final check that Grace is gone relies on.
        assertTrue(rows(list).getChildAt(0).performClick());
        view = UiFlow.next(ViewCustomerDetailsActivity.class);
        UiFlow.click(view, R.id.action_next);
        edit = UiFlow.next(EditCustomerDetailsActivity.class);
        UiFlow.click(edit, R.id.removeCustomerTextView);
        // Removing starts the customer list again rather than just finishing, so the same list
        // instance must now hold four rows.
        assertEquals(CustomerListActivity.class.getName(), UiFlow.nextIntent().getComponent().getClassName());
        assertEquals(4, rows(list).getAdapter().getItemCount());
        // Below five customers again, another can be added.
        assertEquals(View.VISIBLE, list.findViewById(R.id.addContactTv).getVisibility());
        toProjects(view, list, details);
        assertTrue(UiFlow.sync());
        assertFalse(customers(email).contains("Grace"));
    }

    /**
     * Uses a fresh user and a job href that no sync ever stored. Both update and delete must
     * answer onError, and onSuccess fails the test. The size check runs straight after the calls,
     * so both callbacks must have run by then, one each for a count of two.
     */
    @Test
    public void editingOrRemovingACustomerOfAProjectNoLongerStoredAnswersWithAnError() {
        UiFlow.signedIn(UiFlow.newEmail());
        IContactsInteractor contacts = UiFlow.app().getComponent().contactsInteractor();
        List<String> errors = new ArrayList<>();
        InteractorCallback<ContactInfoModel> callback = new InteractorCallback<ContactInfoModel>() {
            @Override
            public void onSuccess(ContactInfoModel contact) {
                throw new AssertionError("stored " + contact);
            }

            @Override
            public void onError(ErrorModel error) {
                errors.add(error.getErrorMessage());
            }
        };
        ContactInfoModel gone = new ContactInfoModel();
        gone.setHref("/contact/gone");
        contacts.updateContactInDB("/job/gone", gone, callback);
        contacts.deleteContactFromDB("/job/gone", gone.getHref(), callback);
        assertEquals(2, errors.size());
    }

    /** Back from the customer screens and the details to the user's projects. */
    private static void toProjects(Activity... screens) {
        // Screens already finishing are skipped, and the rest get Back in the given order,
        // innermost first.
        for (Activity screen : screens) {
            if (!screen.isFinishing()) {
                UiFlow.back(screen);
            }
        }
    }

    private static RecyclerView rows(CustomerListActivity list) {
        RecyclerView rows = list.findViewById(R.id.contactItemListRecyclerView);
        // Waiting for a drawn child keeps getChildAt(0) from being null for callers that click the
        // first row.
        UiFlow.waitFor(() -> rows.getChildCount() > 0);
        return rows;
    }

    /** The job's customers at the stand-in: names and title, by first name. */
    private static String customers(String email) {
        // Each contact becomes "First Last Role" and the strings are sorted. A missing key prints
        // as "null" through string concatenation, so gaps show up in the compared text.
        List<Map<String, Object>> contacts = CloudJobs.items(CloudJobs.only(email), "Contacts");
        return contacts.stream().map(c -> c.get("FirstName") + " " + c.get("LastName") + " " + c.get("Role")).sorted()
                .collect(Collectors.toList()).toString();
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
