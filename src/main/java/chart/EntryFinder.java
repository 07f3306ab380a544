/*
 * Resolves a highlight to an entry: its data set index picks the set, and its x, truncated to int,
 * indexes the entry.
 */
package chart;

import com.github.mikephil.charting.data.Entry;

import dataset.EntryDataSet;
import highlight.Highlight;

public class EntryFinder extends EntryProvider<EntryDataSet> {
    @Override
    public Entry findEntry(Highlight highlight) {
        return getDataSet(highlight.getDataSetIndex()).getEntryForIndex((int) highlight.getX());
    }
}
