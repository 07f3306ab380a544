/*
 * Accessor pair for a string date that an item carries.
 */
package app.common.media;

public interface DatedItem
{
    void setDate(String date);

    String getDate();
}
