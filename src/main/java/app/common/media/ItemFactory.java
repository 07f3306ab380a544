/*
 * Supplies new SectionItem instances, which DateSectionHelper turns into date headers.
 */
package app.common.media;

public interface ItemFactory<T extends SectionItem>
{
    T create();
}
