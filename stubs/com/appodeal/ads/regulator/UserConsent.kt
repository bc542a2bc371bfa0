// Stand-in for Appodeal's GDPR and CCPA consent values (not served), as the app sets them.
package com.appodeal.ads.regulator

enum class GDPRUserConsent { NonPersonalized }

enum class CCPAUserConsent { OptOut }
