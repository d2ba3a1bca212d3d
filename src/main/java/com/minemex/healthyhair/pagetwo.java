package com.minemex.healthyhair;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

// Lists the topics of R.array.topics; each opens its page in WebViewActivity
public class pagetwo extends ListActivity {
	// Page in assets/ and picture of each topic, in the order of R.array.topics
	static final String[] displayhtml = { "hairfall", "dandruff" };
	static final int[] id = { R.drawable.hairfall, R.drawable.dandruff };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Rows come from R.array.topics, so its order decides which array entries each row uses.
		setListAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, getResources()
						.getStringArray(R.array.topics)));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long rowId) {
		Intent intent = new Intent(pagetwo.this, WebViewActivity.class);
		// position indexes both arrays, so a row past their end throws
		// ArrayIndexOutOfBoundsException.
		intent.putExtra("displayhtml", displayhtml[position]);
		intent.putExtra("id", id[position]);
		startActivity(intent);
	}

}
