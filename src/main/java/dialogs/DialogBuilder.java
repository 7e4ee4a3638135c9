package dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's name for AppCompat's alert dialog builder.
 */
public class DialogBuilder extends AlertDialog.Builder {

    public DialogBuilder(Context context) {
        super(context);
    }
}
