/*
 * Checks sign-in against a server started with the example data. The package's launch intent must
 * name SignInActivity. A wrong password keeps the user on sign-in, shows the server's message and
 * leaves the logged-in flag false. An empty password is refused with its own message. The right
 * password must yield a CheckInActivity intent flagged isFirstTime. A null from signIn stands for
 * staying on the sign-in screen.
 */
package com.melratix.sanfmcg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melratix.sanfmcg.AppTest;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.singleton.Constant;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AppTest {

    @Test
    public void theManifestStartsTheApplicationAtSignIn() {
        assertTrue(app instanceof SanSalesApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SignInActivity.class.getName(), launch.getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordStaysWithTheServersMessageAndTheRightOneOpensCheckIn() throws Exception {
        startServer(data());
        assertNull(signIn(USER, "wrong"));
        assertEquals("Invalid user name or password", ShadowToast.getTextOfLatestToast());
        // The flag is read with a default of false, so it must also not have been written true by
        // the refused attempt; it turns true, along with SF_CODE, after the second attempt.
        assertEquals(false, Constant.getInstance().getValue("kUserLoggedInKey", false));

        Intent next = signIn(USER, PASSWORD);
        assertEquals(CheckInActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isFirstTime", false));
        assertTrue(Constant.getInstance().getValue("kUserLoggedInKey", false));
        assertEquals("MR0001", Constant.SF_CODE);
    }

    @Test
    public void anEmptyFieldIsRefused() throws Exception {
        startServer(data());
        assertNull(signIn(USER, ""));
        assertEquals("Please enter password", ShadowToast.getTextOfLatestToast());
    }
}
