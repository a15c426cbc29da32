/*
 * Keeps an image row's figure view so ContentAdapter skips findViewById on reuse.
 */
package com.elrara.apps.babyeat.detail;

import com.elrara.apps.babyeat.view.FixedRatioImageView;

class ImageViewHolder {

	FixedRatioImageView image;

}
