/*
 * Routes app start on two stored flags. If the privacy-statement flag from ConfigUtils is false,
 * it hands off to EnterActivity at once. If the flag is true, it hands off only when the boolean
 * cached under the current version name is true; otherwise it stays and hosts MainEnterFragment.
 */
package com.soltezo.fix.server;

import android.content.Intent;
import android.os.Bundle;

import com.soltezo.fix.server.ui.fragment.enter.MainEnterFragment;
import com.soltezo.fix.server.utils.AppUtils;
import com.soltezo.fix.server.utils.CacheUtils;
import com.soltezo.fix.server.utils.ConfigUtils;

import me.yokeyword.fragmentation.SupportActivity;

public class Enter0Activity extends SupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_enter0);
        // Registered with App before any branch, so it is registered even when it finishes
        // immediately.
        App.addActivity(this);

        ConfigUtils configUtils = new ConfigUtils(Enter0Activity.this);

        boolean showPrivacy = configUtils.isPrivacyStatement();
        if (!showPrivacy) {
            startActivity(new Intent(this, EnterActivity.class));
            finish();
            return;
        } else {
            // The key is the version name and the default is false, so a version with no stored
            // entry reads false and stays here.
            boolean show = CacheUtils.getBoolean(Enter0Activity.this, AppUtils.getVersionName(Enter0Activity.this), false);
            if (show) {
                startActivity(new Intent(this, EnterActivity.class));
                finish();
            } else {
                loadRootFragment(R.id.fl_container, MainEnterFragment.newInstance());
            }
        }


    }


}
