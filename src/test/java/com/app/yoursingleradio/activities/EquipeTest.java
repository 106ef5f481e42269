/*
 * Drives the Equipe screen under Robolectric against a local HTTPS panel that serves a team JSON
 * file and photos from a temporary folder. Each test writes equipe.json through team(), opens the
 * screen with open(), which waits until the spinner is hidden, and then reads rows through row()
 * and waitFor(). waitFor pumps the main looper while the network and image answers arrive on other
 * threads. Before every test, startPanel resets Picasso and starts a new AdminPanel, and stopPanel
 * stops it afterwards, so each test binds the panel's port afresh.
 */
package com.app.yoursingleradio.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.yoursingleradio.R;
import com.app.yoursingleradio.adapters.EquipeRvAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import panel.AdminPanel;

@RunWith(RobolectricTestRunner.class)
public class EquipeTest {

    /**
     * Ana has all three links and a photo that startPanel writes. Bia has empty links, and no
     * bia.png is written, so her photo request gets a 404.
     */
    private static final String ANA = "{'nome':'Ana','programa':'Manhã','facebook':'https://fb.example/ana',"
            + "'instagram':'https://ig.example/ana','whatsapp':'https://wa.example/ana','descricao':'','img_equipe':'ana.png'}";
    private static final String BIA = "{'nome':'Bia','programa':'Tarde','facebook':'','instagram':'','whatsapp':'',"
            + "'descricao':'','img_equipe':'bia.png'}";

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private AdminPanel panel;

