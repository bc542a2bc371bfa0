/*
 * Requests checksums for a package through PackageManager.requestChecksums, passing the caller's
 * list and listener and letting its checked exceptions reach the caller.
 */
package com.google.android.exoplayer2.analytics;

import android.content.pm.PackageManager;

import com.google.android.gms.internal.ads.zzatj;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public final class w0_2 {
   public static void b(PackageManager packageManager, String str, ArrayList arrayList, zzatj listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
      packageManager.requestChecksums(str, false, 8, arrayList, listener);
   }
}
