/*
 * Guards MainActivity's APK download behind the storage permission. downloadApkWithPermissionCheck
 * starts the download at once when the permission is held; otherwise it keeps the URL and progress
 * bar in a pending request and asks the system. The activity passes the answer to
 * onRequestPermissionsResult here, which then downloads, or calls the never-ask or denied handler.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {

  private static final int REQUEST_DOWNLOADAPK = 0;

  private static final String[] PERMISSION_DOWNLOADAPK = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * At most one waiting download; a second request before the answer replaces the first, and
   * every answer clears it.
   */
  private static GrantableRequest PENDING_DOWNLOADAPK;

  private MainActivityPermissionsDispatcher() {
  }

  static void downloadApkWithPermissionCheck(MainActivity target, String appUrl, ProgressBar bar) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DOWNLOADAPK)) {
      target.downloadApk(appUrl, bar);
    } else {
      PENDING_DOWNLOADAPK = new MainActivityDownloadApkPermissionRequest(target, appUrl, bar);
      ActivityCompat.requestPermissions(target, PERMISSION_DOWNLOADAPK, REQUEST_DOWNLOADAPK);
    }
  }

  static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_DOWNLOADAPK:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_DOWNLOADAPK != null) {
          PENDING_DOWNLOADAPK.grant();
        }
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DOWNLOADAPK)) {
        target.onStoragePermissionNeverAskAgain();
      } else {
        target.onStoragePermissionDenied();
      }
      PENDING_DOWNLOADAPK = null;
      break;
      default:
      break;
    }
  }

  private static final class MainActivityDownloadApkPermissionRequest implements GrantableRequest {
    /**
     * Weak, so a waiting request does not keep a finished activity alive.
     */
    private final WeakReference<MainActivity> weakTarget;

    private final String appUrl;

    private final ProgressBar bar;

    private MainActivityDownloadApkPermissionRequest(MainActivity target, String appUrl, ProgressBar bar) {
      this.weakTarget = new WeakReference<MainActivity>(target);
      this.appUrl = appUrl;
      this.bar = bar;
    }

    @Override
    public void proceed() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_DOWNLOADAPK, REQUEST_DOWNLOADAPK);
    }

    @Override
    public void cancel() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      target.onStoragePermissionDenied();
    }

    @Override
    public void grant() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      target.downloadApk(appUrl, bar);
    }
  }
}
