/*
 * Callbacks for a dialog's two buttons; only the positive one carries a string.
 */
package listener;

public interface DialogListener {
    void onDialogPositiveClick(String data);

    void onDialogNegativeClick();
}
