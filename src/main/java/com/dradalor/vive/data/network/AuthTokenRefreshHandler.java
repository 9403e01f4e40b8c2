package com.dradalor.vive.data.network;

import com.dradalor.vive.core.events.AppTokenExpiredEvent;
import com.dradalor.vive.core.events.AppTokenRefreshFailedEvent;
import com.dradalor.vive.core.events.AppTokenRefreshedEvent;
import com.dradalor.vive.core.events.AppTokenRetryFailedEvent;
import com.dradalor.vive.core.events.UserTokenExpiredEvent;
import com.dradalor.vive.core.events.UserTokenRefreshFailedEvent;
import com.dradalor.vive.core.events.UserTokenRefreshedEvent;
import com.dradalor.vive.core.events.UserTokenRetryFailedEvent;
import com.dradalor.vive.core.models.ErrorModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * This class maintains a Request Queue. It intercepts any
 * request that has got an HTTP Response code of 401 regardless of whether the
 * request used AppToken or a UserToken. It saves the request in a queue, renews
 * the Token and executes the paused request with an up-to-date Auth Token.
 */
public class AuthTokenRefreshHandler {

  protected static final String HEADER_AUTHORIZATION_KEY = "Authorization";

  /**
   * Requests that failed with 401 under a user token wait here until a refreshed user token
   * arrives or the refresh fails; each queue is cleared after every flush or cancel.
   */
  private List<Request> mUserTokenRequestQueue = new ArrayList<Request>();
  private List<Request> mAppTokenRequestQueue = new ArrayList<Request>();

  /**
   * Set while a refresh is under way, so requests turned down meanwhile wait for it instead of
   * asking for another; the refreshed and failed events reset them.
   */
  private boolean isUserTokenReqRaised = false;
  private boolean isAppTokenReqRaised = false;

  @Inject
  public AuthTokenRefreshHandler() {
    // This instance should be created and registered to avoid missing events
    EventBus.getDefault().register(this);
  }

  /**
   * <p>
   * This method adds or enqueues requests that uses authorization into
   * AppToken Queue or UserToken Queue depending on the type of
   * AuthorizationType specified in each network request. Requests of any
   * other AuthorizationType are ignored.
   * <p>
   * The first entry into either of the Queue raises an Event that has the
   * authentication token refreshed; later entries wait for that refresh.
   *
   * @param baseNetworkProvider
   * @param request
   */
  public void enqueueRequest(BaseNetworkProvider baseNetworkProvider, NetworkRequest request) {

    NetworkRequest.AuthorizationType authorizationType = request.getAuthorizationType();

    if (authorizationType == NetworkRequest.AuthorizationType.APP_TOKEN) {
      addRequestToAppTokenQueue(new Request(baseNetworkProvider, request));
    } else if (authorizationType == NetworkRequest.AuthorizationType.USER_TOKEN) {
      addRequestToUserTokenQueue(new Request(baseNetworkProvider, request));
    }
  }

  private void addRequestToUserTokenQueue(Request request) {
    // The count is incremented before enqueueing, so a request gets three refresh-and-retry
    // rounds; on its fourth 401 (count 3) every waiting user-token request is failed, not just
    // this one.
    if (request.mNetworkRequest.getRequestedCount() > 2) {
      cancelUserTokenRequests();
      // The over-limit request itself is not added to the queue, and its own callback is never
      // called here.
      EventBus.getDefault().post(new UserTokenRetryFailedEvent());
    } else {
      mUserTokenRequestQueue.add(request);
      // One refresh serves every request queued until it ends.
      if (!isUserTokenReqRaised) {
        isUserTokenReqRaised = true;
        EventBus.getDefault().post(new UserTokenExpiredEvent());
      }
    }
  }

  /**
   * Same retry limit and queueing rules as the user-token queue, applied to app-token requests.
   */
  private void addRequestToAppTokenQueue(Request request) {
    if (request.mNetworkRequest.getRequestedCount() > 2) {
      cancelAppTokenRequests();
      EventBus.getDefault().post(new AppTokenRetryFailedEvent());
    } else {
      mAppTokenRequestQueue.add(request);
      if (!isAppTokenReqRaised) {
        isAppTokenReqRaised = true;
        EventBus.getDefault().post(new AppTokenExpiredEvent());
      }
    }
  }

