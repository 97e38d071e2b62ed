package com.valvira.ryjy;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.valvira.ryjy.server.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The program's start (README: mvn -q test -Dtest=Start): the game server stand-in on this machine, MainActivity
 * launched as the launcher does, the tab titles and the texts on screen printed, the screen saved to
 * target/screens/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        GameServer server = Robo.server();
        MainActivity activity = Robo.launch().get();
        TabLayout tab = activity.findViewById(R.id.tab);
        StringBuilder tabs = new StringBuilder();
        for (int i = 0; i < tab.getTabCount(); i++) {
            // The selected tab is printed in brackets.
            tabs.append(i == tab.getSelectedTabPosition() ? "[" + tab.getTabAt(i).getText() + "]" : tab.getTabAt(i).getText()).append(' ');
        }
        View decor = activity.getWindow().getDecorView();
        //Glide fetches and decodes the skins' pictures on its own threads: wait for them (at most 10 s)
        for (int i = 0; i < 1000 && loading(decor); i++) {
            // Runs the results Glide has posted to the main thread, so the drawables are set.
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Same size as the bitmap below, so the whole layout fits the picture.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        System.out.println("tabs: " + tabs.toString().trim());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < activity.viewPager.getChildCount(); i++) {
            View page = activity.viewPager.getChildAt(i);
            // The ViewPager also keeps neighbouring pages as children; only the page whose left
            // edge is at the scroll offset is on screen.
            if (page.getLeft() == activity.viewPager.getScrollX()) {
                texts.addAll(Robo.texts(page));
            }
        }
        System.out.println("on screen: " + texts);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        //a picture comes in cross-fading from the placeholder, from its first drawing on: draw, let the fade end, draw
        decor.draw(new Canvas(bitmap));
        // One second is long enough for the cross-fade started by the first draw to end.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screens/main.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen: " + out.getAbsolutePath());
        server.stop();
    }

    /** Whether a skin picture under the view still shows the loading placeholder, not yet the served picture. */
    private static boolean loading(View view) {
        if (view.getId() == R.id.get_skin_iv) {
            Drawable picture = ((ImageView) view).getDrawable();
            // A TransitionDrawable means a fade in progress and a GlideDrawable a finished load;
            // either counts as loaded.
            return !(picture instanceof TransitionDrawable || picture instanceof GlideDrawable);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Stops at the first picture still loading.
                if (loading(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
