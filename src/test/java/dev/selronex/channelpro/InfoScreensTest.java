/*
 * Checks the notification path and the two read-only info screens under Robolectric. A push
 * message is fed to FCMService as an Intent, and the test reads back what was posted through the
 * shadow notification manager. It then fires the posted PendingIntent, opens the NotiActivity it
 * started and checks which text rows show. The rules and FAQ screens are checked by reading the
 * rows their RecyclerView has laid out against the app's string resources. Helpers such as text
 * and waitFor come from AppTest.
 */
package dev.selronex.channelpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dev.selronex.channelpro.noti.FCMService;
import dev.selronex.channelpro.noti.NotiActivity;
import dev.selronex.channelpro.term.AppRules;
import dev.selronex.channelpro.term.FAQActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

public class InfoScreensTest extends AppTest {
    /**
     * Arguments are read as key, value pairs, so an odd count throws
     * ArrayIndexOutOfBoundsException on the missing value. No arguments send a message with only
     * the sender extra.
     */
    private static ShadowNotificationManager deliver(String... keyValues) {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "sender");
        for (int i = 0; i < keyValues.length; i += 2) message.putExtra(keyValues[i], keyValues[i + 1]);
        // The service is created and handed the message through startCommand with flags 0 and
        // start id 1, so onStartCommand runs synchronously before the notifications are read.
        Robolectric.buildService(FCMService.class, message).create().startCommand(0, 1);
        Application app = RuntimeEnvironment.getApplication();
        // The returned shadow holds every notification posted in the current test, so later calls
        // within one test see earlier postings too.
        return shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE));
    }

    /** Sends the notification's PendingIntent and opens the activity it starts. */
    private static NotiActivity open(Notification notification) throws Exception {
        // The Activity started by the PendingIntent is only recorded by Robolectric, so it is
        // taken from the started-activity queue and built here with that same Intent, which
        // carries the notification's extras.
        notification.contentIntent.send();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NotiActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(NotiActivity.class, started).setup().get();
    }

    @Test
    public void messageWithTextsPostsNotificationThatOpensNotiActivityAndOkClosesIt() throws Exception {
        ShadowNotificationManager nm = deliver("noti_title", "Bonus week", "noti_content", "Double coins",
                "noti_extra_content", "Until Sunday");
        assertEquals(1, nm.size());
        Notification notification = nm.getAllNotifications().get(0);
        assertEquals("Bonus week", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Double coins", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification must be posted on a channel that has been created, and it must be the
        // first channel the manager knows.
        assertEquals(notification.getChannelId(), nm.getNotificationChannels().get(0).getId());
        NotiActivity noti = open(notification);
        assertEquals("Bonus week", text(noti, R.id.tvTitle));
        assertEquals("Double coins", text(noti, R.id.tvContent));
        assertEquals("Until Sunday", text(noti, R.id.tvExtraContent));
        noti.findViewById(R.id.btnOk).performClick();
        assertTrue(noti.isFinishing());
    }

    @Test
    public void secondMessageBeforeTheFirstIsTappedOpensTheSecondMessagesTexts() throws Exception {
        deliver("noti_title", "First", "noti_content", "One");
        // Delivering a second message before anything is tapped and then opening the first listed
        // notification must show the second message's texts. The pending extras must therefore not
        // be left over from the first message.
        NotiActivity noti = open(deliver("noti_title", "Second", "noti_content", "Two").getAllNotifications().get(0));
        assertEquals("Second", text(noti, R.id.tvTitle));
        assertEquals("Two", text(noti, R.id.tvContent));
    }

    @Test
    public void messageWithOnlyExtraTextShowsNoEmptyRows() throws Exception {
        // Only the extra text is sent, so title and content are absent and their views must be
        // GONE rather than shown blank.
        NotiActivity noti = open(deliver("noti_extra_content", "Maintenance tonight").getAllNotifications().get(0));
        assertEquals(View.GONE, noti.findViewById(R.id.tvTitle).getVisibility());
        assertEquals(View.GONE, noti.findViewById(R.id.tvContent).getVisibility());
        assertEquals("Maintenance tonight", text(noti, R.id.tvExtraContent));
    }

    @Test
    public void messageWithoutTheTextsPostsNothing() {
        // A message with other keys and an empty message both post nothing, so the service posts
        // only when at least one of its text keys is present.
        assertEquals(0, deliver("campaign", "42").size());
        assertEquals(0, deliver().size());
    }

    /**
     * Reads only the children the list has laid out, not every adapter item, and casts each one to
     * TextView. Rows lower down appear only after a scroll, and a row of another view type would
     * throw ClassCastException.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) texts.add(((TextView) list.getChildAt(i)).getText().toString());
        return texts;
    }

    @Test
    public void rulesScreenListsTheSixRules() {
        AppRules rules = Robolectric.buildActivity(AppRules.class).setup().get();
        List<String> expected = new ArrayList<>();
        for (int id : new int[] {R.string.app_rule_1, R.string.app_rule_2, R.string.app_rule_3,
                R.string.app_rule_4, R.string.app_rule_5, R.string.app_rule_6}) expected.add(rules.getString(id));
        // All six rules must fit on screen, because rows reads only the laid-out children.
        assertEquals(expected, rows(rules.findViewById(R.id.recyclerView)));
    }

    @Test
    public void faqScreenListsNumberedQuestionsEachFollowedByItsAnswer() {
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class).setup().get();
        String[] questions = faq.getResources().getStringArray(R.array.arr_question);
        String[] answers = faq.getResources().getStringArray(R.array.arr_answer);
        RecyclerView list = faq.findViewById(R.id.recyclerView);
        // Each question takes one row and its answer another, so the adapter holds twice as many
        // items as there are questions.
        assertEquals(2 * questions.length, list.getAdapter().getItemCount());
        List<String> shown = rows(list);
        assertTrue(shown.size() >= 4);
        for (int i = 0; i < shown.size(); i++) {
            // Even positions hold a numbered question and odd positions hold that question's
            // answer. For example, i = 0 expects "1. " plus questions[0], i = 1 expects
            // answers[0], and i = 2 expects "2. " plus questions[1].
            assertEquals(i % 2 == 0 ? (i / 2 + 1) + ". " + questions[i / 2] : answers[i / 2], shown.get(i));
        }
        // Jumping to the last adapter position and giving the list a pass through waitFor brings
        // the final question and answer into the laid-out rows, where they must be the last two.
        list.scrollToPosition(2 * questions.length - 1);
        waitFor(() -> true);
        List<String> last = rows(list);
        assertEquals(questions.length + ". " + questions[questions.length - 1], last.get(last.size() - 2));
        assertEquals(answers[answers.length - 1], last.get(last.size() - 1));
    }
}
