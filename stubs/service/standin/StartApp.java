/*
 * The start command's host (see README), not a test: under Robolectric it starts the web service
 * stand-in at Api.BASE_URL, launches the app's launcher activity and saves the screen it shows as
 * target/start-screen.png. Surefire's default name patterns leave it out of the test run.
 */
package standin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import id.go.callelin.bkd.simokermojokerto.data.network.Api;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ServiceStandIn service = ServiceStandIn.start(Api.BASE_URL);
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> activity = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
            View screen = Robolectric.buildActivity(activity, launcher).setup().get().getWindow().getDecorView();

            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Started " + activity.getSimpleName() + " against " + Api.BASE_URL
                    + "; its screen is in target/start-screen.png");
        } finally {
            service.stop();
        }
    }
}
