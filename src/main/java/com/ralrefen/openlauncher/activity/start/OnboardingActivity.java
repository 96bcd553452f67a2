/*
 * Runs a paged onboarding flow and then hands over to the language settings screen, with an extra
 * marking that the request comes from the splash path. When onboarding is no longer needed,
 * onCreate goes straight to that hand-off. Otherwise it sets up the pager and its indicator, wires
 * the next button, and may load an ad into the container.
 */
package com.ralrefen.openlauncher.activity.start;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralrefen.openlauncher.activity.settings.SettingsLanguage;

import adapter.OnboardingAdapter;

import ads.AdLoader;
import ads.AdManager;

import base.BaseActivity;

import common.Logger;

import databinding.ActivityOnboardingBinding;

import util.AppState;

public class OnboardingActivity extends BaseActivity {

    private ActivityOnboardingBinding binding;

    private void bindClickListeners() {
        binding.next.setOnClickListener(this::goToNextPage);
    }

    private void goToNextPage(View view) {
        int currentItem = binding.viewPager.getCurrentItem();
        // Index 2 is treated as the final page. From page 1 a tap animates to page 2, and from
        // page 2 the user leaves onboarding.
        if (currentItem < 2) {
            binding.viewPager.setCurrentItem(currentItem + 1, true);
        } else {
            openSettingsLanguage();
        }
    }

    private void openSettingsLanguage() {
        try {
            // Onboarding is marked done before the next screen starts, so a later launch skips it
            // even if startActivity throws; finish runs in either case.
            AppState.getInstance().setOnboardingDone();
            Intent intent = new Intent(this, SettingsLanguage.class);
            intent.putExtra("splash",true);
            startActivity(intent);
        } catch (Exception e) {
            Logger.logException("startPermission", e);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!AppState.getInstance().needsOnboarding()) {
            openSettingsLanguage();
            return;
        }

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        binding = ActivityOnboardingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.viewPager.setAdapter(new OnboardingAdapter(this));
        binding.indicator.setViewPager(binding.viewPager);

        bindClickListeners();

        if (AdManager.isOnboardingAdEnabled()) {
            AdLoader.load(this, binding.adContainer, "1", false);
        }
    }
}
