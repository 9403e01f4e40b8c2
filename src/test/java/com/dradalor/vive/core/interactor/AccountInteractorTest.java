package com.dradalor.vive.core.interactor;

import static com.dradalor.vive.core.interactor.AccountCalls.PASSWORD;
import static com.dradalor.vive.core.interactor.AccountCalls.call;
import static com.dradalor.vive.core.interactor.AccountCalls.login;
import static com.dradalor.vive.core.interactor.AccountCalls.newEmail;
import static com.dradalor.vive.core.interactor.AccountCalls.provider;
import static com.dradalor.vive.core.interactor.AccountCalls.signIn;
import static com.dradalor.vive.core.interactor.AccountCalls.value;
import static com.dradalor.vive.core.interactor.AccountCalls.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dradalor.stubs.AccountStandIn;
import com.dradalor.stubs.IdentityStore;
import com.dradalor.stubs.UserInfoStandIn;
import com.dradalor.vive.ViveApp;
import com.dradalor.vive.consts.LangList;
import com.dradalor.vive.core.IAccountInteractor;
import com.dradalor.vive.core.IAccountVerificationInteractor;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.myDradalor.*;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.data.prefs.AuthPreferences;
import com.dradalor.vive.utils.FileUtils;
import com.dradalor.vive.utils.LocationUtils;
import com.dradalor.vive.utils.TitleUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The account jobs through the app's AppInteractor, AccountInteractor and
 * AccountVerificationInteractor as ViveApp's component hands them out, against the account and
 * user info stand-ins: app token and lookup data, a new account from sign-up to its profile,
 * hand-off accounts, password reset and codes.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountInteractorTest {

    private ViveApp mApp;
    private IAccountInteractor mAccounts;
    private IAccountVerificationInteractor mVerification;

    @Before
    public void startApp() {
        // Every test starts from a fresh app already holding an app token, and takes its
        // interactors from that app's component.
        mApp = AccountCalls.startApp();
        mAccounts = mApp.getComponent().accountInteractor();
        mVerification = mApp.getComponent().accountVerificationInteractor();
    }

    @Test
    public void appTokenComesFirstThenTheLookupDataOfEveryLanguage() {
        // Clearing the app token makes updateAppTokenAndAppData fetch a new one before it can
        // download the lookup data.
        new AuthPreferences(mApp).setAppToken(null);
        // The update finishes in the background, so the test then polls until the stored location
        // version matches the served one and every language's title list has been written.
        mApp.getComponent().appInteractor().updateAppTokenAndAppData();
        // The app start copied the lists of the assets; the downloaded ones replace them.
        waitFor(() -> UserInfoStandIn.sVersion.equals(new AppPreferences(mApp).getCurrVersionLocation())
                && names(LocationUtils.getStateData(mApp, "CA", "es")).contains("Québec")
                && names(LocationUtils.getCountryData(mApp, "zh")).contains("美国")
                && Arrays.stream(LangList.getLanguageCodeList()).allMatch(l -> FileUtils.readFromFile(mApp, "title-list-" + l) != null));

        String appToken = new AuthPreferences(mApp).getAppToken();
        // The stored token carries a "Bearer " prefix, which must be stripped before IdentityStore
        // recognises it as an app token.
        assertNotNull(IdentityStore.token(appToken.replaceFirst("^Bearer ", ""), IdentityStore.APP));
        assertTrue(TitleUtils.getTitleList(mApp, "fr").stream().map(ProfessionModel::getValue).anyMatch("Électricien"::equals));
        assertTrue(names(LocationUtils.getCountryData(mApp, "fr")).contains("États-Unis"));
    }

    @Test
    public void newAccountIsVerifiedThenSignsInAndReadsItsProfile() {
        String email = newEmail();
        // The email status code follows the account: 4 for an unused address, 5 once it is
        // registered but unverified, and 3 after verifyUser.
        assertEquals(4, emailStatus(email).getEmailStatusCode());
        // A new address gives user status 1; the same address a second time gives 2, as the
        // duplicate test shows.
        assertEquals(1, value(CreateUserStatusModel.class, cb -> mAccounts.createNewUser(newUser(email), "fr", cb)).getUserStatus());
        EmailStatusResponseModel.EmailStatus waiting = emailStatus(email);
        assertTrue(waiting.isUserRegistered());
        assertEquals(5, waiting.getEmailStatusCode());

        ResendEmailRequestModel resend = new ResendEmailRequestModel();
        resend.setEmail(email);
        resend.setSendEmail(true);
        assertEquals(1, value(ResendEmailStatusModel.class, cb -> mVerification.resendVerificationEmail("fr", resend, cb)).getUserStatus());
        // Two mails arrive: one from the sign-up, which set sendEmail, and one from the resend.
        assertEquals(2, AccountStandIn.mailTo(email).size());
        VerificationCodeRequestModel code = mailedCode(email);
        VerificationStatusDataModel status = value(VerificationStatusModel.class, cb -> mVerification.checkVerificationCode(code, cb)).getData();
        assertEquals(email, status.getEmail());
        // Request type 0 marks a sign-up verification code; a forgotten-password code gives 1
        // further down.
        assertEquals(0, status.getRequestType());
        assertEquals(Integer.valueOf(1), value(VerifyUserResponseModel.class, cb -> mVerification.verifyUser(code, cb)).getData().getUserApprovalStatus());
        assertEquals(3, emailStatus(email).getEmailStatusCode());

        // Signing in only comes after verification; the profile is then read with the user token
        // signIn stored.
        signIn(mApp, email, PASSWORD);
        UserBasicProfileModel profile = value(UserProfileResponseModel.class, cb ->
                mApp.getComponent().userInfoInteractor().getUserProfileInfo("fr", cb)).getData().getUserBasicProfile();
        assertEquals("Ada", profile.getFirstName());
        assertEquals(email, profile.getWorkEmail());
        // The French profile names what newUser sent by id: profession 2, country 2 and state 5
        // come back as these localized values.
        assertEquals("Électricien", profile.getProfession());
        assertEquals("Canada", profile.getLocation().getCountry());
        assertEquals("Québec", profile.getLocation().getState());
    }

    @Test
    public void existingEmailGetsNoSecondAccountAndAHandOffCustomerSignsInAtOnce() {
        String email = newEmail();
        assertEquals(1, value(CreateUserStatusModel.class, cb -> mAccounts.createNewUser(newUser(email), "en", cb)).getUserStatus());
        // A second sign-up with the same address makes no new account and gives status 2, as does
        // a hand-off sign-up with it.
        assertEquals(2, value(CreateUserStatusModel.class, cb -> mAccounts.createNewUser(newUser(email), "en", cb)).getUserStatus());
        assertEquals(2, value(CreateUserForHandOffResponseModel.class, cb -> mAccounts.createNewUserForHandOff(handOffUser(email), "en", cb)).getData().getUserStatus());

        String customer = newEmail();
        // A hand-off customer gets status 1 and signs in straight away, with no verification step
        // between.
        assertEquals(1, value(CreateUserForHandOffResponseModel.class, cb -> mAccounts.createNewUserForHandOff(handOffUser(customer), "en", cb)).getData().getUserStatus());
        assertNotNull(signIn(mApp, customer, PASSWORD).getAccessToken());
    }

    @Test
    public void forgottenPasswordIsResetWithTheMailedCode() {
        String email = newEmail();
        // The user is added already verified, so only the reset path is tested.
        IdentityStore.addUser(email, PASSWORD).mVerified = true;
        ForgotPasswordRequestModel forgot = new ForgotPasswordRequestModel();
        forgot.setEmail(email);
        forgot.setSendEmail(true);
        assertEquals(1, value(ForgotPasswordResponseModel.class, cb -> mAccounts.doForgotPasswordRequest("en", forgot, cb)).getData().getUserStatus());
        VerificationCodeRequestModel code = mailedCode(email);
        // Request type 1 marks the code as a password reset code, unlike the 0 of a sign-up code.
        assertEquals(1, value(VerificationStatusModel.class, cb -> mVerification.checkVerificationCode(code, cb)).getData().getRequestType());

        ResetPasswordRequestModel reset = new ResetPasswordRequestModel();
        reset.setVerificationCode(code.getVerificationCode());
        reset.setNewPassword("vive1234");
        // The first new password is refused and reports no change; the same code then still works
        // for the second attempt.
        assertFalse(value(ResetPasswordResponseModel.class, cb -> mAccounts.doResetPasswordRequest(reset, cb)).getData().isPasswordChanged());
        reset.setNewPassword("Quartz-Meadow-7310");
        assertTrue(value(ResetPasswordResponseModel.class, cb -> mAccounts.doResetPasswordRequest(reset, cb)).getData().isPasswordChanged());

        // After the reset the old password fails with error code 400, while the new one signs in.
        assertEquals(Integer.valueOf(400), call(LoginResponseModel.class, cb -> mAccounts.doLoginRequest(login(email, PASSWORD), cb)).mError.getErrorCode());
        assertNotNull(signIn(mApp, email, "Quartz-Meadow-7310").getAccessToken());
    }

    @Test
    public void wrongCodeIsRefusedWithTheServiceErrorBody() {
        VerificationCodeRequestModel code = new VerificationCodeRequestModel();
        code.setVerificationCode("not-a-mailed-code");
        ErrorModel error = call(VerificationStatusModel.class, cb ->
                mVerification.checkVerificationCode(code, cb)).mError;
        // The service's error body comes through in the ErrorModel, both its code and its message.
        assertEquals(Integer.valueOf(404), error.getErrorCode());
        assertEquals("Unknown verification code", error.getErrorMessage());
        assertEquals(Integer.valueOf(404), call(VerifyUserResponseModel.class, cb ->
                mVerification.verifyUser(code, cb)).mError.getErrorCode());
    }

    @Test
    public void userTokenIsRefreshedSynchronouslyWithTheRefreshToken() throws IOException {
        String email = newEmail();
        IdentityStore.addUser(email, PASSWORD).mVerified = true;
        LoginResponseModel tokens = signIn(mApp, email, PASSWORD);
        // Runs on the calling thread and returns the new access token directly, with no callback
        // or looper spinning.
        String accessToken = mAccounts.refreshAuthTokenSync(tokens.getRefreshToken());
        assertNotEquals(tokens.getAccessToken(), accessToken);
        assertEquals(email, IdentityStore.token(accessToken, IdentityStore.ACCESS).mEmail);
        // An unknown refresh token gives null rather than an exception.
        assertNull(mAccounts.refreshAuthTokenSync("revoked"));
    }

    /**
     * Asks through the app interactor, not the account interactor, and waits for the answer.
     */
    private EmailStatusResponseModel.EmailStatus emailStatus(String email) {
        return value(EmailStatusResponseModel.class, cb ->
                mApp.getComponent().appInteractor().getEmailRegistrationStatus(email, cb)).getEmailStatus();
    }

    /**
     * The ids are the ones the profile test expects to see back as French names; sendEmail makes
     * the sign-up mail a verification link.
     */
    private static CreateUserRequestModel newUser(String email) {
        CreateUserRequestModel user = new CreateUserRequestModel();
        user.setFirstName("Ada");
        user.setLastName("Byron");
        user.setEMail(email);
        user.setPassword(PASSWORD);
        user.setProfessionId(2);
        user.setCountryId(2);
        user.setStateId(5);
        user.setLanguageCode("fr");
        user.setSendEmail(true);
        return user;
    }

    /**
     * A hand-off user carries only name, email and password, with no profession, location or
     * language.
     */
    private static CreateUserForHandOffRequestModel handOffUser(String email) {
        CreateUserForHandOffRequestModel user = new CreateUserForHandOffRequestModel();
        user.setFirstName("Olive");
        user.setLastName("Owner");
        user.setEmail(email);
        user.setPassword(PASSWORD);
        return user;
    }

    /** The code of the last link mailed, as the splash screen takes it from the link. */
    private static VerificationCodeRequestModel mailedCode(String email) {
        List<String> mail = AccountStandIn.mailTo(email);
        VerificationCodeRequestModel code = new VerificationCodeRequestModel();
        // The greedy pattern drops everything up to the last "?code=" or "&code=", so a mailed
        // text ending "…&lang=fr&code=Q1" yields "Q1".
        code.setVerificationCode(mail.get(mail.size() - 1).replaceFirst("^.*[?&]code=", ""));
        return code;
    }

    private static List<String> names(List<LocationModel> locations) {
        return locations.stream().map(LocationModel::getValue).collect(Collectors.toList());
    }
}
