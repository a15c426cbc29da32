// Stand-in for the maker's share content: stores the content on the board (the bitmap is not shared).
package com.elrara.libs.share.content;

import android.graphics.Bitmap;

import com.elrara.libs.share.ShareBoardDialog;

public class ShareContent {

	public static void apply(ShareBoardDialog board, String title, String desc, Bitmap image, String url) {
		board.setContent(title, desc, url);
	}
}
