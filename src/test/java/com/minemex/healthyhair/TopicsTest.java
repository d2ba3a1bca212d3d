/*
 * Checks that picking a topic in pagetwo sends that topic's page name and drawable id, and that
 * WebViewActivity then loads the page from assets and shows the drawable; it also keeps
 * R.array.topics, displayhtml and id the same length with each page present.
 */
package com.minemex.healthyhair;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TopicsTest {

	@Test
	public void choosingATopicOpensItsPageAndPicture() {
		pagetwo list = Robolectric.buildActivity(pagetwo.class).setup().get();
		// Index 1 is Dandruff in R.array.topics and dandruff in displayhtml.
		assertEquals("Dandruff", list.getListAdapter().getItem(1));
		shadowOf(list.getListView()).performItemClick(1);
		Intent intent = shadowOf(list).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("dandruff", intent.getStringExtra("displayhtml"));
		assertEquals(R.drawable.dandruff, intent.getIntExtra("id", 0));

		WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		WebView webView = page.findViewById(R.id.webView1);
		assertEquals("file:///android_asset/dandruff.html", shadowOf(webView).getLastLoadedUrl());
		ImageView image = page.findViewById(R.id.imageView1);
		assertEquals(R.drawable.dandruff, shadowOf(image.getBackground()).getCreatedFromResId());
	}

	@Test
	public void everyTopicHasItsPageInAssets() throws Exception {
		String[] topics = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.topics);
		// onListItemClick indexes both arrays by list position, so a shorter array would throw on
		// a click.
		assertEquals(topics.length, pagetwo.displayhtml.length);
		assertEquals(topics.length, pagetwo.id.length);
		for (String page : pagetwo.displayhtml) {
			// open throws if the asset is missing, failing the test.
			RuntimeEnvironment.getApplication().getAssets().open(page + ".html").close();
		}
	}

}
