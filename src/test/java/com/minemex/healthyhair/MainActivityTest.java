/*
 * Drives MainActivity under Robolectric: a launch must run the unlock animation, save the shortcut
 * flag and start TimeService, while a second launch in the same test starts no service. Raw touch
 * events then show that a horizontal swipe either way opens pagetwo and a tap does not.
 */
package com.minemex.healthyhair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launchShowsAnimationAndStartsServiceOnlyOnFirstLaunch() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ImageView unlock = activity.findViewById(R.id.unlock);
		assertEquals(R.drawable.unlock_anim, shadowOf(unlock.getBackground()).getCreatedFromResId());
		assertTrue(((AnimationDrawable) unlock.getBackground()).isRunning());
		assertTrue(activity.getPreferences(Activity.MODE_PRIVATE).getBoolean("shortcut", false));
		Intent service = shadowOf(activity).getNextStartedService();
		assertEquals(TimeService.class.getName(), service.getComponent().getClassName());

		// Preferences persist within a test, so this launch finds shortcut already true.
		MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertNull(shadowOf(second).getNextStartedService());
	}

	@Test
	public void swipeEitherWayOpensPagetwoButATapDoesNot() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Each pair is the down and up x: 10 to 300 rightward, 300 to 10 leftward.
		float[][] touches = { { 10, 300 }, { 300, 10 } };
		for (float[] touch : touches) {
			swipe(activity, touch[0], touch[1]);
			assertEquals(pagetwo.class.getName(),
					shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
		swipe(activity, 100, 100);
		// getNextStartedActivity removes what it returns, so after the loop null means the tap
		// started nothing.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	private static void swipe(MainActivity activity, float from, float to) {
		// y stays at 100, so only the horizontal distance varies; events go straight to
		// onTouchEvent.
		activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 100, 0));
		activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, to, 100, 0));
	}

}
