/*
 * Query for whether an item is selected.
 */
package app.live.callback;

public interface Selectable
{
    boolean isSelected();
}