    @Before
    public void startPanel() throws Exception {
        // The host's part: Android installs Picasso's provider, which gives Picasso its context, in
        // a new process, where Picasso is not yet made.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.app.yoursingleradio.com.squareup.picasso");
        // Robolectric runs every test in the same JVM, so Picasso's static singleton would keep
        // the previous test's context; clearing it makes Picasso build itself again from the
        // provider set up above.
        Field picasso = Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, null);
        Path images = Files.createDirectories(data.getRoot().toPath().resolve("img_equipe"));
        // A 4 by 4 PNG is enough for Picasso to decode and set a drawable on Ana's photo view.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", images.resolve("ana.png").toFile());
        team("[" + ANA + "," + BIA + "]");
        // The panel reads the files on each request, so a later team() call changes the next
        // answer without restarting the panel.
        panel = new AdminPanel(data.getRoot().toPath());
    }

    @After
    public void stopPanel() {
        // This frees port 443 so that the next test's panel can bind it again.
        panel.stop();
    }

    @Test
    public void launcherOpensTheScreenWithToolbarAndSpinner() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.app.yoursingleradio");
        assertEquals(Equipe.class.getName(), launch.getComponent().getClassName());

        // Only create() runs and the looper is not idled, so the spinner is checked before any
        // answer can hide it.
        Equipe activity = Robolectric.buildActivity(Equipe.class, launch).create().get();

        assertTrue(activity.getApplication() instanceof MyApplication);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Equipe", toolbar.getTitle().toString());
        assertNotNull(toolbar.getNavigationIcon());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pg).getVisibility());
    }

    @Test
    public void listsEachEntryWithItsPhotoAndOnlyItsGivenLinks() throws Exception {
        Equipe activity = open();
        // Photos load separately from the list, so the wait also needs Ana's drawable and not just
        // the second row.
        waitFor(() -> row(activity, 1) != null && row(activity, 0).iv_foto.getDrawable() != null);

        EquipeRvAdapter.ViewHolder ana = row(activity, 0), bia = row(activity, 1);
        assertEquals("Ana", ana.tv_nome.getText().toString());
        assertEquals("PROGRAMA:   Manhã", ana.tv_programa.getText().toString());
        assertEquals("Bia", bia.tv_nome.getText().toString());
        for (ImageView icon : new ImageView[] {ana.iv_facebook, ana.iv_instagram, ana.iv_whatsapp}) {
            assertEquals(View.VISIBLE, icon.getVisibility());
        }
        // As when Ana's row scrolls out and is reused for Bia.
        ((RecyclerView) activity.findViewById(R.id.my_recycler_view)).getAdapter().bindViewHolder(ana, 1);
        for (ImageView icon : new ImageView[] {bia.iv_facebook, bia.iv_instagram, bia.iv_whatsapp,
                ana.iv_facebook, ana.iv_instagram, ana.iv_whatsapp}) {
            assertEquals(View.GONE, icon.getVisibility());
        }
    }

    @Test
    public void anEmptyListOrAFailedRequestShowsNothingFound() throws Exception {
        team("[]");
        assertNothingFound(open());

        // With the panel stopped, the request fails to connect, and the screen must show the same
        // message as it does for an empty array.
        panel.stop();
        assertNothingFound(open());
    }

    @Test
    public void refreshShowsTheNewListOnly() throws Exception {
        // Twenty rows make the list tall enough for the 5000-pixel scroll below to move it while
        // the data is being replaced.
        team("[" + String.join(",", Collections.nCopies(20, ANA)) + "]");
        Equipe activity = open();
        waitFor(() -> row(activity, 0) != null);
        team("[" + BIA + "]");

        SwipeRefreshLayout swipe = activity.findViewById(R.id.swiperefresh);
        // The swipe gesture is not simulated, so the private listener is read and called directly;
        // the two calls put two requests in flight at once.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener refresh = (SwipeRefreshLayout.OnRefreshListener) listener.get(swipe);
        refresh.onRefresh();
        refresh.onRefresh();
        // The shown list still scrolls while both answers are on their way.
        RecyclerView list = activity.findViewById(R.id.my_recycler_view);
        list.scrollBy(0, 5000);
        // This gives both requests time to reach the panel before the wait starts.
        Thread.sleep(500);
        waitFor(() -> row(activity, 0) != null && row(activity, 0).tv_nome.getText().toString().equals("Bia"));

        // A count of 1 shows that each answer replaced the list: neither the twenty old rows nor
        // two copies of Bia remain.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void eachSocialIconOpensItsLink() throws Exception {
        Equipe activity = open();
        waitFor(() -> row(activity, 0) != null);

        EquipeRvAdapter.ViewHolder ana = row(activity, 0);
        ImageView[] icons = {ana.iv_facebook, ana.iv_instagram, ana.iv_whatsapp};
        String[] links = {"https://fb.example/ana", "https://ig.example/ana", "https://wa.example/ana"};
        for (int i = 0; i < icons.length; i++) {
            icons[i].performClick();
            // Started intents are taken off a queue in order, so each click has to start exactly
            // one activity for the next link to line up.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(links[i], intent.getDataString());
        }
    }

    @Test
    public void upArrowFinishesTheScreen() {
        Equipe activity = Robolectric.buildActivity(Equipe.class).setup().get();

        shadowOf(activity).clickMenuItem(android.R.id.home);

        assertTrue(activity.isFinishing());
    }

    private void team(String json) throws Exception {
        // Single quotes become double quotes to make valid JSON, and UTF-8 keeps the "ã" of
        // "Manhã" intact.
        Files.write(data.getRoot().toPath().resolve("equipe.json"), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
    }

    private static Equipe open() throws Exception {
        Equipe activity = Robolectric.buildActivity(Equipe.class).setup().get();
        // The spinner becomes GONE once the first answer or failure has been handled, so callers
        // can then check the rows or the message.
        waitFor(() -> activity.findViewById(R.id.pg).getVisibility() == View.GONE);
        return activity;
    }

    private static void assertNothingFound(Equipe activity) {
        TextView tv = activity.findViewById(R.id.tv);
        assertEquals(View.VISIBLE, tv.getVisibility());
        assertEquals("Nenhuma Equipe Encontrada", tv.getText().toString());
    }

    private static EquipeRvAdapter.ViewHolder row(Equipe activity, int position) {
        RecyclerView list = activity.findViewById(R.id.my_recycler_view);
        // This gives null until the list has laid out that position, and the waits above rely on
        // that.
        return (EquipeRvAdapter.ViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /** Runs the main looper in small steps, as the answers arrive from other threads. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The loop runs at most 1000 rounds, each advancing the looper by 10 ms and sleeping 10 ms
        // of real time, so a wait gives up after at least about 10 seconds and the assert then
        // fails.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
