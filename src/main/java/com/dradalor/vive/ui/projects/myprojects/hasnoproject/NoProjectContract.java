package com.dradalor.vive.ui.projects.myprojects.hasnoproject;

import com.dradalor.vive.ui.base.BaseContract;

/**
 * Contract classes define a contract between the view(V) and the presenter(P) of the MVP pattern.
 */
public interface NoProjectContract {

  /**
   * The view shows the coach overlay when the presenter asks it to.
   */
  interface View extends BaseContract.View {
    void showOverlay();
  }

  /**
   * handleOverlay decides whether the view should show the overlay.
   */
  interface Presenter<V extends View> extends BaseContract.Presenter<V> {
    void handleOverlay();
  }

}
