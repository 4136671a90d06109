/*
 * Drives the message screens through Robolectric against a StandInServer made fresh for each test.
 * Messages go into the server's store through send. Each test then clicks its way in, waits for
 * every screen to start and for every named request to be answered, and checks what the screens
 * show and what the store holds afterwards.
 */
package com.norvidor.zheb.account;

import static com.norvidor.zheb.account.StandInSession.PHONE;
import static com.norvidor.zheb.account.StandInSession.answered;
import static com.norvidor.zheb.account.StandInSession.click;
import static com.norvidor.zheb.account.StandInSession.shows;
import static com.norvidor.zheb.account.StandInSession.started;
import static com.norvidor.zheb.account.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.protocal.model.MCard;
import com.norvidor.protocal.model.User;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.activity.home.TodayMessageRemindActivity;
import com.norvidor.zheb.activity.personal.MessageHistoryActivity;
import com.norvidor.zheb.activity.personal.MyMessageLetterDetailActivity;
import com.norvidor.zheb.activity.personal.MyMessageListActivity;
import com.norvidor.zheb.view.PullDownView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import server.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's messages (我的 → the message icon, and the home page's messages of today). Nothing in the app makes a
 * message: the insurer's system does, so the test puts them into the stand-in's store.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void stop() throws Exception {
        StandInSession.tearDown(server);
    }

    /** A message of the insurer's system to the user. */
    private void send(User user, String subject, String content) {
        // Builds one unread message (is_read 0) under the type name 保单消息; the store gives it a
        // msg_id and files it under the user's id as owner.
        JsonObject message = new JsonObject();
        message.addProperty("msg_type_id", 3);
        message.addProperty("msg_type", "保单消息");
        message.addProperty("msg_cate", "保单消息");
        message.addProperty("msg_subject", subject);
        message.addProperty("msg_content", content);
        message.addProperty("is_read", 0);
        server.store().add("messages", message, "msg_id", String.valueOf(user.getUser_id()));
    }

    @Test
    public void aMessageIsFoundByItsTypeReadAndDeleted() throws Exception {
        // send takes the user that the login returns, so the message is stored after the login.
        send(StandInSession.logIn(server, PHONE), "保单已生效", "您的保单已于今日生效。");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tabview_five).performClick();
        main.findViewById(R.id.home_message).performClick();
        MyMessageListActivity types = started(MyMessageListActivity.class);
        answered(server, "JbuGetMsgTypeList");
        ListView list = ((PullDownView) types.findViewById(R.id.message_listview)).getListView();
        // The type row is found by its name, and the same list must also show the message's
        // subject.
        View row = waitFor(() -> StandInSession.find(list, "保单消息"));
        assertTrue(shows(list, "保单已生效"));
        // The text found lies inside the row; climbing to the list's direct child gives the row
        // view that getPositionForView and performItemClick need.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));

        MessageHistoryActivity history = started(MessageHistoryActivity.class);
        answered(server, "JbuGetMsgList");
        // The subject's parent is that message's item, so the buttons below are looked up within
        // this one message and not in other rows.
        View message = (View) waitFor(() -> StandInSession.find(history.getWindow().getDecorView(), "保单已生效")).getParent();
        message.findViewById(R.id.msg_see_detail).performClick();
        MyMessageLetterDetailActivity detail = started(MyMessageLetterDetailActivity.class);
        answered(server, "JbuGetMsgDetail");
        assertTrue(shows(detail.getWindow().getDecorView(), "您的保单已于今日生效。"));
        // Opening the detail marks the message read on the server: is_read goes from 0 to 1.
        assertEquals("1", server.store().list("messages").get(0).get("is_read").getAsString());

        // The history screen stays alive behind the detail screen, so the views taken from it
        // earlier still take the long click; 确定 then confirms the delete.
        message.findViewById(R.id.msg_content_item).performLongClick();
        click(history.getWindow().getDecorView(), "确定");
        answered(server, "JbuDeleteMsg");
        assertTrue(server.store().list("messages").isEmpty());
        assertFalse(shows(history.getWindow().getDecorView(), "保单已生效"));
    }

    @Test
    public void aNoticeWhoseCountdownIsNoNumberIsShownOnTheHomePage() throws Exception {
        JsonObject notice = new JsonObject();
        notice.addProperty("rpCode", "A-59");
        notice.addProperty("riSubject", "系统通知");
        notice.addProperty("riSummary", "今晚系统维护。");
        // appCountdown=abc is no number; the test passes only if the home page still shows the
        // notice's summary.
        notice.addProperty("pageSrc", "https://notice.example/a?informFrequencyKey=1&appCountdown=abc");
        server.store().add("recommend_items", notice, "id", null);
        User user = StandInSession.logIn(server, PHONE); // with the cards that the login loads
        // Fills the card cache with the user's card from the store, parsed with the user's date
        // format; List.of refuses null, so the seed must hold a card owned by this user.
        EcardListHelper.getInstance().setEcardList(new ArrayList<>(List.of(new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create().fromJson(Store.out(server.store().find("cards", "_owner", user.getUser_id())), MCard.class))));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> StandInSession.find(main.getWindow().getDecorView(), "今晚系统维护。"));
    }

    @Test
    public void todaysMessagesAreClearedFromTheHomePage() throws Exception {
        User user = StandInSession.logIn(server, PHONE);
        send(user, "保单已生效", "您的保单已于今日生效。");
        send(user, "理赔已受理", "您的理赔申请已受理。");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home page's request for today's messages is answered before its new-message bar is
        // clicked.
        answered(server, "JbuGetTodayMsgList");
        main.findViewById(R.id.layout_new_msg).performClick();
        TodayMessageRemindActivity today = started(TodayMessageRemindActivity.class);
        // answered counts replies per request name, so this second call waits for the second
        // reply, the one the new screen asked for.
        answered(server, "JbuGetTodayMsgList");
        assertTrue(shows(today.getWindow().getDecorView(), "理赔已受理"));
        // 清空 opens a confirmation; its 清空所有数据 sends the clear request, after which the screen
        // closes itself.
        click(today.getWindow().getDecorView(), "清空");
        click(today.getWindow().getDecorView(), "清空所有数据");
        answered(server, "JbuClearTodayMsg");
        assertTrue(server.store().list("messages").isEmpty());
        assertTrue(today.isFinishing());
    }
}
