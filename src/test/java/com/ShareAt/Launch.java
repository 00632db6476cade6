/*
 * Starts the app the way a launcher would, then prints what it shows; it asserts nothing. The test
 * looks up the launcher activity of package com.ShareAt through the package manager and builds it
 * through setup. It then prints the title and the text of every visible TextView, walking the view
 * tree depth first.
 */
package com.ShareAt;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The start: runs the manifest's launcher activity under Robolectric and prints what it shows.
 * Run with: mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.ShareAt");
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        // Takes the first match; an empty result throws IndexOutOfBoundsException.
        String launcher = found.get(0).activityInfo.name;
        // Throws ClassCastException if the resolved class is not an Activity.
        Class<? extends android.app.Activity> type = Class.forName(launcher).asSubclass(android.app.Activity.class);
        android.app.Activity activity = Robolectric.buildActivity(type, main).setup().get();
        System.out.println("Started " + launcher + ", title \"" + activity.getTitle() + "\", it shows:");
        print(activity.getWindow().getDecorView());
    }

    /**
     * An invisible or gone view is skipped with all its children. Empty text is not printed, and
     * children are visited in index order.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  [" + ((TextView) view).getText() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
