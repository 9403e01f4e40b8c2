/*
 * Declares only method sets and holds no state. Presenter is typed by its view, so a presenter's
 * view field has the screen's own contract type, and every screen contract extends these two
 * interfaces.
 */
package com.dradalor.vive.ui.base;

/**
 * The MVP pair every screen contract builds on: what each view offers its presenter and the
 * lifecycle each presenter follows. BaseActivity and BaseFragment implement the view side.
 */
public interface BaseContract {

    interface View {

        /**
         * BaseActivity and BaseFragment ignore calls while their host is finishing or gone.
         */
        void showProgressDialog();

        /**
         * @return true when a progress dialog was showing and is now dismissed, so callers such
         * as a back press know the dialog took the event.
         */
        boolean dismissProgressDialog();

        /**
         * Lets presenters defer view updates until the screen is back in the foreground.
         */
        boolean isViewResumed();

        /**
         * Both implementations start the browser sign-in with a task-clearing intent.
         */
        void startSignInActivity();
    }

    interface Presenter<V extends View> {

        /**
         * BasePresenter keeps this view until onDestroy clears it, and does no null check here.
         */
        void setView(V view);

        /**
         * BasePresenter leaves onCreate and onResume empty for subclasses to fill.
         */
        void onCreate();

        void onResume();

        /**
         * Detaches the view; callbacks that arrive later are dropped.
         */
        void onDestroy();
    }
}
