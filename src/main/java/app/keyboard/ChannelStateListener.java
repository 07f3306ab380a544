/*
 * Callbacks that report edit-mode changes, selection changes and the completion of editing.
 */
package app.keyboard;

public interface ChannelStateListener {


    void  onEditModeChanged(boolean inEditMode);

    void  onSelectionChanged(Boolean state);

    void  onEditDone();


}
