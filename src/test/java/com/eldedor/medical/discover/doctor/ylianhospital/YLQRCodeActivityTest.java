/*
 * Checks the doctor's QR business card while Backend serves "clinic/card". The card's name, office
 * and hospital come from a "qrcode" request. Saving shows a validity notice until the save toast
 * arrives. Sharing hands ShareActivity a link carrying the user id and a title built from the
 * doctor's name.
 */
package com.eldedor.medical.discover.doctor.ylianhospital;

import android.content.Intent;
import android.widget.TextView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.share.ShareActivity;
import com.eldedor.medical.utils.DataUitl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** My business card shows the doctor's QR card, saves it and forwards it. */
@RunWith(RobolectricTestRunner.class)
public class YLQRCodeActivityTest {

    /**
     * Reads the text of the given TextView on the card.
     */
    private static String text(YLQRCodeActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void cardIsShownSavedAndShared() throws Exception {
        Backend.serve("clinic/card");
        DataUitl.userId = "42";
        YLQRCodeActivity card = Robolectric.buildActivity(YLQRCodeActivity.class).setup().get();
        Backend.await(() -> text(card, R.id.tv_yl_qrcode_user).equals("张医生"));
        assertEquals("主任医师|心内科", text(card, R.id.tv_yl_qrcode_office));
        assertEquals("协和医院", text(card, R.id.tv_yl_qrcode_hospital));
        assertEquals("qrcode", Backend.last("/portal/generalInface").param("a"));

        card.findViewById(R.id.tv_yl_qrcode_saveBusniessCard).performClick();
        // Checked straight after the tap, before the save finishes: during the save the label
        // shows the validity notice.
        assertEquals("该二维码7天内(6月10日前)有效", text(card, R.id.tv_yl_qrcode_validityDate));
        Backend.await(() -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Once saved, the label returns to the scan prompt.
        assertEquals("微信扫码二维码绑定我", text(card, R.id.tv_yl_qrcode_validityDate));

        card.findViewById(R.id.tv_yl_qrcode_share).performClick();
        Intent share = shadowOf(card).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The link ends with uid=42, the user id set above.
        assertTrue(share.getStringExtra("targetUrl").endsWith("/h5/doctorQrCode/index.html?uid=42"));
        assertEquals("张医生的名片", share.getStringExtra("title"));
    }
}
