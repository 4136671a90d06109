/*
 * Feeds CardMessageInfo messages into CardParser.parser and checks the list row it builds: the
 * view model picked by the message's command, the item type and ids copied from the message, and
 * the sender shown. Drug cards read their JSON content and the isSuccess value to set the
 * prescription flag, whether buying is allowed, the tips and the button title. Summary cards pick
 * their title by whether the content holds a medical record id or an order id. An unknown command,
 * a null command and unparseable content each give null instead of a row.
 */
package com.galmenix.android.sdk.module.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.config.SystemSenderInfo;
import com.galmenix.android.sdk.module.card.entity.CardAdapterEntity;
import com.galmenix.android.sdk.module.card.entity.CardMessageInfo;
import com.galmenix.android.sdk.module.card.viewModel.DrugCard;
import com.galmenix.android.sdk.module.card.viewModel.Ids;
import com.galmenix.android.sdk.module.card.viewModel.SummaryCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The SDK turns the cards its service pushes into list rows (CardParser). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardParserTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Every message uses id 42 and patient 7, so the tests can check these are carried into the
     * row and the view model.
     */
    private static CardMessageInfo message(String command, String content, int isSuccess) {
        CardMessageInfo info = new CardMessageInfo();
        info.id = 42;
        info.patientUuid = 7;
        info.command = command;
        info.content = content;
        info.isSuccess = isSuccess;
        info.talkName = "Dr. Li";
        info.talkUserPic = "https://pic.example/li.png";
        info.createTime = 1_700_000_000_000L;
        return info;
    }

    @Test
    public void drugCardOfAPaidOrderIsParsedIntoABuyableRow() {
        String content = "{\"name\":\"order\",\"tips\":\"server tips\",\"drugOrderId\":\"D1\",\"drugCount\":2,"
                + "\"medicationList\":[{\"productName\":\"A\",\"name\":\"B\",\"spec\":\"10mg\",\"count\":3,\"rx\":true},"
                + "{\"name\":\"C\",\"count\":1}]}";
        // isSuccess 1 together with a drugOrderId makes this a bought order; the third argument is
        // passed as null.
        CardAdapterEntity entity = CardParser.parser(context, message("buyDrugInformation", content, 1), null);

        DrugCard card = (DrugCard) entity.getCardVM();
        assertEquals(Ids.MEDICAL, card.typeId());
        assertEquals(Ids.MEDICAL, entity.getItemType());
        assertEquals(42, entity.getId());
        assertEquals(42, card.getMegId());
        // One item with rx true is enough here for isRx, even though the other item leaves rx out.
        assertTrue(card.isRx);
        assertTrue(card.canBuy());
        assertEquals(2, card.mDrugList.size());
        assertEquals(context.getString(R.string.hp_card_drug_but_btn_order), card.mCardBtnTitle);
        // With an order id present, the server's tips are replaced by the resource text, unlike
        // the next test where they are kept.
        assertEquals(context.getString(R.string.hp_drug_buy_success_tips), card.tips);
        assertEquals("Dr. Li", entity.getSenderInfo().mName);
    }

    @Test
    public void successWithoutAnOrderIdKeepsTheServerTipsAndButton() {
        String content = "{\"tips\":\"server tips\",\"buttonName\":\"Pay\"}";
        DrugCard card = (DrugCard) CardParser.parser(context, message("buyDrugInformation", content, 1), null).getCardVM();
        // There is no drugOrderId, so the tips and buttonName from the content are used as sent.
        assertEquals("server tips", card.tips);
        assertEquals("Pay", card.mCardBtnTitle);
        // No medicationList, so isRx stays false.
        assertFalse(card.isRx);
    }

    @Test
    public void failedOrderWithoutRealNameAsksForIt() {
        String content = "{\"drugOrderId\":\"D2\",\"systemTips\":\"blocked\",\"isAuth\":false}";
        DrugCard card = (DrugCard) CardParser.parser(context, message("buyDrugInformation", content, -1), null).getCardVM();
        assertTrue(card.isFail);
        assertFalse(card.canBuy());
        assertTrue(card.showBottomTips);
        // systemTips is the server text, then a space, then the real-name prompt added because
        // isAuth is false.
        assertEquals("blocked " + context.getString(R.string.hh_drug_card_real_name_tips), card.systemTips.toString());
        assertEquals(context.getString(R.string.hp_card_drug_buy_btn), card.mCardBtnTitle);
    }

    @Test
    public void summaryTitleDependsOnTheOrderKind() {
        SummaryCard doctor = (SummaryCard) CardParser.parser(context,
                message("summaryByFam", "{\"name\":\"n\",\"medicRecordId\":5}", 0), null).getCardVM();
        SummaryCard expert = (SummaryCard) CardParser.parser(context,
                message("summaryByFam", "{\"orderId\":\"O9\"}", 0), null).getCardVM();
        // medicRecordId selects the doctor title and orderId the expert title. The patient id 7
        // comes from the message, not the content.
        assertEquals("医生视频咨询总结", doctor.mTitle);
        assertEquals(5, doctor.mMedicId);
        assertEquals(7, doctor.mPatientUUID);
        assertEquals("专家视频咨询总结", expert.mTitle);
        assertEquals(Ids.SUMMARY, doctor.typeId());
    }

    @Test
    public void systemCardsShowTheSystemSender() {
        CardAdapterEntity entity = CardParser.parser(context,
                message("videoAdv", "{\"content\":\"https://v.example/a.mp4\",\"thumb\":\"t\",\"title\":\"x\"}", 0), null);
        assertEquals(Ids.VIDEO, entity.getCardVM().typeId());
        // A video card shows SystemSenderInfo.NAME instead of the message's talkName.
        assertEquals(SystemSenderInfo.NAME, entity.getSenderInfo().mName);
    }

    @Test
    public void unknownOrBrokenCardsGiveNoRow() {
        assertNull(CardParser.parser(context, message("somethingNew", "{}", 0), null));
        assertNull(CardParser.parser(context, message(null, "{}", 0), null));
        // Content that is not JSON makes parser return null rather than throw.
        assertNull(CardParser.parser(context, message("buyDrugInformation", "not json", 0), null));
    }
}
