/*
 * Builds the fragment named by the Class extra "fragmentclass", with the "bundle" extra as its
 * arguments, and adds it as the whole content.
 */
package com.solralix.x548;

import android.app.Fragment;
import android.os.Bundle;

import com.solralix.x548.Analytics.AnalyticBaseActivity;

/** Hosts the fragment of extra "fragmentclass" with extra "bundle" as its arguments. */
public class StubActivity extends AnalyticBaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On recreation the fragment manager restores the fragment itself, so adding it again
		// would stack a second copy.
		if (savedInstanceState == null) {
			String name = ((Class<?>) getIntent().getSerializableExtra("fragmentclass")).getName();
			Fragment fragment = Fragment.instantiate(this, name, getIntent().getBundleExtra("bundle"));
			getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		}
	}
}
