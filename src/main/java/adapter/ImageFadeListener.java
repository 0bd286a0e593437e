/*
 * TurkulerAdapter uses this as the listener for its cover images. The record of URLs already shown
 * is static, so every instance shares it for the life of the process.
 */
package adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

// Fades an image in only the first time its URL is displayed
class ImageFadeListener extends SimpleImageLoadingListener {

	/**
	 * contains scans this linked list entry by entry, and nothing here removes an entry once it is
	 * added.
	 */
	static final List loadedUrls = Collections.synchronizedList(new LinkedList());

	@Override

	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

		// A load that ends with a null bitmap is ignored, so that URL can still fade in on a later
		// display.
		if (loadedImage != null) {

			ImageView imageView = (ImageView) view;

			boolean firstDisplay = !loadedUrls.contains(imageUri);

			if (firstDisplay) {

				FadeInBitmapDisplayer.animate(imageView, 500);

				loadedUrls.add(imageUri);

			}

		}

	}

}
