// Stand-in for the support library's AppCompatActivity (an AAR, which Maven cannot put on a class path).
package android.support.v7.app;

import android.app.Activity;

/**
 * Adds nothing to Activity, unlike the support library's class, which extends FragmentActivity.
 */
public class AppCompatActivity extends Activity {
}
