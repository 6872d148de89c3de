/*
 * Runs the Screen test class from a plain main method, so a Robolectric-hosted Activity can be
 * started and inspected without an IDE test runner. Control passes from main to JUnitCore and then
 * to Screen.start. Screen.start resolves the Activity class, installs two helpers, builds the
 * Activity through its whole lifecycle, prints its view hierarchy and draws the decor view into a
 * PNG. Failures come back inside the Result and become exit status 1; success gives 0.
 */
package com.example.itsystems.projectsicoamovil;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The program's start under Robolectric, its host here: starts the launcher Activity (or the
 * Activity named by -Dstart), prints its view tree and saves a screenshot to target/screen.png.
 */
public class Launcher {

    public static void main(String[] args) {
        // JUnitCore collects failures instead of throwing them, so the trace loop below is the
        // only place where an exception from start becomes visible.
        Result result = new JUnitCore().run(Screen.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // A non-zero status lets a script or build step that runs this main notice a failed start.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics mode makes Canvas drawing produce real pixels. Without it the bitmap saved
     * below would not show the screen's contents.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Screen {

        @Test
        public void start() throws Exception {
            // A bare name gets Launcher's package prepended, and a name containing a dot is used
            // as given. For example, -Dstart=clas_cajas resolves to
            // com.example.itsystems.projectsicoamovil.clas_cajas. asSubclass throws
            // ClassCastException if the class is not an Activity.
            String name = System.getProperty("start", "MainActivity");
            Class<? extends Activity> type = Class.forName(name.contains(".") ? name
                    : Launcher.class.getPackage().getName() + "." + name).asSubclass(Activity.class);
            // Both installs run before setup(), which drives onCreate through onResume, so
            // anything the Activity reaches during those callbacks is already in place.
            keystore.AndroidKeyStoreStandIn.install();
            playservices.PlayServicesApp.install(org.robolectric.RuntimeEnvironment.getApplication());
            Activity activity = Robolectric.buildActivity(type).setup().get();
            View root = activity.getWindow().getDecorView();
            print(root, "");
            // Until layout has sized the decor view, getWidth and getHeight return 0, which
            // createBitmap rejects. In that case 480 by 800 is used instead.
            int width = root.getWidth() > 0 ? root.getWidth() : 480;
            int height = root.getHeight() > 0 ? root.getHeight() : 800;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // FileOutputStream does not create the target directory. If target is missing under
            // the working directory, it throws FileNotFoundException and start fails.
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/screen.png");
        }

        /**
         * Walks the tree depth-first and prints one line per view, with each child indented two
         * spaces more than its parent. For example, a LinearLayout holding a Button labelled OK
         * prints LinearLayout, then two spaces and Button "OK", with any id added after a #.
         */
        private static void print(View view, String indent) {
            String id = "";
            if (view.getId() != View.NO_ID) {
                try {
                    // An id that has no resource entry throws NotFoundException, and the raw
                    // integer is printed instead.
                    id = " #" + view.getResources().getResourceEntryName(view.getId());
                } catch (android.content.res.Resources.NotFoundException e) {
                    id = " #" + view.getId();
                }
            }
            // Buttons and EditTexts are TextView subclasses, so their labels and typed text are
            // printed as well.
            String text = view instanceof android.widget.TextView
                    ? " \"" + ((android.widget.TextView) view).getText() + "\"" : "";
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i), indent + "  ");
                }
            }
        }
    }
}
