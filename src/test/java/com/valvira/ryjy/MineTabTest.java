/*
 * Opens the fifth tab of MainActivity and the feedback screen it leads to, and checks the menu
 * rows, form validation, the request that is sent and the picture attached to it. The helpers
 * follow the user's path: mineTab selects tab 4, openFeedback taps row 1 and builds the started
 * FeedbackActivity, choose opens the picture dialog and picks a source, and send fills in both
 * fields and submits. A fresh GameServer per test records each request's form fields, which
 * server.last and server.calls read back.
 */
package com.valvira.ryjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.valvira.ryjy.activities.FeedbackActivity;
import com.valvira.ryjy.constants.Const;
import com.valvira.ryjy.server.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Map;

/**
 * The 我的 tab: its menu rows, and the feedback screen (fields checked, sent to the server, a picture with it).
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * Started in setUp for each test and stopped in tearDown.
     */
    private GameServer server;

    @Before
    public void setUp() {
        server = Robo.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The 我的 tab as the user reaches it: MainActivity started, the tab selected. */
    private RecyclerView mineTab(MainActivity main) {
        // Position 4 is the last of MainActivity's five tabs.
        return Robo.tab(main, 4).findViewById(R.id.mine_recycler);
    }

    /** The feedback row opens FeedbackActivity; it is started as the row's Intent asks. */
    private FeedbackActivity openFeedback() {
        MainActivity main = Robo.launch().get();
        // Row 0 is the coins row and row 1 is feedback, as
        // coinsRowShowsBalanceAndSwitchesToCoinsTab shows.
        mineTab(main).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Robo.follow fails the test unless the row's Intent names FeedbackActivity.
        return Robo.follow(main, FeedbackActivity.class).get();
    }

    private void send(Activity feedback, String content, String contact) {
        ((EditText) feedback.findViewById(R.id.feedback)).setText(content);
        ((EditText) feedback.findViewById(R.id.feedback_contact_you)).setText(contact);
        // The submit button; settling lets the request finish and its callback run before the test
        // reads the toast or the finishing state.
        feedback.findViewById(R.id.feedback_sure).performClick();
        Robo.settle();
    }

    /** Chooses a picture source in the dialog the picture button opens; returns the picker started. */
    private ShadowActivity.IntentForResult choose(Activity feedback, int source) {
        feedback.findViewById(R.id.feedback_up).performClick();
        Robo.settle();
        // The source dialog's list: item 0 opens the camera and item 1 the album, as the two
        // picture tests show.
        ListView sources = ShadowDialog.getLatestDialog().findViewById(R.id.select_list);
        assertEquals("相册", sources.getAdapter().getItem(1));
        // The position and the id are both the chosen index, and no row view is passed.
        sources.performItemClick(null, source, source);
        return shadowOf(feedback).getNextStartedActivityForResult();
    }

    /** The coins row; the feedback row is tapped by every feedback test (openFeedback). */
    @Test
    public void coinsRowShowsBalanceAndSwitchesToCoinsTab() {
        // The balance is set on the server's device record before launch, so the tab shows it from
        // its first request.
        server.device(Const.device).goldCoin = 1234;
        MainActivity main = Robo.launch().get();
        RecyclerView list = mineTab(main);
        // Robo.texts reads the visible texts in drawing order, so the row's label, its balance and
        // the next row's label come first.
        assertEquals("[我的王者币, 1234, 意见反馈]", Robo.texts(list).subList(0, 3).toString());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Robo.settle();
        // Pager page 1 is the coins tab, the second title in MainActivityTest.
        assertEquals(1, main.viewPager.getCurrentItem());
    }

    @Test
    public void feedbackIsSentAndScreenCloses() {
        FeedbackActivity feedback = openFeedback();
        send(feedback, "闯关卡住了", "qq 12345");

        // server.last returns the form fields of the latest request to that path.
        Map<String, String> sent = server.last("/api/addFeedback");
        assertEquals("闯关卡住了", sent.get("content"));
        assertEquals("qq 12345", sent.get("contact"));
        assertEquals(Const.device, sent.get("device_code"));
        assertEquals("反馈已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void pickedPictureShowsOnButtonAndGoesWithFeedback() {
        FeedbackActivity feedback = openFeedback();
        ShadowActivity.IntentForResult picker = choose(feedback, 1);
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        // The picker asks for external images through ACTION_PICK, not through a document chooser.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picker.intent.getData());

        Uri uri = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The content resolver returns these PNG bytes of a 40x30 bitmap when the screen opens the
        // picked Uri.
        shadowOf(feedback.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(feedback).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        Bitmap shown = ((BitmapDrawable) ((ImageView) feedback.findViewById(R.id.feedback_up)).getDrawable()).getBitmap();
        // Width 40 shows that the picked image itself, decoded from the Uri, is what the button
        // shows.
        assertEquals(40, shown.getWidth());

        send(feedback, "皮肤没到账", "13800000000");
        // The picture goes in the img field as Base64; decoding it back must give an image of the
        // same width.
        byte[] img = Base64.decode(server.last("/api/addFeedback").get("img"), Base64.DEFAULT);
        assertEquals(40, BitmapFactory.decodeByteArray(img, 0, img.length).getWidth());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void cameraThumbnailShowsOnButton() {
        // Built directly, without going through MainActivity, because only the screen's camera
        // path is under test.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ShadowActivity.IntentForResult camera = choose(feedback, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());

        Bitmap thumbnail = Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888);
        // The camera returns its thumbnail in the "data" extra; assertSame shows the button shows
        // that very Bitmap.
        shadowOf(feedback).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
        assertSame(thumbnail, ((BitmapDrawable) ((ImageView) feedback.findViewById(R.id.feedback_up)).getDrawable()).getBitmap());
    }

    @Test
    public void eachEmptyFieldIsRefusedBeforeAnyRequest() {
        //新开的页面才能马上点(isFastClick按真实时间算1秒)
        FeedbackActivity noContent = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Empty content with a contact filled in must be refused by itself.
        send(noContent, "", "qq 12345");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        FeedbackActivity noContact = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        send(noContact, "闯关卡住了", "");
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        // Neither refusal reaches the server, and neither screen closes.
        assertEquals(0, server.calls("/api/addFeedback"));
        assertFalse(noContent.isFinishing() || noContact.isFinishing());
    }
}
