/*
 * Stand-in, in stubs/, for the app's compatibility base activity: a platform Activity that hands
 * out its action bar through ActionBarHelper.
 */
package base;

import android.app.Activity;

public class BaseActivity extends Activity {

    public ActionBarHelper getActionBarHelper() {
        return getActionBar() == null ? null : new ActionBarHelper(getActionBar());
    }
}
