/*
 * Shows the language_names array as a list. Picking row n stores the code at index n of
 * language_codes, so both arrays must keep the same order and length. The screen then finishes,
 * and when it was started with the boolean extra "splash" set, it starts PermissionActivity first.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.activity.start.PermissionActivity;

import base.BaseActivity;

import util.AppState;

/**
 * Lets the user pick the app's language; from the start flow it goes on to the permissions.
 */
public class SettingsLanguage extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] codes = getResources().getStringArray(R.array.language_codes);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.language_names)));
        list.setOnItemClickListener((parent, view, position, id) -> {
            AppState.getInstance().setLanguage(codes[position]);
            // The new language reaches only activities attached after this point, because
            // BaseActivity reads it at attach time.
            if (getIntent().getBooleanExtra("splash", false)) {
                startActivity(new Intent(this, PermissionActivity.class));
            }
            finish();
        });
        setContentView(list);
    }
}
