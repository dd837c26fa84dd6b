/*
 * Walks from the chosen activity, or the launcher one, through each screen it starts, building
 * every next activity from the intent it was started with. The walk stops at the first screen that
 * starts nothing with a component. That last screen is laid out at 720 by 1280 and drawn into a
 * bitmap saved as PNG, and its visible non-empty texts are printed depth-first.
 */
package com.welmenix.goldust;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's run command (host part only): starts the stub server, starts an activity of the manifest
 * (-Dactivity=activity.RegisterActivity, the launcher when none is named), follows the screens it opens,
 * draws the screen it reaches into target/screen.png and prints the texts it shows.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunScreen extends AppTest {

    @Test
    public void run() throws Exception {
        // An empty activity property selects the manifest's launcher intent; otherwise the name
        // gets the app package as prefix, so activity.RegisterActivity becomes
        // com.welmenix.goldust.activity.RegisterActivity.
        String name = System.getProperty("activity", "");
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.welmenix.goldust")
                : new Intent().setClassName("com.welmenix.goldust", "com.welmenix.goldust." + name);
        Activity activity = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // settle gives requests started during setup time to answer before the next started
        // activity is read.
        settle();
        Intent next;
        // An intent without a component, such as an implicit one, ends the walk, since there is no
        // class to load.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() != null) {
            System.out.println("opens " + next.getComponent().getClassName());
            activity = Robolectric.buildActivity(Activity.class.getClassLoader()
                    .loadClass(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            settle();
        }
        View root = activity.getWindow().getDecorView();
        // Exact measure specs force a 720 by 1280 layout whatever the decor view asks for,
        // matching the bitmap size below.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + activity.getClass().getName() + " drawn to " + png.getAbsolutePath());
        printTexts(root);
    }

    private static void printTexts(View view) {
        // Hidden views are skipped together with all their descendants.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
