/*
 * Records a tab's tag with the fragment class and arguments TabsAdapter builds it from.
 */
package com.dalridex;

import android.os.Bundle;

final class TabInfo {
	private final String tag;
	final Class contentClass;
	final Bundle args;

	TabInfo(String _tag, Class _class, Bundle _args) {
		tag = _tag;
		contentClass = _class;
		args = _args;
	}
}
