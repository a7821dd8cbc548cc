// Shared helper of the stand-ins (Qiniu upload, Easemob IM login): where the stand-in server is.
// Reads the app's string resource "api_base_url" by name, through blankj's Utils.getApp().
package standin;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public final class StandInSettings {
    private StandInSettings() {
    }

    /** e.g. http://127.0.0.1:8686/api/ */
    public static String apiBaseUrl() {
        Context ctx = Utils.getApp();
        int id = ctx.getResources().getIdentifier("api_base_url", "string", ctx.getPackageName());
        return ctx.getString(id);
    }
}
