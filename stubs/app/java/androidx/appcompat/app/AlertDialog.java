// Stand-in for appcompat's AlertDialog: appcompat is served only as AARs with resources,
// which this Maven build can't put on a class path. It delegates to the framework's
// android.app.AlertDialog; the app uses new AlertDialog.Builder(context) and its chained
// setMessage/setPositiveButton/setNegativeButton/show, which the framework builder provides.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder extends android.app.AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
