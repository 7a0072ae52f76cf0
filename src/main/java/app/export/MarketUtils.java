package app.export;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.dalterel.resumemaker.App;

/**
 * Finds the app store that opens this app's market page.
 */
public final class MarketUtils {
    private MarketUtils() {
    }

    /** The package of the store that handles market:// links, or null when none is installed. */
    public static String getMarketPackage() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + App.instance.getPackageName()));
        // MATCH_DEFAULT_ONLY limits the match to activities in the default category, as an
        // implicit startActivity requires.
        ResolveInfo info = App.instance.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return info == null || info.activityInfo == null ? null : info.activityInfo.packageName;
    }
}
