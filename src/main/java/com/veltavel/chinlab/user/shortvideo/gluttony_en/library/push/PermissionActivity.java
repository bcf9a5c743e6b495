/*
 * Asks the user, on Android 6.0 and later, for the permissions passed in the "permissions"
 * string-array extra, then closes itself once the result comes back. onCreate decides whether a
 * request is needed, and onRequestPermissionsResult logs and finishes when the answer for that
 * request code arrives.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.push;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;

public class PermissionActivity extends Activity {


        private static final int PERMISSION_REQUEST = 1;


        @Override
        protected void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);

            // Runtime permission checks exist only from API 23 (M); on older versions nothing is
            // requested here.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                String[] ps = getIntent().getStringArrayExtra("permissions");

                int i = 0;
                // The loop stops at the first permission not yet granted and then requests the
                // whole array at once, so permissions already granted are included in the request
                // too.
                while(i < ps.length)
                {
                    if(this.checkSelfPermission(ps[i]) != PackageManager.PERMISSION_GRANTED)
                    {
                        this.requestPermissions(ps, PERMISSION_REQUEST);
                        break;
                    }
                    i ++;
                }
                if(i < ps.length)
                {
                    return;
                }
            }
            finish();
        }


        @TargetApi(23)
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

            // granted becomes true if any single entry is granted, not all of them; for example,
            // results [granted, denied] still log the granted message.
            boolean granted = false;
            if (requestCode == PERMISSION_REQUEST) {
                for(int i = 0; i < grantResults.length; i++) {
                    if(grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        granted = true;
                    }
                }
                if(granted){
                    Logs.w("PermissionActivity Permissions granted:");
                }
                finish();
            }

        }




}
