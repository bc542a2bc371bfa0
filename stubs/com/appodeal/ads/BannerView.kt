// Stand-in for Appodeal's BannerView (not served): the banner's place in a layout, which stays empty.
package com.appodeal.ads

import android.content.Context
import android.widget.FrameLayout

class BannerView(context: Context) : FrameLayout(context)
