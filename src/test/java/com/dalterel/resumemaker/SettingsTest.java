/*
 * Checks the settings screen and the pages it opens. Each row must start the right activity with
 * the right extras, and rating must either open the store page or show a message. The contact,
 * about, agreement and web pages must show their content and close on back. click taps a view and
 * returns the next intent the activity started, or null when it started none.
 */
package com.dalterel.resumemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalterel.resumemaker.act.AboutAct;
import com.dalterel.resumemaker.act.ConnectAct;
import com.dalterel.resumemaker.act.SetAct;
import com.dalterel.resumemaker.act.WebLoadAct;
import com.dalterel.resumemaker.vip.PurchaseAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private Intent click(SetAct act, int id) {
        act.findViewById(id).performClick();
        // getNextStartedActivity also removes the intent from the shadow's queue, so each
        // successive click sees only its own intent.
        return shadowOf(act).getNextStartedActivity();
    }

    @Test
    public void eachRowOpensItsPage() {
        SetAct act = Robolectric.setupActivity(SetAct.class);
        assertEquals(AboutAct.class.getName(), click(act, R.id.about_image).getComponent().getClassName());
        assertEquals(ConnectAct.class.getName(), click(act, R.id.connect_us_image).getComponent().getClassName());
        assertEquals(PurchaseAgreementActivity.class.getName(), click(act, R.id.purchase_agreement_image).getComponent().getClassName());
        // The privacy row opens the web page activity with a title extra and a url whose query
        // asks for English.
        Intent privacy = click(act, R.id.policy_text);
        assertEquals(WebLoadAct.class.getName(), privacy.getComponent().getClassName());
        assertEquals(act.getString(R.string.privacy_statement), privacy.getStringExtra("title"));
        assertTrue(privacy.getStringExtra("url").contains("/app/privacy?") && privacy.getStringExtra("url").contains("language=en"));
        Intent terms = click(act, R.id.terms_text);
        assertEquals(act.getString(R.string.terms_of_use), terms.getStringExtra("title"));
        assertTrue(terms.getStringExtra("url").contains("/app/userAgreement?"));
        // Sharing opens a download link with ACTION_VIEW rather than a share sheet.
        Intent share = click(act, R.id.share_image);
        assertEquals(Intent.ACTION_VIEW, share.getAction());
        assertTrue(share.getDataString().contains("app_download"));
        // With no account signed in, the name row shows the not-signed-in text.
        assertEquals(act.getString(R.string.not_signed_in), ((TextView) act.findViewById(R.id.name_text)).getText().toString());
        act.findViewById(R.id.back_image).performClick();
        assertTrue(act.isFinishing());
    }

    @Test
    public void rateWithoutStoreShowsMessage() {
        SetAct act = Robolectric.setupActivity(SetAct.class);
        // When nothing resolves the market scheme, nothing is started and a toast explains why.
        assertEquals(null, click(act, R.id.rate_image));
        assertEquals(act.getString(R.string.toast_uninstall_google_play), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateOpensTheStoresPage() {
        // A fake store activity is registered for two intents: a data-only one for a fixed market
        // URI, and a VIEW one for this package's market page. Whichever lookup the rate code makes
        // therefore finds a store.
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.example.store";
        store.activityInfo.name = "StoreActivity";
        shadowOf(App.instance.getPackageManager()).addResolveInfoForIntent(new Intent().setData(Uri.parse("market://details?id=android.browser")), store);
        shadowOf(App.instance.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + App.instance.getPackageName())), store);
        Intent rate = click(Robolectric.setupActivity(SetAct.class), R.id.rate_image);
        assertEquals("market://details?id=com.dalterel.resumemaker", rate.getDataString());
        // The rate intent is pinned to the package of the store that resolved it.
        assertEquals("com.example.store", rate.getPackage());
    }

    @Test
    public void contactCopiesAddress() {
        ConnectAct act = Robolectric.setupActivity(ConnectAct.class);
        // Tapping the address copies the email string to the clipboard and shows a toast.
        act.findViewById(R.id.address).performClick();
        ClipboardManager clipboard = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(act.getString(R.string.email), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(act.getString(R.string.please_copy), ShadowToast.getTextOfLatestToast());
        act.findViewById(R.id.iv_back).performClick();
        assertTrue(act.isFinishing());
    }

    @Test
    public void aboutAndAgreementPagesShowAndGoBack() {
        AboutAct about = Robolectric.setupActivity(AboutAct.class);
        about.findViewById(R.id.iv_back).performClick();
        assertTrue(about.isFinishing());
        PurchaseAgreementActivity agreement = Robolectric.setupActivity(PurchaseAgreementActivity.class);
        // The agreement page shows the full agreement string in its text view.
        assertEquals(agreement.getString(R.string.mode_purchase_agreement), ((TextView) agreement.findViewById(R.id.tv_agreement)).getText().toString());
        agreement.findViewById(R.id.iv_back).performClick();
        assertTrue(agreement.isFinishing());
    }

    @Test
    public void webPageLoadsTheGivenUrl() {
        // The title and url come from extras, and the shadow WebView records the last URL it was
        // asked to load.
        Intent intent = new Intent(App.instance, WebLoadAct.class).putExtra("title", "Terms").putExtra("url", "https://example.org/terms");
        WebLoadAct act = Robolectric.buildActivity(WebLoadAct.class, intent).setup().get();
        assertEquals("Terms", ((TextView) act.findViewById(R.id.title_text)).getText().toString());
        assertEquals("https://example.org/terms", shadowOf((WebView) act.findViewById(R.id.webView)).getLastLoadedUrl());
        act.findViewById(R.id.back_image).performClick();
        assertTrue(act.isFinishing());
    }
}
