// Stand-in for appcompat's AppCompatActivity: appcompat is served only as AARs with resources,
// which this Maven build can't put on a class path. The app calls nothing beyond Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
