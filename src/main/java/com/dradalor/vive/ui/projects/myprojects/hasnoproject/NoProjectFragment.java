/*
 * Shows the screen for users with no projects and, through its presenter, a one-time full-screen
 * coach overlay. onCreateView inflates the layout, injects the presenter, attaches itself as the
 * view and asks the presenter whether to show the overlay. The presenter calls back into
 * showOverlay only when its stored flag allows.
 */
package com.dradalor.vive.ui.projects.myprojects.hasnoproject;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dradalor.vive.R;
import com.dradalor.vive.ui.base.BaseFragment;

import javax.inject.Inject;

/**
 * Fragment to represent users when there are no projects available for the user.
 */
public class NoProjectFragment extends BaseFragment implements NoProjectContract.View {

  private static final String TAG = NoProjectFragment.class.getSimpleName();

  @Inject
  NoProjectContract.Presenter<NoProjectContract.View> mPresenter;

  public static NoProjectFragment newInstance() {
    NoProjectFragment fragment = new NoProjectFragment();
    return fragment;
  }

  @Override
  @Nullable
  public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                        @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_no_project, container, false);
    // Injection must come before setView, since mPresenter is null until this call fills it.
    getComponent().inject(this);
    mPresenter.setView(this);

    // Runs on every view creation, but the presenter decides from its stored flag whether
    // showOverlay is actually called.
    mPresenter.handleOverlay();

    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Detaches this fragment from the presenter, which a later no-project fragment of the same
    // screen takes over.
    mPresenter.onDestroy();
  }

  @Override
  public void showOverlay() {
    // The translucent full-screen theme lets the coach screen cover the fragment, and a tap on the
    // coach layout closes it.
    final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    dialog.setContentView(R.layout.my_projects_coach_screen_layout);
    dialog.setCanceledOnTouchOutside(true);
    android.view.View coachScreenView = dialog.findViewById(R.id.coachScreenLayout);
    coachScreenView.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View v) {
        dialog.dismiss();
      }
    });
    dialog.show();
  }
}
