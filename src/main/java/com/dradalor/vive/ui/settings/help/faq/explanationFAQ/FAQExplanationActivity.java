/*
 * Hosts a single FAQ answer screen. It reads the question position from the launching intent and
 * adds the matching answer fragment to R.id.container. Its toolbar back arrow runs the same back
 * handling as the system back key. Positions 2 to 9 each map to one fragment class; any other
 * value, including the default 0 when the extra is missing, adds nothing and leaves the container
 * empty. Leaving always plays the slide-out-right transition.
 */
package com.dradalor.vive.ui.settings.help.faq.explanationFAQ;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.dradalor.vive.R;
import com.dradalor.vive.ui.base.BaseActivity;

public class FAQExplanationActivity extends BaseActivity {
    /**
     * Intent extra key under which callers pass the question position; it is read as an int.
     */
    public static final String QUESTION_POSITION = "position";
    private int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq_explanation);
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // Hides the action bar title so the toolbar shows no title text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(getDrawable(R.drawable.back_navigation_arrow));
        // Routing the navigation click through onBackPressed gives the toolbar arrow the same
        // slide animation as the system back key.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        if (getIntent() != null) {
            mPosition = getIntent().getIntExtra(QUESTION_POSITION, 0);
            // After a configuration change the fragment manager restores the fragment added
            // earlier, so adding again here would stack a second copy in the container.
            if (savedInstanceState == null) {
                loadFragment(mPosition);
            }
        }
    }

    /**
     * Each case creates a fresh fragment and commits an add; for example, position 5 adds
     * FAQNoHandOffSecondTimeFragment. No transaction goes on the back stack, so back closes the
     * activity instead of removing the fragment.
     */
    private void loadFragment(int position) {
        switch (position) {
            case 2: {
                FAQRemovedProjectExplanationFragment removedProjectExplanationFragment = new FAQRemovedProjectExplanationFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.container, removedProjectExplanationFragment).commit();
            }
            break;
            case 3: {
                FAQRevokeAccessFragment revokeAccessFragment = new FAQRevokeAccessFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.container, revokeAccessFragment).commit();
            }
            break;
            case 4: {
                FAQCustomerHandOffFragment customerHandOffFragment = new FAQCustomerHandOffFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.container, customerHandOffFragment).commit();
            }
            break;
            case 5: {
                FAQNoHandOffSecondTimeFragment handOffSecondTimeFragment = new FAQNoHandOffSecondTimeFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.container, handOffSecondTimeFragment).commit();
            }
            break;
            case 6: {
                FAQWarrantyCoverFragment warrantyCoverFragment = new FAQWarrantyCoverFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.container, warrantyCoverFragment).commit();
            }
            break;
            case 7: {
                FAQSetUpHubViaBuildingNetworkFragment viaBuildingNetworkFragment = new FAQSetUpHubViaBuildingNetworkFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.container, viaBuildingNetworkFragment).commit();
            }
            break;
            case 8: {
                FAQWireFixtureSensorFragment fixtureSensorFragment = new FAQWireFixtureSensorFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.container, fixtureSensorFragment).commit();
            }
            break;
            case 9: {
                FAQResetHubPasswordFragment resetHubPasswordFragment = new FAQResetHubPasswordFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.container, resetHubPasswordFragment).commit();
            }
            break;
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first, and overridePendingTransition must follow it so the
        // slide-in-right and slide-out-right pair replaces the default exit animation.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
