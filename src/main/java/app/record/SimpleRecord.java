/*
 * Mutable bag of public fields with no logic; callers set and read them directly.
 */
package app.record;

public class SimpleRecord {
    public String title;
    public String subtitle;
    public String url;
    public int count;
    public boolean enabled;
    public long timestamp;
    public String label;
    public String extra;
}
