package com.dradalor.vive.ui.forgotPassword;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dradalor.stubs.PlayServicesStandIn;
import com.dradalor.vive.R;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.UiFlow;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.ui.createAccount.CreateAccountActivity;
import com.dradalor.vive.ui.forgotPassword.unregisteredEmail.NewEmailFragment;
import com.dradalor.vive.ui.initialSelection.InitialSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Forgot password for an e-mail without an account: the fragment (its host screen is not in the
 * tree, so a bare screen of the app's base class holds it) offers to create an account, which
 * starts with that e-mail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesStandIn.Availability.class, PlayServicesStandIn.GeocoderBackend.class})
public class NewEmailFragmentTest {

    @Test
    public void createsAnAccountWithTheUnregisteredEmail() {
        UiFlow.locationAllowed();
        UiFlow.acceptedEula();
        UiFlow.launch();
        UiFlow.next(InitialSelectionActivity.class);
        String email = UiFlow.newEmail();
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, NewEmailFragment.newInstance(email)).commitNow();
        assertEquals(host.getString(R.string.A_1168, email), ((TextView) host.findViewById(R.id.warningEmailTextView)).getText().toString());

        UiFlow.click(host, R.id.createAccountTextView);
        CreateAccountActivity create = UiFlow.next(CreateAccountActivity.class);
        assertEquals(email, ((TextView) create.findViewById(R.id.emailAddressEditText)).getText().toString());
        // The profile step needs the title list that opening the screen downloads.
        AppPreferences preferences = new AppPreferences(create);
        UiFlow.waitFor(() -> preferences.getCurrVersionProfession() != null);
        UiFlow.waitFor(() -> create.findViewById(R.id.action_next).isEnabled());
        UiFlow.click(create, R.id.action_next);
        UiFlow.waitFor(() -> create.findViewById(R.id.firstNameEditText) != null);
    }
}
