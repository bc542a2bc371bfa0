/*
 * Sets the link URI on a ContentInfo builder through one static helper.
 */
package com.google.android.exoplayer2.analytics;

import android.net.Uri;
import android.view.ContentInfo;

public final class a1_2 {
   public static void c(ContentInfo.Builder builder, Uri uri) {
      builder.setLinkUri(uri);
   }
}
