/*
 * Inflates the onboarding layout and looks up its ad container, page indicator, next button and
 * pager once, keeping them in public fields. inflate builds the binding, and getRoot gives the
 * tree to show.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.launcher.launcher2022.R;

import me.relex.circleindicator.CircleIndicator;

/**
 * The views of activity_onboarding.xml, as view binding would generate them.
 */
public final class ActivityOnboardingBinding {

    private final View rootView;
    public final FrameLayout adContainer;
    public final CircleIndicator indicator;
    public final Button next;
    public final ViewPager viewPager;

    private ActivityOnboardingBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id missing from the layout, so such a field would stay
        // null.
        adContainer = rootView.findViewById(R.id.adContainer);
        indicator = rootView.findViewById(R.id.indicator);
        next = rootView.findViewById(R.id.next);
        viewPager = rootView.findViewById(R.id.viewPager);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityOnboardingBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout params apply only once it is attached,
        // for example through setContentView.
        return new ActivityOnboardingBinding(inflater.inflate(R.layout.activity_onboarding, null, false));
    }
}
