/*
 * Shows a dialog with one name field and reports the result through the RenameCallback given to
 * the constructor. The positive button dismisses the dialog, reads the field from the dialog
 * window and passes its text to the callback. The negative button cancels the dialog and passes an
 * empty string instead. The callback is held only in a field, so a dialog rebuilt from saved state
 * is dismissed at once rather than shown without one.
 */
package my.planner.ui;

import my.planner.R;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import app.attrs.ErrorReporter;

import dialogs.DialogBuilder;

public class CategoryRenameDialog extends DialogFragment {
    /**
     * Set only by the one-argument constructor. The no-argument constructor, which the fragment
     * framework uses when it recreates a dialog, leaves it null.
     */
    private RenameCallback renameCallback;

    public interface RenameCallback {
        void onRename(String categoryName);
    }

    public CategoryRenameDialog() {
    }

    public CategoryRenameDialog(RenameCallback renameCallback) {
        this.renameCallback = renameCallback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogBuilder builder = new DialogBuilder(requireContext());
        // On recreation after a state save the dialog calls dismiss(), both here and in onCreate, since the
        // callback was not kept.
        if (savedInstanceState != null) {
            dismiss();
        }

        // Inflate and set the layout for the dialog
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.cat_rename_dialog, null);
        ((EditText) dialogView.findViewById(R.id.category_name_view)).requestFocus();
        builder.setView(dialogView)

                // Add action buttons
                .setPositiveButton(getString(R.string.renamed), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Any exception from the dismiss, the field lookup or the callback goes to
                        // ErrorReporter under the "cat rename" tag instead of propagating out of
                        // the click handler.
                        try {
                            requireDialog().dismiss();
                            EditText nameField = requireDialog().getWindow().findViewById(R.id.category_name_view);
                            renameCallback.onRename(nameField.getText().toString());
                        }
                        catch (Exception e){
                            ErrorReporter.getInstance().report(requireContext(), "cat rename", true, e);
                        }
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            CategoryRenameDialog.this.requireDialog().cancel();
                            // The callback runs for both buttons; on this one it receives an empty
                            // string rather than the field's text.
                            renameCallback.onRename("");
                        }
                        catch (Exception e){
                            ErrorReporter.getInstance().report(requireContext(), "cat rename cancel", true, e);
                        }
                    }
                });


        return builder.create();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismiss();
        }
    }
}
