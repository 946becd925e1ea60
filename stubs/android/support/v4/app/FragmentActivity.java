// Stands in for the Android support library's FragmentActivity, which Glide tests for by name.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
