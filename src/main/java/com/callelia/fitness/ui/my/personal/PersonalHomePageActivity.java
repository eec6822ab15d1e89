/*
 * Hosts a PersonalHomePageFragment for one target user. launchActivity drops empty ids and passes
 * the id in a Bundle; init then creates the fragment from that id with the flag true and shows it
 * through replaceFragment.
 */
package com.callelia.fitness.ui.my.personal;

import android.content.Context;
import android.os.Bundle;

import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseFragmentActivity;
import com.callelia.fitness.ui.my.personal.fragment.PersonalHomePageFragment;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

public class PersonalHomePageActivity extends BaseFragmentActivity {

	@Override
	public int getLayoutId() {
		return R.layout.activity_personal_home_page;
	}

	@Override
	public void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		Bundle bundle = this.getIntent().getExtras();
		// Without extras no fragment is added, and the screen shows only its layout.
		if (bundle != null) {
			String targetUserId = bundle.getString("targetUserId");
			PersonalHomePageFragment personalHomePageFragment = PersonalHomePageFragment
					.newInstance(targetUserId, true);
			this.replaceFragment(personalHomePageFragment, 0, false);
		}
	}
	
	public static void launchActivity(Context ctx,String targetUserId){
		// Returns without opening anything when StringUtils.isEmpty reports that the id is empty.
		if(StringUtils.isEmpty(targetUserId)) return;
		Bundle bundle = new Bundle();
		bundle.putString("targetUserId", targetUserId);
		Utils.jumpUI(ctx, PersonalHomePageActivity.class, bundle);
	}
}
