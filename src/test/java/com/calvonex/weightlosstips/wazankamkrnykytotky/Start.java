/*
 * Runs the app's start the way Android does and prints it, with no assertions. The launch intent
 * comes from the package manager, so the manifest picks the first activity; after 2 s of virtual
 * time the activity the splash started is built from that same intent, its posted work is run, and
 * every text in its view tree is printed. A missing intent or a class that is not an Activity ends
 * the run with an exception.
 */
package com.calvonex.weightlosstips.wazankamkrnykytotky;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as Android does: the manifest's launcher activity, then, after the splash's 2 s,
 * the screen it opens. Prints that screen and the texts on it. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Null if the manifest declares no launcher activity, and the next line then throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Application: " + app.getClass().getSimpleName());
        System.out.println("Launcher: " + splash.getLocalClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Null if the splash started nothing within the 2 s.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Runs posted work such as ad loads, so the printed texts include what arrives after
        // setup.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + screen.getLocalClassName());
        print(screen.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // Depth first in child order; any TextView subclass, buttons included, prints its text,
        // and other leaf views print nothing.
        if (view instanceof TextView) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