  private void updateAndExecuteUserTokenRequests(String newUserToken) {

    // Each re-sent request goes back through sendNetworkRequest; if it is rejected again, its
    // callback enqueues it onto this list. A delivery that nests inside this loop would throw
    // ConcurrentModificationException.
    for (Request request : mUserTokenRequestQueue) {
      request.updateAuthToken(newUserToken);
      request.execute();
    }

    // Clearing after the loop, not per element, keeps the iteration valid; anything added during
    // the loop would also be dropped here.
    mUserTokenRequestQueue.clear();

  }

  private void updateAndExecuteAppTokenRequests(String newAppToken) {

    for (Request request : mAppTokenRequestQueue) {
      request.updateAuthToken(newAppToken);
      request.execute();
    }

    mAppTokenRequestQueue.clear();

  }

  /**
   * This method is called when an Event is posted to the EventBus after a
   * Successful User Token Refresh Service request was made. This will result
   * to executing of the network requests that remains in the User Token
   * Request Queue.
   *
   * @param userTokenRefreshedEvent
   */
  @SuppressWarnings("unused")
  @Subscribe
  public void onEvent(UserTokenRefreshedEvent userTokenRefreshedEvent) {
    isUserTokenReqRaised = false;
    // The flag is reset first so that a 401 during re-execution can raise a fresh expired event.
    updateAndExecuteUserTokenRequests(userTokenRefreshedEvent.getUserToken());
  }

  private void cancelAppTokenRequests() {
    for (Request request : mAppTokenRequestQueue) {
      // Each waiting request is finished through its own callback with an error, so callers are
      // not left waiting after a cancel.
      request.mNetworkRequest.getRequestCallback().onError(new ErrorModel().setErrorMessage("App Token Refresh Cancelled"));
    }
    mAppTokenRequestQueue.clear();
  }

  private void cancelUserTokenRequests() {
    for (Request request : mUserTokenRequestQueue) {
      request.mNetworkRequest.getRequestCallback().onError(new ErrorModel().setErrorMessage("User Token Refresh Cancelled"));
    }
    mUserTokenRequestQueue.clear();
  }

  /**
   * This method is called when an Event is posted to the EventBus after a
   * Successful App Token Refresh Service request was made. This will result to
   * executing of the network requests that remains in the App Token Request
   * Queue.
   *
   * @param appTokenRefreshedEvent
   */
  @SuppressWarnings("unused")
  @Subscribe
  public void onEvent(AppTokenRefreshedEvent appTokenRefreshedEvent) {
    isAppTokenReqRaised = false;
    updateAndExecuteAppTokenRequests(appTokenRefreshedEvent.getAppToken());
  }

  /**
   * A failed app-token refresh fails every queued app-token request; the next 401 asks again.
   */
  @SuppressWarnings("unused")
  @Subscribe
  public void onEvent(AppTokenRefreshFailedEvent ignored) {
    isAppTokenReqRaised = false;
    cancelAppTokenRequests();
  }

  /**
   * A failed user-token refresh fails every queued user-token request; the next 401 asks again.
   * The session is not ended here: a sign-in service out of reach says nothing of the account.
   */
  @SuppressWarnings("unused")
  @Subscribe
  public void onEvent(UserTokenRefreshFailedEvent ignored) {
    isUserTokenReqRaised = false;
    cancelUserTokenRequests();
  }

  @Override
  public String toString() {
    return "AuthTokenRefreshHandler{" +
      "mUserTokenRequestQueue=" + mUserTokenRequestQueue +
      ", mAppTokenRequestQueue=" + mAppTokenRequestQueue +
      ", isUserTokenReqRaised=" +
      isUserTokenReqRaised +
      ", isAppTokenReqRaised=" +
      isAppTokenReqRaised +
      '}';
  }

  /**
   * Pairs a paused request with the provider that sends it again, so the retry goes through that
   * provider's headers and callbacks.
   */
  private class Request {

    private BaseNetworkProvider mContext;
    private NetworkRequest mNetworkRequest;

    public Request(BaseNetworkProvider baseNetworkProvider, NetworkRequest networkRequest) {
      this.mContext = baseNetworkProvider;
      this.mNetworkRequest = networkRequest;
    }

    /**
     * Put the request back in the network queue so it can be executed in the
     * background.
     */
    public void execute() {
      mContext.sendNetworkRequest(mNetworkRequest);
    }

    public void updateAuthToken(String updatedAuthToken) {
      // The old header is removed first; without this the retry would carry both the stale and the
      // new Authorization values.
      mNetworkRequest.getHttpParams().removeHeader(HEADER_AUTHORIZATION_KEY);
      mNetworkRequest.getHttpParams().addHeader(HEADER_AUTHORIZATION_KEY, updatedAuthToken);
    }
  }
}
